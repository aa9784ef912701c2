/*
 * Holds a film-ticket order item: the base order fields go to CreateOrderProductInfo, and this
 * class adds cinema, seats, show time, ticket-printing flags, a sub-plan id and promotion fields.
 * Instances move between Android components as Parcels. writeToParcel writes the superclass part
 * first and then this class's fields, and the Parcel constructor reads them back in the same
 * order. clone copies an instance through the full constructor plus setters. toMovieJSON builds
 * the JSON object for a film order.
 */
package com.galvalio.o2o.business.trade.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.galvalio.o2o.business.trade.model.CreateOrderProductInfo;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class FilmProductInfo extends CreateOrderProductInfo{
    private String mCinema;
    /**
     * Holds the list reference it was given, not a copy, so later changes to the caller's list
     * show up here and in clones.
     */
    private List<String> mSeats;
    private String mTime;

    public static final byte PRINT_TICKET = 1;
    public static final byte NOT_PRINT_TICKET = 0;
    /**
     * Static, so every instance shares one value, which starts as PRINT_TICKET. Calling
     * setPrintTickets on any object, or reading any instance from a Parcel, changes what all
     * instances report.
     */
    private static byte mPrintTickets = PRINT_TICKET;
    private String mSubPlanId;

    public static final byte SHOW_PRINT_TICKET_PANEL = 1;
    public static final byte NOT_SHOW_PRINT_TICKET_PANEL = 0;
    /**
     * Starts at 0, which is NOT_SHOW_PRINT_TICKET_PANEL, until a setter or the Parcel constructor
     * assigns it.
     */
    private byte mShowPrintTicketsPanel;

    /**
     * Passed to the superclass and also kept here; the overridden getCouponPrice and
     * setCouponPrice use this copy.
     */
    private double couponPrice;
    private String promotionCode;
    private String totalPrice;
    private String promotionType;
    private String allowRefund;

    /**
     * Passes the shared fields to the superclass and sets the mobile number through setMobile. The
     * sub-plan id and the panel flag are not parameters here and must be set afterwards with
     * setters, as clone does.
     */
    public FilmProductInfo(String productId, String productName, int count, double unitPrice, String mobileNo,
                           String cinema, List<String> seats, String storeId,
                           String storeName, String time, String productImage, String promotionType, String promotionCode,
                           String totalPrice, String allowRefund, double couponPrice){
        super(productId, productName, count, unitPrice, storeId, storeName, productImage,promotionType, promotionCode, totalPrice, allowRefund, couponPrice);
        setMobile(mobileNo);
        this.mCinema = cinema;
        this.mSeats = seats;
        this.mTime = time;
        this.promotionCode = promotionCode;
        this.totalPrice = totalPrice;
        this.promotionType = promotionType;
        this.allowRefund = allowRefund;
        this.couponPrice = couponPrice;
    }

    /**
     * super(source) must read the superclass part first so the stream is at this class's fields.
     * Any new field has to go at the same position here and in writeToParcel, or every later read
     * gets a shifted value.
     */
    public FilmProductInfo(Parcel source){
        super(source);
        this.mCinema = source.readString();
        this.mSeats = source.readArrayList(null);
        this.mTime = source.readString();
        // Writes the shared static flag, so unparceling one item changes the print setting for all
        // instances.
        this.mPrintTickets = source.readByte();
        this.mSubPlanId = source.readString();
        this.mShowPrintTicketsPanel = source.readByte();
        // same order as writeToParcel
        this.promotionType = source.readString();
        this.totalPrice = source.readString();
        this.allowRefund = source.readString();
        this.promotionCode = source.readString();
    }

    /**
     * Dumps only the film-specific flags and ids, then appends the superclass dump; time and
     * promotion fields are not included.
     */
    public String toString(){
        StringBuilder sb = new StringBuilder();
        sb.append("FilmProductInfo is dumping as follows: \n")
            .append("------------------------------------------------------------------------------\n")
            .append("mCinema = ").append(mCinema).append("\n")
            .append("mSeats = ").append(mSeats).append("\n")
            .append("mPrintTickets = ").append(mPrintTickets).append("\n")
            .append("mSubPlanId = ").append(mSubPlanId).append("\n")
            .append("mShowPrintTicketsPanel = ").append(mShowPrintTicketsPanel).append("\n")
            .append("------------------------------------------------------------------------------\n")
            .append(super.toString());
        return sb.toString();
    }

    /**
     * The constructor cannot take every field, so date, flags, sub-plan id and product code are
     * set afterwards. The byte flags are turned back into booleans because the setters take
     * booleans. The seat list object is shared with the source instance, not copied.
     */
    public FilmProductInfo clone(){
        FilmProductInfo res = new FilmProductInfo(this.mProductId, this.mProductName, this.mCount, this.mUnitPrice, this.mMobileNo,
                this.mCinema, this.mSeats, this.mStoreId, this.mStoreName, this.mTime, this.mProductImage,
                this.promotionType, this.promotionCode, this.totalPrice, this.allowRefund, this.couponPrice);
        res.setDate(this.mDate);
        res.setPrintTickets(this.mPrintTickets==FilmProductInfo.PRINT_TICKET);
        res.setSubPlanId(this.mSubPlanId);
        res.setShowPrintTicketsPanel(this.mShowPrintTicketsPanel==FilmProductInfo.SHOW_PRINT_TICKET_PANEL);
        res.setProductCode(this.mProductCode);
        res.setProductImage(this.mProductImage);
        return res;
    }

    public String getCinema() {
        return mCinema;
    }

    public void setCinema(String cinema) {
        this.mCinema = cinema;
    }

    public String getTime() {
        return mTime;
    }

    public void setTime(String time) {
        this.mTime = time;
    }

    public List<String> getSeats() {
        return mSeats;
    }

    public void setSeats(List<String> seats) {
        this.mSeats = seats;
    }

    public boolean isPrintTickets() {
        // Any byte other than PRINT_TICKET, including an unexpected value read from a Parcel,
        // counts as not printing.
        return mPrintTickets == PRINT_TICKET;
    }

    public void setPrintTickets(boolean printTickets) {
        mPrintTickets = printTickets ? PRINT_TICKET : NOT_PRINT_TICKET ;
    }

    /**
     * Has the same effect as setPrintTickets.
     */
    public void setmPrintTickets(boolean isPrint){
        if(isPrint){
            mPrintTickets = PRINT_TICKET;
        }
        else{
            mPrintTickets = NOT_PRINT_TICKET;
        }
    }

    
    public String getSubPlanId() {
        return mSubPlanId;
    }

    public void setSubPlanId(String subPlanId) {
        mSubPlanId = subPlanId;
    }

    public boolean isShowPrintTicketsPanel() {
        return mShowPrintTicketsPanel == SHOW_PRINT_TICKET_PANEL;
    }

    public void setShowPrintTicketsPanel(boolean showPrintTicketsPanel) {
        mShowPrintTicketsPanel = showPrintTicketsPanel ? SHOW_PRINT_TICKET_PANEL : NOT_SHOW_PRINT_TICKET_PANEL;
    }

    public void setTotalPrice(String totalPrice){
        this.totalPrice = totalPrice;
    }

    public void setPromotionCode(String promotionCode){
        this.promotionCode = promotionCode;
    }

    @Override
    public double getCouponPrice() {
        return couponPrice;
    }

    @Override
    public void setCouponPrice(double couponPrice) {
        this.couponPrice = couponPrice;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.mCinema);
        dest.writeList(this.mSeats);
        dest.writeString(this.mTime);
        dest.writeByte(this.mPrintTickets);
        dest.writeString(this.mSubPlanId);
        dest.writeByte(this.mShowPrintTicketsPanel);
        dest.writeString(this.promotionType);
        dest.writeString(this.totalPrice);
        dest.writeString(this.allowRefund);
        dest.writeString(this.promotionCode);
    }

    /**
     * Worked example: if mUnitPrice is 35.0, "price" becomes the string "35.0" and "totalPrice"
     * becomes the number 35.0. The totalPrice field is not used. mProductCode is written both at
     * the top level and as "tradeCode". Android's JSONObject drops a key when it is put with a
     * null value. If a put throws, the object built so far is returned.
     */
    public JSONObject toMovieJSON(){
        JSONObject json = new JSONObject();
        try {
            json.put("productId", mProductId);
            json.put("count", mCount);
            json.put("productCode", mProductCode);
            JSONObject productInfo = new JSONObject();
            productInfo.put("tradeCode", mProductCode);
            productInfo.put("price", Double.toString(mUnitPrice));
            productInfo.put("title", mProductName);
            productInfo.put("promotionCode", promotionCode);
            productInfo.put("storeId", mStoreId);
            productInfo.put("totalPrice", mUnitPrice);
            productInfo.put("promotionType", promotionType);
            productInfo.put("allowRefund", allowRefund);
            json.put("productInfo", productInfo);
        } catch (JSONException e) {
            return json;
        }
        return json;
    }


    /**
     * Parcel uses this to rebuild items through the Parcel constructor and to allocate typed
     * arrays.
     */
    public static Creator<FilmProductInfo> CREATOR = new Creator<FilmProductInfo>() {
        @Override
        public FilmProductInfo createFromParcel(Parcel source) {
            return new FilmProductInfo(source);
        }

        @Override
        public FilmProductInfo[] newArray(int size) {
            return new FilmProductInfo[size];
        }
    };

    protected static void prepareSpecificProductInfo(Parcel dest, CreateOrderProductInfo orderProductInfo) {
        // writeValue records a type marker before the parcelable data. The cast throws
        // ClassCastException if the item is not a FilmProductInfo.
        dest.writeValue((FilmProductInfo) orderProductInfo);
    }

    protected static CreateOrderProductInfo parseSpecificProductInfo(Parcel source) {
        // Uses this class's loader so the Parcel can locate CREATOR when it rebuilds the item.
        return (CreateOrderProductInfo) source.readValue(FilmProductInfo.class.getClassLoader());
    }


    public String getPromotionType() {
        return promotionType;
    }

}
