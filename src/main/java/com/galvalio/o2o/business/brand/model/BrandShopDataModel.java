/*
 * Holds a brand shop reply as one data node, without inherited error fields. isFollowed,
 * isVoucher, tip and isWhale are all Strings with getters and setters. Callers therefore compare
 * text values rather than booleans, and the setters let them update the values in place.
 */
package com.galvalio.o2o.business.brand.model;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;

public class BrandShopDataModel implements BaseModel, Serializable {
	private BrandShopData data;
	
	public BrandShopData getData() {
		return data;
	}

	public static class BrandShopData implements BaseModel,Serializable{
		private String isFollowed,isVoucher,tip;
		
		private String isWhale;

		public String getIsFollowed() {
			return isFollowed;
		}

		public void setIsFollowed(String isFollowed) {
			this.isFollowed = isFollowed;
		}

		public String getIsVoucher() {
			return isVoucher;
		}

		public void setIsVoucher(String isVoucher) {
			this.isVoucher = isVoucher;
		}

		public String getTip() {
			return tip;
		}

		public void setTip(String tip) {
			this.tip = tip;
		}

		public String getIsWhale() {
			return isWhale;
		}

		public void setIsWhale(String isWhale) {
			this.isWhale = isWhale;
		}
	}
}
