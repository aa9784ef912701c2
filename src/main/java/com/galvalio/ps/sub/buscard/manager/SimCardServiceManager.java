/*
 * Drives a staged SIM secure-element session for the bus card. init binds the wallet app's SE
 * operation service, or, if one is already bound, starts the init task directly. Each
 * DoSimCardOptionAsyncTask result code sent to resultCallback picks the next task (init, login,
 * register, sync) or reports an error. Progress goes to the single SimCardListener as onStep(n,
 * 9), ending in onFinished or onError. The singleton keeps context, service, listeners and
 * callbacks in shared fields, so a new init replaces the previous listener.
 */
package com.galvalio.ps.sub.buscard.manager;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;

import app.open.ability.ApduTransceiver;
import app.open.ability.SeCallback;
import com.galvalio.o2o.business.preference.RecommendPreferences;
import com.galvalio.ps.R;
import com.galvalio.ps.sub.buscard.model.AppsModel;
import com.galvalio.ps.sub.buscard.util.DoSimCardOptionAsyncTask;
import com.galvalio.ps.sub.buscard.util.SimCardUtil;
import com.galvalio.ps.sub.main.callback.ResultCallback;
import com.galvalio.ps.sub.main.model.ResultModel;
import com.networkbench.agent.impl.instrumentation.NBSAsyncTaskInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.base.config.AppContextHolder;
import com.mirero.base.utils.ToastUtils2;

/**
 * SIM卡的服务控制类
 */
@NBSInstrumented
public class SimCardServiceManager {

    private static SimCardServiceManager instance;
    private Context context;
    private ApduTransceiver seService;
    private SimCardListener listener;
    private ResultCallback resultCallback;
    private SeCallback seCallback;

    private ServiceConnection serviceConnection;
    /**
     * Set only by loadAppletList; it receives the applet list when a task reports 1400.
     */
    AppletListener appletListener;

    public static SimCardServiceManager getInstance(){
        if (instance == null) {
            instance = new SimCardServiceManager();
            // The callbacks are built once with the singleton, so every task and the bound service
            // share the same resultCallback and seCallback.
            instance.initCallbacks();
        }
        return instance;
    }

    public ApduTransceiver getSeService() {
        return seService;
    }

    public void bindSeService() {
        Intent intent = new Intent("chinatelecom.mwallet.open.service.SeOprService");
        intent.setPackage("chinatelecom.mwallet.open");

        // Needs init to have set context first. If bindService returns false, the listener gets
        // error 0000 with the bind-failure text and seService stays null.
        if (!context.bindService(intent, getServiceConnection(), Context.BIND_AUTO_CREATE)) {
            if (listener != null) {
                listener.onError("0000",
                        context.getString(R.string.sim_bus_card_bind_service_fail));
            }
        }

    }

    public void init(SimCardListener listener) {
        this.listener = listener;
        context = AppContextHolder.getContext();
        // A non-null seService means an earlier bind connected and has not since disconnected, so
        // the task starts again without rebinding.
        if (seService == null) {
            bindSeService();
        } else {
            DoSimCardOptionAsyncTask task = new DoSimCardOptionAsyncTask(resultCallback);
            NBSAsyncTaskInstrumentation.execute(task,DoSimCardOptionAsyncTask.OptionType.TYPE_INIT);
        }
    }

    /**
     * A null listener silently drops the error here.
     */
    private void notifyListener(String code, String description) {
        if (listener != null) {
            listener.onError(code, description);
        }
    }

    public interface SimCardListener {

        void onStep(int step, int count);

        void onError(String errCode, String errMsg);

        void onFinished();

    }

    private void initCallbacks() {
        // Service-side callback, registered in onServiceConnected. As a binder stub, its methods
        // run on a binder thread, so results are posted to the UI thread before they touch the
        // listener.
        seCallback = new SeCallback.Stub() {
            @Override
            public void reportProgress(String operation, String obj, int progress)
                    throws RemoteException {
                Log.i("info", obj + progress);
            }

            @Override
            public void reportResult(final String result, final String detailedMessage)
                    throws RemoteException {
                if (context != null) {
                    // On 0900, the SIM serial is recorded under SYNC_PHONE_REGIST:<serial>.
                    // isPhoneRegistered reads that flag, so a later 0500 result can skip sync.
                    // Step 7 of 9 is then reported and the session finishes. 0901 is passed on as
                    // an error, and any other result is ignored.
                    if ("0900".equals(result)) {
                        ToastUtils2.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                String imsi = SimCardUtil.getSimSerialNumber2(AppContextHolder.getContext());
                                if (!TextUtils.isEmpty(imsi)) {
                                    RecommendPreferences.putBoolean(context, "SYNC_PHONE_REGIST:" + imsi, true);
                                }
                                listener.onStep(7, 9);
                                listener.onFinished();
                            }
                        });
                    }else if("0901".equals(result)){
                        ToastUtils2.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                notifyListener(result, detailedMessage);
                            }
                        });
                    }
                }
            }
        };

        resultCallback = new ResultCallback() {
            @Override
            public void onResult(final ResultModel resultModel) {

                // Results that arrive after onServiceDisconnected cleared seService are dropped.
                if (seService == null) {//service被销毁
                    return;
                } else if (resultModel == null) {
                    return;
                }

                final String resultCode = resultModel.getResultCode();
                final String resultDes = resultModel.getResultDes();

                // Each success code reports a step and starts the next task: 1000 and 0400 lead to
                // login, 0501 to register, and 0302 to login with no step reported. For example,
                // 1000 reports step 2 and runs login; if login then reports 0501, step 3 and
                // register follow.
                if ("1000".equals(resultCode)) {//初始化成功
                    listener.onStep(2, 9);
                    DoSimCardOptionAsyncTask task =
                            new DoSimCardOptionAsyncTask(resultCallback);
                    NBSAsyncTaskInstrumentation.execute(task,DoSimCardOptionAsyncTask.OptionType.TYPE_LOGIN);
                } else if ("1001".equals(resultCode)) {// 出错分支
                    notifyListener(resultCode, resultDes);
                } else if ("0400".equals(resultCode)) {
                    listener.onStep(4, 9);
                    DoSimCardOptionAsyncTask task =
                            new DoSimCardOptionAsyncTask(resultCallback);
                    NBSAsyncTaskInstrumentation.execute(task,DoSimCardOptionAsyncTask.OptionType.TYPE_LOGIN);
                } else if ("0501".equals(resultCode)) {
                    listener.onStep(3, 9);
                    DoSimCardOptionAsyncTask task =
                            new DoSimCardOptionAsyncTask(resultCallback);
                    NBSAsyncTaskInstrumentation.execute(task,DoSimCardOptionAsyncTask.OptionType.TYPE_REGISTER);
                } else if ("0500".equals(resultCode)) {
                    // 0500 reports step 6. Sync runs when the serial is empty or not yet marked
                    // registered; otherwise the session finishes here without syncing.
                    listener.onStep(6, 9);
                    String imsi = SimCardUtil.getSimSerialNumber2(AppContextHolder.getContext());

                    if (TextUtils.isEmpty(imsi) || !isPhoneRegistered(imsi)) {
                        //同步
                        DoSimCardOptionAsyncTask task =
                                new DoSimCardOptionAsyncTask(resultCallback);
                        NBSAsyncTaskInstrumentation.execute(task,DoSimCardOptionAsyncTask.OptionType.TYPE_SYNC);
                    } else {
                        listener.onFinished();
                    }
                } else if ("0300".equals(resultCode) // 出错分支
                        || "0502".equals(resultCode)
                        || "0401".equals(resultCode)) {
                    notifyListener(resultCode, resultDes);
                } else if ("1400".equals(resultCode)) {
                    // 1400 answers loadAppletList. The list goes to appletListener if one is set,
                    // and no further task starts.
                    listener.onStep(8, 9);
                    if(appletListener != null)
                        appletListener.onAppletsLoaded(resultModel.getAppsModel());

                } else if ("0301".equals(resultCode)) {
                    listener.onError(resultCode, resultDes);
                } else if ("0302".equals(resultCode)) {
                    DoSimCardOptionAsyncTask task =
                            new DoSimCardOptionAsyncTask(resultCallback);
                    NBSAsyncTaskInstrumentation.execute(task,DoSimCardOptionAsyncTask.OptionType.TYPE_LOGIN);
                } else if ("2001".equals(resultCode)) {// 出错分支
                    listener.onError(resultCode, resultDes);
                }
            }
        };
    }

    /**
     * Reuses the shared resultCallback. While seService is null, the 1400 result is dropped and
     * appletListener is never called.
     */
    public void loadAppletList(AppletListener listener){
        this.appletListener = listener;
        DoSimCardOptionAsyncTask task =
                new DoSimCardOptionAsyncTask(resultCallback);
        NBSAsyncTaskInstrumentation.execute(task,DoSimCardOptionAsyncTask.OptionType.TYPE_GET_APPLET_LIST);
    }

    public interface AppletListener{
        void onAppletsLoaded(AppsModel apps);
    }

    /**
     * Reads the per-serial flag that seCallback writes on 0900.
     */
    private boolean isPhoneRegistered(String phone) {
        return RecommendPreferences.getBoolean(context, "SYNC_PHONE_REGIST:" + phone, false);
    }

    /**
     * A RemoteException or other failure from checkStatus yields false.
     */
    private boolean isSeAvailable() {
        boolean resultFlag = false;
        try {
            resultFlag = seService.checkStatus();
            if (resultFlag) {
                return true;
            } else {
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return resultFlag;
    }

    /**
     * One ServiceConnection is created and reused, so repeated binds share the same connection
     * object.
     */
    private ServiceConnection getServiceConnection() {

        if (serviceConnection == null) {
            serviceConnection = new ServiceConnection() {
                @Override
                public void onServiceDisconnected(ComponentName name) {
                    seService = null;
                }

                @Override
                public void onServiceConnected(ComponentName name, IBinder service) {
                    // Step 1 is reported before the binder is checked. On the success path,
                    // seCallback is registered before the init task starts; a failed registration
                    // is only logged, and init still runs.
                    listener.onStep(1, 9);
                    seService = ApduTransceiver.Stub.asInterface(service);
                    if (seService == null) {//绑定出错
                        notifyListener("0000", "");
                    } else if (isSeAvailable()) {//服务被禁用
                        notifyListener("0001", "");
                    } else {
                        try {
                            seService.registerCallback(seCallback);
                        } catch (RemoteException e) {
                            e.printStackTrace();
                        }

                        DoSimCardOptionAsyncTask task =
                                new DoSimCardOptionAsyncTask(resultCallback);
                        NBSAsyncTaskInstrumentation.execute(task,DoSimCardOptionAsyncTask.OptionType.TYPE_INIT);
                    }
                }
            };
        }
        return serviceConnection;
    }

}
