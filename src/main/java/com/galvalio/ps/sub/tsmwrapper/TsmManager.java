/*
 * Wraps the TSMOperator SDK behind one shared instance that tracks which device category the SDK
 * was set up for, whether it is initialized, and the Bluetooth connection state. Callers first
 * pick a category through initDeviceType, initBluetoothDevice or initBoxBluetoothDevice;
 * readBusCardFromIntent and rechargeWithRetry fall back to NFC setup themselves. After that they
 * run card reads, applet installs, personalization, recharges or APDU transfers, and most of these
 * pass SDK results through BusCardConverter. The instance registers itself with the SDK, forwards
 * scan results to one scan callback and connection updates to a list of listeners, and uses those
 * updates to keep connStatus and connecting current.
 */
package com.galvalio.ps.sub.tsmwrapper;

import android.content.Context;
import android.content.Intent;
import android.nfc.Tag;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.zallelio.bluetooth.DeviceInfo;
import com.zallelio.bluetooth.DeviceStatusListener;
import com.zallelio.iface.sdk.enums.EnumDeviceType;
import com.galvalio.o2o.framework.util.ConnectivityHelper;
import com.galvalio.ps.framework.nfc.bean.BusCard;
import com.jalmetro.tsm.sdk.AppConfig;
import com.jalmetro.tsm.sdk.ble.ScanListen;
import com.jalmetro.tsm.sdk.sp.bean.CardInfo;
import com.jalmetro.tsm.sdk.sp.callback.LeiseninterfaceCallback;
import com.jalmetro.tsm.sdk.sp.enums.EnumEnvType;
import com.jalmetro.tsm.sdk.sp.nfc.NfcOperator;
import com.jalmetro.tsm.sdk.tsm.TSMOperator;
import com.plk.bluetoothlesdk.BleServiceProvider;
import com.mirero.account.WandaAccountManager;
import com.mirero.base.config.AppContextHolder;
import com.mirero.base.config.AppEnvironment;
import com.mirero.base.utils.ToastUtils2;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 基于 Tsm Sdk 的封装
 */
public class TsmManager implements DeviceStatusListener, ScanListen, LeiseninterfaceCallback {
    /**
     * Created lazily by getInstance; every caller shares the fields below through this one object.
     */
    private static TsmManager instance = null;
    private TsmDeviceInfoModel connectedDevice; //蓝牙设备：当前已经连接的设备
    private TsmDeviceInfoModel pairingDevice;   //蓝牙设备：当前正在配对的设备
    /**
     * Two characters cut from a device name by getDeviceCode, stored only after
     * initBluetoothDevice accepts the device; pairDevice and connectDevice2 reinitialize when a
     * new device yields a different code.
     */
    private String deviceCode; //由设备名称截取的设备代码
    /**
     * Set by the init methods; readBusCard, installApplet and personalizeApplet throw until it is
     * true, and the NFC fallback in readBusCardFromIntent and rechargeWithRetry leaves it
     * unchanged.
     */
    private boolean initialized = false;
    /**
     * Single receiver of scan results, replaced by each scan call and cleared by stopScan so later
     * results are dropped.
     */
    private TsmDeviceCallback scanListener;
    private List<TsmOperationCallback> connectionListeners = new ArrayList<>();

    private int connStatus = 1; //0:已连接；1:未连接
    /**
     * True from a connect request until the next status update, so a drop reported while
     * connecting raises no toast.
     */
    private boolean connecting = false;
    private String cardCategory;//设备类型，见 toDeviceType

    private TsmManager() {
    }

    public static TsmManager getInstance() {
        if (instance == null) {
            instance = new TsmManager();
        }
        return instance;
    }

    /**
     * 获取ATS(Answer to Select)
     */
    public String getAts2() {
        return TSMOperator.getInstance().getAts();
    }

    /**
     * 读取公交卡信息
     */
    public BusCard readBusCard(String category) {
        // Throws unless an init method has run; the category argument goes straight to the SDK
        // card read.
        if (!initialized) throw new RuntimeException("Please initBluetoothType first!");

        return BusCardConverter.toBusCard(TSMOperator.getInstance().getCardInfo(category));
    }


    /**
     * 设置当前操作的Tag
     *
     * @param tag 安卓系统IO交互句柄
     */
    public void setOperateTag2(Tag tag) {
        try {
            NfcOperator.getInstance().setOperateTag(tag);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 通过NFC Intent读取公交卡
     */
    public BusCard readBusCardFromIntent(Intent intent) {
        BusCard card = null;
        // Switches the SDK to NFC when it was never initialized or was set up for another
        // category; initialized stays as it was, so guarded methods such as readBusCard still
        // throw after this path.
        if (!initialized || !"1".equals(cardCategory)) {
            cardCategory = "1";
            TSMOperator.getInstance().registLeiseninterfaceCallback(this);
            TSMOperator.getInstance().init(AppContextHolder.getContext(), EnumDeviceType.DEVICE_TYPE_NFC);
        }

        try {
            NfcOperator.getInstance().setOperateIntent(intent);
            // A null category makes the SDK read from the intent set just above; any failure is
            // only printed, and the method then returns null.
            card = BusCardConverter.toBusCard(TSMOperator.getInstance().getCardInfo(null));
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Runs in finally so the NFC channel is closed whether or not the read succeeded.
            closeNfcChannel();
        }

        return card;
    }

    public void closeNfcChannel() {
        // Only category 1 uses the NFC channel; cardCategory must already be set before this call,
        // since a null value throws here.
        if (cardCategory.equals("1")) {   //表示使用Nfc Sdk
            try {
                NfcOperator.getInstance().closeChannel();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Each known code picks one SDK device type; any other code, for example "5", falls back to
     * DEVICE_TYPE_NFC just like "1".
     */
    private static EnumDeviceType toDeviceType(String category) {
        EnumDeviceType type;
        switch (category) {
            case "1":
                type = EnumDeviceType.DEVICE_TYPE_NFC;
                break;
            case "2":
                type = EnumDeviceType.DEVICE_TYPE_CHINATELECOM; //中国电信
                break;
            case "3":
                type = EnumDeviceType.DEVICE_TYPE_BLUETOOTH; //蓝牙
                break;
            case "4":
                type = EnumDeviceType.DEVICE_TYPE_MOBILE;
                break;
            case "6": //蓝牙盒子
                type = EnumDeviceType.DEVICE_TYPE_BOX_BLUETOOTH;
                break;
            default:
                type = EnumDeviceType.DEVICE_TYPE_NFC;
        }
        return type;
    }

    /**
     * 按设备类型初始化 Tsm sdk，类型未变且已初始化时不重复初始化
     *
     * @param category 设备类型，见 toDeviceType
     */
    public void initDeviceType(String category) {
        // The environment is pushed on every call, even when the SDK is not reinitialized.
        TSMOperator.getInstance().switchEnv(currentEnvType());

        // Example: initDeviceType("3") twice runs init once; a following initDeviceType("1") runs
        // it again because the category changed.
        if (!initialized || !category.equals(this.cardCategory)) {
            TSMOperator.getInstance().init(AppContextHolder.getContext(), toDeviceType(category));
            this.cardCategory = category;
        }
        initialized = true;
    }

    /**
     * Sit and Uat map to their own SDK environments; every other AppEnvironment value maps to
     * ENV_IAN.
     */
    private EnumEnvType currentEnvType() {
        EnumEnvType envType;
        switch (AppEnvironment.getCurrent()) {
            case Sit:
                envType = EnumEnvType.ENV_SIT;
                break;
            case Uat:
                envType = EnumEnvType.ENV_UAT;
                break;
            default:
                envType = EnumEnvType.ENV_IAN;
                break;
        }
        return envType;
    }

    /**
     * 基于 Tsm 设备类型，以及具体的设备型号来初始化 Tsm sdk
     */
    public void initBluetoothDevice(TsmDeviceInfoModel deviceInfo) throws Exception {
        // Runs before the name check, so even when the name is rejected below, the SDK is already
        // initialized for category 3 and initialized is true.
        initDeviceType("3");

        String deviceCode = getDeviceCode(deviceInfo);
        if (TextUtils.isEmpty(deviceCode)) {
            throw new Exception("设备名称无法识别！！！");
        } else {
            // Only code "01" is accepted; it points the SDK at the BLE service, takes MOBILETYPE
            // from the SDK's TSM id, clears CPLC and SEID, registers this object for SDK and
            // device-status callbacks and remembers the code.
            switch (deviceCode) {
                case "01":
                    TSMOperator.getInstance().setSeDeviceInterface(BleServiceProvider.getInstance(AppContextHolder.getContext()));
                    AppConfig.MOBILETYPE = TSMOperator.getInstance().getTsmId();
                    AppConfig.CPLC = "";
                    AppConfig.SEID = "";
                    TSMOperator.getInstance().registLeiseninterfaceCallback(this);
                    TSMOperator.getInstance().registFfanDeviceStatusListener(this);
                    initialized = true;
                    this.deviceCode = deviceCode;
                    break;

                default:
                    throw new Exception("设备名称无法识别！！！");
            }
        }
    }

    /**
     * Same setup as the "01" branch of initBluetoothDevice but for category 6 and with no name
     * check; deviceCode is left as it was, so a later pairDevice or connectDevice2 still
     * reinitializes for category 3.
     */
    public void initBoxBluetoothDevice() {
        initDeviceType("6");

        TSMOperator.getInstance().setSeDeviceInterface(BleServiceProvider.getInstance(AppContextHolder.getContext()));
        AppConfig.MOBILETYPE = TSMOperator.getInstance().getTsmId();
        AppConfig.CPLC = "";
        AppConfig.SEID = "";
        TSMOperator.getInstance().registLeiseninterfaceCallback(this);
        TSMOperator.getInstance().registFfanDeviceStatusListener(this);
        initialized = true;
    }

    /**
     * Names shorter than 23 characters give null; otherwise the characters at indexes 10 and 11
     * are returned, so a 23-character name with "01" in those places yields "01".
     */
    public static String getDeviceCode(TsmDeviceInfoModel deviceInfo) {
        String deviceName = deviceInfo.getDeviceName();
        if (deviceName.length() < 23) {
            return null;
        }
        return deviceName.substring(10, 12);
    }


    public String getSdkVersion() {
        return "1.4.0";
    }

    /**
     * Both the eSE info sync and the info init calls must return 100000; the second call is
     * skipped when the first does not.
     */
    public boolean isSeInitialized() {
        return TSMOperator.getInstance().notifyEseInfoSync().getOperationResult() == 100000
                && TSMOperator.getInstance().notifyInfoInit().getOperationResult() == 100000;
    }

    /**
     * 安装applet实例
     *
     * @param appId   应用id
     * @param orderNo 交易指令号
     */
    public TsmOperationResult installApplet(String appId, String orderNo) {
        if (!initialized) throw new RuntimeException("Please initBluetoothType first!");

        return BusCardConverter.toOperationResult(TSMOperator.getInstance().installAppletSEI(appId, orderNo));
    }

    /**
     * 个性化applet实例
     *
     * @param appId   applet id
     * @param cardNum 卡号
     * @param type    交易类型
     * @param amount  金额
     * @param orderNo 订单号
     */
    public TsmOperationResult personalizeApplet(String appId, String cardNum, String type, String amount, String orderNo) {
        if (!initialized) throw new RuntimeException("Please initBluetoothType first!");

        // The ATS is fetched again on each call and sent together with the signed-in user's phone
        // number.
        return BusCardConverter.toOperationResult(TSMOperator.getInstance().personalAppletBSS(appId, cardNum, type, getAts2(), amount, orderNo, WandaAccountManager.getInstance().getUserPhone()));
    }

    /**
     * 指定SEID后充值
     *
     * @param appId  应用id
     * @param amount 金额
     * @param lmtFtr 黑名单因子
     * @param adn    ADN
     * @param seid   本次交易使用的SEID
     */
    public TsmOperationResult rechargeWithSeid(String appId, BusCard busCard, String amount, String lmtFtr,
                                               String adn, String seid, boolean isRetry) {
        // Stored globally before recharging; in category 1 rechargeWithRetry clears AppConfig.SEID
        // again, so this value reaches the SDK only in other categories.
        AppConfig.SEID = seid;
        return rechargeWithRetry(appId, busCard, amount, lmtFtr, adn, isRetry);
    }

    /**
     * 充值（非重试）
     *
     * @param appId  应用id
     * @param amount 金额
     * @param lmtFtr 黑名单因子
     * @param adn    ADN
     */
    public TsmOperationResult recharge2(String appId, BusCard busCard, String amount, String lmtFtr, String adn) {
        return rechargeWithRetry(appId, busCard, amount, lmtFtr, adn, false);
    }

    public TsmOperationResult rechargeWithRetry(String appId, BusCard busCard, String amount, String lmtFtr,
                                                String adn, boolean isRetry) {
        CardInfo cardInfo;
        // A bus card with a card number is converted directly; otherwise adn is passed to the SDK
        // card read.
        if (busCard != null && !TextUtils.isEmpty(busCard.getCardNo())) {
            cardInfo = BusCardConverter.toCardInfo(busCard);
        } else {
            cardInfo = TSMOperator.getInstance().getCardInfo(adn);
        }

        // Fallback NFC setup; unlike initDeviceType it sets neither initialized nor cardCategory,
        // so the same setup repeats on the next call.
        if (!initialized) {
            TSMOperator.getInstance().registLeiseninterfaceCallback(this);
            TSMOperator.getInstance().init(AppContextHolder.getContext(), EnumDeviceType.DEVICE_TYPE_NFC);
        }

        // Stays empty if building the JSON fails; with org.json a null cardCategory removes that
        // key rather than storing null.
        String transParams = "";
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("userId", WandaAccountManager.getInstance().getUserId());
            jsonObject.put("protocolVerno", "1");
            jsonObject.put("txnType", "02");
            jsonObject.put("systemVer", "Android " + Build.VERSION.RELEASE);
            jsonObject.put("cardCategory", cardCategory);
            jsonObject.put("mobileVendor", Build.MANUFACTURER);
            jsonObject.put("mobileModel", Build.MODEL);
            jsonObject.put("retryFlag", isRetry);  //是否为重试操作

            transParams = jsonObject.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        String atsRes = "";
        // Category 1 clears CPLC and SEID, category 3 reads the ATS from the SDK, and every other
        // category sends an empty ATS.
        if ("1".equals(cardCategory)) {   //表示使用Nfc Sdk
            AppConfig.CPLC = "";
            AppConfig.SEID = "";
        } else if ("3".equals(cardCategory)) {
            atsRes = TSMOperator.getInstance().getAts();
        }
        return BusCardConverter.toOperationResult(TSMOperator.getInstance()
                .recharge(appId, amount, cardInfo, atsRes, adn, lmtFtr,
                        WandaAccountManager.getInstance().getUserPhone(), transParams));
    }


    /**
     * HTTP超时时间设置
     */
    public void setHttpTimeout2(int milliTime) {
        // Ignored until an init method has set initialized.
        if (initialized) TSMOperator.getInstance().setHttpTimeout(milliTime);
    }

    public long getSeFreeSpace2() {
        return TSMOperator.getInstance().getSeFreeSpace();
    }

    /**
     * 获取SEID；电信SIM模式下先以SIM卡序列号作为SEID
     */
    public String getSeid() {

        // In category 2 the SIM serial number is stored as AppConfig.SEID before the SDK is asked
        // for the SEID.
        if ("2".equals(cardCategory)) {
            AppConfig.SEID = TsmUtils.getSimSerialNumber3(AppContextHolder.getContext());
        }
        return TSMOperator.getInstance().getSEID();
    }

    /**
     * 扫描指定SE蓝牙设备
     */
    public void scanDevices(TsmDeviceCallback callback, long timeout) {
        this.scanListener = callback;
        // Results come back through onScan and onStop on this object.
        TSMOperator.getInstance().scanFfanBLEDevice(this, timeout);
    }

    /**
     * 扫描指定SE蓝牙设备
     *
     * @param targetDeviceNameArr 指定的蓝牙设备名称集合
     */
    public void scanDevicesWithFilter(TsmDeviceCallback callback, String[] targetDeviceNameArr, long timeout) {
        this.scanListener = callback;
        TSMOperator.getInstance().scanFfanBLEDevice(this, targetDeviceNameArr, timeout);
    }

    /**
     * 停止扫描
     */
    public void stopScan() {
        // Cleared first so results arriving after the stop are dropped; the SDK stop runs only
        // when the device supports BLE.
        scanListener = null;
        if (ConnectivityHelper.isBleSupported(AppContextHolder.getContext()))
            TSMOperator.getInstance().stopScanFfanBLEDevice();
    }

    /**
     * 注册连接状态监听器
     */
    public void addConnectionListener(TsmOperationCallback listener) {
        // Repeat registrations are ignored, so each listener is notified once per event.
        if (!connectionListeners.contains(listener)) {
            connectionListeners.add(listener);
        }
    }

    /**
     * 移除连接状态监听器
     */
    public void removeConnectionListener(TsmOperationCallback listener) {
        connectionListeners.remove(listener);
    }

    public int pairDevice(TsmDeviceInfoModel deviceInfo) throws Exception {
        // Stored so onStatusError can report failures against the device being paired.
        pairingDevice = deviceInfo;

        // Reinitializes when the SDK is not ready, no code is stored, the new name yields a
        // different code, or the category is not 3 (for example after initBoxBluetoothDevice); the
        // pair call then waits up to 15000 ms.
        if (!initialized || deviceCode == null || !deviceCode.equals(getDeviceCode(deviceInfo)) ||
                !"3".equals(cardCategory)) {
            initBluetoothDevice(deviceInfo);
        }

        return TSMOperator.getInstance().pair(TsmDeviceInfoModel.convertToDeviceInfo(deviceInfo), 15000L);
    }

    public boolean isDeviceConnected() {
        return TSMOperator.getInstance().queryDeviceState();
    }


    /**
     * 连接指定SE硬件
     */
    public void connectDevice2(TsmDeviceInfoModel deviceInfo, long timeout) throws Exception {
        // Marked as connecting and disconnected before the request, so onStatusUpdate sees
        // connecting and a drop during the attempt raises no toast.
        connectedDevice = deviceInfo;
        connecting = true;
        connStatus = 1;

        // Same reinitialization rule as pairDevice.
        if (!initialized || deviceCode == null || !deviceCode.equals(getDeviceCode(deviceInfo)) ||
                !"3".equals(cardCategory)) {
            initBluetoothDevice(deviceInfo);
        }

        TSMOperator.getInstance().connectDevice(TsmDeviceInfoModel.convertToDeviceInfo(deviceInfo), timeout);
    }


    /**
     * 以默认超时连接指定SE硬件，不做初始化
     */
    public void connectDeviceDefault(TsmDeviceInfoModel deviceInfo) {
        connectedDevice = deviceInfo;
        connecting = true;
        connStatus = 1;

        // Uses a fixed 20000 ms timeout and skips the init check, so the SDK must already be set
        // up for Bluetooth.
        TSMOperator.getInstance().connectDevice(TsmDeviceInfoModel.convertToDeviceInfo(deviceInfo), 20000L);
    }

    /**
     * 断开指定SE硬件的连接
     */
    public void disconnectDevice2() {
        Log.d("BT_device:", "=============disconnectDevice");
        // The SDK disconnect is sent only when a device was recorded and the SDK initialized, but
        // connStatus is reset either way; connecting is not changed here.
        if (connectedDevice != null && initialized) TSMOperator.getInstance().disconnectDevice();
        connStatus = 1;
    }

    /**
     * 往给定SE硬件传输APDU命令
     *
     * @param apdu         APDU命令
     * @param closeChannel 传输完毕后是否关闭通道；即传给true表示仅（本次）传送一条指令
     */
    public boolean transmitApduSuccess(String apdu, boolean closeChannel) {
        // When requested, the channel is closed right after the transfer, before the result is
        // judged; true needs initialized and status word 9000, the ISO 7816 success code.
        String sw = TSMOperator.getInstance().transiveAPDU(apdu).getSw();
        if (closeChannel) TSMOperator.getInstance().closeChannel();

        return initialized && "9000".equals(sw);
    }

    /**
     * 获取当前已连接的蓝牙设备信息，仅供参考;
     */
    public TsmDeviceInfoModel getBleDeviceInfo2() {
        return TsmDeviceInfoModel.fromDeviceInfo(TSMOperator.getInstance().getBleDeviceInfo());
    }



//////////////////////////////// scan callback start //////////////////////////////////////////////

    @Override
    public void onScan(DeviceInfo deviceInfo) {
        // Each scanned device is logged by MAC and handed to the scan callback, if any, as a
        // TsmDeviceInfoModel.
        Log.d("BT_device:", deviceInfo.getDeviceMac());
        if (scanListener != null) {
            scanListener.onDeviceInfo(TsmDeviceInfoModel.fromDeviceInfo(deviceInfo));
        }
    }

    @Override
    public void onStop(int errorCode, String errorMsg) {
        // Scan stops reach the callback as errors carrying the SDK's code and message.
        if (scanListener != null) {
            scanListener.onError2(errorCode, errorMsg);
        }
    }

////////////////////////////////// scan callback end ////////////////////////////////////////////////


    /**
     * 获取CPLC信息
     */
    public String getCplc() {
        return TSMOperator.getInstance().getCPLC();
    }

//////////////////////////////// status listen start //////////////////////////////////////////////

    @Override
    public void onStatusUpdate(int connStatus, String connErrorInfo) {
        Log.d("TsmOper_connStatus", connStatus + " connErrorInfo" + connErrorInfo);
        // Only status 0 marks the device connected and any other status marks it disconnected; a
        // toast appears only for status 2 while no connect is in progress and the device was
        // connected before.
        if (connStatus == 0) {
            this.connStatus = 0;
        } else {
            //已连接状态下非主动连接时断开，提示用户
            if (connStatus == 2 && !connecting
                    && this.connStatus == 0) {
                ToastUtils2.show("蓝牙连接已经断开.");
            }

            this.connStatus = 1;
        }

        if (connectionListeners.size() > 0) {
            for (TsmOperationCallback listener : connectionListeners) {
                // Listeners get the raw SDK status from the parameter, not the 0/1 field, along
                // with the device from the last connect call.
                listener.onSuccess(connStatus, connErrorInfo, connectedDevice);
            }
        }

        // Reset after each update so a later drop can raise the toast.
        connecting = false;
    }

    @Override
    public void onStatusError(int errorCode, String errorInfo) {
        // Setting connecting suppresses the disconnect toast on the next status update; failures
        // are reported with the pairing device, not the connected one.
        connecting = true;

        if (connectionListeners.size() > 0) {
            for (TsmOperationCallback listener : connectionListeners) {
                listener.onFailure(errorCode, errorInfo, pairingDevice);
            }
        }
    }

//////////////////////////////// status listen end //////////////////////////////////////////////

    /**
     * 已连接时返回当前连接的设备，否则返回null
     */
    public TsmDeviceInfoModel getConnectedDevice() {
        // Null unless the last status update reported 0.
        return connStatus == 0
                ? connectedDevice : null;
    }

    /**
     * 给定medium ID 是否已连接
     * @param mediumId 给定medium ID
     */
    public boolean isConnectedTo(String mediumId){
        // The device name must equal mediumId ignoring case; the SDK is queried last, and only
        // when the cached checks pass.
        return (connectedDevice != null)
                && connectedDevice.getDeviceName().equalsIgnoreCase(mediumId) &&
                connStatus == 0 && isDeviceConnected();
    }
    public void releaseBle(Context context) {
        BleServiceProvider.getInstance(context).release();
    }
}
