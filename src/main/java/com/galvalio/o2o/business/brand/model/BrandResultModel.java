/*
 * Wraps a brand response: one BrandDataModel data node beside the error fields inherited from
 * BaseErrorModel; getData returns null until it is set.
 */
package com.galvalio.o2o.business.brand.model;

import com.mirero.mvc.BaseModel;
import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;

public class BrandResultModel extends BaseErrorModel implements BaseModel ,Serializable{
	private BrandDataModel data;
	
	public BrandDataModel getData() {
		return data;
	}
	
}
