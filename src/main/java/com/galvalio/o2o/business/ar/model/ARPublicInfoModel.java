/*
 * Holds the public info list for a plaza floor: store id, name, coordinates, activity id and
 * picture. ARManager.fetchPublicInfo treats a null or empty list as a failed request.
 */
package com.galvalio.o2o.business.ar.model;

import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;
import java.util.List;

/**
 * 
 * 公共信息Model
 * 
 */
public class ARPublicInfoModel extends BaseErrorModel implements Serializable {
	private List<PublicItem> data;

	public List<PublicItem> getData() {
		return data;
	}
	
	/**
	 * A non-static inner class, bound to an enclosing ARPublicInfoModel instance.
	 */
	public class PublicItem implements Serializable {
		private String storeId;
		private String storeName;
		
		private double x;
		private double y;
		
		private String actId;
		private String pic;
		
		public String getStoreId() {
			return storeId;
		}

		public String getStoreName() {
			return storeName;
		}

		public double getX() {
			return x;
		}
		
		public double getY() {
			return y;
		}
		
		public String getActId() {
			return actId;
		}
		
		public String getPic() {
			return pic;
		}
	}
}
