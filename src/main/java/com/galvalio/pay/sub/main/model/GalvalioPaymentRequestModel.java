/*
 * Response whose payload is an ArrayList of Data entries, and the type PaymentView.requestPayment
 * delivers through its callback. Each entry is a Parcelable cashier option with an id, pay sort,
 * description, order and balance amounts, two flag strings and an optional ActivityInfo. Data
 * exposes the activity's fields through getters that fall back to null, or to 0 for reward, when
 * no activity is set; getActInfo is private, so the activity object itself is never handed out.
 * Both classes write and read their fields to a Parcel in one fixed order.
 */
package com.galvalio.pay.sub.main.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.galvalio.o2ocommon.base.http.Response;

import java.util.ArrayList;

/**
 * 飞凡支付接口
 */
public class GalvalioPaymentRequestModel extends Response<ArrayList<GalvalioPaymentRequestModel.Data>> {

    public static class Data implements Parcelable {

        private int cashierId;
        private int paySort;
        private String chnDes;
        /**
         * Only the Parcel constructor assigns orderAmt in this class; it has no setter.
         */
        private long orderAmt;
        private long balanceAmt;
        private String isAvailablea;
        private String got;

        private ActivityInfo activity;


        public long getOrderAmt() {
            return orderAmt;
        }

        public int getCashierId() {
            return cashierId;
        }

        public int getPaySort() {
            return paySort;
        }

        public void setPaySort(int paySort) {
            this.paySort = paySort;
        }

        public String getChnDes() {
            return chnDes;
        }

        public long getBalanceAmt() {
            return balanceAmt;
        }

        public String getIsAvailablea() {
            return isAvailablea;
        }

        public String getGot() {
            return got;
        }

        private ActivityInfo getActInfo() {
            return activity;
        }

        public String getToken() {
            // Each activity getter checks for a null activity first; for example, with no activity
            // getToken returns null and getReward returns 0.
            return getActInfo() != null ? getActInfo().token : null;
        }

        public String getDesc() {
            return getActInfo() != null ? getActInfo().desc : null;
        }

        /**
         * reward is in fen, per the ActivityInfo field comment. A return of 0 also means no
         * activity, so here a zero-reward activity and no activity look the same.
         */
        public long getReward() {
            return getActInfo() != null ? getActInfo().reward : 0L;
        }

        public String getSubActTitle() {
            return getActInfo() != null ? getActInfo().subActTitle : null;
        }

        public String getNextTips() {
            return getActInfo() != null ? getActInfo().nextTips : null;
        }


        public void setCashierId(int cashierId) {
            this.cashierId = cashierId;
        }

        public void setChnDes(String chnDes) {
            this.chnDes = chnDes;
        }

        public void setBalanceAmt(long balanceAmt) {
            this.balanceAmt = balanceAmt;
        }

        public void setIsAvailablea(String isAvailablea) {
            this.isAvailablea = isAvailablea;
        }

        public void setGot(String got) {
            this.got = got;
        }


        public void setActivity(ActivityInfo activity) {
            this.activity = activity;
        }

        /**
         * Returns 0 because no special objects such as file descriptors are written.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.cashierId);
            dest.writeInt(this.paySort);
            dest.writeString(this.chnDes);
            dest.writeLong(this.orderAmt);
            dest.writeLong(this.balanceAmt);
            dest.writeString(this.isAvailablea);
            dest.writeString(this.got);
            // writeParcelable records the class name with the object and writes a null marker when
            // activity is null, so a missing activity comes back as null.
            dest.writeParcelable(this.activity, flags);
        }

        /**
         * Empty constructor for building entries without a Parcel, then filling them through the
         * setters.
         */
        public Data() {
        }

        protected Data(Parcel in) {
            this.cashierId = in.readInt();
            this.paySort = in.readInt();
            this.chnDes = in.readString();
            this.orderAmt = in.readLong();
            this.balanceAmt = in.readLong();
            this.isAvailablea = in.readString();
            this.got = in.readString();
            // ActivityInfo's class loader is passed so the nested Parcelable's class can be
            // resolved while reading.
            this.activity = in.readParcelable(ActivityInfo.class.getClassLoader());
        }

        /**
         * Framework entry point for unparcelling. Both overrides delegate to the helpers declared
         * above them.
         */
        public static final Creator<Data> CREATOR = new Creator<Data>() {
            // Because CREATOR is typed as Creator<Data>, these helpers can be reached only from
            // inside the anonymous class, that is, from the two overrides below.
            public Data fromParcel(Parcel source) {
                return new Data(source);
            }

            public Data[] arrayOfSize(int size) {
                return new Data[size];
            }

            @Override
            public Data createFromParcel(Parcel source) {
                return fromParcel(source);
            }

            @Override
            public Data[] newArray(int size) {
                return arrayOfSize(size);
            }
        };
    }

    /**
     * ActivityInfo has no getters or setters; Data's wrapper methods read its private fields
     * directly, which Java allows between classes nested in the same outer class.
     */
    public static class ActivityInfo implements Parcelable {

        private String token; // 活动Token
        private String desc; // 活动名称
        private long reward; // 用户奖励金额（单位：分）
        private String subActTitle; // 活动名称(带结束文案)
        private String nextTips; // 绑卡支付节点成功文案


        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes String, String, long, String, String; the Parcel constructor reads back the same
         * sequence.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.token);
            dest.writeString(this.desc);
            dest.writeLong(this.reward);
            dest.writeString(this.subActTitle);
            dest.writeString(this.nextTips);
        }

        public ActivityInfo() {
        }

        protected ActivityInfo(Parcel in) {
            this.token = in.readString();
            this.desc = in.readString();
            this.reward = in.readLong();
            this.subActTitle = in.readString();
            this.nextTips = in.readString();
        }

        /**
         * Same Creator shape as Data's: its helpers are reached only through createFromParcel and
         * newArray.
         */
        public static final Creator<ActivityInfo> CREATOR = new Creator<ActivityInfo>() {
            public ActivityInfo fromParcel(Parcel source) {
                return new ActivityInfo(source);
            }

            public ActivityInfo[] arrayOfSize(int size) {
                return new ActivityInfo[size];
            }

            @Override
            public ActivityInfo createFromParcel(Parcel source) {
                return fromParcel(source);
            }

            @Override
            public ActivityInfo[] newArray(int size) {
                return arrayOfSize(size);
            }
        };
    }

}
