/*
 * Holds an array of bill list item models and carries it through an Android Parcel, writing it as
 * a parcelable array and rebuilding a typed array on read. A null array stays null after a round
 * trip, because the read constructor assigns billList only when the parcel yields an array.
 */
package com.galvalio.o2o.business.lifepayment.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.mirero.mvc.BaseModel;

import java.util.Arrays;

/**
 * 缴费记录列表model的data节点
 * 
 */
public class PayRecordListData implements Parcelable, BaseModel {
	private BillListItemModel[] billList;

	public static final Parcelable.Creator<PayRecordListData> CREATOR = new Parcelable.Creator<PayRecordListData>() {
		public PayRecordListData createFromParcel(Parcel in) {
			return new PayRecordListData(in);
		}

		public PayRecordListData[] newArray(int size) {
			return new PayRecordListData[size];
		}
	};

	public PayRecordListData() {
	}

	public PayRecordListData(Parcel in) {
		// readParcelableArray returns a Parcelable[], so copy into the typed array
		Parcelable[] parcelables = in.readParcelableArray(BillListItemModel.class.getClassLoader());
		if (parcelables != null) {
			// Arrays.copyOf with the target array class is what produces a real
			// BillListItemModel[]; a plain cast of the Parcelable[] would throw ClassCastException
			// at runtime.
			billList = Arrays.copyOf(parcelables, parcelables.length, BillListItemModel[].class);
		}
	}

	public BillListItemModel[] getBillList() {
		return billList;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeParcelableArray(billList, flags);
	}
}
