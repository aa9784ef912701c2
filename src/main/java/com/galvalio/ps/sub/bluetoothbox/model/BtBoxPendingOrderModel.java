package com.galvalio.ps.sub.bluetoothbox.model;

import com.galvalio.o2ocommon.base.http.Response;
import com.galvalio.ps.sub.buscard.model.RechargeOrderDetailModel;

import java.util.List;

/**
 * 未完成充值订单列表 领域对象
 */
public class BtBoxPendingOrderModel extends Response<List<RechargeOrderDetailModel.Data>> {

}
