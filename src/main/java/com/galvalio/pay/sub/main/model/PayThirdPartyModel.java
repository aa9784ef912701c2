/*
 * Serializable holder for one third-party payment channel's code, name and amount; payChn has no
 * getter, so only chnName and amount can be read.
 */
package com.galvalio.pay.sub.main.model;

import java.io.Serializable;

public class PayThirdPartyModel implements Serializable
{
    private String payChn;
    private String chnName;
    private String amount;
    public String getChnName() {
        return chnName;
    }
    public String getAmount() {
        return amount;
    }
}
