/*
 * Turns battery and power broadcasts into BatteryStatusListener callbacks. register subscribes one
 * receiver to five actions, and onReceive picks a branch by action and calls the matching method
 * on each listener in list order. Only the battery-changed branch reads extras: it folds status
 * and plug type into one of the four CHARGING_STATE codes, and level and scale into a fraction.
 */
package com.mirero.sdk.listener.receiver;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

import com.mirero.sdk.listener.BatteryStatusListener;

/**
 * 电源状态的广播监听
 */
public class BatteryStatusReceiver extends BaseReceiver<BatteryStatusListener>{
  /** 电池信息发生变化 */
  private static final String BATTERY_CHANGED_ACTION = "android.intent.action.BATTERY_CHANGED";
  /** 电池电量很低 */
  private static final String BATTERY_LOW_ACTION = "android.intent.action.BATTERY_LOW";
  /** 电池状态正常 */
  private static final String BATTERY_OK_ACTION = "android.intent.action.BATTERY_OKAY";
  /** 连接外部设备充电状态 */
  private static final String POWER_CONNECTED_ACTION = "android.intent.action.ACTION_POWER_CONNECTED";
  /** 断开外部设备充电状态 */
  private static final String POWER_DISCONNECTED_ACTION = "android.intent.action.ACTION_POWER_DISCONNECTED";
  
  /** 未插入充电器 */
  public static final int CHARGING_STATE_UNPLUGGED = 0;
  /** 充电完毕 */
  public static final int CHARGING_STATE_FULL = 1;
  /** USB接口充电 */
  public static final int CHARGING_STATE_PLUGGED_USB = 2;
  /** AC接口充电 */
  public static final int CHARGING_STATE_PLUGGED_AC = 3;

  @Override
  public void onReceive(Context context, Intent intent) {
    String action = intent.getAction();
    if (action.equals(BATTERY_CHANGED_ACTION)) {
      int status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, 
                                      -1);
      // Defaults to unplugged, so a charging status with a plug other than USB or AC, or any
      // status besides charging or full, reports CHARGING_STATE_UNPLUGGED.
      int chargeSate = CHARGING_STATE_UNPLUGGED;
      if (status == BatteryManager.BATTERY_STATUS_CHARGING) {
        int chargePlug = intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1);
        if (chargePlug == BatteryManager.BATTERY_PLUGGED_USB) {
          chargeSate = CHARGING_STATE_PLUGGED_USB;
        } else if (chargePlug == BatteryManager.BATTERY_PLUGGED_AC) {
          chargeSate = CHARGING_STATE_PLUGGED_AC;
        }
      } else if (status == BatteryManager.BATTERY_STATUS_FULL) {
        chargeSate = CHARGING_STATE_FULL;
      }
      int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1); 
      int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
      // This is a fraction, not a percent: level 57 with scale 100 gives 0.57, and when both
      // extras are missing, -1 / -1.0 gives 1.0.
      float batteryPct = level / (float) scale;
      // The charge state and fraction are computed once, and the same values go to every listener.
      for (BatteryStatusListener l:mListeners) {
        l.onBatteryChanged(context, chargeSate, batteryPct);
      }
    } else if (action.equals(BATTERY_LOW_ACTION)) {
      for (BatteryStatusListener l:mListeners) {
        l.onBatteryLower(context);
      }
    } else if (action.equals(BATTERY_OK_ACTION)) {
      for (BatteryStatusListener l:mListeners) {
        l.onBatteryOkay(context);
      }
    } else if (action.equals(POWER_CONNECTED_ACTION)) {
      for (BatteryStatusListener l:mListeners) {
        l.onPowerConnected(context);
      }
    } else if (action.equals(POWER_DISCONNECTED_ACTION)) {
      for (BatteryStatusListener l:mListeners) {
        l.onPowerDisconnected(context);
      }
    }
  }

  @Override
  public void register(Context context) {
    // The same instance is registered once per action, and onReceive tells the broadcasts apart by
    // the intent action.
    context.registerReceiver(this, new IntentFilter(BATTERY_LOW_ACTION));
    context.registerReceiver(this, new IntentFilter(BATTERY_CHANGED_ACTION));
    context.registerReceiver(this, new IntentFilter(BATTERY_OK_ACTION));
    context.registerReceiver(this, new IntentFilter(POWER_CONNECTED_ACTION));
    context.registerReceiver(this, new IntentFilter(POWER_DISCONNECTED_ACTION));
  }
}
