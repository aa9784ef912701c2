/*
 * Holds a splash-screen response: error fields come from BaseErrorModel, and data carries one
 * entry with an id, a page URL, a display time and a link URL, each readable only through getters.
 */
package com.galvalio.o2o.business.skin.model;

import com.mirero.mvc.BaseModel;
import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;

public class FlashScreenModel extends BaseErrorModel implements BaseModel,Serializable {

	private FlashScreenDataModel data;
	
	public FlashScreenDataModel getData() {
		return data;
	}


	/**
	 * Inner, not static, so every instance belongs to an enclosing FlashScreenModel.
	 */
	public class FlashScreenDataModel implements BaseModel,Serializable {

		private String id;
		private String pageUrl;
		private int showTime;
		private String linkUrl;//链接URL
		
		public String getId() {
			return id;
		}
		public String getPageUrl() {
			return pageUrl;
		}
		public int getShowTime() {
			return showTime;
		}
		public String getLinkUrl() {
			return linkUrl;
		}
		
		
	}
}
