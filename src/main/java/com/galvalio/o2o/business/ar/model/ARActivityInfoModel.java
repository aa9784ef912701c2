/*
 * Holds a response's list of activity items, each with a store id and name, x and y coordinates
 * and an activity id. It extends BaseErrorModel, is Serializable and offers getters only.
 */
package com.galvalio.o2o.business.ar.model;

import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;
import java.util.List;

/**
 * 
 * 优惠活动Model
 * 
 */
public class ARActivityInfoModel extends BaseErrorModel implements Serializable {
	private List<ActivityItem> data;
	
	public List<ActivityItem> getData() {
		return data;
	}
	
	/**
	 * A non-static inner class, so each item belongs to an enclosing model instance.
	 */
	public class ActivityItem implements Serializable {
		private String storeId;
		private String storeName;
		
		private double x;
		private double y;
		
		private String actId;
		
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
	}
}
