package com.dalvonor.kuaiqian.module.pay.data.model.response;

/**
 * 支付
 */

public class Module250 extends PayResponse<ResponseM250> {



}
