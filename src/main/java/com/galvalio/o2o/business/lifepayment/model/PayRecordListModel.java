/*
 * Wraps the base response fields of LifePaymentBaseModel together with a PayRecordListData payload
 * and parcels both. The superclass fields are written first and the data node after them, and the
 * Parcel constructor reads in that same order, so the two methods must change together.
 */
package com.galvalio.o2o.business.lifepayment.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 缴费记录列表接口model
 * 
 */
public class PayRecordListModel extends LifePaymentBaseModel {

	private PayRecordListData data;

	public static final Parcelable.Creator<PayRecordListModel> CREATOR = new Parcelable.Creator<PayRecordListModel>() {
		public PayRecordListModel createFromParcel(Parcel in) {
			return new PayRecordListModel(in);
		}

		public PayRecordListModel[] newArray(int size) {
			return new PayRecordListModel[size];
		}
	};

	public PayRecordListModel() {
	}

	public PayRecordListModel(Parcel in) {
		super(in);
		data = in.readParcelable(PayResultData.class.getClassLoader());
	}

	public PayRecordListData getData() {
		return data;
	}

	@Override
	public int describeContents() {
		return super.describeContents();
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		// data may be null; writeParcelable records a null marker that readParcelable turns back
		// into null.
		dest.writeParcelable(data, flags);
	}
}
