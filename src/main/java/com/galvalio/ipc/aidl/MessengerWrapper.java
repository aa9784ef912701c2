/*
 * Carries a Messenger across processes as a Parcelable, so a Binder call can return a handle the
 * caller then uses to send Messages to the service's Handler.
 */
package com.galvalio.ipc.aidl;

import android.os.Messenger;
import android.os.Parcel;
import android.os.Parcelable;

public class MessengerWrapper implements Parcelable{
	public Messenger mMessenger;
	
	public static final Creator<MessengerWrapper> CREATOR
	= new Creator<MessengerWrapper>() {
		public MessengerWrapper createFromParcel(Parcel in) {
			return new MessengerWrapper(in);
		}

		public MessengerWrapper[] newArray(int size) {
			return new MessengerWrapper[size];
		}
	};

	
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		// Only the Messenger is written, and the Parcel constructor must read it back in the same
		// order.
		parcel.writeParcelable(mMessenger, 0);
	}

	private MessengerWrapper(Parcel desc) {
		mMessenger = desc.readParcelable(null);
	}

	public MessengerWrapper() {
	}
	
	public MessengerWrapper setMessenger(Messenger messenger) {
		mMessenger = messenger;
		return this;
	}

}
