/*
 * Maps the coupon stock response: data holds a list of coupon-ID and stock pairs. Only the data
 * field is modelled; the other keys in the sample JSON, such as stat, code and info, have no field
 * here.
 */
package com.galvalio.brand.brand.model;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;
import java.util.List;

/**
 * 获取优惠券库存数量接口返回数据
 *
 */
public class BrandCouponsStockModel implements BaseModel, Serializable {

    /*
    	{
		   "stat":"ok",
		   "code" : "0000",
		   "info":[], // 变动
		   "data":{ // 变动
		    "list":[
			    {　//变动
			     "couponId":"567890",
			     "stock":5
			    },
			    {　//变动
			     "couponId":"567890",
			     "stock":5
			    }
		     ]
		   }
        }
     */

    private StockDataModel data; //数据实体

    public StockDataModel getData() {
        return data;
    }

    public static class StockDataModel implements BaseModel, Serializable {
        private List<ListItemModel> list;

        public List<ListItemModel> getList() {
            return list;
        }

        public static class ListItemModel implements BaseModel, Serializable {
            private String couponId; //优惠券ID
            /**
             * A primitive int, so it is 0 until assigned and can never be null.
             */
            private int stock;  // 库存

            public String getCouponId() {
                return couponId;
            }

            public int getStock() {
                return stock;
            }
        }
    }
}
