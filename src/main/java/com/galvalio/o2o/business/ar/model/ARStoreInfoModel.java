/*
 * Holds a store list response. Each store has an id, a name, x and y coordinates, an activity id
 * and a picture. It extends BaseErrorModel, and only getters are offered.
 */
package com.galvalio.o2o.business.ar.model;

import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;
import java.util.List;

/**
 * 
 * 商铺列表Model
 * 
 */
public class ARStoreInfoModel extends BaseErrorModel implements Serializable {
	private List<StoreItem> data;
	
	public List<StoreItem> getData() {
		return data;
	}
	
	/**
	 * A non-static inner class, so each item needs an enclosing ARStoreInfoModel.
	 */
	public class StoreItem implements Serializable {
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
