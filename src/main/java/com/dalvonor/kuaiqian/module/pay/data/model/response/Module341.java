package com.dalvonor.kuaiqian.module.pay.data.model.response;

/**
 * M341 获取并下发SDK所需的订单信息
 */
public class Module341 extends PayResponse<ResponseM341>{



}
