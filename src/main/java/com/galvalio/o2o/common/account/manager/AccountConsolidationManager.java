/*
 * Decides where a signed-in user goes next, based on whether their account has been claimed
 * (consolidated). launchAfterLogin sends signed-out users to login and starts the target intent
 * for claimed accounts. For other accounts it calls showAccountClaimDialog, which debounces taps,
 * shows a loading dialog when given an Activity and sends the consolidate request. goWhere then
 * opens the claim screen, records the returned pwid and starts the intent, or shows an error
 * toast. The one eager instance holds the click time, dialog and activity reference, so every
 * caller shares that state.
 */
package com.galvalio.o2o.common.account.manager;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.SystemClock;

import com.galvalio.o2o.common.account.dialog.AccountClaimDialog;
import com.galvalio.o2o.common.account.model.AccountConsolidateModel;
import com.galvalio.o2o.common.account.request.AccountConsolidateRequestBuilder;
import com.galvalio.o2ocommon.R;
import com.galvalio.o2ocommon.base.ffservice.ServiceManager;
import com.galvalio.o2ocommon.ffservice.account.ServiceLocator;
import com.mirero.account.WandaAccountManager;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.rpc.http.callback.DataCallback;
import com.mirero.rpc.http.request.RpcRequest;
import com.mirero.volley.TimeoutRetryPolicy;

import java.lang.ref.WeakReference;

/**
 * 账户认领管理
 *
 */
public class AccountConsolidationManager {

    /**
     * 是否可以认领 1：可以认领
     */
    private static final String CAN_CONSOLIDATE = "1";

    /**
     * 上次点击的时间
     */
    private long lastClickTime = 0;

    /**
     * Set only when loadData gets a non-Activity context; it weakly holds the activity that was
     * current, so a late response can be dropped if that activity is gone or finishing, and each
     * such call replaces it.
     */
    private WeakReference<Activity> mActivityRef;

    /**
     * 防连续点击间隔时间
     */
    private static final int CLICK_DELAY_TIME = 500;
    /**
     * Created when the class loads; every caller gets this same object and its shared fields.
     */
    private static AccountConsolidationManager ourInstance = new AccountConsolidationManager();

    private AccountConsolidationManager() {

    }

    public static AccountConsolidationManager getInstance() {
        return ourInstance;
    }

    /**
     * 是否认领
     * 
     * @return
     */
    public boolean isConsolidate() {
        return WandaAccountManager.getInstance().isConsolidated();
    }

    /**
     * 获取pwid
     * 
     * @return
     */
    public String getPwid() {
        return WandaAccountManager.getInstance().getPwid();
    }

    /**
     * 更新账户认领状态
     * 
     * @param status 是否认领
     * @param Pwid
     */
    public void updateClaimStatus(boolean status, String Pwid) {
        // Writes both values to the shared account manager; goWhere calls this with true and the
        // pwid as a decimal string.
        WandaAccountManager.getInstance().setConsolidate(status);
        WandaAccountManager.getInstance().setPwid(Pwid);
    }

    /**
     * 登录之后的跳转逻辑
     * 
     * @param context
     * @param task
     * @return
     */
    public boolean launchAfterLogin(Context context, Intent task) {
        // Returns true only when the user is logged in and already claimed, with the task started
        // if it is non-null; the login and claim paths return false because the next step happens
        // later, elsewhere.
        if (!WandaAccountManager.getInstance().isLogin()) {
            // 跳转到登录接口
            ServiceLocator.getService().getNavigator().launchLogin(context, task);
        } else {
            if (!isConsolidate()) {
                // 请求后台，判断接口返回结果进行下一步操作
                showAccountClaimDialog(context, task);
            } else {
                if (task != null) {
                    context.startActivity(task);
                }
                return true;
            }
        }
        return false;
    }

    /**
     * 跳转到账户认领
     * 
     * @param context
     * @param task
     */
    public void launchAccountClaim(Context context, Intent task) {
        ServiceLocator.getService().getNavigator().launchAccountClaim(context, task);
    }

    /**
     * 显示账户认领Dialog
     * 
     * @param context
     * @param task
     * @param <T>
     */
    public <T extends Intent> void showAccountClaimDialog(Context context, T task) {
        // A tap within 500 ms of the last accepted one is ignored, so rapid taps send a single
        // request.
        if (!fastClick()) {
            loadData(context, task);
        }
    }

    // MARK: 弹出dialog

    private DialogInterface.OnDismissListener onDismissListener = new DialogInterface.OnDismissListener() {

        @Override
        public void onDismiss(DialogInterface dialog) {
            // Resets the state however the dialog closes, so showDialog can create a new one
            // afterwards.
            mShowing = false;
            mDialog = null;
        }
    };

    /**
     * Kept in step with mShowing: showDialog sets both, and dismissDialog or the dismiss listener
     * clears both.
     */
    private AccountClaimDialog mDialog;
    private boolean mShowing = false;

    public void showDialog(Context context) {
        // Only one dialog at a time; a call while one is showing does nothing.
        if (!isShowing()) {
            mDialog = new AccountClaimDialog(context);
            mDialog.setOnDismissListener(onDismissListener);
            mDialog.show();
            mShowing = true;
        }
    }

    public void dismissDialog() {
        if (isShowing()) {
            mDialog.dismiss();
            mDialog = null;
            mShowing = false;
        }
    }

    private boolean isShowing() {
        return mShowing;
    }

    private <T extends Intent> void loadData(final Context context, final T task) {
        // Held as a final so the response callback knows which of the two guards applies.
        final boolean isActivity = context instanceof Activity;
        if (isActivity) {
            showDialog(context);
        } else {
            // Cleared first so an activity from an earlier call is never checked; it stays null
            // when there is no current activity, and then the callback applies no guard.
            mActivityRef = null;
            Activity a = ServiceManager.getInstance().getCurrentActivity();
            if (a != null) {
                mActivityRef = new WeakReference<>(a);
            }
        }

        AccountConsolidateRequestBuilder builder = new AccountConsolidateRequestBuilder();
        builder.setDataCallback(new DataCallback<AccountConsolidateModel>() {
            @Override
            public void onDataCallback(AccountConsolidateModel accountConsolidateModel) {
                if (isActivity) {
                    // If the dialog has already been dismissed, the response is dropped; otherwise
                    // the dialog is closed before the result is handled.
                    if (!isShowing()) {
                        return;
                    } else {
                        dismissDialog();
                    }
                } else {
                    if (null != mActivityRef) {
                        Activity activity = mActivityRef.get();
                        if (null == activity || activity.isFinishing()) {
                            return;
                        }
                    }
                }
                // A null model is ignored with no message; a model that is not successful or has
                // no data shows the server's message as a toast.
                if (accountConsolidateModel != null) {
                    if (ResponseUtils.isSuccess(accountConsolidateModel.getStatus())
                            && accountConsolidateModel.getData() != null) {
                        goWhere(context, task, accountConsolidateModel.getData());
                    } else {
                        ToastUtils2.show(accountConsolidateModel.getMessage());
                    }
                }
            }
        });

        RpcRequest<AccountConsolidateModel> request = builder.build();
        request.setRetryPolicy(new TimeoutRetryPolicy(15000, 15000, 0, 0.0f));
        request.send();
    }

    public <T extends Intent> void goWhere(final Context context, final T task, final AccountConsolidateModel.Data data) {
        // Example: canConsolidate "1" opens the claim screen and passes task on to it; any other
        // value, null included, falls to the pwid check.
        if (CAN_CONSOLIDATE.equals(data.getCanConsolidate())) {
            launchAccountClaim(context, task);
        } else {
            long id = data.getPwid();
            // Example: pwid 12345 is stored as consolidated with "12345" and task is started; pwid
            // 0, the field's default when unset, shows the pwid error toast.
            if (id > 0) {
                updateClaimStatus(true, id + "");
                if (task != null) {
                    context.startActivity(task);
                }
            } else {
                ToastUtils2.show(R.string.ffpay_pwid_error);
            }
        }
    }

    /**
     * 判断是否连续点击
     * 
     * @return
     */
    private boolean fastClick() {
        // uptimeMillis counts from boot and is not moved by wall-clock changes. Trace:
        // lastClickTime 0, a call at 10000 passes (10000 ≥ 500) and stores 10000; 10300 is a quick
        // click (300 < 500) and leaves it unchanged; 10600 passes (600 ≥ 500).
        long currentTime = SystemClock.uptimeMillis();
        boolean quickClick;
        if (currentTime - lastClickTime >= CLICK_DELAY_TIME) {
            quickClick = false;
            lastClickTime = currentTime;
        } else
            quickClick = true;

        return quickClick;
    }
}
