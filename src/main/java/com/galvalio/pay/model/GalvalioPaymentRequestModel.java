/*
 * Response model for the cashier request. Its data list holds GalvalioCashierItem entries, each
 * with id, order amount, pay sort, channel text, balance, availability flag, a got text and an
 * optional ActivityInfo. Both nested types implement Android's Parcelable by hand: writeToParcel
 * writes fields in a fixed order and the Parcel constructor reads them back in that order.
 * GalvalioCashierItem nests ActivityInfo through writeParcelable and readParcelable. An item's
 * promotion getters read through the private getActInfo and fall back to null, or 0 for the
 * reward, when no activity is set.
 */
package com.galvalio.pay.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.mirero.base.http.model.BaseErrorModel;

import java.util.ArrayList;

/**
 * <p/>
 * Description: 支付收银台请求model
 * <p/>
 */
public class GalvalioPaymentRequestModel extends BaseErrorModel {
    public ArrayList<GalvalioCashierItem> getData() {
        return data;
    }

    /**
     * May be null; getData returns the list itself, so changes made through it affect this model.
     */
    private ArrayList<GalvalioCashierItem> data;

    /**
     * 活动信息
     */
    public static class ActivityInfo implements Parcelable {
        private String token; //优惠活动token
        private String desc; //基础文案 xx首单满xx/xx满xx减xx
        private long reward; //基础文案里的数字 烦请减掉的金额
        private String subActTitle; //活动具体信息 xx新客首单立减xx
        private String nextTips; //下次使用提醒

        /**
         * Leaves every field at its default: null strings and a reward of 0.
         */
        public ActivityInfo() {
        }

        /**
         * A Parcel carries no field names, so these reads must match writeToParcel one for one.
         * Moving readLong ahead of the desc read, for example, would shift every later value into
         * the wrong field.
         */
        protected ActivityInfo(Parcel in) {
            token = in.readString();
            desc = in.readString();
            reward = in.readLong();
            subActTitle = in.readString();
            nextTips = in.readString();
        }

        /**
         * Required by Parcelable so the framework can rebuild ActivityInfo from a Parcel,
         * including when it is nested inside GalvalioCashierItem.
         */
        public static final Creator<ActivityInfo> CREATOR = new Creator<ActivityInfo>() {
            @Override
            public ActivityInfo createFromParcel(Parcel in) {
                return new ActivityInfo(in);
            }

            @Override
            public ActivityInfo[] newArray(int size) {
                return new ActivityInfo[size];
            }
        };

        @Override
        public int describeContents() {
            // Returns 0 to say the parcel holds no file descriptors, which fits a type made only
            // of strings and a long.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // This write order is the wire format: a new field must be added at the same position
            // here and in the Parcel constructor.
            dest.writeString(token);
            dest.writeString(desc);
            dest.writeLong(reward);
            dest.writeString(subActTitle);
            dest.writeString(nextTips);
        }
    }

    /**
     * 收银台条目
     */
    public static class GalvalioCashierItem implements Parcelable {
        private int cashierId;//收银台渠道id
        public long getOrderAmt() {
            return orderAmt;
        }

        /**
         * Has a getter but no setter, so within this class only the Parcel constructor assigns it.
         */
        private long orderAmt; //订单总金额（单位：分）
        private int paySort; //影响排序的支付渠道定义（假如需要渠道的别名可以用得上，别名也有可能是根据排序逻辑而变更的，这里我们在提交给支付中心的时候必须是这个值）
        private String chnDes; //渠道说明
        private long balanceAmt; // 用户余额
        /**
         * A String flag, so a check against "Y" or "N" must use equals, and a null value matches
         * neither.
         */
        private String isAvailablea; // N: 不可用; Y: 可用
        private String got; //get到的点
        private ActivityInfo activity; //活动实体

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

        //////////////////////////////////////////////////////////
        /// 促销活动

        private ActivityInfo getActInfo() {
            return activity;
        }

        public String getToken() {
            return getActInfo() != null ? getActInfo().token : null;
        }

        public String getDesc() {
            return getActInfo() != null ? getActInfo().desc : null;
        }

        /**
         * Returns 0, not null, with no activity, so a zero reward cannot be told apart from a
         * missing activity.
         */
        public long getReward() {
            return getActInfo() != null ? getActInfo().reward : 0;
        }

        public String getSubActTitle() {
            return getActInfo() != null ? getActInfo().subActTitle : null;
        }

        public String getNextTips() {
            return getActInfo() != null ? getActInfo().nextTips : null;
        }
        //////////////////////////////////////////////////////////

        /**
         * setter 和 getter
         */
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

        /**
         * Accepts null, which makes every promotion getter fall back; writeToParcel then writes a
         * null parcelable and the Parcel constructor reads null back.
         */
        public void setActivity(ActivityInfo activity) {
            this.activity = activity;
        }

        public GalvalioCashierItem() {
        }

        /**
         * Reads cashierId, orderAmt, paySort, chnDes, balanceAmt, isAvailablea, got, activity, in the same
         * order writeToParcel uses. The nested activity may be null, and readParcelable returns
         * null for it.
         */
        protected GalvalioCashierItem(Parcel in) {
            cashierId = in.readInt();
            orderAmt = in.readLong();
            paySort = in.readInt();
            chnDes = in.readString();
            balanceAmt = in.readLong();
            isAvailablea = in.readString();
            got = in.readString();
            // Passing ActivityInfo's class loader lets readParcelable load that class and find its
            // CREATOR.
            activity = in.readParcelable(ActivityInfo.class.getClassLoader());
        }

        /**
         * createFromParcel forwards to the Parcel constructor, and newArray allocates an array of
         * the requested size whose slots start as null.
         */
        public static final Creator<GalvalioCashierItem> CREATOR = new Creator<GalvalioCashierItem>() {
            @Override
            public GalvalioCashierItem createFromParcel(Parcel in) {
                return new GalvalioCashierItem(in);
            }

            @Override
            public GalvalioCashierItem[] newArray(int size) {
                return new GalvalioCashierItem[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(cashierId);
            dest.writeLong(orderAmt);
            dest.writeInt(paySort);
            dest.writeString(chnDes);
            dest.writeLong(balanceAmt);
            dest.writeString(isAvailablea);
            dest.writeString(got);
            // Written last with the same flags, so the constructor's readParcelable must stay the
            // last read; writeParcelable records the class name ahead of the fields, which is why
            // reading needs a class loader.
            dest.writeParcelable(activity, flags);
        }
    }
}
