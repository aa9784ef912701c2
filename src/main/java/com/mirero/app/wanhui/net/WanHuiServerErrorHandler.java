/*
 * Handles server error codes from WandaRestClient by logging the user out of one of two login
 * models: 12001 clears the login held by Global and 13010 the one held by CinemaGlobal. Every
 * other code is ignored.
 */
package com.mirero.app.wanhui.net;

import com.mirero.app.wanhui.model.Global;
import com.mirero.sdk.net.http.WandaRestClient;
import com.calvotor.app.model.CinemaGlobal;

public class WanHuiServerErrorHandler implements WandaRestClient.WandaServerErrorHandler {

    @Override
    public void onServerError(int errorCode, String errorMessage) {
        switch (errorCode) {
            case 12001:
                Global.getInst().mLoginModel.logout(null);
                break;
            case 13010:
                CinemaGlobal.getInst().mLoginModel.logout(null);
                break;
        }
    }

}
