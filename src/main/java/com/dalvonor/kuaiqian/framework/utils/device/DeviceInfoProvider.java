package com.dalvonor.kuaiqian.framework.utils.device;

import android.content.Context;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Enumeration;

/**
 * Reads the device identifiers. The ids are read once; the IP address is read on every call.
 */
public class DeviceInfoProvider {

    private static SimpleDeviceInfo deviceInfo;

    public static synchronized SimpleDeviceInfo getDeviceInfo(Context context) {
        if (deviceInfo == null) {
            SimpleDeviceInfo info = new SimpleDeviceInfo();
            if (context != null) {
                try {
                    info.setDeviceId(Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                    if (manager != null) {
                        info.setImei(manager.getDeviceId());
                        info.setImsi(manager.getSubscriberId());
                    }
                } catch (Exception e) {
                    // Without the phone-state permission the ids stay empty.
                    e.printStackTrace();
                }
                deviceInfo = info;
            } else {
                info.setIpAddress(getLocalIpAddress());
                return info;
            }
        }
        deviceInfo.setIpAddress(getLocalIpAddress());
        return deviceInfo;
    }

    private static String getLocalIpAddress() {
        try {
            Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces();
            while (interfaces != null && interfaces.hasMoreElements()) {
                Enumeration<InetAddress> addresses = interfaces.nextElement().getInetAddresses();
                while (addresses.hasMoreElements()) {
                    InetAddress address = addresses.nextElement();
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }
}
