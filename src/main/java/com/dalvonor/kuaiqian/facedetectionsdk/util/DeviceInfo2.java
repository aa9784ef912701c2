/*
 * Reads device details through the shared application context: the app's version name and a local
 * IPv4 address from the network interfaces.
 */
package com.dalvonor.kuaiqian.facedetectionsdk.util;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.dalvonor.kuaiqian.facedetectionsdk.ui.base.AppContextHolder;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;

import org.apache.http.conn.util.InetAddressUtils;

public final class DeviceInfo2 {


    public static String getAppVersion() {
        String appver = "1.0.0.0";
        try {
            PackageInfo packageInfo = AppContextHolder.getInstance().context.getPackageManager().getPackageInfo(AppContextHolder.getInstance().context.getPackageName(), 0);
            appver = "" + packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
        }
        return appver;
    }


    // Returns the last non-loopback IPv4 address found, or "" if none.
    public static String getIpAddress() {
        String ip = "";
        try {
            Enumeration<NetworkInterface> enumeration = NetworkInterface.getNetworkInterfaces();
            while (enumeration.hasMoreElements()) {
                NetworkInterface mNetworkInterface = enumeration.nextElement();
                Enumeration<InetAddress> enumIpAddr = mNetworkInterface.getInetAddresses();
                while (enumIpAddr.hasMoreElements()) {
                    InetAddress mInetAddress = enumIpAddr.nextElement();
                    // Later matches overwrite earlier ones, so with several interfaces the result
                    // follows enumeration order. IPv6 addresses are skipped. A SocketException
                    // ends the scan and keeps whatever was found before it.
                    if (!mInetAddress.isLoopbackAddress() && InetAddressUtils.isIPv4Address(mInetAddress.getHostAddress())) {
                        ip = mInetAddress.getHostAddress();
                    }
                }
            }
        } catch (SocketException ex) {
            ex.printStackTrace();
        }
        return ip;
    }
}
