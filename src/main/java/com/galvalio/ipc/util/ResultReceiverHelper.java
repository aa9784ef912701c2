package com.galvalio.ipc.util;

import android.os.Parcel;
import android.os.ResultReceiver;

public class ResultReceiverHelper {

	/**
	 * Turns a ResultReceiver subclass into a plain ResultReceiver that keeps the same binder, so
	 * another process can unparcel it without knowing the subclass.
	 */
	public static ResultReceiver wrap(ResultReceiver receiver) {
		if (receiver == null) {
			return null;
		}
		Parcel parcel = Parcel.obtain();
		try {
			receiver.writeToParcel(parcel, 0);
			parcel.setDataPosition(0);
			return ResultReceiver.CREATOR.createFromParcel(parcel);
		} finally {
			parcel.recycle();
		}
	}
}
