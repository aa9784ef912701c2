/*
 * Holds one product line of an order being created and converts it to an Android Parcel, to the
 * JSON product entry of a create-order request, and to Base64 text. writeToParcel and the Parcel
 * constructor must write and read the same fields in the same order. boxing and unBoxing build on
 * that pair through writeValue and readValue. toJSON picks one of two payload shapes from
 * tradeCode, and the list helpers join boxed items with spaces so a whole list fits in one string.
 * Fields are filled by the constructors and setters, and clone copies only some of them.
 */
package com.galvalio.o2o.business.trade.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Base64;

import com.galvalio.o2o.business.receiveaddress.entity.ReceiveAddress;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;
import com.mirero.base.utils.GsonProvider;
import com.mirero.sdk.deprecated.http.RequestParams;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

@NBSInstrumented
public class CreateOrderProductInfo implements Parcelable,Cloneable {
	/**
	 * Every constructor starts mProductCode at this value, and while it stays there toJSON leaves
	 * out the top-level productCode key.
	 */
	public static final int TRADE_CODE_NON_SET = -9999;
    protected String mProductName;
    protected String mProductId;
    protected String promotionId;
    protected int mCount;
    /**
     * Filled by the longest constructor or setTotalPrice but never parcelled, so it is lost after
     * boxing. The totalPrice key in toJSON takes mUnitPrice, not this field.
     */
    public String totalPrice;
    /**
     * toJSON sends this as price and, when it is above zero, also as totalPrice.
     */
    protected double mUnitPrice;
    protected double costPrice; // 进货价
    public double collocationPrice; // 搭配价格

    protected String mDate;
    protected String mScene;
    /**
     * Every constructor sets this to a list, because addSeat and readStringList both need it to
     * exist.
     */
    protected List<String> mSeats;
    protected String mMobileNo;
    protected String mStoreId; // storeId
    protected String mStoreName;
    /**
     * In the first JSON shape this goes out as productCode and, when mpromotionCode is set, also
     * under the tradeCode key.
     */
    protected int mProductCode;
    /**
     * Defaults to 0, which selects the first JSON shape. Only 7113 and 7160 select the detailed
     * shape, where this value is also sent as the product code text.
     */
    private int tradeCode;
    protected String refund;
    protected double mProductTotalPrice;
    protected String mProductImage;
    public String mpromotionCode;
    /**
     * promotionType and allowRefund are sent only when non-empty and only in the first JSON shape.
     * Neither one is parcelled.
     */
    public String promotionType;
    public String allowRefund;
    protected String skuId;
    /**
     * consumedRefund and unconsumedRefund hold JSON text, which toJSON parses to copy four refund
     * keys. The two flags are sent as given.
     */
    private String logisticsFlag, logisticsType, consumedRefundFlag, unconsumedRefundFlag, consumedRefund, unconsumedRefund;
    /**
     * Embedded through Gson in the detailed shape only when not null, and not parcelled.
     */
    private ReceiveAddress contactInfo;
    /**
     * Not parcelled. It is put under freeDelivery even when null, and JSONObject.put with a null
     * value removes the key.
     */
    private String freeDelivery;
    protected String skuItems;
    protected String ruleInfo;
    private InvoiceModel invoiceInfo;

    /**
     * Starts date and scene as empty text, the seat list empty and the product code at
     * TRADE_CODE_NON_SET. The image stays null.
     */
    public CreateOrderProductInfo(String productId, String productName, int count, double unitPrice, String storeId,
    		String storeName) {
        mProductId = productId;
        mProductName = productName;
        mCount = count;
        mUnitPrice = unitPrice;
        mDate = "";
        mScene = "";
        mSeats = new ArrayList<String>();
        mStoreName = storeName;
        mStoreId = storeId;
        mProductCode = TRADE_CODE_NON_SET;
    }

    /**
     * Same defaults as the six-argument form, plus the image. clone builds its copy through this
     * one.
     */
    public CreateOrderProductInfo(String productId, String productName, int count, double unitPrice, String storeId,
    		String storeName, String imageUrl) {
   	 	mProductId = productId;
        mProductName = productName;
        mCount = count;
        mUnitPrice = unitPrice;
        mDate = "";
        mScene = "";
        mSeats = new ArrayList<String>();
        mStoreName = storeName;
        mStoreId = storeId;
        mProductCode = TRADE_CODE_NON_SET;
        mProductImage = imageUrl;
   	}
    
    /**
     * Same defaults, plus image, promotion type and code, text total, refund flag and collocation
     * price. promotionId, tradeCode and the sku, logistics and refund fields stay unset.
     */
    public CreateOrderProductInfo(String productId, String productName, int count, double unitPrice, String storeId,
            String storeName, String mProductImage,String promotionType,String mpromotionCode,String totalprice,String allowRefund,double collocationPrice) {
   	 	mProductId = productId;
        mProductName = productName;
        mCount = count;
        mUnitPrice = unitPrice;
        mDate = "";
        mScene = "";
        mSeats = new ArrayList<String>();
        mStoreName = storeName;
        mStoreId = storeId;
        mProductCode = TRADE_CODE_NON_SET;
        this.mProductImage = mProductImage;
        this.promotionType = promotionType;
        this.totalPrice = totalprice;
        this.allowRefund = allowRefund;
        this.mpromotionCode = mpromotionCode;
        this.collocationPrice = collocationPrice;
    }
    
    public String getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }
    
    /**
     * Reads the fields in exactly the order writeToParcel writes them. A new field must sit at the
     * same position in both, or every later value is read from the wrong bytes. totalPrice,
     * promotionType, allowRefund, contactInfo, invoiceInfo, freeDelivery and couponPrice are not
     * in the stream, so they come back with their defaults.
     */
    public CreateOrderProductInfo(Parcel src) {
        mProductId = src.readString();
        promotionId = src.readString();
        mProductName = src.readString();
        mCount = src.readInt();
        mUnitPrice = src.readDouble();
        mDate = src.readString();
        mScene = src.readString();
        // readStringList fills an existing list, so the list has to be created first.
        mSeats = new ArrayList<String>();
        src.readStringList(mSeats);
        mMobileNo = src.readString();
        mStoreId = src.readString();
        mStoreName = src.readString();
        mProductCode = src.readInt();
        mProductTotalPrice = src.readDouble();
        mProductImage = src.readString();
        mpromotionCode = src.readString();
        collocationPrice = src.readDouble();
        costPrice = src.readDouble();
        logisticsFlag = src.readString();
        logisticsType = src.readString();
        consumedRefundFlag = src.readString();
        unconsumedRefundFlag = src.readString();
        consumedRefund = src.readString();
        unconsumedRefund = src.readString();
        tradeCode = src.readInt();
        skuId = src.readString();
        skuItems = src.readString();
        ruleInfo = src.readString();
        refund = src.readString();
    }
    
    public String getProductName() {
        return mProductName;
    }

    public String getProductId() {
        return mProductId;
    }
    
    public void setProductId(String productId) {
    	mProductId = productId;
    }


    public String getPromotionId() {
		return promotionId;
	}

	public void setPromotionId(String promotionId) {
		this.promotionId = promotionId;
	}

	public int getCount() {
        return mCount;
    }

    public void setCount(int count) {
        mCount = count;
    }

    public double getUnitPrice() {
        return mUnitPrice;
    }

	public void setmUnitPrice(double mUnitPrice) {
		this.mUnitPrice = mUnitPrice;
	}

	public void setDate(String date) {
        mDate = date;
    }

    public String getDate() {
        return mDate;
    }

    public String getMobile() {
        return mMobileNo;
    }

    public void setMobile(String mobile) {
        mMobileNo = mobile;
    }

    public void setScene(String scene) {
        mScene = scene;
    }

    public String getScene() {
        return mScene;
    }

    /**
     * Returns the live list, so changes made by the caller change this object.
     */
    public List<String> getSeats() {
        return mSeats;
    }

    public void addSeat(String seat) {
        mSeats.add(seat);
    }

    public String getStoreName() {
        return mStoreName;
    }
    
    public void setStoreName(String storeName) {
        mStoreName = storeName;
    }
    
    public String getStoreId() {
        return mStoreId;
    }
    
    public void setStoreId(String storeId) {
    	mStoreId = storeId;
    }
    
    public int getProductCode() {
    	return mProductCode;
    }
    
    
    public double getCollocationPrice() {
        return collocationPrice;
    }

    public void setCollocationPrice(double collocationPrice) {
        this.collocationPrice = collocationPrice;
    }
    
    public void setProductCode(int productCode) {
    	mProductCode = productCode;
    }
    
    public double getProductTotalPrice() {
    	return mProductTotalPrice;
    }
    
    public void setMpromotionCode(String promotionCode) {
        mpromotionCode = promotionCode;
    }
    
    public void setProductTotalPrice(double productTotalPrice) {
    	mProductTotalPrice = productTotalPrice;
    }
    
    public String getProductImage() {
    	return mProductImage;
    }
    
    public void setProductImage(String productImage) {
    	mProductImage = productImage;
    }
    
    /**
     * Builds a new object through the seven-argument constructor, then copies date, scene, mobile,
     * product code, product total, image, promotion code and promotion id. tradeCode, cost and
     * collocation prices, sku, logistics, refund, contact and invoice fields keep the constructor
     * defaults.
     */
    @Override
    public CreateOrderProductInfo clone() {
    	CreateOrderProductInfo info = new CreateOrderProductInfo(mProductId, mProductName, mCount, mUnitPrice, mStoreId, mStoreName, mProductImage);
    	info.setDate(mDate);
    	info.setScene(mScene);
    	// Seats are added one at a time, so the copy has its own list and does not share this one.
    	for (String seat : mSeats) {
    		info.addSeat(seat);
    	}
    	info.setMobile(mMobileNo);
    	info.setProductCode(mProductCode);
    	info.setProductTotalPrice(mProductTotalPrice);
    	info.setProductImage(mProductImage);
    	info.setMpromotionCode(mpromotionCode);
    	info.setPromotionId(promotionId);
    	return info;
    }
    
	@Override
	public int describeContents() {
		// No file descriptors are written into the parcel.
		return 0;
	}

	/**
	 * Must stay in step with the Parcel constructor. Boxed strings use this layout too, so text
	 * boxed before a layout change cannot be unboxed after it.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(mProductId);
		dest.writeString(promotionId);
		dest.writeString(mProductName);
		dest.writeInt(mCount);
		dest.writeDouble(mUnitPrice);
		dest.writeString(mDate);
		dest.writeString(mScene);
		dest.writeStringList(mSeats);
		dest.writeString(mMobileNo);
		dest.writeString(mStoreId);
		dest.writeString(mStoreName);
		dest.writeInt(mProductCode);
		dest.writeDouble(mProductTotalPrice);
		dest.writeString(mProductImage);
		dest.writeString(mpromotionCode);
		dest.writeDouble(collocationPrice);
		dest.writeDouble(costPrice);
		dest.writeString(logisticsFlag);
		dest.writeString(logisticsType);
		dest.writeString(consumedRefundFlag);
		dest.writeString(unconsumedRefundFlag);
		dest.writeString(consumedRefund);
		dest.writeString(unconsumedRefund);
		dest.writeInt(tradeCode);
		dest.writeString(skuId);
		dest.writeString(skuItems);
		dest.writeString(ruleInfo);
		dest.writeString(refund);
	}

	/**
	 * Parcel.readValue in unBoxing finds this static field by reflection to rebuild the object.
	 */
	@SuppressWarnings("rawtypes")
    public static Parcelable.Creator<CreateOrderProductInfo> CREATOR = new Parcelable.Creator() {

		@Override
		public CreateOrderProductInfo createFromParcel(Parcel source) {
			return new CreateOrderProductInfo(source);
		}

		@Override
		public CreateOrderProductInfo[] newArray(int size) {
			return new CreateOrderProductInfo[size];
		}

    };

    /**
     * Builds the product entry of the create-order request. Example with tradeCode 0, productId
     * p1, count 2, unit price 12.5, product code unset and no promotion code: the result is
     * {productId:p1, count:2, productInfo:{price:"12.5", title, totalPrice:12.5}}, plus storeId
     * when it is set. A JSONException is swallowed, so the caller gets whatever was put before it.
     */
    public JSONObject toJSON() {
        JSONObject json = new JSONObject();

        try {
            // trade codes 7113 and 7160 send the detailed product info
            if ((tradeCode != 7113)&&( tradeCode != 7160)) {
                json.put("productId", mProductId);

                json.put("count", mCount);

                if (mProductCode != TRADE_CODE_NON_SET) {
                    json.put("productCode", mProductCode);
                }

                JSONObject productInfo = new JSONObject();
                //价格
                productInfo.put("price", Double.toString(mUnitPrice));
                //标题
                productInfo.put("title", mProductName);
                //是否参与优惠活动
                if(mpromotionCode != null) {
                	productInfo.put("promotionCode", mpromotionCode);
                	// The tradeCode key here carries mProductCode, not the tradeCode field.
                	productInfo.put("tradeCode",mProductCode);
                }
                if (!TextUtils.isEmpty(mStoreId)) {
                    productInfo.put("storeId", mStoreId);
                }
                //商品的总金额
                if(mUnitPrice>0) {
                    productInfo.put("totalPrice", mUnitPrice);
                }
                //是否满足优惠条件
                if( !TextUtils.isEmpty(promotionType)) {
                    productInfo.put("promotionType", promotionType);
                }
                if( !TextUtils.isEmpty(allowRefund)) {
                    productInfo.put("allowRefund", allowRefund);
                }

                json.put("productInfo", productInfo);
            } else if((tradeCode == 7113) || (tradeCode == 7160)){
                json.put("productId", mProductId);
                json.put("promotionId", promotionId);
                json.put("count", mCount);
                json.put("productCode", "" + tradeCode);

                JSONObject productInfo = new JSONObject();

                productInfo.put("spacId", skuId);
                productInfo.put("tradeCode", "" + tradeCode);
                productInfo.put("price", getUnitPrice());
                productInfo.put("title", getProductName());
                productInfo.put("pic", getProductImage());
                productInfo.put("parentId", mStoreId);
                productInfo.put("productId", getProductId());
                productInfo.put("skuid", skuId);
                productInfo.put("storeId", mStoreId);
                productInfo.put("costPrice", costPrice);
                // Null strings such as logisticsFlag drop their key, because JSONObject.put with
                // null removes it.
                productInfo.put("logisticsFlag", logisticsFlag);
                productInfo.put("logisticsType", logisticsType);
                productInfo.put("unconsumedRefundFlag", unconsumedRefundFlag);
                // Gson parses the stored text into a map, and only four refund keys are copied
                // from it. Gson returns null for null text, so both refund texts need to hold a
                // JSON object whenever this shape is built.
                Map<String, Object> unconsumedRefund_map = GsonProvider.getGson().fromJson(unconsumedRefund, new HashMap().getClass());
                JSONObject unconsumedRefund_json = new JSONObject();
                unconsumedRefund_json.put("refundValidateType", unconsumedRefund_map.get("refundValidateType"));
                unconsumedRefund_json.put("fixRefundBeginTime", unconsumedRefund_map.get("fixRefundBeginTime"));
                unconsumedRefund_json.put("fixRefundEndTime", unconsumedRefund_map.get("fixRefundEndTime"));
                unconsumedRefund_json.put("refundDynamicValueInHours", unconsumedRefund_map.get("refundDynamicValueInHours"));
                productInfo.put("unconsumedRefund", unconsumedRefund_json);
                productInfo.put("consumedRefundFlag", consumedRefundFlag);
                Map<String, Object> consumedRefund_map = GsonProvider.getGson().fromJson(consumedRefund, new HashMap().getClass());
                JSONObject consumedRefund_json = new JSONObject();
                consumedRefund_json.put("refundValidateType", consumedRefund_map.get("refundValidateType"));
                consumedRefund_json.put("fixRefundBeginTime", consumedRefund_map.get("fixRefundBeginTime"));
                consumedRefund_json.put("fixRefundEndTime", consumedRefund_map.get("fixRefundEndTime"));
                consumedRefund_json.put("refundDynamicValueInHours", consumedRefund_map.get("refundDynamicValueInHours"));
                productInfo.put("consumedRefund", consumedRefund_json);
                if (contactInfo != null) {
                    // Gson turns the address into JSON text, and init parses that text back so it
                    // nests as an object rather than as a string.
                    productInfo.put("contactInfo", NBSJSONObjectInstrumentation.init(GsonProvider.getGson().toJson(contactInfo)));
                }
                if (invoiceInfo != null) {
                    productInfo.put("invoiceInfo", NBSJSONObjectInstrumentation.init(GsonProvider.getGson().toJson(invoiceInfo)));
                }
                productInfo.put("freeDelivery", freeDelivery);
                // skuItems and ruleInfo are sent as plain strings, and only when non-empty.
                if (!TextUtils.isEmpty(skuItems)) {
                    productInfo.put("skuItems", skuItems);
                }
                if (!TextUtils.isEmpty(ruleInfo)) {
                    productInfo.put("ruleInfo", ruleInfo);
                }
                json.put("productInfo", productInfo);
            }
        } catch (JSONException e) {
        }

        return json;
    }

    /**
     * Debug dump of a subset of fields. Seats, scene, promotion, sku and refund data are not
     * shown.
     */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("CreateOrderProductInfo is dumping as follows: \n")
                .append("------------------------------------------------------------------------------\n")
                .append("mProductId = ").append(mProductId).append("\n")
                .append("mProductName = ").append(mProductName).append("\n")
                .append("mCount = ").append(mCount).append("\n")
                .append("mUnitPrice = ").append(mUnitPrice).append("\n")
                .append("mDate = ").append(mDate).append("\n")
                .append("mMobileNo = ").append(mMobileNo).append("\n")
                .append("mStoreId = ").append(mStoreId).append("\n")
                .append("mStoreName = ").append(mStoreName).append("\n")
                .append("mProductCode = ").append(mProductCode).append("\n")
                .append("mProductTotalPrice = ").append(mProductTotalPrice).append("\n")
                .append("mProductImage = ").append(mProductImage).append("\n")
                .append("------------------------------------------------------------------------------\n");
        return builder.toString();
    }

    public void exportSpecificOrderInfo(RequestParams params) {
        // Only the store id goes into the request parameters.
        params.put("storeId", mStoreId);
    }

    protected static void prepareSpecificProductInfo(Parcel dest, CreateOrderProductInfo info) {
        // writeValue writes a type tag and the class name ahead of the writeToParcel fields, which
        // lets readValue find the matching CREATOR.
        dest.writeValue(info);
    }

    protected static CreateOrderProductInfo parseSpecificProductInfo(Parcel src) {
        // This class's loader resolves the class name that prepareSpecificProductInfo wrote.
        return (CreateOrderProductInfo) src.readValue(CreateOrderProductInfo.class.getClassLoader());
    }

    /**
     * Marshals the object into raw parcel bytes and Base64-encodes them. A null argument gives
     * empty text.
     */
    public static String boxing(CreateOrderProductInfo info) {
        if (null == info) {
            return "";
        }

        Parcel parcel = Parcel.obtain();
        prepareSpecificProductInfo(parcel, info);

        // Base64.DEFAULT may add line breaks but never spaces, which is why the list form can join
        // items with single spaces.
        String result = Base64.encodeToString(parcel.marshall(), Base64.DEFAULT);

        // The parcel goes back to the pool and must not be used after this.
        parcel.recycle();
        return "" + result;
    }

    /**
     * Null or empty text gives null. Otherwise the text is decoded and unmarshalled, and one
     * object is read from it.
     */
    public static CreateOrderProductInfo unBoxing(String src) {
        CreateOrderProductInfo result = null;
        if (!TextUtils.isEmpty(src)) {
            Parcel parcel = Parcel.obtain();

            byte[] data = Base64.decode(src, Base64.DEFAULT);
            parcel.unmarshall(data, 0, data.length);
            // unmarshall leaves the read position at the end of the data, so it is reset before
            // reading.
            parcel.setDataPosition(0);

            result = parseSpecificProductInfo(parcel);

            parcel.recycle();
        }

        return result;
    }

    /**
     * Boxes each item and joins the results with single spaces. Example: [a, null, b] gives "A  B"
     * with two spaces, because null boxes to empty text. unBoxingOrderProductList then drops the
     * empty piece and returns [a, b].
     */
    public static String boxingOrderProductList(List<CreateOrderProductInfo> list) {
        if ( (null == list) || (list.isEmpty()) ) {
            return "";
        }

        List<String> result = new ArrayList<String>();
        for (int i = 0; i < list.size(); ++i) {
            result.add(boxing(list.get(i)));
        }

        if (result.size() == 0) {
            return "";
        }

        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < result.size(); ++i) {
            sb.append(result.get(i));
            if (i < (result.size() - 1)) {
                sb.append(" ");
            }
        }
        return sb.toString();
    }

    /**
     * Splits on spaces and unboxes each piece, skipping pieces that come back null, such as empty
     * ones. Null or empty input gives an empty list, never null.
     */
    public static List<CreateOrderProductInfo> unBoxingOrderProductList(String src) {
        List<CreateOrderProductInfo> result = new ArrayList<CreateOrderProductInfo>();

        if (TextUtils.isEmpty(src)) {
            return result;
        }

        String[] tmpArray = src.split(" ");
        for (String info : tmpArray) {

            CreateOrderProductInfo tmp = unBoxing(info);
            if (null != tmp) {
                result.add(tmp);
            }
        }
        return result;
    }

	public double getCostPrice() {
		return costPrice;
	}

	public void setCostPrice(double costPrice) {
		this.costPrice = costPrice;
	}

    public String getSkuId() {
        return skuId;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }

    public String getLogisticsFlag() {
        return logisticsFlag;
    }

    public void setLogisticsFlag(String logisticsFlag) {
        this.logisticsFlag = logisticsFlag;
    }

    public String getLogisticsType() {
        return logisticsType;
    }

    public void setLogisticsType(String logisticsType) {
        this.logisticsType = logisticsType;
    }

    public String getConsumedRefundFlag() {
        return consumedRefundFlag;
    }

    public void setConsumedRefundFlag(String consumedRefundFlag) {
        this.consumedRefundFlag = consumedRefundFlag;
    }

    public String getUnconsumedRefundFlag() {
        return unconsumedRefundFlag;
    }

    public void setUnconsumedRefundFlag(String unconsumedRefundFlag) {
        this.unconsumedRefundFlag = unconsumedRefundFlag;
    }

    public String getConsumedRefund() {
        return consumedRefund;
    }

    public void setConsumedRefund(String consumedRefund) {
        this.consumedRefund = consumedRefund;
    }

    public String getUnconsumedRefund() {
        return unconsumedRefund;
    }

    public void setUnconsumedRefund(String unconsumedRefund) {
        this.unconsumedRefund = unconsumedRefund;
    }

    public int getTradeCode() {
        return tradeCode;
    }

    /**
     * Switches toJSON between its two shapes. clone does not carry this value over.
     */
    public void setTradeCode(int tradeCode) {
        this.tradeCode = tradeCode;
    }

    public ReceiveAddress getContactInfo() {
        return contactInfo;
    }

    public void setContactInfo(ReceiveAddress contactInfo) {
        this.contactInfo = contactInfo;
    }

    public String getSkuItems() {
        return skuItems;
    }

    public void setSkuItems(String skuItems) {
        this.skuItems = skuItems;
    }

    public String getRefund() {
        return refund;
    }

    public void setRefund(String refund) {
        this.refund = refund;
    }

    public void setRuleInfo(String ruleInfo) {
        this.ruleInfo = ruleInfo;
    }

    public InvoiceModel getInvoiceInfo() {
        return invoiceInfo;
    }

    public void setInvoiceInfo(InvoiceModel invoiceInfo) {
        this.invoiceInfo = invoiceInfo;
    }

    public String getFreeDelivery() {
        return freeDelivery;
    }

    public void setFreeDelivery(String freeDelivery) {
        this.freeDelivery = freeDelivery;
    }

    // Coupon amount of the line; subclasses that carry one override these.
    private double couponPrice;

    public double getCouponPrice() {
        return couponPrice;
    }

    public void setCouponPrice(double couponPrice) {
        this.couponPrice = couponPrice;
    }
}
