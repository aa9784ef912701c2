/*
 * Serializable holder for an info string and a limit bean. It has no setters, so both getters
 * return null unless something fills the private fields.
 */
package com.galvalio.pay.model;

import java.io.Serializable;

public class BalanceBankLimitDataModel implements Serializable {

    private String info;
    private BalanceBankLimitBeanModel limitBean;

    public String getInfo() {
        return info;
    }
    public BalanceBankLimitBeanModel getLimitBean() {
        return limitBean;
    }
}
