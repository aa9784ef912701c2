/*
 * Keeps the current account's verification state (status, remaining count, maximum, and whether
 * the tip may show) in a shared instance and pushes each change to weakly held
 * IdentifyStateListener objects. The constructor registers for account changes, and the start of
 * any change resets those fields without notifying anyone. The class also records the last time a
 * tip was shown, per account identifier, in shared preferences. After saveTipRecord, shouldShowTip
 * answers false for the rest of that calendar day. The record key is whatever refreshAccountPwid
 * last fetched.
 */
package com.galvalio.pay.sub.identity.capture;

import android.content.Context;
import android.content.SharedPreferences;

import com.galvalio.o2o.common.account.manager.AccountConsolidationManager;
import com.galvalio.o2o.business.account.callback.AccountChangeListener;
import com.galvalio.o2ocommon.ffservice.account.ServiceLocator;
import com.galvalio.pay.sub.identity.callback.IdentifyStateListener;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;
import com.mirero.account.model.WandaAccountModel;
import com.mirero.base.config.AppContextHolder;
import com.mirero.base.utils.PreferenceUtils;

import java.lang.ref.WeakReference;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

@NBSInstrumented
public class IdentifyTipManager {

    private int verifyStatus = 0;
    private int remainingCount = 0;
    private String accountPwid = "";
    private int maxCount = 100;
    private boolean tipEnabled = false;

    /**
     * Synchronized, so concurrent first calls create one instance and register one account
     * listener.
     */
    public static synchronized IdentifyTipManager getInstance() {
        if (instance == null) {
            instance = new IdentifyTipManager();
        }
        return instance;
    }

    // 存放容器
    private final Set<WeakReference<IdentifyStateListener>> listeners = new HashSet<>();

    /**
     * Held weakly, so registering does not keep a listener alive; collected entries are pruned on
     * the next notify. WeakReference compares by identity, so adding the same listener twice
     * stores two entries and it is notified twice.
     */
    public void addListener(IdentifyStateListener listener) {
        synchronized (listeners) {
            listeners.add(new WeakReference<>(listener));
        }
    }

    public static IdentifyTipManager instance;

    public IdentifyTipManager() {
        // Field initializers, including accountListener, run before this body even though declared
        // further down, so the registered listener is never null.
        registerAccountListener();
    }

    /**
     * 帐户变更回调：帐号切换时重置实名认证状态和剩余次数
     */
    private AccountChangeListener accountListener = new AccountChangeListener() {
        @Override
        public void onStart() {
            // Resets at the start of a change, before the new account is known, and sends no
            // notifications, so listeners keep their last values until a setter is called again.
            resetState();
        }

        // Success and failure do nothing, so the state stays at its reset defaults until set
        // again.
        @Override
        public void onSuccess(WandaAccountModel model) {

        }

        @Override
        public void onFailure(String errorMsg) {

        }
    };

    /**
     * 注册帐户变更的回调
     */
    private void registerAccountListener() {
        // 注册帐户监听
        ServiceLocator.getService().getNavigator().addAccountChangeListener(accountListener);
    }

    /**
     * Restores the same defaults as the field initializers but leaves the listeners and the cached
     * tipJson untouched.
     */
    private void resetState() {
        remainingCount = 0;
        verifyStatus = 0;
        accountPwid = "";
        maxCount = 100;
        tipEnabled = false;
    }

    /**
     * Stores, then notifies under the listeners lock; each live listener receives the value
     * synchronously on the calling thread.
     */
    public void setVerifyStatus(int status) {
        verifyStatus = status;
        notifyVerifyStatus();
    }

    /**
     * 通知所有监听者 实名认证状态
     */
    private void notifyVerifyStatus() {
        // Holding the lock keeps addListener from changing the set during iteration; iterator
        // remove drops entries whose referent has been collected.
        synchronized (listeners) {
            Iterator<WeakReference<IdentifyStateListener>> it = listeners.iterator();
            while (it.hasNext()) {
                IdentifyStateListener l = it.next().get();
                if (l != null) {
                    l.setIdentityStatus(verifyStatus);
                } else {
                    it.remove();
                }
            }
        }
    }

    /**
     * The count reaches listeners through their setIdentityLevel method.
     */
    public void setRemainingCount(int count) {
        remainingCount = count;
        notifyRemainingCount();
    }

    /**
     * 通知所有监听者 实名认证剩余次数
     */
    private void notifyRemainingCount() {
        synchronized (listeners) {
            Iterator<WeakReference<IdentifyStateListener>> it = listeners.iterator();
            while (it.hasNext()) {
                IdentifyStateListener l = it.next().get();
                if (l != null) {
                    l.setIdentityLevel(remainingCount);
                } else {
                    it.remove();
                }
            }
        }
    }

    /**
     * The flag reaches listeners through their setIdentityVerified method.
     */
    public void setTipEnabled(boolean enabled) {
        tipEnabled = enabled;
        notifyTipEnabled();
    }

    /**
     * 通知所有监听者 认证提示是否可以显示
     */
    private void notifyTipEnabled() {
        synchronized (listeners) {
            Iterator<WeakReference<IdentifyStateListener>> it = listeners.iterator();
            while (it.hasNext()) {
                IdentifyStateListener l = it.next().get();
                if (l != null) {
                    l.setIdentityVerified(tipEnabled);
                } else {
                    it.remove();
                }
            }
        }
    }


    public int getMaxCount() {
        return maxCount;
    }

    public int getVerifyStatus() {
        return verifyStatus;
    }

    public int getRemainingCount() {
        return remainingCount;
    }

    /**
     * Unlike the other setters, this sends no notification.
     */
    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    /**
     * Copies the account identifier used as the key in the tip record; until this is called, and
     * after each reset, the key is the reset value.
     */
    public void refreshAccountPwid() {
        this.accountPwid = AccountConsolidationManager.getInstance().getPwid();
    }



    /**
     * Serves both as the preferences file name and as the key of the single string inside it, a
     * JSON object mapping account identifier to last-shown time in milliseconds.
     */
    private static final String PREF_NAME = "kq_identify_tip_preference";

    /**
     * Cached by shouldShowTip and reused by saveTipRecord, so calling shouldShowTip first keeps
     * other accounts' entries. Without it, saveTipRecord starts a new object holding only the
     * current account and overwrites the stored map.
     */
    private JSONObject tipJson;

    /**
     *
     * 根据 SharePreferce 和当前日期判断 今天是否要显示提示信息
     * @return true=今天要显示提示   false=今天不显示提示
     */
    public boolean shouldShowTip() {
        SharedPreferences pref = AppContextHolder.getContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        String json = pref.getString(PREF_NAME, "");
        try {
            tipJson = NBSJSONObjectInstrumentation.init(json);
            // A missing key gives 0, meaning never shown, so the tip shows.
            long lastTimestamp = tipJson.optLong(accountPwid, 0);
            if (lastTimestamp != 0) {
                Calendar cal = Calendar.getInstance();
                int thisYear = cal.get(Calendar.YEAR);
                int thisDay = cal.get(Calendar.DAY_OF_YEAR);
                cal.setTime(new Date(lastTimestamp));
                int lastYear = cal.get(Calendar.YEAR);
                int lastDay = cal.get(Calendar.DAY_OF_YEAR);
                // Compares the calendar date in the default time zone, not elapsed time: a tip
                // shown at 23:50 and checked at 00:10 the next day gives true, while 09:00 and
                // 18:00 on one date give false. The year check keeps the same day-of-year from
                // last year from blocking.
                if (thisYear == lastYear && thisDay == lastDay) {
                    return false;
                }
            }
        } catch (JSONException e) {
            // Unparseable stored text clears the cache and still shows the tip, and the next save
            // writes a fresh object.
            tipJson = null;
            e.printStackTrace();
        }
        return true;
    }

    /**
     * 更新 SharePreferce 中当前日期时间戳的记录
     */
    public void saveTipRecord() {
        SharedPreferences.Editor editor = AppContextHolder.getContext().getSharedPreferences(
                PREF_NAME, Context.MODE_PRIVATE).edit();
        try {
            if (tipJson == null) {
                tipJson = new JSONObject();
            }
            // Stores the current time in milliseconds, the form that shouldShowTip reads back with
            // optLong.
            tipJson.put(accountPwid, System.currentTimeMillis());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The whole JSON string replaces the previous one; apply writes it without blocking the
        // caller.
        editor.putString(PREF_NAME, NBSJSONObjectInstrumentation.toString(tipJson));
        PreferenceUtils.apply(editor);
    }

}
