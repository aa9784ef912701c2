package com.galvalio.pay.sub.bankcard.model;

import com.galvalio.o2ocommon.base.http.Response;

/**
 * 返回银行卡Id的Model
 */
public class BankCardIdModel extends Response<String> {
}
