/*
 * Holds the appid and redirect_url that WebJumpHelper copies into an OpenidRequest.
 */
package com.galvalio.o2o.business.pay.model;

import java.io.Serializable;

public class WebLoginMode implements Serializable{
    public String appid;
    public String redirect_url;
}
