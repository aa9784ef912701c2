/*
 * Result model holding balance and change as strings, beside the inherited error fields; both have
 * setters.
 */
package com.galvalio.o2o.business.member.model;

import com.mirero.mvc.BaseModel;
import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;

public class EarnWhaleCoinResultModel extends BaseErrorModel implements BaseModel, Serializable {

    /**
     * Both values are strings that are null until set, so any arithmetic needs parsing first.
     */
    private String balance;
    private String change;

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getChange() {
        return change;
    }

    public void setChange(String change) {
        this.change = change;
    }
}
