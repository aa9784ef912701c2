/*
 * Carries a list of coupon entries inside one data wrapper and moves it between Android components
 * through Parcel. Writing runs down a chain: the outer model writes its ParkBaseModel state and
 * then its DataBean, DataBean writes its coupon list as a typed list, and each CouponsBean writes
 * seventeen scalar fields. Reading runs the same chain in the same order through the protected
 * Parcel constructors, which each CREATOR calls. Parcel stores no field names, so in every class
 * the order of writes in writeToParcel must match the order of reads in the paired constructor.
 */
package com.galvalio.o2o.business.parking.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ParkingPushCouponListModel extends ParkBaseModel {

    /**
     * Null until set or read; writeParcelable stores a null marker for it and readParcelable
     * returns null, so a missing data value survives a round trip.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    @Override
    public int describeContents() {
        // Zero means none of the written values holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parent state is written before data, and the Parcel constructor calls super(in) before
        // reading data; swapping either side would make data be read from the parent's bytes.
        super.writeToParcel(dest, flags);
        // writeParcelable also records the concrete class name, which is why the reader passes
        // DataBean's class loader to resolve it.
        dest.writeParcelable(this.data, flags);
    }

    public ParkingPushCouponListModel() {
    }

    protected ParkingPushCouponListModel(Parcel in) {
        // Reached only through CREATOR; reads must stay in step with writeToParcel.
        super(in);
        this.data = in.readParcelable(DataBean.class.getClassLoader());
    }

    /**
     * Android finds this public static field by its name when unparcelling; newArray serves reads
     * of typed arrays.
     */
    public static final Parcelable.Creator<ParkingPushCouponListModel> CREATOR = new Parcelable.Creator<ParkingPushCouponListModel>() {
        @Override
        public ParkingPushCouponListModel createFromParcel(Parcel source) {
            return new ParkingPushCouponListModel(source);
        }

        @Override
        public ParkingPushCouponListModel[] newArray(int size) {
            return new ParkingPushCouponListModel[size];
        }
    };

    /**
     * Wraps the coupon list so the outer model can carry it as one Parcelable value.
     */
    public static class DataBean implements Parcelable {
        /**
         * May be null or empty, and the two stay distinct: writeTypedList writes -1 for null and a
         * count otherwise, and createTypedArrayList returns null or an ArrayList to match.
         */
        private List<CouponsBean> coupons;

        public List<CouponsBean> getCoupons() {
            return coupons;
        }

        public void setCoupons(List<CouponsBean> coupons) {
            // Keeps the caller's list reference, so later changes to that list show up in this
            // object.
            this.coupons = coupons;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Elements are written without their class names, so each element must be a
            // CouponsBean; reading rebuilds them through CouponsBean.CREATOR, and a null element
            // comes back as null.
            dest.writeTypedList(this.coupons);
        }

        public DataBean() {
        }

        protected DataBean(Parcel in) {
            // Yields a new ArrayList, not the list instance that was written.
            this.coupons = in.createTypedArrayList(CouponsBean.CREATOR);
        }

        public static final Parcelable.Creator<DataBean> CREATOR = new Parcelable.Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel source) {
                return new DataBean(source);
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };

        /**
         * One coupon entry whose fields are all ints, longs or Strings, so its parcel layout is a
         * fixed flat sequence with no nested objects.
         */
        public static class CouponsBean implements Parcelable {

            /**
             * Plain int with no range check here; any value, including negatives, round-trips
             * unchanged.
             */
            private int validRelativeDate;
            /**
             * validStartTime and validEndTime are longs written as 8-byte values; nothing here
             * checks that start comes before end.
             */
            private long validStartTime;
            /**
             * Distance, price and marketing values are kept as Strings, so this class does no
             * parsing, arithmetic or rounding on them.
             */
            private String distance;
            private String salePrice;
            private int soldNum;
            private String sourceChannel;
            private String actionUrl;
            private String title;
            private String picUrl;
            private String marketingValue;
            private long validEndTime;
            private String subTitle;
            private String couponType;
            private int validPeriodType;
            private String productTypeName;
            private String productNo;
            private String productType;

            public int getValidRelativeDate() {
                return validRelativeDate;
            }

            public void setValidRelativeDate(int validRelativeDate) {
                this.validRelativeDate = validRelativeDate;
            }

            public long getValidStartTime() {
                return validStartTime;
            }

            public void setValidStartTime(long validStartTime) {
                this.validStartTime = validStartTime;
            }

            public String getDistance() {
                return distance;
            }

            public void setDistance(String distance) {
                this.distance = distance;
            }

            public String getSalePrice() {
                return salePrice;
            }

            public void setSalePrice(String salePrice) {
                this.salePrice = salePrice;
            }

            public int getSoldNum() {
                return soldNum;
            }

            public void setSoldNum(int soldNum) {
                this.soldNum = soldNum;
            }

            public String getSourceChannel() {
                return sourceChannel;
            }

            public void setSourceChannel(String sourceChannel) {
                this.sourceChannel = sourceChannel;
            }

            public String getActionUrl() {
                return actionUrl;
            }

            public void setActionUrl(String actionUrl) {
                this.actionUrl = actionUrl;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getPicUrl() {
                return picUrl;
            }

            public void setPicUrl(String picUrl) {
                this.picUrl = picUrl;
            }

            public String getMarketingValue() {
                return marketingValue;
            }

            public void setMarketingValue(String marketingValue) {
                this.marketingValue = marketingValue;
            }

            public long getValidEndTime() {
                return validEndTime;
            }

            public void setValidEndTime(long validEndTime) {
                this.validEndTime = validEndTime;
            }

            public String getSubTitle() {
                return subTitle;
            }

            public void setSubTitle(String subTitle) {
                this.subTitle = subTitle;
            }

            public String getCouponType() {
                return couponType;
            }

            public void setCouponType(String couponType) {
                this.couponType = couponType;
            }

            public int getValidPeriodType() {
                return validPeriodType;
            }

            public void setValidPeriodType(int validPeriodType) {
                this.validPeriodType = validPeriodType;
            }

            public String getProductTypeName() {
                return productTypeName;
            }

            public void setProductTypeName(String productTypeName) {
                this.productTypeName = productTypeName;
            }

            public String getProductNo() {
                return productNo;
            }

            public void setProductNo(String productNo) {
                this.productNo = productNo;
            }

            public String getProductType() {
                return productType;
            }

            public void setProductType(String productType) {
                this.productType = productType;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Write order is int, long, two strings, int, five strings, long, two strings,
                // int, three strings; the Parcel constructor reads exactly this sequence.
                dest.writeInt(this.validRelativeDate);
                dest.writeLong(this.validStartTime);
                dest.writeString(this.distance);
                dest.writeString(this.salePrice);
                dest.writeInt(this.soldNum);
                dest.writeString(this.sourceChannel);
                dest.writeString(this.actionUrl);
                dest.writeString(this.title);
                dest.writeString(this.picUrl);
                dest.writeString(this.marketingValue);
                dest.writeLong(this.validEndTime);
                dest.writeString(this.subTitle);
                dest.writeString(this.couponType);
                dest.writeInt(this.validPeriodType);
                dest.writeString(this.productTypeName);
                dest.writeString(this.productNo);
                dest.writeString(this.productType);
            }

            public CouponsBean() {
            }

            protected CouponsBean(Parcel in) {
                // A new field has to go in at the same position here and in writeToParcel; reading
                // a long where an int was written would shift every later read.
                this.validRelativeDate = in.readInt();
                this.validStartTime = in.readLong();
                this.distance = in.readString();
                this.salePrice = in.readString();
                this.soldNum = in.readInt();
                this.sourceChannel = in.readString();
                this.actionUrl = in.readString();
                this.title = in.readString();
                this.picUrl = in.readString();
                this.marketingValue = in.readString();
                this.validEndTime = in.readLong();
                this.subTitle = in.readString();
                this.couponType = in.readString();
                this.validPeriodType = in.readInt();
                this.productTypeName = in.readString();
                this.productNo = in.readString();
                this.productType = in.readString();
            }

            public static final Parcelable.Creator<CouponsBean> CREATOR = new Parcelable.Creator<CouponsBean>() {
                @Override
                public CouponsBean createFromParcel(Parcel source) {
                    // Called by createTypedArrayList in DataBean once for each non-null element of
                    // the coupon list.
                    return new CouponsBean(source);
                }

                @Override
                public CouponsBean[] newArray(int size) {
                    return new CouponsBean[size];
                }
            };
        }

    }
}
