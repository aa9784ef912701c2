package com.dalvonor.kuaiqian.module.pay.data.model.response;

/**
 * 轮询接口
 */
public class Module340 extends PayResponse<ResponseM340> {


}
