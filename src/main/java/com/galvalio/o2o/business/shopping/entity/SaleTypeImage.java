/*
 * Carries three icon URL strings exposed only through getters; each stays null unless assigned
 * from outside these methods.
 */
package com.galvalio.o2o.business.shopping.entity;

import com.mirero.mvc.BaseModel;
import com.mirero.base.http.model.BaseErrorModel;

public class SaleTypeImage extends BaseErrorModel implements BaseModel {

	private String iconUrl1;
    private String iconUrl2;
    private String iconUrl3;

	public String getIconUrl1() {
		return iconUrl1;
	}
	public String getIconUrl2() {
		return iconUrl2;
	}
	public String getIconUrl3() {
		return iconUrl3;
	}
	
}
