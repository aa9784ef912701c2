/*
 * Mirrors the Messenger interface, but its third call returns a ResultReceiverWrapper. The
 * abstract Stub decodes each transaction number, verifies the caller wrote this descriptor as the
 * interface token, invokes the matching method and parcels the answer into the reply. Services
 * extend Stub, return it from onBind, and callers must use the same descriptor and the codes 0 for
 * getPid, 1 for getIntent and 2 for getResultReceiverWrapper.
 */
package com.galvalio.ipc.aidl;

import android.content.Intent;
import android.os.IBinder;

/**
 * The Remote service interface
 * 
 *
 */
public interface IResultReceiverService extends android.os.IInterface {

	/** Local-side IPC implementation stub class. */
	public static abstract class Stub extends android.os.Binder implements com.galvalio.ipc.aidl.IResultReceiverService {
		private static final java.lang.String DESCRIPTOR = "com.galvalio.ipc.aidl.IResultReceiverService";

		/** Construct the stub at attach it to the interface. */
		public Stub() {
			// Lets same-process callers get this object back from queryLocalInterface instead of
			// going through parcels.
			this.attachInterface(this, DESCRIPTOR);
		}

		@Override
		public android.os.IBinder asBinder() {
			return this;
		}

		@Override
		public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException {
			switch (code) {
			case INTERFACE_TRANSACTION: {
				reply.writeString(DESCRIPTOR);
				return true;
			}
			case IBinder.FIRST_CALL_TRANSACTION + 0: {
				data.enforceInterface(DESCRIPTOR);
				int _result = this.getPid();
				reply.writeNoException();
				reply.writeInt(_result);
				return true;
			}
			case IBinder.FIRST_CALL_TRANSACTION + 1: {
				// A token mismatch throws SecurityException before any method is called.
				data.enforceInterface(DESCRIPTOR);
				int _arg0;
				_arg0 = data.readInt();
				Intent _result = this.getIntent(_arg0);
				reply.writeNoException();
				if ((_result != null)) {
					reply.writeInt(1);
					_result.writeToParcel(reply, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
				} else {
					reply.writeInt(0);
				}
				return true;
			}
			case IBinder.FIRST_CALL_TRANSACTION + 2: {
				data.enforceInterface(DESCRIPTOR);				
				ResultReceiverWrapper _result = this.getResultReceiverWrapper();
				reply.writeNoException();
				// A null wrapper is sent as a single 0. Otherwise a 1 is written and the wrapper's
				// own fields follow.
				if ((_result != null)) {
					reply.writeInt(1);
					_result.writeToParcel(reply, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
				} else {
					reply.writeInt(0);
				}
				return true;
			}
			}
			return super.onTransact(code, data, reply, flags);
		}
	}

	public int getPid() throws android.os.RemoteException;

	public ResultReceiverWrapper getResultReceiverWrapper() throws android.os.RemoteException;

	public Intent getIntent(int what)
			throws android.os.RemoteException;
}
