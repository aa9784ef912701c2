package com.dalvonor.kuaiqian.module.pay.data.model.response;

/**
 * 订单状态查询
 */

public class Module143 extends PayResponse<ResponseM143> {



}
