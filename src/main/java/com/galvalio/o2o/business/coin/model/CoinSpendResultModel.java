package com.galvalio.o2o.business.coin.model;

import com.galvalio.basecore.commonUI.banner.model.NewAdvertiseResultModel;
import com.mirero.mvc.BaseModel;
import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;
import java.util.List;

/**
 *  知客花费API
 */
public class CoinSpendResultModel extends BaseErrorModel implements BaseModel, Serializable{



	/**
     * data
     */
    private CoinSpendDataModel data;

    /**
     * @return the data
     */
    public CoinSpendDataModel getData() {
        return data;
    }

    /**
     * @param data 数据
     */
    public void setData(CoinSpendDataModel data) {
        this.data = data;
    }
    
    /**
     * A non-static inner class, so each instance keeps its outer model, and serializing it writes
     * that model too.
     */
    public class CoinSpendDataModel implements Serializable{
    	
    	/**
         * 知客余额
         */
        private int balance;
        /**
         * 优惠券列表
         */
        private List<CoinSpendCouponModel> coupon;
        
        /**
         * banner信息
         */
        private NewAdvertiseResultModel banner;

		/**
		 * @return the balance
		 */
		public int getBalance() {
			// Reads 0 when never set.
			return balance;
		}

		/**
		 * @param balance the balance to set
		 */
		public void setBalance(int balance) {
			this.balance = balance;
		}

		/**
		 * @return the coupon
		 */
		public List<CoinSpendCouponModel> getCoupon() {
			// Returns the stored list itself, not a copy; null until setCoupon is called.
			return coupon;
		}

		/**
		 * @param coupon the coupon to set
		 */
		public void setCoupon(List<CoinSpendCouponModel> coupon) {
			this.coupon = coupon;
		}

		/**
		 * @return the banner
		 */
		public NewAdvertiseResultModel getBanner() {
			// Null until setBanner is called.
			return banner;
		}

		/**
		 * @param banner the banner to set
		 */
		public void setBanner(NewAdvertiseResultModel banner) {
			this.banner = banner;
		}
        
    }

}
