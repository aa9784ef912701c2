/*
 * Translates connectivity and airplane-mode broadcasts into ConnectivityListener callbacks. On a
 * connectivity change it reads the active network once. Then, for each listener, it either reports
 * a connection with a coarse type code (WiFi, 4G, 3G or 2G) plus the NetworkInfo, or reports a
 * disconnect. Airplane-mode changes are answered by reading the system setting rather than the
 * intent.
 */
package com.mirero.sdk.listener.receiver;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.mirero.sdk.listener.ConnectivityListener;

/**
 * 网络连接状态变化监听器，网络连接包括：WIFI/4G/3G/2G
 */
public class ConnectivityReceiver extends BaseReceiver<ConnectivityListener>{
  private static final String CONNECTIVITY_CHANGE_ACTION = "android.net.conn.CONNECTIVITY_CHANGE";
  private static final String AIRPLANE_MODE_CHANGE_ACTION = "android.intent.action.AIRPLANE_MODE";
  
  public static final int NETWORK_TYPE_WIFI = 0;
  public static final int NETWORK_TYPE_4G = 1;
  public static final int NETWORK_TYPE_3G = 2;
  public static final int NETWORK_TYPE_2G = 3;
  
  @Override
  public void onReceive(Context context, Intent intent) {
    String action = intent.getAction();
    if (action.equals(CONNECTIVITY_CHANGE_ACTION)) {
      ConnectivityManager mgr = (ConnectivityManager)context
                                                .getSystemService(Context.CONNECTIVITY_SERVICE);
      boolean connected = (!intent.getBooleanExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, 
                                                  false));
      boolean failOver = intent.getBooleanExtra(ConnectivityManager.EXTRA_IS_FAILOVER
                                               , false);
      NetworkInfo info = mgr.getActiveNetworkInfo();
      for (ConnectivityListener l:mListeners){
        // The network counts as connected only when the broadcast does not flag no-connectivity
        // and the active network exists and reports itself connected.
        if ((connected && info!=null && info.isConnected())) {
          int type = info.getType();
          int subType = info.getSubtype();
          // 目前仅支持wifi/4g/3g/2g
          if (type == ConnectivityManager.TYPE_MOBILE) {
            // Mobile subtypes map as follows: GPRS, EDGE, CDMA, 1xRTT and iDEN to 2G; EVDO_A, LTE
            // and eHRPD to 4G; any other subtype, including unknown, falls to 3G.
            switch (subType) {
              case TelephonyManager.NETWORK_TYPE_GPRS:
              case TelephonyManager.NETWORK_TYPE_EDGE:
              case TelephonyManager.NETWORK_TYPE_CDMA:
              case TelephonyManager.NETWORK_TYPE_1xRTT:
              case TelephonyManager.NETWORK_TYPE_IDEN:
                l.onConnected(context, NETWORK_TYPE_2G, info);
                break;
              case TelephonyManager.NETWORK_TYPE_EVDO_A:
              case TelephonyManager.NETWORK_TYPE_LTE:
              case TelephonyManager.NETWORK_TYPE_EHRPD:
                l.onConnected(context, NETWORK_TYPE_4G, info);
                break;
              default:
                l.onConnected(context, NETWORK_TYPE_3G, info);
                break;
            }
          } else if (type == ConnectivityManager.TYPE_WIFI
                     || type == ConnectivityManager.TYPE_WIMAX) {
            // WIFI
            l.onConnected(context, NETWORK_TYPE_WIFI, info);
          }
        } else if (!((connected && info!=null && info.isConnected()) 
                   && !failOver)) {
          // 连接状态发生变化，未连接
          l.onDisconnected(context);
        }
      }
    } else if (action.equals(AIRPLANE_MODE_CHANGE_ACTION)) {
      for (ConnectivityListener l:mListeners) {
        l.onAirplaneModeChanged(context, isAirplaneModeOn(context));
      }
    }
  }
  
  private boolean isAirplaneModeOn(Context ctx) {
    ContentResolver resolver = ctx.getContentResolver();
    // A missing setting defaults to 0, read as off; any non-zero value means on.
    return Settings.System.getInt(resolver, Settings.Global.AIRPLANE_MODE_ON, 0) != 0;
  }

  @Override
  public void register(Context context) {
    context.registerReceiver(this, new IntentFilter(CONNECTIVITY_CHANGE_ACTION));
    context.registerReceiver(this, new IntentFilter(AIRPLANE_MODE_CHANGE_ACTION));
  }
}
