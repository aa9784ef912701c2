/*
 * Process-wide singleton tying the logged-in account to the turnstile BLE device. initBle binds
 * BluetoothLeRXService; when the binder arrives, a worker thread makes sure an AES uid is stored
 * locally, fetching it from the network if absent, and only then starts the service and registers
 * one TurnstileBLeDevice. The login listener repeats that step after login and clears local AES
 * data on logout or failed login. mBleDeviceCallBack builds each encrypted command from the stored
 * key, uid and sequence number, and stopBle unbinds and stops the service.
 */
package com.galvalio.o2o.business.sales.bluetooth;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;

import com.galvalio.basecore.util.ClassUtils;
import com.galvalio.o2o.business.account.callback.AccountChangeListener;
import com.galvalio.o2o.business.account.callback.ActionCallback;
import com.galvalio.o2o.business.sales.request.AESKeyRequestBuilder;
import com.galvalio.o2o.business.sales.util.CommandEncryptor;
import com.galvalio.o2o.business.sales.model.SalesAESLocalModel;
import com.galvalio.o2o.business.sales.model.SalesAESRemoteModel;
import com.galvalio.o2ocommon.ffservice.account.ServiceLocator;
import com.mirero.account.WandaAccountManager;
import com.mirero.account.model.WandaAccountModel;
import com.mirero.base.config.AppContextHolder;
import com.mirero.rpc.http.callback.HttpResponse;

public class TurnstileManager {
    /**
     * The constructor compares against this literal, so moving or renaming the class without
     * updating it makes getInstance throw.
     */
    private static final String CLASS_NAME = "com.galvalio.o2o.business.sales.bluetooth.TurnstileManager";
    /**
     * Keeps the device from being added twice by the connection path and the login path.
     */
    private boolean isDeviceAdded = false;
    private static TurnstileManager instance;
    private SharedPreferences mSharedPreferences;

    private ServiceConnection mServiceConnection;
    private BluetoothLeRXService mBluetoothLeRXService;
    private BluetoothLeRXService.LocalBinder mLocalBinder;
    private static final int RECHECK_INTERVAL_TIME = 5 * 1000;

    private TurnstileManager() {
        if (!ClassUtils.isClassEqual(CLASS_NAME, TurnstileManager.class)) {
            throw new IllegalStateException(
                    "Someone is reflect this class, you should not change the class path:" + CLASS_NAME);
        }
        // Field initializers run before this body, so mLoginListener already exists when it is
        // registered.
        ServiceLocator.getService().getNavigator().addLoginListener(mLoginListener);
    }

    /**
     * Synchronized so concurrent first calls create and register only one instance.
     */
    public synchronized static TurnstileManager getInstance() {
        if (instance == null) {
            instance = new TurnstileManager();
        }
        return instance;
    }

    /**
     * 初始化蓝牙BLE
     */
    public void initBle() {
        // The BLE classes exist from API 18; if any check fails nothing is bound and
        // mServiceConnection stays null.
        if (Build.VERSION.SDK_INT >= 18 && BluetoothSupport.isBluetoothLeSupported(AppContextHolder.getContext())
                && BluetoothSupport.hasBluetoothAdapter(AppContextHolder.getContext())) {
            mServiceConnection = new ServiceConnection() {

                @Override
                public void onServiceDisconnected(ComponentName name) {
                    // Only the service reference is dropped here; mLocalBinder stays, so the login
                    // path could still use it.
                    if (mBluetoothLeRXService != null) {
                        mBluetoothLeRXService.stopSelf();
                        mBluetoothLeRXService = null;
                    }
                }

                @Override
                public void onServiceConnected(ComponentName name, final IBinder service) {
                    if (service instanceof BluetoothLeRXService.LocalBinder) {
                        mLocalBinder = (BluetoothLeRXService.LocalBinder) service;

                        // onServiceConnected runs on the main thread, while the AES fetch is a
                        // blocking network call, hence the worker thread.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    if (WandaAccountManager.getInstance().isLogin()) {
                                        SalesAESLocalModel model = new SalesAESLocalModel().getModel();
                                        if (TextUtils.isEmpty(model.getAESUid())) {
                                            String userId = WandaAccountManager.getInstance().getUserId();
                                            getAESAndKeyFromNetwork(userId);
                                            model.getModel();
                                        }

                                        // The device is added only with a stored uid, a sequence
                                        // number of at most 255, and none added yet.
                                        if (!TextUtils.isEmpty(model.getAESUid()) && (model.getNumber() <= 255)
                                                && !isDeviceAdded) {
                                            initServiceAndAddDevice((BluetoothLeRXService.LocalBinder) service);
                                            isDeviceAdded = true;
                                        }
                                    } else {
                                        // Logged out: stored AES data is wiped and stopBle clears
                                        // mServiceConnection, which is what makes a later
                                        // onSuccess call initBle again.
                                        new SalesAESLocalModel().clear();
                                        stopBle();
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }).start();
                    }
                }
            };
            Intent intent = new Intent(AppContextHolder.getContext(), BluetoothLeRXService.class);
            AppContextHolder.getContext().bindService(intent, mServiceConnection, Context.BIND_AUTO_CREATE);

        }
    }

    /**
     * 初始化 BluetoothLeRXService 并添加设备
     */
    private void initServiceAndAddDevice(BluetoothLeRXService.LocalBinder service) {
        // The binder hands back the running service; it is initialized and enabled before the
        // device is registered with it.
        mBluetoothLeRXService = service.getService();
        mBluetoothLeRXService.initialize();
        mBluetoothLeRXService.setEnable(true, null);
        // 初始化TurnstileBLeDevice，设置AES加密
        mTurnstileFrontBLeDevice = new TurnstileBLeDevice();
        mTurnstileFrontBLeDevice.addCallBack(mBleDeviceCallBack);
        mTurnstileFrontBLeDevice.setEnable(true);
        mBluetoothLeRXService.addDevice(mTurnstileFrontBLeDevice);
    }

    /**
     * 从网络下载AESuid
     * 
     * @param wandaId 已登录账户的ID
     */
    private void getAESAndKeyFromNetwork(String wandaId) {

        // execute() blocks until the response arrives; both callers run this on worker threads.
        AESKeyRequestBuilder aesKeyRequestBuilder = new AESKeyRequestBuilder();
        aesKeyRequestBuilder.setUserId(wandaId);

        HttpResponse<SalesAESRemoteModel> httpResponse = aesKeyRequestBuilder.build().execute();
        if (httpResponse != null) {
            SalesAESRemoteModel entity = httpResponse.getResult();
            if (entity != null) {
                SalesAESRemoteModel.SalesAESDataModel data = entity.getData();
                if (data != null) {
                    String aesUid = data.getAESUid();
                    int key = data.getKey();

                    Log.d("TurnstileManager", "getAESAndKeyFromNetwork");
                    // Saves the uid and key; disabling an existing device lasts only until its
                    // next connection, where onConnected resets the flag from its counter.
                    new SalesAESLocalModel().setModel(aesUid, key);
                    if (mTurnstileFrontBLeDevice != null)
                        mTurnstileFrontBLeDevice.setEnable(false);
                }
            }
        }
    }

    private AccountChangeListener mLoginListener = new AccountChangeListener() {

        @Override
        public void onSuccess(WandaAccountModel loginRemoteModel) {
            Log.d("TurnstileManager", "登录成功 login");
            // A logged-out start released the service; bind it again and let the connection add
            // the device.
            if (mServiceConnection == null) {
                initBle();
                return;
            }

            // Same steps as the connection path, but with the stored binder; if the binder has not
            // arrived yet nothing is added here and onServiceConnected does it later.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        SalesAESLocalModel model = new SalesAESLocalModel().getModel();
                        if (TextUtils.isEmpty(model.getAESUid())) {
                            String userId = WandaAccountManager.getInstance().getUserId();
                            getAESAndKeyFromNetwork(userId);
                            model.getModel();
                        }

                        if (!TextUtils.isEmpty(model.getAESUid()) && (model.getNumber() <= 255) && !isDeviceAdded
                                && mLocalBinder != null) {
                            initServiceAndAddDevice(mLocalBinder);
                            isDeviceAdded = true;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }).start();
        }

        @Override
        public void onStart() {
            // Clearing the device's command forces its next connection to ask getCommandBytes for
            // bytes built from freshly stored data.
            new SalesAESLocalModel().clear();
            if (mTurnstileFrontBLeDevice != null) {
                mTurnstileFrontBLeDevice.clearCommand();
            }
            Log.d("TurnstileManager", "onLogout: 清空本地数据");
        }

        @Override
        public void onFailure(String msg) {
            Log.d("TurnstileManager", "登录失败");
            // A failed login is handled like a logout: local AES data and any pending command are
            // dropped.
            new SalesAESLocalModel().clear();
            if (mTurnstileFrontBLeDevice != null) {
                mTurnstileFrontBLeDevice.clearCommand();
            }
        }
    };

    private TurnstileBLeDevice mTurnstileFrontBLeDevice;

    /**
     * 断开和蓝牙BLE服务器的连接
     */
    public void stopBle() {

        // Cleared first so the login path cannot add a device through a binder of a released
        // service.
        mLocalBinder = null;
        try {
            if (mServiceConnection != null) {
                // unbindService throws if the connection is not bound; any failure in this block
                // is ignored.
                AppContextHolder.getContext().unbindService(mServiceConnection);
                mServiceConnection = null;
            }
            if (mBluetoothLeRXService != null) {
                mBluetoothLeRXService.stopSelf();
                mBluetoothLeRXService = null;
            }
        } catch (Exception e) {
        }

    }

    private TurnstileBLeDevice.BleCallBack mBleDeviceCallBack = new TurnstileBLeDevice.BleCallBack() {
        @Override
        public byte[] getCommandBytes() {
            SalesAESLocalModel localModel = new SalesAESLocalModel().getModel();
            byte[] bytes = null;
            if (localModel != null && localModel.getAESUid() != null && WandaAccountManager.getInstance().isLogin()) {
                String key = localModel.getRandomKey();
                int number = localModel.getNumber();
                String aesUid = localModel.getAESUid();

                Log.d("TurnstileManager", "序号: " + number);

                bytes = CommandEncryptor.buildKeyBytes(key, aesUid, number);
            }
            return bytes;
        }

        @Override
        public byte[] getNextCommandBytes() {
            // Advances the stored number through increaseNumber and builds with the value it
            // returns, so every connection attempt consumes one number whatever its outcome.
            SalesAESLocalModel localModel = new SalesAESLocalModel().getModel();
            byte[] bytes = null;
            if (localModel != null && localModel.getAESUid() != null && WandaAccountManager.getInstance().isLogin()) {
                String key = localModel.getRandomKey();
                int number = localModel.increaseNumber();
                String aesUid = localModel.getAESUid();

                Log.d("TurnstileManager", "序号: " + number);

                bytes = CommandEncryptor.buildKeyBytes(key, aesUid, number);
            }
            return bytes;
        }

        @Override
        public void onResult(boolean isSuccess, byte[] bytes) {
            if (isSuccess) {
                mTurnstileFrontBLeDevice.getCurrentCommandBytes();
            }
        }

        @Override
        public void onCountOverflow() {
            // Once the navigator action finishes, the BLE_RECORD preferences are reset: key and
            // AES entries set to null and the number to 0, each in its own applied edit.
            ServiceLocator.getService().getNavigator().execute(new ActionCallback() {
                @Override
                public void onFinish() {
                    // The preferences handle is opened lazily on the first overflow and reused
                    // afterwards.
                    if (null == mSharedPreferences) {
                        mSharedPreferences = AppContextHolder.getContext().getSharedPreferences(
                                TurnstileBLeDevice.BLE_RECORD, Context.MODE_PRIVATE);
                    }
                    mSharedPreferences.edit().putString(TurnstileBLeDevice.BLE_RECORD_KEY, null).apply();
                    mSharedPreferences.edit().putInt(TurnstileBLeDevice.BLE_RECORD_NUM, 0).apply();
                    mSharedPreferences.edit().putString(TurnstileBLeDevice.BLE_RECORD_AES, null).apply();
                }
            });
        }
    };

}
