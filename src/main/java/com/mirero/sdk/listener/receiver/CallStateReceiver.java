/*
 * Derives call events from the outgoing-call and phone-state broadcasts. A phone-state broadcast
 * only carries the new state, so the receiver keeps the previous state and the incoming and
 * outgoing numbers in static fields, shared by all instances. It picks the callback from the pair
 * of old and new states. After any transition to idle all three fields are reset, so each call
 * starts from idle with no numbers.
 */
package com.mirero.sdk.listener.receiver;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.telephony.TelephonyManager;

import com.mirero.sdk.listener.CallStateListener;

/**
 * 监听通话相关状态的广播接收器
 */
public class CallStateReceiver extends BaseReceiver<CallStateListener>{
  private static final String PHONE_STATE_ACTION = "android.intent.action.PHONE_STATE";
  private static final String OUTGOING_CALL_ACTION = "android.intent.action.NEW_OUTGOING_CALL";
  /**
   * Starting at idle means the first off-hook with no ring before it is treated as an outgoing
   * call.
   */
  private static String mLastState = TelephonyManager.EXTRA_STATE_IDLE;
  private static String mIncomingNumber = null;
  private static String mOutgoingNumber = null;

  @Override
  public void onReceive(Context context, Intent intent) {
    try {
      String action = intent.getAction();
      if (action == null) {
        return;
      }
      if (action.equals(OUTGOING_CALL_ACTION)) {
        // 获取拨出的号码
        String number = getResultData();
        if (number == null) {
          number = intent.getStringExtra(Intent.EXTRA_PHONE_NUMBER);
        } 
        setOutgoingNumber(number);
      } else if (action.equals(PHONE_STATE_ACTION)) {
        // 监听手机状态
        String state = intent.getStringExtra(TelephonyManager.EXTRA_STATE);
        if(state.equals(TelephonyManager.EXTRA_STATE_RINGING)){
          // 来电铃声响起
          setIncomingNumber(intent.getStringExtra(TelephonyManager.EXTRA_INCOMING_NUMBER));
          for (CallStateListener l:mListeners) {
            l.onIncomingCall(context, mIncomingNumber);
          }
          setLastState(TelephonyManager.EXTRA_STATE_RINGING);
        } else if(state.equals(TelephonyManager.EXTRA_STATE_OFFHOOK)){
          // Ringing then off-hook means an incoming call was answered, and idle then off-hook
          // means a dialled call; an off-hook after off-hook fires nothing.
          if (mLastState.equals(TelephonyManager.EXTRA_STATE_RINGING)) {
            // 来电接通
            for (CallStateListener l:mListeners) {
              l.onIncomingCallConnected(context, mIncomingNumber);
            }
          } else if (mLastState.equals(TelephonyManager.EXTRA_STATE_IDLE)) {
            // 去电接通
            for (CallStateListener l:mListeners) {
              l.onOutgoingCall(context, mOutgoingNumber);
            }
          }
          setLastState(TelephonyManager.EXTRA_STATE_OFFHOOK);
        } else if(state.equals(TelephonyManager.EXTRA_STATE_IDLE)){
          // Trace for an answered incoming call: ringing stores the number, off-hook fires the
          // connected callback, and this idle fires the incoming hang-up because only
          // mIncomingNumber is set.
          if (mLastState.endsWith(TelephonyManager.EXTRA_STATE_OFFHOOK)){
            // 去电挂断
            if (mOutgoingNumber!=null) {
              for (CallStateListener l:mListeners) {
                l.onHangupOutgoingingCall(context, mOutgoingNumber);
              }
            }
            // 来电挂断，表明电话已接通
            if (mIncomingNumber != null) {
              for (CallStateListener l:mListeners) {
                l.onHangupIncomingCall(context, mIncomingNumber);
              }
            }
          }
          // Ringing straight to idle, with no off-hook between, is reported as a missed call.
          if (mLastState.endsWith(TelephonyManager.EXTRA_STATE_RINGING)) {
            // 未接电话
            for (CallStateListener l:mListeners) {
              l.onMissedIncomingCall(context, mIncomingNumber);
            }
          }
          setLastState(TelephonyManager.EXTRA_STATE_IDLE);
          setOutgoingNumber(null);
          setIncomingNumber(null);
        }
      }
    } catch (Exception e) {
    }
  }

  private static void setLastState(String state) {
    mLastState = state;
  }
  
  private static void setIncomingNumber(String number) {
    mIncomingNumber = number;
  }
  
  private static void setOutgoingNumber(String number) {
    mOutgoingNumber = number;
  }

  @Override
  public void register(Context context) {
    context.registerReceiver(this, new IntentFilter(OUTGOING_CALL_ACTION));
    context.registerReceiver(this, new IntentFilter(PHONE_STATE_ACTION));
  }
}
