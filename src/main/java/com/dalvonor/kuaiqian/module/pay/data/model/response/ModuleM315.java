package com.dalvonor.kuaiqian.module.pay.data.model.response;

/**
 * 商户自定义卡bin（非银卡处理）
 */

public class ModuleM315 extends PayResponse<ResponseM315> {



}
