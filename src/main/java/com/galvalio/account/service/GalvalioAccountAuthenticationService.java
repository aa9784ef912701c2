/*
 * Bound service that builds an account authenticator when the service is created and returns that
 * authenticator's binder to every client that binds.
 */
package com.galvalio.account.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.galvalio.account.GalvalioAccountAuthenticator;

public class GalvalioAccountAuthenticationService extends Service{

    private GalvalioAccountAuthenticator authenticator;

    @Override
    public void onCreate() {
        // The platform always calls onCreate before onBind, so the binder lookup in onBind finds
        // this field set.
        authenticator = new GalvalioAccountAuthenticator(this);
    }


    @Override
    public IBinder onBind(Intent intent) {
        return authenticator.getIBinder();
    }
}
