/*
 * Holds a city summary response: getData gives a DataEntity that groups plaza lists by kind,
 * support buttons, coupons and activities. BasePlazaEntity adds display logic on top of its stored
 * fields, turning the numeric plazaType into a localized category label and parsing coordinate
 * strings into doubles with -1 as the fallback. Every nested class offers getters only, and those
 * getters return the stored references directly, so callers share the same lists.
 */
package com.galvalio.o2o.business.classic.model;

import com.galvalio.o2o.R;
import com.mirero.base.http.model.BaseErrorModel;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.ResourceUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 广场或进区或专区 汇总主页model<br/>
 */
public class CitySummaryResponseModel extends BaseErrorModel implements Serializable {
    /**
     * There is no setter; getData returns this reference unchecked, so it may be null.
     */
    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    /**
     * Groups plaza entries by kind into five separate lists; any list may be null, and getters
     * return each as stored.
     */
    public static class PlazasEntity implements Serializable, Cloneable {
        private ArrayList<BasePlazaEntity> plaza;       //购物中心
        private ArrayList<BasePlazaEntity> store;       //百货
        private ArrayList<BasePlazaEntity> market;      //超市
        private ArrayList<BasePlazaEntity> elec;        //家电
        private ArrayList<BasePlazaEntity> convStore;   //便利店

        public ArrayList<BasePlazaEntity> getPlaza() {
            return plaza;
        }

        public ArrayList<BasePlazaEntity> getStore() {
            return store;
        }

        public ArrayList<BasePlazaEntity> getMarket() {
            return market;
        }

        public ArrayList<BasePlazaEntity> getElec() {
            return elec;
        }

        public ArrayList<BasePlazaEntity> getConvStore() {
            return convStore;
        }


        /**
         * True only when plaza, store, market and elec all pass CollectionUtils.isEmpty; convStore
         * is not consulted, so entries held only in convStore still leave this returning true.
         */
        public boolean isEmpty() {
            return CollectionUtils.isEmpty(plaza) &&
                    CollectionUtils.isEmpty(store) &&
                    CollectionUtils.isEmpty(market) &&
                    CollectionUtils.isEmpty(elec);
        }
    }

    /**
     * One plaza entry as the NearbyPlaza contract sees it; several interface getters read
     * differently named fields, such as getPics from pic and getType from plazaType.
     */
    public static class BasePlazaEntity implements NearbyPlaza, Serializable{

        private String id;
        private String name;
        private String plazaId;
        private String merchantId;
        private String cityId;
        private String poiLat;
        private String poiLong;
        private String pic;
        private String address;
        /**
         * Raw distance text; getDistance never reads it and works on mDistance instead.
         */
        private String distance;
        private int plazaType; //广场类型：0 足不出户广场 1 购物中心 2 百货 3 超市 4 家电
        private int supportFindCar;
        private int supportWifi;
        private int supportSmartQueue;
        /**
         * Read only by getCategoryName, and only when plazaType is 0.
         */
        private String type;

        /**
         * getLatitude and getLongitude parse these two fields, not poiLat or poiLong.
         */
        private String plazaLatitude;
        private String plazaLongitude;

        /**
         * Starts at Double.MAX_VALUE, so until setDistance is called this entry compares larger
         * than any real distance.
         */
        private double mDistance = Double.MAX_VALUE;
        @Override
        public double getDistance() {
            return mDistance;
        }

        @Override
        public void setDistance(double distance) {
            this.mDistance = distance;
        }

        @Override
        public String getName() {
            return name;
        }

        @Override
        public String getPics() {
            return pic;
        }

        @Override
        public String getPlazaId() {
            return plazaId;
        }

        /**
         * Returns the numeric plazaType, not the type string field.
         */
        @Override
        public int getType() {
            return plazaType;
        }

        public String getId() {
            return id;
        }

        public String getMerchantId(){return merchantId;}

        /**
         * Maps plazaType to a string resource: 1 gives the shopping center label, 2 the department
         * store label, 3 the supermarket label, 4 the appliance label, and 0 defers to the type
         * string; any other value, such as 5 or -1, falls back to the shopping center label.
         */
        @Override
        public String getCategoryName() {
            String category = "";
            switch (plazaType) {
                case 0:
                    // For plazaType 0, the type string is passed to StringUtils.equals with "plaza", "store",
                    // "market" and "convStore" in that order. The first call that returns true
                    // picks the label; if none does, the shopping center label is used.
                    category = org.apache.commons.lang3.StringUtils.equals(type, "plaza") ? ResourceUtils.getString(R.string.label_txt_shopping_center)
                            : org.apache.commons.lang3.StringUtils.equals(type, "store") ? ResourceUtils.getString(R.string.oc_title_department_store)
                            : org.apache.commons.lang3.StringUtils.equals(type, "market") ? ResourceUtils.getString(R.string.supermarket_list_title)
                            : org.apache.commons.lang3.StringUtils.equals(type, "convStore") ? ResourceUtils.getString(R.string.goodsuper_tabs_name_convstore)
                            : ResourceUtils.getString(R.string.label_txt_shopping_center);
                    break;
                case 1:
                    category = ResourceUtils.getString(R.string.label_txt_shopping_center);
                    break;
                case 2:
                    category = ResourceUtils.getString(R.string.oc_title_department_store);
                    break;
                case 3:
                    category = ResourceUtils.getString(R.string.supermarket_list_title);
                    break;
                // Only plazaType 4 reaches the appliance label; the type-string branch for 0 has
                // no case that yields it.
                case 4:
                    category = ResourceUtils.getString(R.string.shopping_zone_tabs_name_appliance);
                    break;
                default:
                    category = ResourceUtils.getString(R.string.label_txt_shopping_center);
                    break;
            }
            return category;
        }

        /**
         * Returns -1 when plazaLatitude is null or not a number: null makes Double.parseDouble
         * throw NullPointerException and text such as "abc" throws NumberFormatException, both
         * swallowed, while "31.23" returns 31.23.
         */
        @Override
        public double getLatitude(){
            double latitude = -1;
            try {
                latitude = Double.parseDouble(plazaLatitude);
            } catch (NumberFormatException | NullPointerException e) {
                //empty
            }
            return latitude;
        }

        /**
         * Same parsing as getLatitude, applied to plazaLongitude, with -1 returned for null or
         * malformed text.
         */
        @Override
        public double getLongitude(){
            double longitude = -1;
            try {
                longitude = Double.parseDouble(plazaLongitude);
            } catch (NumberFormatException | NullPointerException e) {
                //empty
            }
            return longitude;
        }
    }

    /**
     * One support button entry; isSupport and isClick stay raw ints and are exposed as
     * getParkingSupport and getClickable without conversion to boolean.
     */
    public static class SupportBtnEntity implements Serializable {
        private String name;
        private int type;
        private String icon;
        private int isSupport;
        private int isClick;
        private String targetId;

        public String getName() {
            return name;
        }

        public int getType() {
            return type;
        }

        public String getIcon() {
            return icon;
        }

        public int getParkingSupport() {
            return isSupport;
        }

        public int getClickable() {
            return isClick;
        }

        public String getTargetId() {
            return targetId;
        }
    }

    /**
     * One coupon; price and oriPrice are doubles, saleNum is an int, and both dates stay unparsed
     * strings.
     */
    public static class CouponEntity implements Serializable {
        private String id;
        private String title;
        private String subtitle;
        private String startDate;
        private String endDate;
        private double price;
        private double oriPrice;
        private int saleNum;
        private String pic;

        public String getStartDate() {
            return startDate;
        }

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public double getPrice() {
            return price;
        }

        public String getSubtitle() {
            return subtitle;
        }

        public double getOriPrice() {
            return oriPrice;
        }

        public String getPic() {
            return pic;
        }

        public String getEndDate() {
            return endDate;
        }

        public int getSaleNum() {
            return saleNum;
        }
    }

    /**
     * One activity; ActivityItemModel wraps instances of this class, and ActivityRowModel and
     * CouponActivityRowModel split lists of them into rows.
     */
    public static class ActivityEntity implements Serializable {
        private String startDate;
        private String id;
        private String title;
        private String pic;
        private String endDate;

        public String getStartDate() {
            return startDate;
        }

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getPic() {
            return pic;
        }

        public String getEndDate() {
            return endDate;
        }
    }

    /**
     * Payload behind getData; any of its four fields may be null, and getActivities returns the
     * same list instance that the row splitters read.
     */
    public static class DataEntity implements Serializable {
        private PlazasEntity plazas;
        private List<SupportBtnEntity> supportBtns;
        private List<CouponEntity> coupons;
        private List<ActivityEntity> activities;

        public PlazasEntity getPlazas() {
            return plazas;
        }

        public List<SupportBtnEntity> getSupportBtns() {
            return supportBtns;
        }

        public List<CouponEntity> getCoupons() {
            return coupons;
        }

        public List<ActivityEntity> getActivities() {
            return activities;
        }
    }

}
