/*
 * Carries the order details of a payment transaction as ten string fields and moves them through a
 * Parcel. The parcel stores no field names, so the Parcel constructor must read the fields in
 * exactly the order writeToParcel writes them. Adding, removing or reordering a field in one
 * method without the other shifts every later value into the wrong field. There are no setters:
 * the getters return only what was read from a parcel, or null for an instance made with the
 * no-argument constructor.
 */
package com.galvalio.o2o.business.lifepayment.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.mirero.mvc.BaseModel;

/**
 * 支付交易结果订单信息
 * 
 */
public class PayResultData implements Parcelable, BaseModel {

	private String payOrderAmount; // 支付金额
	private String payOrderNo; // 支付订单号
	private String puid;
	private String merchantNo;
	private String billKey;
	private String institutionCode;
	private String orderNo;
	private String ownCityId;
	private String thirdCityId;
	private String customerName;

	public static final Parcelable.Creator<PayResultData> CREATOR = new Parcelable.Creator<PayResultData>() {
		public PayResultData createFromParcel(Parcel in) {
			return new PayResultData(in);
		}

		public PayResultData[] newArray(int size) {
			return new PayResultData[size];
		}
	};

	public PayResultData() {
	}

	public PayResultData(Parcel in) {
		// This order must match writeToParcel field for field; readString returns null for a
		// string that was written as null, so absent fields survive the round trip.
		payOrderAmount = in.readString();
		payOrderNo = in.readString();
		puid = in.readString();
		merchantNo = in.readString();
		billKey = in.readString();
		institutionCode = in.readString();
		orderNo = in.readString();
		ownCityId = in.readString();
		thirdCityId = in.readString();
		customerName = in.readString();
	}

	public String getBillKey() {
		return billKey;
	}

	public String getCustomerName() {
		return customerName;
	}

	public String getInstitutionCode() {
		return institutionCode;
	}

	public String getMerchantNo() {
		return merchantNo;
	}

	public String getOrderNo() {
		return orderNo;
	}

	public String getOwnCityId() {
		return ownCityId;
	}

	public String getPayOrderAmount() {
		return payOrderAmount;
	}

	public String getPayOrderNo() {
		return payOrderNo;
	}

	public String getPuid() {
		return puid;
	}

	public String getThirdCityId() {
		return thirdCityId;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Writes the ten fields in the same order the Parcel constructor reads them back.
		dest.writeString(payOrderAmount);
		dest.writeString(payOrderNo);
		dest.writeString(puid);
		dest.writeString(merchantNo);
		dest.writeString(billKey);
		dest.writeString(institutionCode);
		dest.writeString(orderNo);
		dest.writeString(ownCityId);
		dest.writeString(thirdCityId);
		dest.writeString(customerName);
	}
}
