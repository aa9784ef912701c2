/*
 * Models a response that extends BaseErrorModel and carries one data object. That object groups
 * plaza details, parking availability, Wi-Fi data and a list of extra entries. Every nested bean
 * is Serializable and has private fields with getters. LoopBean is the only one with setters, and
 * no shown constructor or method assigns the other beans' fields.
 */
package com.galvalio.o2o.business.home.model.recommend;

import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;
import java.util.ArrayList;

public class RecommendWifiParkingResponseModel extends BaseErrorModel {

    /**
     * Returns null while the data field is unset, so callers need a null check before reaching
     * into its sections.
     */
    public RecommendWifiParkingModel getData() {
        return data;
    }

    /**
     * Declared after its getter; field order has no effect on behaviour.
     */
    private RecommendWifiParkingModel data;

    /**
     * Each section getter can return null independently, because nothing here initialises
     * plazaInfo, parkInfo, wifi or more.
     */
    public static class RecommendWifiParkingModel implements Serializable {
        private PlazaInfoBean plazaInfo;
        private ParkInfoBean parkInfo;
        private WifiBean wifi;
        /**
         * Declared as ArrayList rather than List, so the getter exposes the concrete type. The
         * list is returned directly, so changes made through it alter this model.
         */
        private ArrayList<LoopBean> more;

        public PlazaInfoBean getPlazaInfo() {
            return plazaInfo;
        }

        public ParkInfoBean getParkInfo() {
            return parkInfo;
        }

        public WifiBean getWifi() {
            return wifi;
        }

        public ArrayList<LoopBean> getMore() {
            return more;
        }

        /**
         * Holds a plaza's location, identity and capability values, read-only through getters.
         */
        public static class PlazaInfoBean implements Serializable {

            private String cityId;
            private String cityName;
            private String distance;
            private String pic;
            private String plazaAddress;
            private String plazaId;
            private String plazaName;
            /**
             * plazaType, supportAr, supportCinema, supportFindCar, supportWifi and topPlazaFlag
             * are ints, while morePlazaFlag is a String. This class does not define which values
             * mean yes or no.
             */
            private int plazaType;
            private int supportAr;
            private int supportCinema;
            private int supportFindCar;
            private int supportWifi;
            private int topPlazaFlag;
            /**
             * The only flag stored as text, so any check on it compares strings rather than
             * numbers.
             */
            private String morePlazaFlag;

            public String getCityId() {
                return cityId;
            }

            public String getCityName() {
                return cityName;
            }

            public String getDistance() {
                return distance;
            }

            public String getPic() {
                return pic;
            }

            public String getPlazaId() {
                return plazaId;
            }

            public String getPlazaAddress() {
                return plazaAddress;
            }

            public String getPlazaName() {
                return plazaName;
            }

            public int getTopPlazaFlag() {
                return topPlazaFlag;
            }

            public int getSupportAr() {
                return supportAr;
            }

            public int getSupportCinema() {
                return supportCinema;
            }

            public int getSupportFindCar() {
                return supportFindCar;
            }

            public int getSupportWifi() {
                return supportWifi;
            }

            public String getMorePlazaFlag() {
                return morePlazaFlag;
            }

            public int getPlazaType() {
                return plazaType;
            }
        }

        /**
         * Holds parking availability for the plaza, read-only through getters.
         */
        public static class ParkInfoBean implements Serializable {
            /**
             * Available spaces appear three ways: as a display string, an int count and an int
             * code. The class keeps them separately and does not derive one from another.
             */
            private String availableParkingPlaceStr;
            private int availableParkingPlace;
            private int availableParkingPlaceCode;
            private String price;
            /**
             * Total capacity is an int, while price and userDistance are Strings, so any
             * comparison or arithmetic with them needs conversion elsewhere.
             */
            private int totalParkingPlace;
            private String name;
            private String userDistance;

            public int getAvailableParkingPlaceCode() {
                return availableParkingPlaceCode;
            }

            public String getAvailableParkingPlaceStr() {
                return availableParkingPlaceStr;
            }

            public int getAvailableParkingPlace() {
                return availableParkingPlace;
            }

            public String getPrice() {
                return price;
            }

            public int getTotalParkingPlace() {
                return totalParkingPlace;
            }

            public String getName() {
                return name;
            }

            public String getUserDistance() {
                return userDistance;
            }
        }

        /**
         * All four values, including isSupport, are Strings, so a support test must compare text
         * rather than a boolean.
         */
        public static class WifiBean implements Serializable{
            private String sid;
            private String portalMac;
            private String bizId;
            private String isSupport;

            public String getSid() {
                return sid;
            }

            public String getPortalMac() {
                return portalMac;
            }

            public String getBizId() {
                return bizId;
            }

            public String getIsSupport() {
                return isSupport;
            }
        }

        /**
         * Describes one entry of the extra list with type, name and url. As the only bean with
         * setters, its entries can be edited after they are read.
         */
        public static class LoopBean implements Serializable {
            private String type;
            private String name;
            private String url;

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }
    }
}
