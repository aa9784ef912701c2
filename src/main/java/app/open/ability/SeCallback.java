/*
 * Defines a Binder callback with two calls, progress and result, plus the code that carries them
 * between processes. A caller wraps a received IBinder with Stub.asInterface and calls the
 * methods. The Proxy writes the descriptor token and the arguments into a Parcel and transacts
 * with code 1 or 2. On the receiving side, Stub.onTransact checks the token, reads the arguments
 * back in the same order and dispatches to the subclass's reportProgress or reportResult.
 */
package app.open.ability;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface SeCallback extends IInterface {
	
	public abstract void reportProgress(String operation, String message, int progress)throws RemoteException;
	
	public abstract void reportResult(String result, String detailedMessage)throws RemoteException;
	
	public static abstract class Stub extends Binder implements SeCallback {
		
		public Stub() {
			// Registers this object under the descriptor, so queryLocalInterface in the same
			// process returns it instead of a proxy.
			this.attachInterface(this, "chinatelecom.mwallet.open.service.IProgressCallback");
		}
				
		/**
		 * A null binder gives null. A binder from this process that holds a SeCallback is returned
		 * as is. Any other binder is wrapped in a Proxy.
		 */
		public static SeCallback asInterface(IBinder binder) {
			Object callback;
			if(binder == null){
				callback = null; 
			} else {
				IInterface iInterface = binder.queryLocalInterface("chinatelecom.mwallet.open.service.IProgressCallback");
				if(iInterface != null&& (iInterface instanceof SeCallback)) {
		            callback = (SeCallback)iInterface;
		        } else {
		        	callback = new Proxy(binder);
		        }
		    }
		    return  ((SeCallback) (callback));
		}

		public IBinder asBinder() {
			return this;
		}

		/**
		 * Argument reads must stay in the order Proxy writes them: two strings then an int for
		 * code 1, and two strings for code 2.
		 */
		public boolean onTransact(int code, Parcel data, Parcel reply,int flags) throws RemoteException {
			switch (code) {
			case 1: // '\001'
				data.enforceInterface("chinatelecom.mwallet.open.service.IProgressCallback");
				reportProgress(data.readString(), data.readString(), data.readInt());
				reply.writeNoException();
				return true;

			case 2: // '\002'
				data.enforceInterface("chinatelecom.mwallet.open.service.IProgressCallback");
				reportResult(data.readString(), data.readString());
				reply.writeNoException();
				return true;

			// Same value as IBinder.INTERFACE_TRANSACTION; it answers descriptor queries with the
			// interface name.
			case 1598968902:
				reply.writeString("chinatelecom.mwallet.open.service.IProgressCallback");
				return true;
			}
			return super.onTransact(code, data, reply, flags);
		}

		private static class Proxy implements SeCallback {

			public void reportProgress(String operation, String message, int progress) throws RemoteException {
				Parcel request = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				try {
					request.writeInterfaceToken("chinatelecom.mwallet.open.service.IProgressCallback");
					request.writeString(operation);
					request.writeString(message);
					request.writeInt(progress);
					// Flags 0 make this a blocking two-way call, and readException rethrows any
					// exception the remote side wrote into the reply.
					mRemote.transact(1, request, reply, 0);
					reply.readException();
				} finally {
					reply.recycle();
					request.recycle();
				}
			}

			public void reportResult(String result, String detailedMessage) throws RemoteException {
				Parcel request = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				try {
					request.writeInterfaceToken("chinatelecom.mwallet.open.service.IProgressCallback");
					request.writeString(result);
					request.writeString(detailedMessage);
					mRemote.transact(2, request, reply, 0);
					reply.readException();
				} finally {
					reply.recycle();
					request.recycle();
				}
			}
			
			private IBinder mRemote;

			Proxy(IBinder remote) {
				mRemote = remote;
			}
			
			public IBinder asBinder() {
				return mRemote;
			}

		}
	}	
}
