// Stand-in for the SIM open-service SDK (not served by any registry): callback of a request.
package com.remote.open.service;

import android.os.RemoteException;

public interface ResultCallback {

    void onStart() throws RemoteException;

    void onResult(int result) throws RemoteException;
}
