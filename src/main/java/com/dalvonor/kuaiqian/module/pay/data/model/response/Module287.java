package com.dalvonor.kuaiqian.module.pay.data.model.response;

/**
 * 查询绑卡结果
 */

public class Module287 extends PayResponse<ResponseM287> {



}
