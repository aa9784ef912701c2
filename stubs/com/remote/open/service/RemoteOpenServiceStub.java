// Stand-in for the SIM open-service SDK (not served by any registry): the service's binder
// protocol is not known here, so the interface over a bound service answers every request
// with a RemoteException (service not available).
package com.remote.open.service;

import android.os.IBinder;
import android.os.RemoteException;

public abstract class RemoteOpenServiceStub implements RemoteOpenService {

    public static RemoteOpenService asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        return new RemoteOpenService() {
            @Override
            public String sendRequest(String request) throws RemoteException {
                throw new RemoteException("open service not available");
            }

            @Override
            public void sendRequestWithCallback(String request, ResultCallback callback) throws RemoteException {
                throw new RemoteException("open service not available");
            }
        };
    }
}
