package app.open.ability;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface SeCallback extends IInterface {
	
	public abstract void reportProgress(String s, String s1, int i)throws RemoteException;
	
	public abstract void reportResult(String s, String s1)throws RemoteException;
	
	public static abstract class Stub extends Binder implements SeCallback {
		
		public Stub() {
			this.attachInterface(this, "chinatelecom.mwallet.open.service.IProgressCallback");
		}
				
		public static SeCallback asInterface(IBinder ibinder) {
			Object obj;
			if(ibinder == null){
				obj = null; 
			} else {
				IInterface iInterface = ibinder.queryLocalInterface("chinatelecom.mwallet.open.service.IProgressCallback");
				if(iInterface != null&& (iInterface instanceof SeCallback)) {
		            obj = (SeCallback)iInterface;
		        } else {
		        	obj = new Proxy2(ibinder);
		        }
		    }
		    return  ((SeCallback) (obj));
		}

		public IBinder asBinder() {
			return this;
		}

		public boolean onTransact(int i, Parcel parcel, Parcel parcel1,int j) throws RemoteException {
			switch (i) {
			case 1: // '\001'
				parcel.enforceInterface("chinatelecom.mwallet.open.service.IProgressCallback");
				reportProgress(parcel.readString(), parcel.readString(), parcel.readInt());
				parcel1.writeNoException();
				return true;

			case 2: // '\002'
				parcel.enforceInterface("chinatelecom.mwallet.open.service.IProgressCallback");
				reportResult(parcel.readString(), parcel.readString());
				parcel1.writeNoException();
				return true;

			case 1598968902:
				parcel1.writeString("chinatelecom.mwallet.open.service.IProgressCallback");
				return true;
			}
			return super.onTransact(i, parcel, parcel1, j);
		}

		private static class Proxy2 implements SeCallback {

			public void reportProgress(String s, String s1, int i) throws RemoteException {
				Parcel parcel = Parcel.obtain();
				Parcel parcel1 = Parcel.obtain();
				try {
					parcel.writeInterfaceToken("chinatelecom.mwallet.open.service.IProgressCallback");
					parcel.writeString(s);
					parcel.writeString(s1);
					parcel.writeInt(i);
					mRemote.transact(1, parcel, parcel1, 0);
					parcel1.readException();
				} finally {
					parcel1.recycle();
					parcel.recycle();
				}
			}

			public void reportResult(String s, String s1) throws RemoteException {
				Parcel parcel = Parcel.obtain();
				Parcel parcel1 = Parcel.obtain();
				try {
					parcel.writeInterfaceToken("chinatelecom.mwallet.open.service.IProgressCallback");
					parcel.writeString(s);
					parcel.writeString(s1);
					mRemote.transact(2, parcel, parcel1, 0);
					parcel1.readException();
				} finally {
					parcel1.recycle();
					parcel.recycle();
				}
			}
			
			private IBinder mRemote;

			Proxy2(IBinder ibinder) {
				mRemote = ibinder;
			}
			
			public IBinder asBinder() {
				return mRemote;
			}

		}
	}	
}
