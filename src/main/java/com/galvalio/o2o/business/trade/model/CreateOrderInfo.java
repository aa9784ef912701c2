/*
 * Collects what is needed to create an order: trade, source and type codes, amounts, coupon and
 * point use, combo and flash-sale data, cashier and callback settings, and the product list. It
 * travels between components as a Parcelable, with the field order fixed by writeToParcel and the
 * Parcel constructor. It can also travel as text: boxing marshals a Parcel through writeValue and
 * Base64-encodes the bytes, and unBoxing reverses that. boxingList and unBoxingList join and split
 * such strings with single spaces. clone rebuilds a copy through the public constructor and
 * setters, cloning each product.
 */
package com.galvalio.o2o.business.trade.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Base64;

import com.galvalio.location.plaza.manager.PlazaManager;
import com.galvalio.o2o.business.trade.entity.SpecialNotice;

import java.util.ArrayList;
import java.util.List;

public class CreateOrderInfo implements Parcelable, Cloneable {
    private int mOrderType;     //订单类型
    private int mUiSource;      //商品界面的来源
    private int mTradeCode;     //交易码
    private int mOrderSource;   //订单来源
    private int mComboNum;
    
    private boolean mUseCoupon;
    private boolean mUsePoint;
    /**
     * Flash sale stays off until setIsFlashSale turns it on; the public constructors do not touch
     * it.
     */
    private boolean mIsFlashSale = false;
    
    private double mOrderAmount;
    private double mRealPayAmount;
    /**
     * Not reset by the constructors, so it stays 0 unless it is set or read from a Parcel.
     */
    private double mOldOrderAmount = 0;
    
    private String mMobile;
    private String mOrderId;
    private String mPayOrderId;
    private String mComboProductId;
    /**
     * Starts as an empty string rather than null, and the constructors leave it that way.
     */
    private String mAdId = "";
    private String mStoreName;
    private String mCouponNo;
    private String mFlashBuyId;
    private String mCashierType;
    private String mMerchantId;
    private String mSuccessCallBack;
    private String mBackUrl;
    private String mPrePage;
    private String mSmartLifeUrl;
    private String mPromotionType;
    /**
     * Starts as a new empty notice, so writeToParcel has an object to write unless
     * setSpecialNotice replaced it with null.
     */
    private SpecialNotice mSpecialNotice = new SpecialNotice();
    /**
     * The initializer matters for the Parcel constructor, which adds to this list before doing
     * anything else; the public constructor swaps in a fresh list anyway.
     */
    private List<CreateOrderProductInfo> mProducts = new ArrayList<CreateOrderProductInfo>();
    /**
     * Set only through setBuyNow or by clone. It is not parcelled.
     */
    private String buyNow;
    /**
     * Starts as "0"; unlike buyNow, it is both parcelled and copied by clone.
     */
    private String freeDelivery = "0";

    /**
     * Same as the six-argument form with an empty cashier type.
     */
    public CreateOrderInfo(int tradeCode, int orderSource, int uiSource, int orderType, String mobile) {
        this(tradeCode, orderSource, uiSource, orderType, mobile, "");
    }

    /**
     * Only these fields are set here; store name, coupon number, flash-buy id, merchant id, URLs
     * and the other strings stay null until their setters run.
     */
    public CreateOrderInfo(int tradeCode, int orderSource, int uiSource, int orderType, String mobile, String cashier) {
        mTradeCode = tradeCode;
        mOrderSource = orderSource;
        mUiSource = uiSource;

        mOrderType = orderType;

        mMobile = mobile;
        mCashierType = cashier;

        mProducts = new ArrayList<CreateOrderProductInfo>();

        mOrderAmount = 0;
        mRealPayAmount = 0;
        mOrderId = "";
        mPayOrderId = "";
        mComboProductId = "";
    }
    
    /**
     * Rebuilds an instance from a Parcel written by writeToParcel. Products come first, as one
     * boxed string decoded by CreateOrderProductInfo; buyNow is not read and stays null.
     */
    protected CreateOrderInfo(Parcel in) {
        //读取顺序需与writeToParcel一致
        mProducts.addAll(CreateOrderProductInfo.unBoxingOrderProductList(in.readString()));
        
        mUiSource = in.readInt();
        mOrderId = in.readString();
        mPayOrderId = in.readString();
        mOrderType = in.readInt();
        mOrderAmount = in.readDouble();
        mOldOrderAmount = in.readDouble();
        freeDelivery = in.readString();
        mRealPayAmount = in.readDouble();
        mMobile = in.readString();
        mTradeCode = in.readInt();
        mOrderSource = in.readInt();
        // Booleans were written as one byte each, 1 or 0, so any non-zero byte reads back as true.
        mUseCoupon = in.readByte() != 0;
        mUsePoint = in.readByte() != 0;
        mComboProductId = in.readString();
        mComboNum = in.readInt();
        mIsFlashSale = in.readByte() != 0;
        mAdId = in.readString();
        mStoreName = in.readString();
        mCouponNo = in.readString();
        mFlashBuyId = in.readString();
        // The class loader lets readParcelable resolve the SpecialNotice class name that
        // writeParcelable stored.
        mSpecialNotice = in.readParcelable(SpecialNotice.class.getClassLoader());
        mCashierType = in.readString();
        mSmartLifeUrl = in.readString();
        mMerchantId = in.readString();
        mSuccessCallBack = in.readString();
        mBackUrl = in.readString();
        mPrePage = in.readString();
        mPromotionType = in.readString();
    }

    /**
     * Raw Creator: the typed helper methods do the work, and the two overrides return their
     * results as Object. Parcel.readValue in unBoxing depends on this static field to rebuild the
     * object.
     */
    public static final Creator<CreateOrderInfo> CREATOR = new Creator() {

        public CreateOrderInfo readFromParcel(Parcel in) {
            return new CreateOrderInfo(in);
        }

        public CreateOrderInfo[] newOrderInfoArray(int size) {
            return new CreateOrderInfo[size];
        }

        @Override
        public Object createFromParcel(Parcel in) {
            return readFromParcel(in);
        }

        @Override
        public Object[] newArray(int size) {
            return newOrderInfoArray(size);
        }
    };


    /**
     * 将一份订单信息压缩成一个Base64字符串
     * @param in 需要压缩的实例
     * @return Base64压缩后的字符串
     */
    public static String boxing(CreateOrderInfo in) {
        // A null order gives an empty string. writeValue records the class name and then calls
        // writeToParcel, so the bytes hold everything unBoxing needs to find this CREATOR.
        String boxedInfo = "";
        if (in == null) {
            return boxedInfo;
        }
        
        // Taken from the shared Parcel pool and handed back by recycle once the bytes are encoded;
        // it must not be touched after that.
        Parcel bag = Parcel.obtain();
        
        bag.writeValue(in);
        // Base64.DEFAULT may insert line breaks but never spaces, which is what lets boxingList
        // use a space as its separator.
        boxedInfo =  Base64.encodeToString(bag.marshall(), Base64.DEFAULT);
        
        //clear the bag
        bag.recycle();
        bag = null;
        
        return boxedInfo;
    }

    /**
     * 将Base64的字符串拆包成OrderInfo
     * @param in Base64的字符串
     * @return 结构化的订单信息
     */
    public static CreateOrderInfo unBoxing(String in) {
        // Null or empty input gives null rather than an exception.
        CreateOrderInfo unboxedInfo = null;
        
        if (!TextUtils.isEmpty(in)) {

            Parcel parcel = Parcel.obtain();

            // A string that is not valid Base64 makes decode throw IllegalArgumentException, which
            // is not caught here.
            byte[] temps = Base64.decode(in, Base64.DEFAULT);
            parcel.unmarshall(temps, 0, temps.length);
            // unmarshall leaves the read position at the end of the data, so it must be moved back
            // to 0 before reading.
            parcel.setDataPosition(0);

            //use it after got right class loader for unpacking
            unboxedInfo = (CreateOrderInfo) parcel.readValue(CreateOrderInfo.class.getClassLoader());

            parcel.recycle();
            parcel = null;
            
        }
        
        return unboxedInfo;
    }
    
    /**
     * 将一份订单列表压缩成一个Base64字符串，各项以空格分隔
     * @param in 需要压缩的列表
     * @return Base64压缩后的字符串
     */
    public static String boxingList(List<CreateOrderInfo> in) {
        // A null or empty list gives an empty string. Each order is boxed in turn; a null element
        // boxes to "" and leaves two spaces in a row, so [A, null, C] becomes "A  C", where A and
        // C are the boxed strings.
        String boxedInfo = "";
        if (in == null || in.isEmpty()) {
            return boxedInfo;
        }
      
        List<String> boxedList = new ArrayList<String>(); 
        for(int iter = 0; iter < in.size(); iter++) {
            String temp = boxing(in.get(iter));
            boxedList.add(temp);
        }
              
        if (boxedList == null || boxedList.size() == 0) {
            return boxedInfo;
        }
        
        StringBuilder sb = new StringBuilder();
        // A space goes only between items, never after the last, so three items give "A B C".
        for(int iter = 0; iter < boxedList.size(); iter++) {
            sb.append(boxedList.get(iter));
            if (iter < (boxedList.size() - 1)) {
                sb.append(" ");                 
            }            
        }
        boxedInfo = sb.toString();
        
        return boxedInfo;
    }
    
   /**
    * 将Base64的字符串列表拆包成OrderInfo
    * @param in Base64的字符串列表
    * @return 结构化的多张订单
    */
    public static List<CreateOrderInfo> unBoxingList(String in) {
        // Never returns null; empty or null input gives an empty list.
        List<CreateOrderInfo> unboxedInfo = new ArrayList<CreateOrderInfo>();
        
        if (!TextUtils.isEmpty(in)) {
            // Splitting "A  C" yields "A", "" and "C". The empty piece unboxes to null and is
            // dropped, so null entries from boxingList do not come back and the list is shorter.
            String[] bb = in.split(" ");
            for (String item : bb) {
                CreateOrderInfo unboxedItem = unBoxing(item);
                if (null != unboxedItem) {
                    unboxedInfo.add(unboxedItem);
                }
            }
        }  
        
        return unboxedInfo;
    }

    /**
     * 复制订单信息，商品逐个clone
     */
    @Override
    public CreateOrderInfo clone() {
        
        // Every field is set below. The special notice is shared with the original. Each product
        // goes through its own clone().
        CreateOrderInfo copy = new CreateOrderInfo(this.getTradeCode(), this.getOrderSource(), 
                this.getUISource(), this.getOrderType(), this.getMobile());
        
        copy.setOrderAmount(this.getOrderAmount());
        copy.setmOldOrderAmount(this.getmOldOrderAmount());
        copy.setFreeDelivery(this.getFreeDelivery());
        copy.setOrderId(this.getOrderId());
        copy.setPayOrderId(this.getPayOrderId());
        copy.setRealPayAmount(this.getRealPayAmount());
        copy.setMobile(this.getMobile());

        // The copy's list is the fresh one from its constructor, so adding cloned entries leaves
        // the original's list and products untouched.
        for (CreateOrderProductInfo entry : this.getProducts()) {
            CreateOrderProductInfo entryCopy = entry.clone();
            copy.addProduct(entryCopy);
        }

        copy.setComboProductId(this.getComboProductId());
        copy.setComboNum(this.getComboNum());
        copy.setCouponNo(this.getCouponNo());
        // Overwrites the empty cashier type that the five-argument constructor put in place.
        copy.setCashierType(this.getCashierType());
        copy.setSmartLifeUrl(this.getSmartLifeUrl());
        copy.setUseCoupon(this.isUseCoupon());
        copy.setUsePoint(this.isUsePoint());
        copy.setIsFlashSale(this.getIsFlashSale());
        copy.setFlashBuyId(this.getFlashBuyId());
        copy.setAdId(this.getAdId());
        copy.setStoreName(this.getStoreName());
        copy.setSpecialNotice(this.getSpecialNotice());
        copy.setMerchantId(this.getMerchantId());
        copy.setSuccessCallBack(this.getSuccessCallBack());
        copy.setBackUrl(this.getBackUrl());
        copy.setPrePage(this.getPrePage());
        copy.setPromotionType(this.getPromotionType());
        // Read from the field directly because there is no getter for buyNow.
        copy.setBuyNow(this.buyNow);

        return copy;
    }

    public String getOrderId() {
        return mOrderId;
    }

    public void setOrderId(String orderId) {
        mOrderId = orderId;
    }

    public void setBuyNow(String buyNow) {
        this.buyNow = buyNow;
    }

    public String getPayOrderId() {
        return mPayOrderId;
    }

    public void setPayOrderId(String payOrderId) {
        mPayOrderId = payOrderId;
    }

    public int getTradeCode() {
        return mTradeCode;
    }

    public void setTradeCode(int tradeCode) {
        mTradeCode = tradeCode;
    }

    public int getOrderSource() {
        return mOrderSource;
    }

    public void setOrderSource(int source) {
        mOrderSource = source;
    }

    public int getUISource() {
        return mUiSource;
    }

    public void setUISource(int source) {
        mUiSource = source;
    }

    public double getOrderAmount() {
        return mOrderAmount;
    }

    public void setOrderAmount(double orderAmount) {
        mOrderAmount = orderAmount;
    }

    public double getmOldOrderAmount() {
        return mOldOrderAmount;
    }

    public void setmOldOrderAmount(double mOldOrderAmount) {
        this.mOldOrderAmount = mOldOrderAmount;
    }

    public String getFreeDelivery() {
        return freeDelivery;
    }

    public void setFreeDelivery(String freeDelivery) {
        this.freeDelivery = freeDelivery;
    }

    public double getRealPayAmount() {
        return mRealPayAmount;
    }

    public void setRealPayAmount(double realPayAmount) {
        mRealPayAmount = realPayAmount;
    }

    public int getOrderType() {
        return mOrderType;
    }

    public String getMobile() {
        return mMobile;
    }

    public void setMobile(String moblie) {
        mMobile = moblie;
    }

    /**
     * Not stored on the order: each call asks the PlazaManager singleton for the current GPS city.
     * The value is therefore neither parcelled nor cloned, and it can change between calls.
     */
    public String getLocationCityId() {
        PlazaManager pm = PlazaManager.getInstance();
        return pm.getGPSLocationCityId();
    }

    /**
     * Returns the live list, so changes made by the caller change this order.
     */
    public List<CreateOrderProductInfo> getProducts() {
        return mProducts;
    }

    /**
     * 
     * @param products
     * 先清空mProducts，再添加新的商品列表，确保其中没有上一次添加的数据
     */
    public void setProducts(List<CreateOrderProductInfo> products) {
        // The elements are copied into the existing list, so later changes to the caller's list do
        // not reach this order. A null argument makes addAll throw NullPointerException.
        if (mProducts == null) {
            mProducts = new ArrayList<CreateOrderProductInfo>();
        }
        if (mProducts.size() > 0)
            mProducts.clear();

        mProducts.addAll(products);
    }

    public boolean isUseCoupon() {
        return mUseCoupon;
    }

    public void setUseCoupon(boolean isUseCoupon) {
        mUseCoupon = isUseCoupon;
    }

    public boolean isUsePoint() {
        return mUsePoint;
    }

    public void setUsePoint(boolean isUsePoint) {
        mUsePoint = isUsePoint;
    }

    public String getComboProductId() {
        return mComboProductId;
    }

    public void setComboProductId(String comboProductId) {
        mComboProductId = comboProductId;
    }

    public int getComboNum() {
        return mComboNum;
    }

    public void setComboNum(int comboNum) {
        mComboNum = comboNum;
    }

    public String getCouponNo() {
        return mCouponNo;
    }

    public void setCouponNo(String couponNo) {
        mCouponNo = couponNo;
    }

    public String getFlashBuyId() {
        return mFlashBuyId;
    }

    public void setFlashBuyId(String mFlashBuyId) {
        this.mFlashBuyId = mFlashBuyId;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    /**
     * 写入顺序需与Parcel构造函数的读取顺序一致
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Products travel as one string produced by CreateOrderProductInfo and are decoded by its
        // unBoxingOrderProductList in the Parcel constructor.
        dest.writeString(CreateOrderProductInfo.boxingOrderProductList(mProducts));
        
        dest.writeInt(mUiSource);
        dest.writeString(mOrderId);
        dest.writeString(mPayOrderId);
        dest.writeInt(mOrderType);
        dest.writeDouble(mOrderAmount);
        dest.writeDouble(mOldOrderAmount);
        dest.writeString(freeDelivery);
        dest.writeDouble(mRealPayAmount);
        dest.writeString(mMobile);
        dest.writeInt(mTradeCode);
        dest.writeInt(mOrderSource);
        // Each boolean becomes a single byte, 1 or 0, which the Parcel constructor reads back by
        // testing for non-zero.
        dest.writeByte((byte) (mUseCoupon ? 1 : 0));
        dest.writeByte((byte) (mUsePoint ? 1 : 0));
        dest.writeString(mComboProductId);
        dest.writeInt(mComboNum);
        dest.writeByte((byte) (mIsFlashSale ? 1 : 0));
        dest.writeString(mAdId);
        dest.writeString(mStoreName);
        dest.writeString(mCouponNo);
        dest.writeString(mFlashBuyId);
        // The notice is written together with its class name; a null notice is written as a null
        // marker and reads back as null.
        dest.writeParcelable(mSpecialNotice, flags);
        dest.writeString(mCashierType);
        dest.writeString(mSmartLifeUrl);
        dest.writeString(mMerchantId);
        dest.writeString(mSuccessCallBack);
        dest.writeString(mBackUrl);
        dest.writeString(mPrePage);
        dest.writeString(mPromotionType);
    }

    /**
     * 增加一个商品
     * @param productInfo 产品信息
     */
    public void addProduct(CreateOrderProductInfo productInfo) {
        // Appends without checks, so duplicates and null entries are kept.
        mProducts.add(productInfo);
    }

    public boolean getIsFlashSale() {
        return mIsFlashSale;
    }

    public void setIsFlashSale(boolean mIsFlashSale) {
        this.mIsFlashSale = mIsFlashSale;
    }

    public String getAdId() {
        return mAdId;
    }

    public void setAdId(String mAdId) {
        this.mAdId = mAdId;
    }

    @Override
    public String toString() {

        // Dumps only some fields (no cashier type, URLs or merchant id, for example), followed by
        // one line per product from that product's own toString.
        StringBuilder sb = new StringBuilder();

        sb.append("CreateOrderInfo is dumping as follows:\n")
                .append("------------------------------------------------------------------------------\n");

        sb.append("mTradeCode = ").append(mTradeCode).append("\n")
                .append("mOrderSource = ").append(mOrderSource).append("\n")
                .append("mOrderId = ").append(mOrderId).append("\n")
                .append("mOrderType = ").append(mOrderType).append("\n")
                .append("mOrderAmount = ").append(mOrderAmount).append("\n")
                .append("mRealPayAmount = ").append(mRealPayAmount).append("\n")
                .append("mMobile = ").append(mMobile).append("\n")
                .append("mComboProductId = ").append(mComboProductId).append("\n")
                .append("mComboNum = ").append(mComboNum).append("\n")
                .append("mIsFlashSale = ").append(mIsFlashSale).append("\n")
                .append("mAdId = ").append(mAdId).append("\n")
                .append("mStoreName = ").append(mStoreName)
                .append("mCouponNo = ").append(mCouponNo)
                .append("mFlashBuyId = ").append(mFlashBuyId)
                .append("mSpecialNotice = ").append(mSpecialNotice);

        sb.append("Packed follow products:\n");
        for (CreateOrderProductInfo product : mProducts) {
            sb.append(product).append("\n");
        }

        sb.append("------------------------------------------------------------------------------\n");

        return sb.toString();
    }

    /**
     * @return the mStoreName
     */
    public String getStoreName() {
        return mStoreName;
    }

    /**
     * @param mStoreName the mStoreName to set
     */
    public void setStoreName(String mStoreName) {
        this.mStoreName = mStoreName;
    }

    /**
     * @return the mSpecialNotice
     */
    public SpecialNotice getSpecialNotice() {
        return mSpecialNotice;
    }

    /**
     * @param mSpecialNotice the mSpecialNotice to set
     */
    public void setSpecialNotice(SpecialNotice mSpecialNotice) {
        this.mSpecialNotice = mSpecialNotice;
    }

    /**
     * @return the mCashierType
     */
    public String getCashierType() {
        return mCashierType;
    }

    /**
     * @param mCashierType the mCashierType to set
     */
    public void setCashierType(String mCashierType) {
        this.mCashierType = mCashierType;
    }

    /**
     * 获取SmartLife url
     * @return String
     */
    public String getSmartLifeUrl() {
        return mSmartLifeUrl;
    }

    /**
     * 设置SmartLife url
     * @param smartLifeUrl SmartLife url
     */
    public void setSmartLifeUrl(String smartLifeUrl) {
        this.mSmartLifeUrl = smartLifeUrl;
    }

    public String getMerchantId() {
        return mMerchantId;
    }

    public void setMerchantId(String merchantId) {
        mMerchantId = merchantId;
    }

    public String getSuccessCallBack() {
        return mSuccessCallBack;
    }

    public void setSuccessCallBack(String successCallBack) {
        mSuccessCallBack = successCallBack;
    }

    public String getBackUrl() {
        return mBackUrl;
    }

    public void setBackUrl(String backUrl) {
        mBackUrl = backUrl;
    }

    public String getPrePage() {
        return mPrePage;
    }

    public void setPrePage(String prePage) {
        mPrePage = prePage;
    }

    public String getPromotionType() {
        return mPromotionType;
    }

    public void setPromotionType(String mPromotionType) {
        this.mPromotionType = mPromotionType;
    }

}
