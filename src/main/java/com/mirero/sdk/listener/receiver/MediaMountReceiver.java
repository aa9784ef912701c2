/*
 * Reports storage mount and unmount broadcasts to MediaMountListener objects. Mounting gets its
 * own callback, while the four unmount-like actions share onUnMounted and are told apart by the
 * UNMOUNTED, REMOVED, EJECT or BAD_REMOVAL code. register subscribes the same receiver once per
 * action.
 */
package com.mirero.sdk.listener.receiver;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.mirero.sdk.listener.MediaMountListener;

/**
 * 存储器（内置和外置）是否挂载监听事件
 */
public class MediaMountReceiver extends BaseReceiver<MediaMountListener>{
  
  /** 外部存储器被挂载 */
  private static final String MEDIA_MOUNTED_ACTION = "android.intent.action.MEDIA_MOUNTED";
  /** 外部存储器被取消挂载 */
  private static final String MEDIA_UNMOUNTED_ACTION = "android.intent.action.MEDIA_UNMOUNTED";
  /** 外部存储器被移除 */
  private static final String MEDIA_REMOVED_ACTION = "android.intent.action.MEDIA_REMOVED";
  /** 外部存储器通过手动方式被移除 */
  private static final String MEDIA_EJECT_ACTION = "android.intent.action.MEDIA_EJECT";
  /** 外部存储器被非法移除 */
  private static final String MEDIA_BAD_REMOVAL_ACTION = "android.intent.action.MEDIA_BAD_REMOVAL";

  /** 未挂载，原因不明 */
  public static final int UNMOUNTED = 0;
  /** 未挂载，直接移除 */
  public static final int REMOVED = 1;
  /** 未挂载，通过弹出方式移除 */
  public static final int EJECT = 2;
  /** 不正常移除方式 */
  public static final int BAD_REMOVAL = 3;

  @Override
  public void onReceive(Context context, Intent intent) {
    String action = intent.getAction();
    if (action.equals(MEDIA_MOUNTED_ACTION)) {
      for (MediaMountListener l:mListeners) {
        l.onMounted(context);
      }
    } else {
      // The action is tested again inside the loop for each listener; an action matching none of
      // the four unmount checks calls nothing.
      for (MediaMountListener l:mListeners) {
        if (action.equals(MEDIA_UNMOUNTED_ACTION)) {
          l.onUnMounted(context, UNMOUNTED);
        } else if (action.equals(MEDIA_REMOVED_ACTION)) {
          l.onUnMounted(context, REMOVED);
        } else if (action.equals(MEDIA_EJECT_ACTION)) {
          l.onUnMounted(context, EJECT);
        } else if (action.equals(MEDIA_BAD_REMOVAL_ACTION)) {
          l.onUnMounted(context, BAD_REMOVAL);
        }
      }
    }
  }

  @Override
  public void register(Context context) {
    // The filters go through fileFilter because these broadcasts carry a file: URI as data, and an
    // IntentFilter with no data scheme does not match an intent that has data.
    context.registerReceiver(this, fileFilter(MEDIA_REMOVED_ACTION));
    context.registerReceiver(this, fileFilter(MEDIA_UNMOUNTED_ACTION));
    context.registerReceiver(this, fileFilter(MEDIA_BAD_REMOVAL_ACTION));
    context.registerReceiver(this, fileFilter(MEDIA_EJECT_ACTION));
    context.registerReceiver(this, fileFilter(MEDIA_MOUNTED_ACTION));
  }

  /**
   * Builds a single-action filter restricted to the file scheme.
   */
  private static IntentFilter fileFilter(String action) {
    IntentFilter filter = new IntentFilter(action);
    filter.addDataScheme("file");
    return filter;
  }
}
