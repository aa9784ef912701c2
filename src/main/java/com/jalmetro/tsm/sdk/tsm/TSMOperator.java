package com.jalmetro.tsm.sdk.tsm;

import android.content.Context;
import android.text.TextUtils;

import com.jalmetro.tsm.sdk.AppConfig;
import com.jalmetro.tsm.sdk.apdu.ApduLocalMultiExeCallback;
import com.jalmetro.tsm.sdk.ble.ScanListen;
import com.jalmetro.tsm.sdk.bean.OperatorResult;
import com.jalmetro.tsm.sdk.bean.Rapdu;
import com.jalmetro.tsm.sdk.sp.bean.CardInfo;
import com.jalmetro.tsm.sdk.sp.callback.LeiseninterfaceCallback;
import com.jalmetro.tsm.sdk.sp.card.BaseCard;
import com.jalmetro.tsm.sdk.sp.enums.EnumEnvType;
import com.jalmetro.tsm.sdk.sp.nfc.NfcOperator;
import com.jalmetro.tsm.sdk.util.DataConvertUtil;
import com.plk.bluetoothlesdk.BleServiceProvider;
import com.zallelio.bluetooth.DeviceInfo;
import com.zallelio.bluetooth.DeviceStatusListener;
import com.zallelio.iface.sdk.enums.EnumDeviceType;

import java.io.IOException;

/**
 * Entry point of the TSM SDK. Card reading is done here over the APDU channel of the chosen
 * device type: NFC goes through NfcOperator, the Bluetooth SE through the device provider set with
 * setSeDeviceInterface. SIM-based SEs (telecom / mobile) have no channel in this build.
 * The TSM server operations (install, personalize, recharge, SE sync) and the Bluetooth device
 * management are a plain stand-in: no TSM server or device SDK is part of this build, so they
 * answer "not available" (never success).
 */
public class TSMOperator implements ApduLocalMultiExeCallback {
    public static final int RESULT_SUCCESS = OperatorResult.RESULT_SUCCESS;
    public static final int RESULT_NOT_AVAILABLE = -1;
    private static final String NOT_AVAILABLE = "TSM service not available";

    private static TSMOperator instance;

    private Context context;
    private EnumDeviceType deviceType = EnumDeviceType.DEVICE_TYPE_NFC;
    private EnumEnvType envType = EnumEnvType.ENV_IAN;
    private BleServiceProvider seDevice;
    private LeiseninterfaceCallback leiseninterfaceCallback;
    private DeviceStatusListener deviceStatusListener;
    private int httpTimeout = 30000;

    private TSMOperator() {
    }

    public static synchronized TSMOperator getInstance() {
        if (instance == null) {
            instance = new TSMOperator();
        }
        return instance;
    }

    public void init(Context context, EnumDeviceType deviceType) {
        this.context = context == null ? null : context.getApplicationContext();
        this.deviceType = deviceType;
    }

    public void switchEnv(EnumEnvType envType) {
        this.envType = envType;
    }

    public EnumEnvType getEnv() {
        return envType;
    }

    public void setHttpTimeout(int milliTime) {
        this.httpTimeout = milliTime;
    }

    public void setSeDeviceInterface(BleServiceProvider seDevice) {
        this.seDevice = seDevice;
    }

    public void registLeiseninterfaceCallback(LeiseninterfaceCallback callback) {
        this.leiseninterfaceCallback = callback;
    }

    public void registFfanDeviceStatusListener(DeviceStatusListener listener) {
        this.deviceStatusListener = listener;
    }

    /**
     * Identifier of this TSM client; none is configured in this build, so it is empty.
     */
    public String getTsmId() {
        return "";
    }

    // ---------------------------------------------------------------- card reading over APDU

    /**
     * Reads the transit card whose applet is appletAid (or the first known one when empty); null
     * when there is no card.
     */
    public CardInfo getCardInfo(String appletAid) {
        return BaseCard.getCardInfo(appletAid, this);
    }

    /**
     * Never null: without an answer the status word is empty.
     */
    @Override
    public Rapdu transiveAPDU(String apdu) {
        Rapdu rapdu = null;
        switch (deviceType) {
            case DEVICE_TYPE_NFC:
                rapdu = NfcOperator.getInstance().transiveAPDU(apdu);
                break;
            case DEVICE_TYPE_BLUETOOTH:
            case DEVICE_TYPE_BOX_BLUETOOTH:
                if (seDevice != null) {
                    byte[] resp = seDevice.sendApdu(DataConvertUtil.hexToBytes(apdu));
                    rapdu = Rapdu.fromHex(DataConvertUtil.bytesToHex(resp));
                }
                break;
            default:
                break;
        }
        return rapdu == null ? new Rapdu("", "") : rapdu;
    }

    @Override
    public void closeSEChannel() {
        closeChannel();
    }

    public void closeChannel() {
        if (deviceType == EnumDeviceType.DEVICE_TYPE_NFC) {
            try {
                NfcOperator.getInstance().closeChannel();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public String getAts() {
        if (deviceType == EnumDeviceType.DEVICE_TYPE_NFC) {
            return NfcOperator.getInstance().getAts();
        }
        return "";
    }

    /**
     * CPLC of the SE: the configured one, else read with GET DATA 9F7F; empty when unreadable.
     */
    public String getCPLC() {
        if (!TextUtils.isEmpty(AppConfig.CPLC)) {
            return AppConfig.CPLC;
        }
        Rapdu rapdu = transiveAPDU("80CA9F7F00");
        String data = rapdu.getRapdu();
        if (!"9000".equals(rapdu.getSw()) || data == null) {
            return "";
        }
        if (data.startsWith("9F7F") && data.length() >= 6) {
            data = data.substring(6);
        }
        AppConfig.CPLC = data;
        return data;
    }

    /**
     * SEID: the configured one, else taken from the CPLC (IC serial number part).
     */
    public String getSEID() {
        if (!TextUtils.isEmpty(AppConfig.SEID)) {
            return AppConfig.SEID;
        }
        String cplc = getCPLC();
        if (cplc != null && cplc.length() >= 36) {
            AppConfig.SEID = cplc.substring(24, 36);
        }
        return AppConfig.SEID;
    }

    // ---------------------------------------------------------------- TSM server (stand-in)

    private OperatorResult notAvailable() {
        OperatorResult result = new OperatorResult(RESULT_NOT_AVAILABLE, NOT_AVAILABLE);
        result.setMessage(NOT_AVAILABLE);
        result.setBusinessResultCode("");
        return result;
    }

    public OperatorResult notifyEseInfoSync() {
        return notAvailable();
    }

    public OperatorResult notifyInfoInit() {
        return notAvailable();
    }

    public OperatorResult installAppletSEI(String appId, String orderNo) {
        return notAvailable();
    }

    public OperatorResult personalAppletBSS(String appId, String cardNum, String type, String ats,
                                            String amount, String orderNo, String phone) {
        return notAvailable();
    }

    public OperatorResult recharge(String appId, String amount, CardInfo cardInfo, String ats, String adn,
                                   String lmtFtr, String phone, String transParams) {
        return notAvailable();
    }

    // ---------------------------------------------------------------- Bluetooth SE (stand-in)

    public void scanFfanBLEDevice(ScanListen listen, long timeout) {
        if (listen != null) {
            listen.onStop(RESULT_NOT_AVAILABLE, "Bluetooth SE device not available");
        }
    }

    public void scanFfanBLEDevice(ScanListen listen, String[] targetDeviceNames, long timeout) {
        scanFfanBLEDevice(listen, timeout);
    }

    public void stopScanFfanBLEDevice() {
    }

    public int pair(DeviceInfo deviceInfo, long pairTime) {
        return RESULT_NOT_AVAILABLE;
    }

    public void connectDevice(DeviceInfo deviceInfo, long connectTime) {
        if (deviceStatusListener != null) {
            deviceStatusListener.onStatusError(RESULT_NOT_AVAILABLE, "Bluetooth SE device not available");
        }
    }

    public void disconnectDevice() {
        if (seDevice != null) {
            seDevice.disconnect();
        }
    }

    public boolean queryDeviceState() {
        return seDevice != null && seDevice.queryDeviceState();
    }

    /**
     * No device information without a connected device.
     */
    public DeviceInfo getBleDeviceInfo() {
        return null;
    }

    public long getSeFreeSpace() {
        return 0L;
    }
}
