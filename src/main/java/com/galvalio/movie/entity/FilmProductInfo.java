/*
 * Holds a movie ticket order line: cinema, seats, showtime, print-ticket flags and promotion
 * fields on top of the base order product. Instances travel as a Parcelable, so writeToParcel and
 * the Parcel constructor must handle the same fields in the same order after the superclass part.
 * clone builds a copy through the main constructor, then copies the fields that constructor does
 * not take. toMovieJSON turns the product into the nested JSON an order request carries.
 */
package com.galvalio.movie.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.galvalio.o2o.business.trade.model.CreateOrderProductInfo;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class FilmProductInfo extends CreateOrderProductInfo {

	/**
	 * Flag values are bytes so they go straight into the parcel with writeByte.
	 */
	public static final byte NOT_SHOW_PRINT_TICKET_PANEL = 0;
	public static final byte SHOW_PRINT_TICKET_PANEL = 1;

	public static final byte NOT_PRINT_TICKET = 0;
	public static final byte PRINT_TICKET = 1;

	private String mCinema;
	private List<String> mSeats;
	private String mTime;
	/**
	 * 促销类型
	 */
	private String promotionType;
	/**
	 * 活动总金额
	 */
	private String totalPrice;
	
	private String allowRefund;
	
	public String getPromotionType() {
		return promotionType;
	}

	/**
	 * Defaults to printing tickets, while the panel flag below starts at 0, so the panel is
	 * hidden.
	 */
	private byte mPrintTickets = PRINT_TICKET;
	private String mSubPlanId;
	private byte mShowPrintTicketsPanel;
	private String promotionCode;
	
	private double couponPrice;

	/**
	 * Passes the promotion and price fields to the superclass and also keeps its own copies, which
	 * this class's getters, parcel output, clone and JSON read.
	 */
	public FilmProductInfo(String productId, String productName, int count, double unitPrice, String mobileNo,
			String cinema, List<String> seats, String shopId, String shopName, String time, String productImage,
			String promotionType,String promotionCode,String totalPrice,String allowRefund,double couponPrice) {
		super(productId, productName, count, unitPrice, shopId, shopName, productImage,promotionType,promotionCode,totalPrice,allowRefund,couponPrice);
		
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
	 * Reads the superclass part first, then each field in exactly the order writeToParcel writes
	 * it; a change on one side must be mirrored on the other or every later read shifts.
	 */
	public FilmProductInfo(Parcel in) {
		super(in);
		mCinema = in.readString();
		// A null class loader is enough because the list holds only strings.
		mSeats = in.readArrayList(null);
		mTime = in.readString();
		mPrintTickets = in.readByte();
		mSubPlanId = in.readString();
		mShowPrintTicketsPanel = in.readByte();
		// same order as writeToParcel
		promotionType = in.readString();
		totalPrice = in.readString();
		allowRefund = in.readString();
		promotionCode = in.readString();
		// The parcel does not hold couponPrice; the superclass read it back as collocationPrice.
		couponPrice = getCollocationPrice();
	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("FilmProductInfo is dumping as follows: \n")
		.append("------------------------------------------------------------------------------\n")
		.append("mCinema = ").append(mCinema).append("\n")
		.append("mSeats = ").append(mSeats).append("\n")
		.append("mPrintTickets = ").append(mPrintTickets).append("\n")
		.append("mSubPlanId = ").append(mSubPlanId).append("\n") 
		.append("mShowPrintTicketsPanel = ").append(mShowPrintTicketsPanel).append("\n")
		.append("------------------------------------------------------------------------------\n")
		.append(super.toString());
		
		return builder.toString();
	}
	
	@Override
	public FilmProductInfo clone() {
	    // Seats is passed by reference, so the copy and the original share one seat list; the
	    // remaining fields come over through the setters below.
	    FilmProductInfo clonePI = new FilmProductInfo(mProductId, mProductName, mCount, mUnitPrice, mMobileNo, mCinema,
                mSeats, mStoreId, mStoreName, mTime, mProductImage, promotionType, promotionCode, totalPrice,allowRefund,couponPrice);
	    clonePI.setDate(mDate);
	    // The byte flags become booleans for the setters; for example, mPrintTickets 1 gives true,
	    // and the copy stores 1 again.
	    clonePI.setPrintTickets(mPrintTickets == PRINT_TICKET);
	    clonePI.setSubPlanId(mSubPlanId);
	    clonePI.setShowPrintTicketsPanel(mShowPrintTicketsPanel == SHOW_PRINT_TICKET_PANEL);
	    clonePI.setProductCode(mProductCode);
	    clonePI.setProductImage(mProductImage);
	    clonePI.setCouponPrice(couponPrice);
	    return clonePI;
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

	@Override
	public List<String> getSeats() {
		return mSeats;
	}

	public void setSeats(List<String> seats) {
		this.mSeats = seats;
	}

	public boolean isPrintTickets() {
		return mPrintTickets == PRINT_TICKET;
	}

	public void setPrintTickets(boolean printTickets) {
		this.mPrintTickets = printTickets ? PRINT_TICKET : NOT_PRINT_TICKET;
	}
	
	/**
	 * Has the same effect as setPrintTickets.
	 */
	public void setmPrintTickets(boolean printTickets) {
		if (printTickets) {
			mPrintTickets = PRINT_TICKET;
		} else {
			mPrintTickets = NOT_PRINT_TICKET;
		}
	}

	public String getSubPlanId() {
		return mSubPlanId;
	}

	public void setSubPlanId(String subPlanId) {
		this.mSubPlanId = subPlanId;
	}

	public boolean isShowPrintTicketsPanel() {
		return mShowPrintTicketsPanel == SHOW_PRINT_TICKET_PANEL;
	}

	public void setShowPrintTicketsPanel(boolean showPrintTicketsPanel) {
		this.mShowPrintTicketsPanel = showPrintTicketsPanel ? SHOW_PRINT_TICKET_PANEL
				: NOT_SHOW_PRINT_TICKET_PANEL;
	}
	
	/**
	 * Does not call the superclass setter; it only updates the copy this class parcels.
	 */
	@Override
	public void setTotalPrice(String totalPrice){
		this.totalPrice = totalPrice;
	}
	
	public void setPromotionCode(String coupon) {
		this.promotionCode = coupon;
	}
	
	public void setCouponPrice(double couponPrice) {
	    this.couponPrice = couponPrice;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Ten values follow the superclass data, two of them bytes; writeList stores the seat strings
	 * with their type tags.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeString(mCinema);
		dest.writeList(mSeats);
		dest.writeString(mTime);
		dest.writeByte(mPrintTickets);
		dest.writeString(mSubPlanId);
		dest.writeByte(mShowPrintTicketsPanel);
		dest.writeString(promotionType);
		dest.writeString(totalPrice);
		dest.writeString(allowRefund);
		dest.writeString(promotionCode);
	}

	/**
	 * Rebuilds instances through the Parcel constructor; newArray only allocates an empty array.
	 */
	public static Parcelable.Creator<FilmProductInfo> CREATOR = new Parcelable.Creator<FilmProductInfo>() {
		@Override
		public FilmProductInfo createFromParcel(Parcel in) {
			return new FilmProductInfo(in);
		}

		@Override
		public FilmProductInfo[] newArray(int size) {
			return new FilmProductInfo[size];
		}
	};

	/**
	 * Puts productId, count and productCode at the top level plus a nested productInfo object; a
	 * JSONException is swallowed, so a partly filled object can be returned.
	 */
	public JSONObject toMovieJSON() {
		JSONObject json = new JSONObject();

		try {
			json.put("productId", mProductId);
			json.put("count", mCount);
			json.put("productCode", mProductCode);

			JSONObject productInfoJson = new JSONObject();
			productInfoJson.put("tradeCode", mProductCode);
			// The unit price goes in as text here, so 35.0 becomes "35.0", but as a number under
			// totalPrice.
			productInfoJson.put("price", Double.toString(mUnitPrice));
			productInfoJson.put("title", mProductName);
			productInfoJson.put("promotionCode", promotionCode);
			productInfoJson.put("storeId", mStoreId);
			productInfoJson.put("totalPrice", mUnitPrice);
			productInfoJson.put("promotionType",promotionType);
			productInfoJson.put("allowRefund", allowRefund);
			json.put("productInfo", productInfoJson);
		} catch (JSONException ignore) {
		}

		return json;
	}

	/**
	 * writeValue records the class, so parseSpecificProductInfo can rebuild it; a product of
	 * another subtype throws ClassCastException at the cast.
	 */
	protected static void prepareSpecificProductInfo(Parcel dest, CreateOrderProductInfo productInfo) {
		dest.writeValue((FilmProductInfo) productInfo);
	}

	/**
	 * 还原Parcelable对象
	 */
	protected static CreateOrderProductInfo parseSpecificProductInfo(Parcel src) {
		// This class's loader lets readValue find the FilmProductInfo CREATOR.
		return (CreateOrderProductInfo) src.readValue(FilmProductInfo.class.getClassLoader());
	}
}
