/*
 * getInstance resolves the "train_ticket" registration, returning null after printing the trace if
 * NoServiceExcepion is thrown. getOrderHandler and getUrlConfig both return getTrainTicket().
 * showUpgradeNotice is static, so TrainTicket's default method shows it without an instance.
 */
package com.galvalio.o2ocommon.ffservice.trainticket;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

import com.galvalio.o2ocommon.base.ffservice.ServiceLocator;
import com.galvalio.o2ocommon.base.ffservice.exception.NoServiceExcepion;

public abstract class TrainTicketService extends ServiceLocator implements TrainTicketProvider{

    public static TrainTicketService getInstance() {

        TrainTicketService trainTicketService = null;
        try {
            trainTicketService = (TrainTicketService) getService("train_ticket");
        } catch (NoServiceExcepion e) {
            e.printStackTrace();
        }
        return trainTicketService;
    }

    // The names callers use for the train ticket module.
    public TrainTicket getOrderHandler() {
        return getTrainTicket();
    }

    public TrainTicket getUrlConfig() {
        return getTrainTicket();
    }

    public static void showUpgradeNotice(Context ctx) {
        // Needs a Context able to host a dialog window, normally an Activity; the support
        // AlertDialog also expects an AppCompat theme.
        new AlertDialog.Builder(ctx)
                .setMessage("因系统升级，乐途暂不再提供火车票预订服务。已经生成的相关订单乐途会继续协助客人完成包括退改服务在内的各项事宜，直至订单交易完成。上述服务何时恢复将另行告知。")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The only button just closes the dialog; nothing else reacts to it.
                        dialog.dismiss();
                    }
                })
                .show();
    }
}
