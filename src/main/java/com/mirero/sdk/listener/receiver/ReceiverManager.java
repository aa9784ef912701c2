/*
 * Gives process-wide access, by key, to one instance of each receiver type. getInstance returns a
 * lazily built singleton. getReceiver maps a key constant to its receiver, creating it on first
 * request and returning the same object afterwards, so listeners added through it last until
 * unregisterReceiver clears them. registerReceiver and unregisterReceiver look up that same
 * instance and bind it to or unbind it from a Context.
 */
package com.mirero.sdk.listener.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;

public class ReceiverManager {
  /** 电源状态的广播监听 */
  public static final String BATTERY_STATUS_RECEIVER = "battery_status_receiver";
  /** 网络连接状态变化监听器，网络连接包括：WIFI/4G/3G/2G */
  public static final String CONNECTIVITY_RECEIVER = "connectivity_receiver";
  /** 手机屏幕亮屏/暗屏事件监听 */
  public static final String SCREEN_STATE_RECEIVER = "screen_state_receiver";
  /** 通话相关状态广播（来电、去电、接通、挂断、未接来电、响铃）监听 */
  public static final String CALL_STATE_RECEIVER = "call_state_receiver";
  /** 音频相关事件广播（静音、震动、响铃）监听 */
  public static final String AUDIO_MODE_RECEIVER = "audio_mode_receiver";
  /** 存储器挂载/卸载事件监听 */
  public static final String MEDIA_MOUNT_RECEIVER = "media_mount_receiver";
  
  private BatteryStatusReceiver mBatteryStatusReceiver;
  private ConnectivityReceiver mConnectivityReceiver;
  private ScreenReceiver mScreenReceiver;
  private CallStateReceiver mCallStateReceiver;
  private AudioModeReceiver mAudioModeReceiver;
  private MediaMountReceiver mMediaMountReceiver;
  
  private ReceiverManager() {
    
  }
  
  private static ReceiverManager mInst;
  /**
   * Double-checked locking: the lock is taken only while no instance exists, and the inner test
   * stops two racing threads from each creating one.
   */
  public static ReceiverManager getInstance() {
    if (mInst == null) {
      synchronized(ReceiverManager.class) {
        if (mInst == null) {
          mInst = new ReceiverManager();
        }
      }
    }
    return mInst;
  }
  
  /**
   * The key must equal one of the six constants; any other string, or null, returns null. Callers
   * cast the result to the concrete class to reach registerListener.
   */
  public final BroadcastReceiver getReceiver(String listener) {
    BroadcastReceiver receiver = null;
    if (BATTERY_STATUS_RECEIVER.equals(listener)) {
      if (mBatteryStatusReceiver == null) {
        mBatteryStatusReceiver = new BatteryStatusReceiver();
      }
      receiver = mBatteryStatusReceiver;
    } else if (CONNECTIVITY_RECEIVER.equals(listener)) {
      if (mConnectivityReceiver == null) {
        mConnectivityReceiver = new ConnectivityReceiver();
      }
      receiver = mConnectivityReceiver;
    } else if (SCREEN_STATE_RECEIVER.equals(listener)) {
      if (mScreenReceiver == null) {
        mScreenReceiver = new ScreenReceiver();
      }
      receiver = mScreenReceiver;
    } else if (CALL_STATE_RECEIVER.equals(listener)) {
      if (mCallStateReceiver == null) {
        mCallStateReceiver = new CallStateReceiver();
      }
      receiver = mCallStateReceiver;
    } else if (AUDIO_MODE_RECEIVER.equals(listener)) {
      if (mAudioModeReceiver == null) {
        mAudioModeReceiver = new AudioModeReceiver();
      }
      receiver = mAudioModeReceiver;
    } else if (MEDIA_MOUNT_RECEIVER.equals(listener)) {
      if (mMediaMountReceiver == null) {
        mMediaMountReceiver = new MediaMountReceiver();
      }
      receiver = mMediaMountReceiver;
    }
    return receiver;
  }
  
  @SuppressWarnings("rawtypes")
  public void registerReceiver(Context context, String receiver) {
    // An unknown key makes r null, so the next call throws NullPointerException.
    BaseReceiver r = (BaseReceiver)getReceiver(receiver);
    r.register(context);
  }
  
  @SuppressWarnings({ "rawtypes", "unchecked" })
  public void unregisterReceiver(Context context, String receiver) {
    BaseReceiver r = (BaseReceiver)getReceiver(receiver);
    // The receiver is unbound before its listeners are cleared, so a later registerReceiver starts
    // with an empty list. It must have been registered on this Context, or the platform throws
    // IllegalArgumentException.
    context.unregisterReceiver(r);
    r.clearListener();
  }
}
