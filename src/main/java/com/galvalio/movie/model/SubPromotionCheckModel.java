/*
 * Models a promotion check response: the SubPromotionCheckInfo body carries price, limits,
 * availability, messages, discount, card and refund data, using the nested EquityCardInfo and
 * MovieCountLimit types. The body also has two static helpers that turn an instance into a Base64
 * string and back through an Android Parcel, so it can travel as text. boxing and unBoxing form a
 * matching pair: a string made by one is read by the other, and null maps to the empty string and
 * back to null. Every nested type is Serializable because the Parcel path writes the whole object
 * graph through Java serialization.
 */
package com.galvalio.movie.model;

import android.os.Parcel;
import android.text.TextUtils;
import android.util.Base64;

import com.mirero.base.http.model.BaseErrorModel;
import com.mirero.mvc.BaseModel;

import java.io.Serializable;

public class SubPromotionCheckModel extends BaseErrorModel implements BaseModel, Serializable {
    private SubPromotionCheckInfo data;

    public SubPromotionCheckInfo getData() {
        return data;
    }

    /**
     * Static nested class, so its instances hold no reference to an enclosing
     * SubPromotionCheckModel and serialize on their own.
     */
    public static class EquityCardInfo implements Serializable {

        private String id;
        private String tag;

        public String getId() {
            return id;
        }

        public String getTag() {
            return tag;
        }
    }

    public static class MovieCountLimit implements Serializable {
        private int min;
        private int max;

        /**
         * Stores min and max as given; nothing checks that min is not above max or that either is
         * positive.
         */
        public MovieCountLimit(int min, int max) {
            this.min = min;
            this.max = max;
        }

        public int getMin() {
            return min;
        }

        public int getMax() {
            return max;
        }

    }

    public static class SubPromotionCheckInfo implements Serializable {

        private String number;
        private String price;
        private String originalPrice;
        private MovieCountLimit limit;
        /**
         * Flags such as isChange and isAvailable are strings rather than booleans, and no method
         * here maps them to true or false.
         */
        private String isChange;
        private String message;
        private int totalLimit;
        private String isAvailable;
        private String subject;
        private String limitMessage;
        private String tag;
        private String isAvailableMessage;
        /**
         * An int amount, while price and originalPrice are strings, so combining them means
         * parsing the strings first.
         */
        private int discountAmount;
        private String payTypeName;
        private EquityCardInfo card_info;
        private int play_refundable;
        private String play_refundable_msg;
        private String notice;

        public String getNumber() {
            return number;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public MovieCountLimit getLimit() {
            return limit;
        }

        public String getPrice() {
            return price;
        }

        public String getIsChange() {
            return isChange;
        }

        public void setIsChange(String isChange) {
            this.isChange = isChange;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public String getOriginalPrice() {
            return this.originalPrice;

        }

        public void setLimit(MovieCountLimit limit) {
            this.limit = limit;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setOriginalPrice(String originalPrice) {
            this.originalPrice = originalPrice;
        }

        public int getPlay_refundable() {
            return play_refundable;
        }

        public void setPlay_refundable(int play_refundable) {
            this.play_refundable = play_refundable;
        }

        public String getPlay_refundable_msg() {
            return play_refundable_msg;
        }

        public void setPlay_refundable_msg(String play_refundable_msg) {
            this.play_refundable_msg = play_refundable_msg;
        }

        public int getTotalLimit() {
            return totalLimit;
        }

        public String getSubject() {
            return subject;
        }

        public String getLimitMessage() {
            return limitMessage;
        }

        public void setTotalLimit(int totalLimit) {
            this.totalLimit = totalLimit;
        }

        public void setSubject(String subject) {
            this.subject = subject;
        }

        public void setLimitMessage(String limitMessage) {
            this.limitMessage = limitMessage;
        }

        public String getIsAvailable() {
            return isAvailable;
        }

        public void setIsAvailable(String isAvailable) {
            this.isAvailable = isAvailable;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        public String getTag() {
            return tag;
        }

        public String getIsAvailableMessage() {
            return isAvailableMessage;
        }

        public void setIsAvailableMessage(String isAvailableMessage) {
            this.isAvailableMessage = isAvailableMessage;
        }

        public int getDiscountAmount() {
            return discountAmount;
        }

        public void setDiscountAmount(int discountAmount) {
            this.discountAmount = discountAmount;
        }

        public String getPayTypeName() {
            return payTypeName;
        }

        public void setPayTypeName(String payTypeName) {
            this.payTypeName = payTypeName;
        }

        public String getNotice() {
            return notice;
        }

        public EquityCardInfo getCard_info() {
            return card_info;
        }

        /**
         * Null input returns the empty string rather than null. Otherwise writeValue stores the
         * object through Java serialization, since the class is Serializable but not Parcelable,
         * and the marshalled bytes are Base64-encoded with DEFAULT flags, which can put line
         * breaks into long output. A field whose type is not Serializable would make writeValue
         * fail.
         */
        public static  String boxing(SubPromotionCheckInfo sInfo){
            if(sInfo == null){
                return "";
            }else{
                StringBuffer strBuff = new StringBuffer();
                Parcel data  = Parcel.obtain();
                data.writeValue(sInfo);
                byte[] b = data.marshall();
                String strTemp = Base64.encodeToString(b,Base64.DEFAULT);
                strBuff.append(strTemp);
                data.recycle();//Insure recycle
                return strBuff.toString();
            }
        }

        /**
         * Null or empty input returns null, mirroring boxing. Otherwise the text is decoded with
         * the same DEFAULT flags, loaded into a fresh Parcel, rewound and read back with this
         * class's loader; the cast fails if the stored value has a different type. Malformed
         * Base64 makes decode throw instead of returning null.
         */
        public static SubPromotionCheckInfo unBoxing(String str){
            if(!TextUtils.isEmpty(str)){
                SubPromotionCheckInfo sInfor = null;
                Parcel data = Parcel.obtain();
                byte[] b = Base64.decode(str,Base64.DEFAULT);
                data.unmarshall(b,0,b.length);
                // unmarshall leaves the read position at the end of the data, so it must be reset
                // to 0 before the value can be read from the start.
                data.setDataPosition(0);
                sInfor = (SubPromotionCheckInfo)data.readValue(SubPromotionCheckInfo.class.getClassLoader());
                data.recycle();
                return sInfor;
            }
            return null;
        }
    }


}
