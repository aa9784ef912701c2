package com.galvalio.ipc.aidl;

import android.os.Parcel;
import android.os.Parcelable;
import android.os.ResultReceiver;

/**
 * Parcelable holder that carries one ResultReceiver across a Binder call; the receiver itself may
 * be null.
 */
public class ResultReceiverWrapper implements Parcelable {
	public ResultReceiver mResultReceiver;

	public static final Creator<ResultReceiverWrapper> CREATOR
	= new Creator<ResultReceiverWrapper>() {
		public ResultReceiverWrapper createFromParcel(Parcel in) {
			return new ResultReceiverWrapper(in);
		}

		public ResultReceiverWrapper[] newArray(int size) {
			return new ResultReceiverWrapper[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		parcel.writeParcelable(mResultReceiver, 0);
	}

	private ResultReceiverWrapper(Parcel desc) {
		mResultReceiver = desc.readParcelable(ResultReceiver.class.getClassLoader());
	}

	public ResultReceiverWrapper() {
	}

	public ResultReceiverWrapper setResultReceiver(ResultReceiver resultReceiver) {
		mResultReceiver = resultReceiver;
		return this;
	}
}
