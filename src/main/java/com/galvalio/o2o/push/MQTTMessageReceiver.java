/*
 * Broadcast receiver that drives push from two system events. On boot it asks PushManager for the
 * server-side push status and starts push only when that status is 0. On a connectivity change it
 * asks PushManager to reconnect. Both paths do nothing when NetworkUtils reports no network.
 */
package com.galvalio.o2o.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.text.TextUtils;

import com.galvalio.o2o.business.setting.model.GetPushStatusDataModel;
import com.mirero.base.utils.NetworkUtils;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.rpc.http.callback.ResponseCallback;

public class MQTTMessageReceiver extends BroadcastReceiver{
    
    
    @Override
    public void onReceive(Context context, Intent intent) {
        // A null intent or an empty action is ignored, so equals() below is only reached with a
        // non-empty action.
        if(intent!=null){
            
            String action=intent.getAction();
            if(!TextUtils.isEmpty(action)){
                if(action.equals(Intent.ACTION_BOOT_COMPLETED)){//开机广播    
                    
                    startPushIfEnabled();
                    
                }else if(action.equals(ConnectivityManager.CONNECTIVITY_ACTION)){//网络状态改变  
                    
                    reconnectPush();
                }
            }
        }

    }
    
    private void reconnectPush(){
        // The check runs on every connectivity broadcast, including those sent when the network
        // drops. Reconnect is attempted only when a network is available afterwards.
        if (NetworkUtils.isNetworkAvailable()) {
            PushManager.getInstance().reconnect();
        }
    }
    
    private void startPushIfEnabled(){
        if (NetworkUtils.isNetworkAvailable()) {
            // The query is answered through the callback, so start() runs later, not within
            // onReceive.
            PushManager.getInstance().queryPushStatus(new ResponseCallback<GetPushStatusDataModel>() {

                @Override
                public void onResponse(GetPushStatusDataModel model) {
                    // A null model, a failed response status or null data each end the callback
                    // with push left unstarted. Only a data status of exactly 0 reaches start().
                    if(model!=null&&ResponseUtils.isSuccess(model.getStatus())){
                        if(model.getData()!=null){
                            if(model.getData().getStatus()==0){//状态为0时才启动推送
                                PushManager.getInstance().start();
                            }
                        }
                    }
                    
                }
            });
        }
    }

}
