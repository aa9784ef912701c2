/*
 * Represents a parking card in the feed. It is created with no constructor arguments and then
 * filled through setters with a status string and either or both of two nested beans. ParkInBean
 * carries entry time, fee, payment and plate fields, while ParkOutBean carries lot name, space,
 * distance and price fields. Both beans are Serializable and expose public fields alongside
 * getters. getViewType returns 0.
 */
package com.galvalio.o2o.business.home.model.recommend;

import java.io.Serializable;

public class RecommendParkingItemModel extends RecommendItemModel {
    /**
     * Public even though it has a getter and setter, so it can also be assigned directly; no value
     * check is made either way.
     */
    public  String parkingStatus;
    /**
     * Both beans stay null until their setters run, and nothing here sets a default, so readers
     * must handle null for whichever one was not supplied.
     */
    private  ParkInBean parkInBean;
    private  ParkOutBean parkOutBean;

    public String getParkingStatus() {
        return parkingStatus;
    }

    public void setParkingStatus(String parkingStatus) {
        this.parkingStatus = parkingStatus;
    }

    public void setParkInBean(ParkInBean parkInBean) {
        this.parkInBean = parkInBean;
    }

    public void setParkOutBean(ParkOutBean parkOutBean) {
        this.parkOutBean = parkOutBean;
    }

    public ParkInBean getParkInBean() {
        return parkInBean;
    }

    public ParkOutBean getParkOutBean() {
        return parkOutBean;
    }

    /**
     * View-type code 0.
     */
    @Override
    public int getViewType() {
        return 0;
    }

    /**
     * Every field is public and non-final, so a direct assignment changes what the getters return.
     * The constructor fills all twelve fields from its arguments in declaration order.
     */
    public static class ParkInBean implements Serializable{

        public  String plazaName ;

        /**
         * entranceTime and payTime are longs, while parkingTime, outTime and leavingRemainedTime
         * are Strings; this class does no conversion between them.
         */
        public  long entranceTime ;

        public  String parkingTime ;

        public  String parkingMoney ;

        public  String leavingRemainedTime;//车辆离开金额截止时间

        public  String carNumber ;

        public  long payTime ;

        public  String outTime ;

        /**
         * All money values are kept as text, so any arithmetic on them needs parsing outside this
         * bean.
         */
        public  String outMoney ;

        public  String payedMoney ;

        public  String unpayMoney ;

        public  String feeStatus ;


        /**
         * Twelve arguments, ten of them Strings. A swap between two String positions compiles, so
         * callers must follow this order exactly.
         */
        public ParkInBean(String plazaName, long entranceTime, String parkingTime, String parkingMoney,
                          String leavingRemainedTime, String carNumber, long payTime, String outTime, String outMoney,
                          String payedMoney, String unpayMoney, String feeStatus) {

            this.plazaName = plazaName;
            this.entranceTime = entranceTime;
            this.parkingTime = parkingTime;
            this.parkingMoney = parkingMoney;
            this.leavingRemainedTime = leavingRemainedTime;
            this.carNumber = carNumber;
            this.payTime = payTime;
            this.outTime = outTime;
            this.outMoney = outMoney;
            this.payedMoney = payedMoney;
            this.unpayMoney = unpayMoney;
            this.feeStatus = feeStatus;
        }

        public String getPlazaName() {
            return plazaName;
        }

        public long getEntranceTime() {
            return entranceTime;
        }

        public String getParkingTime() {
            return parkingTime;
        }

        public String getParkingMoney() {
            return parkingMoney;
        }

        public String getLeavingRemainedTime() {
            return leavingRemainedTime;
        }

        public String getCarNumber() {
            return carNumber;
        }

        public long getPayTime() {
            return payTime;
        }

        public String getOutTime() {
            return outTime;
        }

        public String getOutMoney() {
            return outMoney;
        }

        public String getPayedMoney() {
            return payedMoney;
        }

        public String getUnpayMoney() {
            return unpayMoney;
        }

        public String getFeeStatus() {
            return feeStatus;
        }
    }


    /**
     * Five-String bean built in one constructor call. remainSpaceStr, totalSpace and price stay as
     * text, and no parsing happens here.
     */
    public  static  class  ParkOutBean implements Serializable{

        public  String plazaName ;

        public  String remainSpaceStr ;

        public  String distance ;

        public  String totalSpace ;

        public  String price ;

        /**
         * Arguments map to fields in declaration order with no validation, so null values pass
         * straight through to the getters.
         */
        public ParkOutBean(String plazaName, String remainSpaceStr, String distance, String totalSpace, String price) {

            this.plazaName = plazaName;
            this.remainSpaceStr = remainSpaceStr;
            this.distance = distance;
            this.totalSpace = totalSpace;
            this.price = price;
        }

        public String getPlazaName() {
            return plazaName;
        }

        public String getRemainSpaceStr() {
            return remainSpaceStr;
        }

        public String getDistance() {
            return distance;
        }

        public String getTotalSpace() {
            return totalSpace;
        }

        public String getPrice() {
            return price;
        }
    }

}
