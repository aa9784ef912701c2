/*
 * Error type for the hotel service, which names itself "hotel" and offers a shared not-found error
 * with code -4. It also has a helper that shows a fixed notice dialog with one button.
 */
package com.galvalio.o2o.business.hotel;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

import com.galvalio.o2ocommon.base.ffservice.ServiceError;

public class HotelServiceError extends ServiceError {

    public static final HotelServiceError NOT_FOUND = new HotelServiceError(-4, "can not find activity");

    public HotelServiceError(int errorCode, String errorMessage) {
        super(errorCode, errorMessage);
    }

    @Override
    public String getServiceName() {
        return "hotel";
    }
    
    public static void showUpgradeDialog(Context context) {
            
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // The message says hotel booking is suspended for a system upgrade while existing orders
        // are still handled; the button only dismisses the dialog. The context must be able to
        // show a dialog, such as an Activity.
        builder.setMessage("因系统升级，星河暂不再提供酒店预订服务。已经生成的相关订单星河会继续协助客人完成包括退改服务在内的各项事宜，直至订单交易完成。上述服务何时恢复将另行告知。")
               .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                   @Override
                   public void onClick(DialogInterface dialog, int id) {
                       dialog.dismiss();
                   }
               })
               .show();
    }
}
