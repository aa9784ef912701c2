// Stand-in for the phone vendor's TSM service interface (AIDL, not served by any registry): the
// app binds "com.meizu.tsm.TSM_SERVICE" and calls it with JSON strings. Without the vendor
// service every call fails with a RemoteException.
package com.meizu.a;

import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface a_2 extends IInterface {

    /** Executes one TSM command; answers a JSON result. */
    String a(String command) throws RemoteException;

    /** Reads the secure element's CPLC; answers a JSON result. */
    String b() throws RemoteException;

    /** Runs a TSM request given as JSON; answers a JSON result. */
    String b(String request) throws RemoteException;

    /** Reads the app instance id; answers a JSON result. */
    String c() throws RemoteException;

    abstract class a_3 {

        /** Wraps the service binder. */
        public static a_2 a(final IBinder binder) {
            if (binder == null) {
                return null;
            }
            return new a_2() {
                @Override
                public String a(String command) throws RemoteException {
                    throw new RemoteException("TSM service not available");
                }

                @Override
                public String b() throws RemoteException {
                    throw new RemoteException("TSM service not available");
                }

                @Override
                public String b(String request) throws RemoteException {
                    throw new RemoteException("TSM service not available");
                }

                @Override
                public String c() throws RemoteException {
                    throw new RemoteException("TSM service not available");
                }

                @Override
                public IBinder asBinder() {
                    return binder;
                }
            };
        }
    }
}
