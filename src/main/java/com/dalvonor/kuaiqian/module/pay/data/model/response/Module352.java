package com.dalvonor.kuaiqian.module.pay.data.model.response;

/**
 * 装啊哈还款接口
 */
public class Module352 extends PayResponse<ResponseM352> {


}
