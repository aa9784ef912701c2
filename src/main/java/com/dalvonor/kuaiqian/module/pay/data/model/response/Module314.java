package com.dalvonor.kuaiqian.module.pay.data.model.response;

/**
 * 查询卡bin信息
 */

public class Module314 extends PayResponse<ResponseM314> {



}
