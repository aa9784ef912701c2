package com.galvalio.pay.model;

import com.mirero.model.DataModel;

import java.io.Serializable;

/**
 * Public fields are filled directly; the int limits read 0 when missing.
 */
public class RechargeBankLimitBean implements DataModel,Serializable {

//    "bankId": "10",  // 行号
//            "bankCode": "ICBC",  // 银行code
//            "daylimit": "20000",  // 日限额
//            "singleLimit": "5000",  // 单笔限额
//            "monthlimit": "100000",  // 月限额
    public String bankId;
    public String bankCode;

    /**
     * Named dayLimit while the sample key is "daylimit", so name matching decides whether it is
     * filled.
     */
    public int dayLimit;
    public int singleLimit;
    /**
     * Lowercase name, matching the sample key "monthlimit".
     */
    public int monthlimit;
}
