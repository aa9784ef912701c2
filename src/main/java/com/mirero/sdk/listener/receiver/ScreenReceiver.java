/*
 * Forwards screen-on and screen-off broadcasts to each registered ScreenListener in list order.
 * register subscribes the one receiver to both actions, and onReceive ignores any other action.
 */
package com.mirero.sdk.listener.receiver;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.mirero.sdk.listener.ScreenListener;

/**
 * 手机屏保/唤醒事件监听
 */
public class ScreenReceiver extends BaseReceiver<ScreenListener> {
  private static final String SCREEN_ON_ACTION = "android.intent.action.SCREEN_ON";
  private static final String SCREEN_OFF_ACTION = "android.intent.action.SCREEN_OFF";

  @Override
  public void onReceive(Context context, Intent intent) {
    String action = intent.getAction();
    if (action.equals(SCREEN_ON_ACTION)) {
      for (ScreenListener l:mListeners){
        l.onScreenOn(context);
      }
    } else if (action.equals(SCREEN_OFF_ACTION)) {
      for (ScreenListener l:mListeners){
        l.onScreenOff(context);
      }
    }
  }

  @Override
  public void register(Context context) {
    // These are two filters on the same instance; a given broadcast matches one of them and is
    // dispatched by its action string.
    context.registerReceiver(this, new IntentFilter(SCREEN_ON_ACTION));
    context.registerReceiver(this, new IntentFilter(SCREEN_OFF_ACTION));
  }
}
