/*
 * Pairs the base response fields of LifePaymentBaseModel with a PayResultData payload for a
 * payment transaction and parcels both. The superclass part goes first and data after it, matching
 * the order the Parcel constructor reads them.
 */
package com.galvalio.o2o.business.lifepayment.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 支付交易接口返回model
 * 
 */
public class PayResultModel extends LifePaymentBaseModel {

	private PayResultData data;

	public static final Parcelable.Creator<PayResultModel> CREATOR = new Parcelable.Creator<PayResultModel>() {
		public PayResultModel createFromParcel(Parcel in) {
			return new PayResultModel(in);
		}

		public PayResultModel[] newArray(int size) {
			return new PayResultModel[size];
		}
	};

	public PayResultModel() {
	}

	public PayResultModel(Parcel in) {
		super(in);
		// readParcelable uses this class loader to find the CREATOR of the stored class; a data
		// field written as null comes back as null.
		data = in.readParcelable(PayResultData.class.getClassLoader());
	}

	public PayResultData getData() {
		return data;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeParcelable(data, flags);
	}

	@Override
	public int describeContents() {
		return super.describeContents();
	}
}
