/*
 * Response whose data is a single int balance; if the value is never set, it reads as 0.
 */
package com.galvalio.o2o.business.member.model;

import com.mirero.base.http.model.BaseErrorModel;

public class CoinBalanceModel extends BaseErrorModel {

    private int data;

    public int getData() {
        return data;
    }
}
