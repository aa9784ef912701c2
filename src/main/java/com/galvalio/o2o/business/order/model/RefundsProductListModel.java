/*
 * One product line of a refunded order, carrying store name and picture beside its own title and
 * picture. It also holds a nested RefundProductInfo with train ticket and hotel booking fields.
 * RefundsDataModel reads title, picture, storeName and storePic from the first instance in an
 * order's list. Fields are private with getters, except realPayAmt and RefundProductInfo.goodsId,
 * which are public and have no getter.
 */
package com.galvalio.o2o.business.order.model;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;

public class RefundsProductListModel implements BaseModel, Serializable {
    
    /**
     * Read through getProductInfo; the getter's name differs from the field's.
     */
    private RefundProductInfo productInfoObj;
    private String orderNo;
    private String productId;
    /**
     * An int here, while RefundsDataModel.productCount is a String.
     */
    private int productCount;
    private String productPrice;
    private String productCode;
    private String storeId;
    private String storeName;
    private String storePic;
    private String plazaId;
    private String merchantId;
    private String title;
    private String picture;
    /**
     * Public with no getter, so callers read the field directly.
     */
    public String realPayAmt;
    
    
    public RefundProductInfo getProductInfo() {
        return productInfoObj;
    }
    public String getOrderNo() {
        return orderNo;
    }
    public String getProductId() {
        return productId;
    }
    public int getProductCount() {
        return productCount;
    }
    public String getProductPrice() {
        return productPrice;
    }
    public String getProductCode() {
        return productCode;
    }
    public String getStoreId() {
        return storeId;
    }   
    
    public String getMerchantId() {
        return merchantId;
    }


    public String getPlazaId() {
        return plazaId;
    }


    public String getTitle() {
        return title;
    }


    public String getPicture() {
        return picture;
    }
    
    public String getStoreName() {
        return storeName;
    }


    public String getStorePic() {
        return storePic;
    }

    /**
     * Non-static inner class, so each instance is tied to an enclosing RefundsProductListModel.
     * Train fields (train code, stations, times, seat, passenger) and hotel fields (hotel and room
     * type names) sit side by side in one type.
     */
    public class RefundProductInfo implements Serializable{
        
        private String trainCode;    //车次
        private String arriveTime;    //到达时间
        private String fromStationName; //出发站
        private String startTime;    //出发时间
        private String attribute;     //座位信息
        private String toStationName;  //达到站
        private String passengerseName;   //乘车人
        private String assurer;       //确认人

        private String title;

        private String skuAlias;

        private String hotelName;

        private String roomTypeName;
        
        /**
         * Public and without a getter, unlike every other field of this class.
         */
        public String goodsId;

        
        public String getTrainCode() {
            return trainCode;
        }
        public String getToStationName() {
            return toStationName;
        }
        public String getFromStationName() {
            return fromStationName;
        }
        public String getArriveTime() {
            return arriveTime;
        }
        public String getStartTime() {
            return startTime;
        }
        public String getAttribute() {
            return attribute;
        }
        public String getPassengerseName() {
            return passengerseName;
        }
        public String getAssurer() {
            return assurer;
        }
        public String getTitle() {
            return title;
        }
        public String getSkuAlias() {
            return skuAlias;
        }
        public String getHotelName() {
            return hotelName;
        }
        public String getRoomTypeName() {
            return roomTypeName;
        }

        
        
    }
    
    
}
