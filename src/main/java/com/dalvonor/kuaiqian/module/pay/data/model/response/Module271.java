package com.dalvonor.kuaiqian.module.pay.data.model.response;

/**
 * 首次绑卡确认
 */

public class Module271 extends PayResponse<ResponseM271> {



}
