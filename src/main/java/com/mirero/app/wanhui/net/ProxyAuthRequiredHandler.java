/*
 * Responds to WandaRestClient's proxy-authentication callback by showing a credentials dialog
 * through AuthenticationUtils. When the user submits a username and password, they are applied as
 * the client's proxy settings.
 */
package com.mirero.app.wanhui.net;

import com.mirero.app.wanhui.R;
import com.mirero.app.wanhui.model.Global;
import com.mirero.sdk.net.http.WandaRestClient;
import com.mirero.pay.wappay.AuthenticationUtils;

public class ProxyAuthRequiredHandler
        implements WandaRestClient.WandaRestClientProxyAuthRequiredHandler {

    @Override
    public void onProxyAuthRequired() {
        // The dialog uses the application context, and its title comes from the
        // proxy_auth_dialog_title string resource.
        AuthenticationUtils.showHttpAuthentication(
                Global.getInst().getApplicationContext(),
                new AuthenticationUtils.HttpAuthenticationHandler() {
                    @Override
                    public void process(String username, String password) {
                        // The entered username and password go straight to
                        // WandaRestClient.setProxy. Cancelling leaves the proxy settings as they
                        // were.
                        WandaRestClient.setProxy(
                                Global.getInst().getApplicationContext(), username, password);
                    }

                    @Override
                    public void cancel() {
                    }
                }, null, null,
                Global.getInst().getApplicationContext().getResources().getString(
                R.string.proxy_auth_dialog_title), null, null, 0);
    }

}
