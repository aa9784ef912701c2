package com.dalvonor.kuaiqian.module.pay.data.model.response;

/**
 * 首次绑卡申请（含绑卡支付）
 */

public class Module270 extends PayResponse<ResponseM270> {



}
