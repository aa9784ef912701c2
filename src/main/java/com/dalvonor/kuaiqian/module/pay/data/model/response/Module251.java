package com.dalvonor.kuaiqian.module.pay.data.model.response;

/**
 * 订单查询
 */

public class Module251 extends PayResponse<ResponseM251> {



}
