/*
 * Routes an order to a bus QR code screen by its transaction type. Type "10" opens the recharge
 * checker with the card number; type "30" opens the open flow with null in that position; any
 * other type is ignored.
 */
package com.galvalio.ps.sub.buscard.recharge;

import android.content.Context;

import com.galvalio.ps.sub.busqrcode.manager.BusQrcodeRouter;
import com.galvalio.ps.sub.buscard.model.RechargeOrderDetailModel;

/**
 * 通过交易类型分流
 */
public class TransTypeHandler implements RechargeHandler
{

    /**
     * @param context 上下文
     * @param result    订单信息
     */
    @Override
    public void handle(Context context, RechargeOrderDetailModel.Data result)
    {
        // The comparison starts from the literal, so a null transType matches neither branch
        // instead of throwing.
        if("10".equals(result.getTransType()))
        {
            BusQrcodeRouter.launchRechargeChecker(context,result.getCardType(),result.getCardNo(),result.getOrderNo());
        }
        else if("30".equals(result.getTransType()))
        {
            BusQrcodeRouter.launchOpen(context,result.getCardType(),null,result.getOrderNo());
        }

    }
}
