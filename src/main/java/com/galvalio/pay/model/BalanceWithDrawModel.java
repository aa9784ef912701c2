/*
 * Withdrawal reply that extends BaseErrorModel with a business code string and a
 * BalanceWithDrawDataModel payload. Both are exposed only through getters.
 */
package com.galvalio.pay.model;

import com.mirero.base.http.model.BaseErrorModel;

/**
 * 放钱余额提现Model
 */
public class BalanceWithDrawModel extends BaseErrorModel {
    
    private String code;
    
    private BalanceWithDrawDataModel data;
    
    public BalanceWithDrawDataModel getData() {
        return data;
    }

    public String getCode() {
        return code;
    }
}
