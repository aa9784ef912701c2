/*
 * Wraps a list of parking lots, each with a name, price, address, space counts, coordinates and
 * distance, all read-only. The list's element type is the inner class data, which shares its name
 * with the field that holds the list. getPlaza returns that list unchanged.
 */
package com.galvalio.o2o.business.parking.model;

import com.mirero.mvc.BaseModel;
import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;
import java.util.List;

public class ParkingPlazaListModel extends BaseErrorModel implements Serializable {

    /**
     * Returned as is by getPlaza; it stays null if nothing ever fills it.
     */
    private List<data> data;

    public List<data> getPlaza() {
        return data;
    }

    /**
     * Non-static inner class, so each instance keeps a reference to its enclosing
     * ParkingPlazaListModel. Java serialization of one entry therefore also writes that outer
     * object and its list, which only works because the outer class is Serializable too.
     */
    public class data implements BaseModel, Serializable{

        private String carParkId;
        private String name;//停车场名称
        private String price;//价格
        private String address;//地址
        private String totalParkingPlace;//一共的车位数
        private String availableParkingPlace;//可用的停车位  字符串类型
        /**
         * Integer field kept next to the string fields availableParkingPlace and
         * availableParkingPlaceStr; this class does nothing to keep the three in step.
         */
        private int availableParkingPlaceCode;
        private String latitude;
        private String longitude;
        private String inuseParkingPlace;
        private String userDistance;
        private String availableParkingPlaceStr;

        public String getTotalParkingPlace() {
            return totalParkingPlace;
        }

        public String getName() {
            return name;
        }

        public String getPrice() {
            return price;
        }

        public String getAddress() {
            return address;
        }

        public String getAvailableParkingPlace() {
            return availableParkingPlace;
        }

        public String getLatitude() {
            return latitude;
        }

        public String getLongitude() {
            return longitude;
        }

        public String getCarParkId() {
            return carParkId;
        }

        public int getAvailableParkingPlaceCode() {
            return availableParkingPlaceCode;
        }

        public String getInuseParkingPlace() {
            return inuseParkingPlace;
        }

        public String getAvailableParkingPlaceStr() {
            return availableParkingPlaceStr;
        }

        public String getUserDistance() {
            return userDistance;
        }
    }
}
