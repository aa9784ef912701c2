/*
 * Binds to a vendor TSM service through Android service binding and checks that the phone's secure
 * element is ready for bus cards. connect first checks NFC and the installed version of the
 * service package, then binds. Once the service is connected, checkCardState reads the CPLC and
 * stores the derived SE id in AppConfig and the static seid. It then selects the fixed applet, or
 * asks the service to create it, and confirms SE initialization through TsmManager. This work runs
 * on an IO thread and reports on the main thread to OperationListener, or shows a dialog on
 * failure. executeCommandSuccess and getAppInstanceId need a connected service, and disconnect
 * releases everything.
 */
package com.galvalio.ps.sub.tsmwrapper;

import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.IBinder;
import android.os.RemoteException;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import com.galvalio.o2o.base.rx.SimpleObserver;
import com.galvalio.o2o.common.rxjava.RxSchedulers;
import com.galvalio.o2o.framework.util.NfcUtils;
import com.galvalio.ps.R;
import com.galvalio.ps.common.util.CitizenCardDialogs;
import com.galvalio.ps.sub.buscard.util.BluetoothDeviceStorage;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.jalmetro.tsm.sdk.AppConfig;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.base.config.AppContextHolder;
import com.mirero.base.utils.GsonProvider;
import com.mirero.base.utils.NetworkUtils;
import com.mirero.base.utils.ToastUtils2;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/**
 * 魅族TSM处理器。
 * 
 *         检测是否成功，要通过TsmManager.getInstance().isSeInitialized()函数
 * */
@NBSInstrumented
public class MeizuTsmManager {
    private static String seid;// SE id taken from the CPLC

    public static String getSeid() {
        return seid;
    }

    public static void setSeid(String tmp) {
        seid = tmp;
    }

    /**
     * Set in onServiceConnected and cleared on disconnect. When it is null, every service call
     * below returns early.
     */
    private com.meizu.tsm.ITsmService tsmService;
    private ServiceConnection serviceConnection;
    private OperationListener callback;
    private FragmentActivity activity;
    private boolean closeOnError;
    /**
     * Written only by the createAmsd request on the background thread and read by handleResult. No
     * other path resets it, so a later failure may still see an earlier value.
     */
    private String lastResultCode;

    public static MeizuTsmManager create() {
        return new MeizuTsmManager();
    }

    public void connect(FragmentActivity activity, OperationListener callback, boolean closeOnError) {
        this.callback = callback;
        this.activity = activity;
        this.closeOnError = closeOnError;

        // With NFC off, the listener (if any) is told of the failure before the dialog opens, and
        // nothing is bound.
        if (!NfcUtils.isEnabled(this.activity)) {
            if (callback != null) {
                callback.onFailure();
            }
            CitizenCardDialogs.showDialog(this.activity, R.string.sure_to_nfc, false);// 检查nfc
            return;
        }

        int versionCode = getVersionCode("com.meizu.mznfcpay");

        // getVersionCode returns 0 for a missing package. Both that case and any code below
        // 1000030 take the mismatch path without binding.
        if (versionCode == 0 || versionCode < 1000030) {
            handleVersionMismatch();
        } else {
            // A repeat connect on the same instance reuses the bound service and goes straight to
            // the card check.
            if (tsmService == null) {
                bindTsmService();
            } else {
                checkCardState();
            }
        }
    }

    /**
     * 绑定魅族TSM服务，通过{@link #getServiceConnection}获取ServiceConnection
     */
    private void bindTsmService() {
        Intent intent = new Intent("com.meizu.tsm.TSM_SERVICE");
        intent.setPackage("com.meizu.mznfcpay");
        // bindService returns false when no service matches the intent, and that is handled like
        // an unsupported version.
        if (!activity.bindService(intent, getServiceConnection(), FragmentActivity.BIND_AUTO_CREATE)) {
            handleVersionMismatch();
        }
    }

    /**
     * Created once and reused, so unbindService in disconnect receives the same object that
     * bindService was given.
     */
    private ServiceConnection getServiceConnection() {
        if (serviceConnection == null) {
            serviceConnection = new ServiceConnection() {
                @Override
                public void onServiceConnected(ComponentName name, IBinder service) {
                    // The card check starts only here, after the binder has arrived; starting it
                    // earlier would find tsmService null.
                    tsmService = com.meizu.tsm.ITsmService.Stub.asInterface(service);
                    checkCardState();
                }

                @Override
                public void onServiceDisconnected(ComponentName name) {
                    // Once the proxy is cleared, executeCommandSuccess returns false and
                    // getAppInstanceId returns null until a new bind.
                    tsmService = null;
                }
            };
        }
        return serviceConnection;
    }

    /**
     * Unbinds only when both a connection and an activity exist, then clears the instance state so
     * connect can start over. The static seid and the AppConfig values are kept.
     */
    public void disconnect() {
        if (serviceConnection != null && activity != null) {
            activity.unbindService(serviceConnection);
        }
        serviceConnection = null;
        tsmService = null;
        activity = null;
        callback = null;
    }

    /**
     * 检查卡状态，如果未创建安全区则后台创建安全区。
     */
    private void checkCardState() {
        if (tsmService == null) {
            handleVersionMismatch();
        } else if (!NetworkUtils.isNetworkAvailable()) {
            ToastUtils2.show(R.string.network_error);
            if (callback != null) {
                callback.onFailure();
            }
        } else {
            TsmManager.getInstance().initDeviceType("4");
            Observable.create(new ObservableOnSubscribe<Boolean>() {
                @Override
                public void subscribe(@io.reactivex.annotations.NonNull ObservableEmitter<Boolean> e) throws Exception {
                    // A RemoteException from getCplc leaves subscribe and reaches onError, which
                    // takes the mismatch path.
                    TsmResponse response = new TsmResponse(tsmService.getCplc());
                    if (response.isSuccess()) {
                        AppConfig.CPLC = response.getData().getCplc();
                        // A CPLC shorter than 36 characters cannot hold the 24..36 slice, so the
                        // check ends with false.
                        if (TextUtils.isEmpty(AppConfig.CPLC) || AppConfig.CPLC.length() < 36) {
                            e.onNext(false);
                            e.onComplete();
                            return;
                        }
                        // Characters at indexes 24 to 35 form a 12-character SE id. It is stored
                        // in AppConfig and in the static seid that the sync store uses.
                        AppConfig.SEID = AppConfig.CPLC.substring(24, 36);
                        // Spaces are removed from the model name; for example, "A B 1" becomes
                        // "AB1".
                        AppConfig.MOBILETYPE = Build.MODEL.replaceAll(" ", "");
                        setSeid(AppConfig.SEID);
                        TsmManager.getInstance().initDeviceType("4");
                    }

                    // When the CPLC call reports failure, the flow still reaches this point and
                    // uses whatever seid is already held.
                    boolean result = selectAmsdApplet();
                    if (result) {
                        // If a sync has already been recorded for this seid, the isSeInitialized
                        // query is skipped. The first positive answer is recorded so later checks
                        // take this shorter path.
                        if (BluetoothDeviceStorage.isCardSynced(seid)) {
                            result = true;
                        } else {
                            boolean seInitialized = TsmManager.getInstance().isSeInitialized();
                            if (seInitialized) {
                                BluetoothDeviceStorage.markCardSynced(seid);
                            }
                            result = seInitialized;
                        }
                    } else {
                        // The applet could not be selected, so the service is asked to create it
                        // with a JSON request built from operation and instance_id.
                        TsmRequest tsmRequest = new TsmRequest();
                        tsmRequest.setInstanceId("414D53442E4D45495A55")
                                .setOperation("createAmsd");

                        Gson gson = GsonProvider.getGson();
                        String resultString = tsmService.executeRequest(NBSGsonInstrumentation.toJson(gson, tsmRequest));
                        TsmResponse tsmResponse = new TsmResponse(resultString);
                        lastResultCode = tsmResponse.resultCode;
                        // Creation counts only if result_code is "0" and the SE then reports
                        // itself as initialized.
                        result =  tsmResponse.isSuccess();
                        if (result) {
                            boolean seInitialized = TsmManager.getInstance().isSeInitialized();
                            if (seInitialized) {
                                BluetoothDeviceStorage.markCardSynced(seid);
                            }
                            result = seInitialized;
                        }
                    }
                    e.onNext(result);
                    e.onComplete();
                }
            }).compose(RxSchedulers.io_main()).subscribe(new SimpleObserver() {
                @Override
                public void onNext(@io.reactivex.annotations.NonNull Object o) {
                    handleResult((Boolean) o);
                }

                @Override
                public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                    handleVersionMismatch();
                }

                public void handleResult(@io.reactivex.annotations.NonNull Boolean result) {
                    if (!result) {
                        // Only a code from the create request can lead to the network dialog;
                        // every other false result goes to the mismatch handler.
                        if ("400814".equals(lastResultCode)){
                            handleNetworkError();
                        } else {
                            handleVersionMismatch();
                        }
                    } else {
                        if (callback != null) {
                            callback.onSuccess();
                        }
                    }
                }
            });
        }
    }

    /**
     * Notifies the listener and then shows the network dialog. Unlike handleVersionMismatch, it
     * never disconnects.
     */
    private void handleNetworkError() {
        if (callback != null) {
            callback.onFailure();
        }
        if (activity != null) {
            CitizenCardDialogs.showDialog(activity, R.string.network_check_error, closeOnError);
        }
    }

    private void handleVersionMismatch() {
        // The activity is copied first because disconnect clears the field and the dialog still
        // needs it. When closeOnError is set, disconnect also clears callback, so only the dialog
        // appears and the listener is not called.
        FragmentActivity currentActivity = activity;
        if (closeOnError) {
            disconnect();
        } else if (callback != null) {
            callback.onFailure();
        }
        if (currentActivity != null) {
            CitizenCardDialogs.showDialog(currentActivity, R.string.phone_bus_card_system_version_not_match, closeOnError);
        }
    }

    /**
     * 执行APDU命令，是否执行成功
     */
    public boolean executeCommandSuccess(String command) {
        // Returns false when no service is bound or the call throws RemoteException. Otherwise it
        // returns true only if the JSON reply has result_code "0".
        if (tsmService == null) {
            return false;
        }
        try {
            String resultString = tsmService.executeCommand(command);
            Gson gson = new Gson();
            return NBSGsonInstrumentation.fromJson(gson, resultString, TsmResponse.class).isSuccess();
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 获取AppInstanceId
     */
    public String getAppInstanceId() {
        // Returns null when no service is bound and the instance id on success. It returns an
        // empty string after a RemoteException, an unsuccessful code or missing data.
        if (tsmService == null) {
            return null;
        }
        try {
            String resultString = tsmService.getAppInstanceId();
            Gson gson = new Gson();
            TsmResponse tsmResponse = NBSGsonInstrumentation.fromJson(gson, resultString, TsmResponse.class);
            if (tsmResponse.isSuccess() && tsmResponse.getData() != null) {
                return tsmResponse.getData().getInstanceId();
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Request body that Gson writes with "operation" and "instance_id" keys. The setters return
     * this so they can be chained.
     */
    public class TsmRequest {
        @SerializedName("operation")
        private String operation;
        @SerializedName("instance_id")
        private String instanceId;

        public TsmRequest setOperation(String operation) {
            this.operation = operation;
            return this;
        }

        public TsmRequest setInstanceId(String instanceId) {
            this.instanceId = instanceId;
            return this;
        }
    }

    @NBSInstrumented
    public class TsmResponse {
        @SerializedName("result_code")
        private String resultCode;
        @SerializedName("result_msg")
        private String resultMsg;
        @SerializedName("data")
        private SeInfo data;

        public String getResultCode() {
            return resultCode;
        }

        public String getResultMsg() {
            return resultMsg;
        }

        public SeInfo getData() {
            return data;
        }

        /**
         * Only the exact code "0" counts as success; a null or any other code is a failure.
         */
        public boolean isSuccess() {
            return "0".equals(resultCode);
        }

        /**
         * Parses the JSON into a temporary instance and copies its three fields. If parsing yields
         * null, every field stays null and isSuccess returns false.
         */
        public TsmResponse(String obj) {
            Gson gson = new Gson();
            TsmResponse response = NBSGsonInstrumentation.fromJson(gson, obj, TsmResponse.class);
            if (response != null) {
                resultCode = response.getResultCode();
                resultMsg = response.getResultMsg();
                data = response.getData();
            }
        }

        public class SeInfo {

            @SerializedName("instance_id")
            private String instanceId;
            @SerializedName("cplc")
            private String cplc;

            public String getInstanceId() {
                return instanceId;
            }

            public String getCplc() {
                return cplc;
            }
        }
    }

    /**
     * Reads the package's version code through the application context and returns 0 when the
     * package is not installed.
     */
    public static int getVersionCode(String pkgname) {
        int versionCode = 0;
        try {
            PackageInfo packageInfo = AppContextHolder.getContext().getPackageManager().
                    getPackageInfo(pkgname, PackageManager.GET_ACTIVITIES);
            versionCode = packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    /**
     * Sets the device type, then sends the fixed select command through TsmManager and returns
     * whether it succeeded.
     */
    public boolean selectAmsdApplet() {
        TsmManager.getInstance().initDeviceType("4");
        return  TsmManager.getInstance().transmitApduSuccess("00A404000A414D53442E4D45495A55", true);

    }

    public interface OperationListener {
        void onSuccess();

        void onFailure();
    }
}
