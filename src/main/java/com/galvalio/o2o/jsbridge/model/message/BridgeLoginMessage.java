package com.galvalio.o2o.jsbridge.model.message;

import java.io.Serializable;

/**
 * The page's login request: after a successful login the web view loads targetUrl when redirect
 * is set. A page load without a message uses a fresh one, and loads only when redirect is set, so
 * it is set unless the page's message says otherwise.
 */
public class BridgeLoginMessage implements Serializable {

    private boolean redirect = true;
    private String targetUrl;

    public boolean isRedirect() {
        return redirect;
    }

    public void setRedirect(boolean redirect) {
        this.redirect = redirect;
    }

    public String getTargetUrl() {
        return targetUrl;
    }

    public void setTargetUrl(String targetUrl) {
        this.targetUrl = targetUrl;
    }
}
