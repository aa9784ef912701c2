// Stand-in for the SIM open-service SDK (not served by any registry): the remote service.
package com.remote.open.service;

import android.os.RemoteException;

public interface RemoteOpenService {

    String sendRequest(String request) throws RemoteException;

    void sendRequestWithCallback(String request, ResultCallback callback) throws RemoteException;
}
