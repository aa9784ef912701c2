package com.galvalio.pay.sub.main.model;

import com.galvalio.o2ocommon.base.http.Response;

/**
 * 创建支付二维码/条码，返回的model
 */
public class FfpayCsbOrderModel extends Response<ScanCodeCashierModel> {

}
