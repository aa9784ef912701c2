// Stand-in for the phone vendor's TSM service interface (AIDL, not served by any registry): the
// app binds "com.meizu.tsm.TSM_SERVICE" and calls it with JSON strings. Without the vendor
// service every call fails with a RemoteException.
package com.meizu.tsm;

import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface ITsmService extends IInterface {

    /** Executes one TSM command; answers a JSON result. */
    String executeCommand(String command) throws RemoteException;

    /** Reads the secure element's CPLC; answers a JSON result. */
    String getCplc() throws RemoteException;

    /** Runs a TSM request given as JSON; answers a JSON result. */
    String executeRequest(String request) throws RemoteException;

    /** Reads the app instance id; answers a JSON result. */
    String getAppInstanceId() throws RemoteException;

    abstract class Stub {

        /** Wraps the service binder. */
        public static ITsmService asInterface(final IBinder binder) {
            if (binder == null) {
                return null;
            }
            return new ITsmService() {
                @Override
                public String executeCommand(String command) throws RemoteException {
                    throw new RemoteException("TSM service not available");
                }

                @Override
                public String getCplc() throws RemoteException {
                    throw new RemoteException("TSM service not available");
                }

                @Override
                public String executeRequest(String request) throws RemoteException {
                    throw new RemoteException("TSM service not available");
                }

                @Override
                public String getAppInstanceId() throws RemoteException {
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
