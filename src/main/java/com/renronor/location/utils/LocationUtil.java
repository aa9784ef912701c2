/*
 * Static helpers behind Locator's pre-scan checks. They report whether a Bluetooth adapter exists
 * and is enabled, whether an active network is available, and whether the manifest requests both
 * Bluetooth permissions. They also read the license key from the manifest meta-data entry ids_key.
 * WriteTxtFile appends lines to one fixed file on external storage.
 */
package com.renronor.location.utils;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;

import java.io.File;
import java.io.RandomAccessFile;

public class LocationUtil {


    public static final String TAG = "LocationUtil";
    public static final String APP_NAME="www.ids.sdk";

    /**
     * Computed once at class load, so the path stays the same for the life of the process.
     */
    public static final String EXTERNAL_STORAGE_FOLDER = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + APP_NAME + File.separator + "test.txt";


    public static boolean bluetoothIsAvailable() {

        boolean isAvailable = false;

        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // getDefaultAdapter returns null on a device without Bluetooth, which counts as
        // unavailable.
        if (adapter == null) {
            isAvailable = false;
        } else {
            isAvailable = adapter.isEnabled();
        }

        return isAvailable;
    }

    public static boolean networkIsAvailable(Context context) {
        ConnectivityManager conn = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetInfo = conn.getActiveNetworkInfo();
        // Only the active network is checked; with none, getActiveNetworkInfo gives null and the
        // result is false.
        if(activeNetInfo != null && activeNetInfo.isAvailable())
        { return true; }
        return false;
    }

    public static String getLicense(Context context) {
        String licenseStr = "";
        try {
            ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // metaData is null when the app declares no meta-data, which is caught below and gives
            // an empty string; a missing ids_key makes getString return null instead.
            licenseStr = appInfo.metaData.getString("ids_key");
        }
        catch (PackageManager.NameNotFoundException e) {
            licenseStr = "";
            e.printStackTrace();
        }
        catch (NullPointerException npe) {
            licenseStr = "";
            npe.printStackTrace();
        }
        return licenseStr;
    }

    /**
     * Reads the permissions the manifest requests, not those granted at run time.
     */
    public static boolean getBlePermission(Context context) {
        boolean isAIMGranted=false;
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo packageInfo = pm.getPackageInfo(context.getPackageName(),PackageManager.GET_PERMISSIONS);
            String[] permissions = packageInfo.requestedPermissions;

            int actual = 0 ;
            // requestedPermissions is null when the manifest requests none, which leaves the count
            // at 0 and the result false.
            if (permissions != null ) {
                for (String permission : permissions) {
                    if (permission.equals(android.Manifest.permission.BLUETOOTH_ADMIN) || permission.equals(android.Manifest.permission.BLUETOOTH) ) { actual += 1; }
                }
            }

            // both BLUETOOTH and BLUETOOTH_ADMIN must be requested
            if (actual == 2) {
                isAIMGranted = true;
            }

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return isAIMGranted;
    }


    /******************** write file ********************/
    public static void WriteTxtFile(String strcontent){
        // The newline makes each call add one line.
        strcontent = strcontent + "\n";

        try {
            File file = new File(EXTERNAL_STORAGE_FOLDER);
            if (!file.exists()) {
                file.getParentFile().mkdirs();
                file.createNewFile();
            }
            // Opening with rw keeps existing content, and seeking to the file length places the
            // write at the end.
            RandomAccessFile randomFile = new RandomAccessFile(file, "rw");
            long filelength = file.length();
            randomFile.seek(filelength);
            randomFile.write(strcontent.getBytes());
            randomFile.close();
        } catch (Exception e) {
        }
    }
}
