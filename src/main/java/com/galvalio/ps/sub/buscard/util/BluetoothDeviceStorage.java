/*
 * Persists two lists of Bluetooth devices, the synced list and the deleted list, as JSON in
 * preferences under separate keys, and moves devices between them. Each list is wrapped in a
 * BluetoothDeviceListModel before it is serialized. A null or empty list is stored as an empty
 * string, which the loaders read back as null rather than as an empty list. deleteDevice and
 * restoreDevice load both lists, edit them with findMatchingDevice, which compares device name and
 * MAC, and write them back. Per-card sync flags live in a different preference store, keyed by
 * card ID.
 */
package com.galvalio.ps.sub.buscard.util;

import android.content.Context;
import android.text.TextUtils;

import com.galvalio.o2o.business.preference.RecommendPreferences;
import com.galvalio.ps.sub.buscard.model.BluetoothDeviceListModel;
import com.galvalio.ps.sub.tsmwrapper.TsmDeviceInfoModel;
import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.base.preference.PreferenceStore;

import java.util.ArrayList;
import java.util.List;

@NBSInstrumented
public final class BluetoothDeviceStorage {

    /**
     * Overwrites the whole synced list; nothing is merged with what was stored before.
     */
    public static void saveBluetoothDevices(Context context, List<TsmDeviceInfoModel> models) {
        BluetoothDeviceListModel deviceListModel = new BluetoothDeviceListModel();
        deviceListModel.setList(models);

        if (models == null || models.size() == 0) {
            RecommendPreferences.putString(context, "bluetooth_device_list", "");
        } else {
            Gson gson = new Gson();
            String jsonString;
            if(!(gson instanceof Gson)){
                jsonString = gson.toJson(deviceListModel);
            } else {
                jsonString = NBSGsonInstrumentation.toJson(gson,deviceListModel);
            }
            RecommendPreferences.putString(context, "bluetooth_device_list", jsonString);
        }
    }


    /**
     * Returns null for a null context, when nothing is stored and when an empty list was stored,
     * so callers must handle null as well as a list.
     */
    public static List<TsmDeviceInfoModel> loadBluetoothDevices(Context context) {
        if (context == null) {
            return null;
        }

        List<TsmDeviceInfoModel> result = null;
        String jsonString = RecommendPreferences.getString(context, "bluetooth_device_list", "");

        if (!TextUtils.isEmpty(jsonString)) {
            Gson gson = new Gson();
            BluetoothDeviceListModel deviceListModel;
            if(!(gson instanceof Gson)){
                deviceListModel = gson.fromJson(jsonString, BluetoothDeviceListModel.class);
            } else {
                deviceListModel = NBSGsonInstrumentation.fromJson(gson, jsonString, BluetoothDeviceListModel.class);
            }
            if (deviceListModel != null) {
                result = deviceListModel.getList();
            }
        }
        return result;
    }

    /**
     * Follows the same storage rules as saveBluetoothDevices, but under the deleted-list key; a
     * null context writes nothing.
     */
    public static void saveDeletedBluetoothDevices(Context context, List<TsmDeviceInfoModel> models) {
        if (context == null) {
            return;
        }
        BluetoothDeviceListModel deviceListModel = new BluetoothDeviceListModel();
        deviceListModel.setList(models);

        if (models == null || models.size() == 0) {
            RecommendPreferences.putString(context, "deleted_bt_device_list", "");
        } else {
            Gson gson = new Gson();
            String jsonString;
            if(!(gson instanceof Gson)){
                jsonString = gson.toJson(deviceListModel);
            } else {
                jsonString = NBSGsonInstrumentation.toJson(gson, deviceListModel);
            }
            RecommendPreferences.putString(context, "deleted_bt_device_list", jsonString);
        }
    }

    public static List<TsmDeviceInfoModel> loadDeletedBluetoothDevices(Context context) {
        if (context == null) {
            return null;
        }

        List<TsmDeviceInfoModel> result = null;
        String jsonString = RecommendPreferences.getString(context, "deleted_bt_device_list", "");

        if (!TextUtils.isEmpty(jsonString)) {
            Gson gson = new Gson();
            BluetoothDeviceListModel deviceListModel;
            if(!(gson instanceof Gson)){
                deviceListModel = gson.fromJson(jsonString, BluetoothDeviceListModel.class);
            } else {
                deviceListModel = NBSGsonInstrumentation.fromJson(gson, jsonString, BluetoothDeviceListModel.class);
            }
            if (deviceListModel != null) {
                result = deviceListModel.getList();
            }
        }
        return result;
    }

    /**
     * A match needs both name and MAC to be equal. A probe with a null or empty name or MAC
     * matches nothing, and the first equal entry in list order is returned.
     */
    public static TsmDeviceInfoModel findMatchingDevice(TsmDeviceInfoModel deviceInfoModel, List<TsmDeviceInfoModel> deviceList) {
        if (deviceList == null) {
            return null;
        }
        if (deviceInfoModel == null
                || TextUtils.isEmpty(deviceInfoModel.getDeviceName())
                || TextUtils.isEmpty(deviceInfoModel.getDeviceMac())) {
            return null;
        }
        for (TsmDeviceInfoModel model : deviceList) {
            if (deviceInfoModel.getDeviceName().equals(model.getDeviceName())
                    && deviceInfoModel.getDeviceMac().equals(model.getDeviceMac())) {

                return model;
            }
        }
        return null;
    }

    /**
     * Compares only the name, so when two devices share a name but have different MACs, the first
     * one in the list wins.
     */
    public static TsmDeviceInfoModel findDeviceByName(String btName,List<TsmDeviceInfoModel> deviceList) {
        if (deviceList == null) {
            return null;
        }
        if (btName == null) {
            return null;
        }
        for (TsmDeviceInfoModel model : deviceList) {
            if (btName.equals(model.getDeviceName())) {
                return model;
            }
        }
        return null;
    }


    /**
     * Moves a device from the synced list to the deleted list. The synced list is saved even when
     * the device was not in it. The device object passed in, not the stored entry, is added to the
     * deleted list unless an entry with the same name and MAC is already there, so repeated
     * deletes leave one entry.
     */
    public static void deleteDevice(TsmDeviceInfoModel deviceInfo, Context context) {
        if (context == null) {
            return;
        }

        List<TsmDeviceInfoModel> curSyncedDevices = loadBluetoothDevices(context);
        // 找到要删掉的device
        if (deviceInfo != null) {
            TsmDeviceInfoModel foundDeletingModel = findMatchingDevice(deviceInfo, curSyncedDevices);

            if (foundDeletingModel != null) {
                // Reached only with a non-null list, because findMatchingDevice returns null when
                // the loaded list is null.
                curSyncedDevices.remove(foundDeletingModel);
            }
            // 再次保存更新后的已同步设备
            saveBluetoothDevices(context,curSyncedDevices);
            // 更新已删除设备
            List<TsmDeviceInfoModel> curDeletedDevices = loadDeletedBluetoothDevices(context);
            if(findMatchingDevice(deviceInfo,curDeletedDevices) == null){
                if(curDeletedDevices == null){
                    curDeletedDevices = new ArrayList<>();
                }
                curDeletedDevices.add(deviceInfo);
                // 保存已删除设备
                saveDeletedBluetoothDevices(context,curDeletedDevices);
            }
        }
    }

    /**
     * Reverses deleteDevice: it adds the device to the synced list unless a name-and-MAC match is
     * already there, and removes any match from the deleted list. Both lists are saved even if
     * unchanged, the deleted list first.
     */
    public static void restoreDevice(TsmDeviceInfoModel deviceInfo, Context context){
        if (context == null) {
            return;
        }

        List<TsmDeviceInfoModel> curSyncedDevices = loadBluetoothDevices(context);
        // 将device加回已同步设备
        if (deviceInfo != null) {
            if (curSyncedDevices == null) {
                curSyncedDevices = new ArrayList<>();
                curSyncedDevices.add(deviceInfo);
            } else if (findMatchingDevice(deviceInfo, curSyncedDevices) == null) {
                curSyncedDevices.add(deviceInfo);
            }
            // 更新已删除设备
            List<TsmDeviceInfoModel> curDeletedDevices = loadDeletedBluetoothDevices(context);
            TsmDeviceInfoModel toBeDeletedFromDeletedList = findMatchingDevice(deviceInfo,curDeletedDevices);
            if(toBeDeletedFromDeletedList != null){
                // A match means the deleted list was loaded as non-null, so this remove never acts
                // on a null list.
                curDeletedDevices.remove(toBeDeletedFromDeletedList);
            }
            // 保存已删除设备
            saveDeletedBluetoothDevices(context, curDeletedDevices);
            // 再次保存更新后的已同步设备
            saveBluetoothDevices(context,curSyncedDevices);
        }
    }

    /**
     * True only when the per-card key holds exactly "1", as written by markCardSynced; a missing
     * key reads as the empty default and gives false.
     */
    public static boolean isCardSynced(String cardId){
        String result = PreferenceStore.getInstance().getString("bt_card_synced_"+cardId,"");
        if("1".equals(result)){
            return true;
        }else{
            return false;
        }
    }

    public static void markCardSynced(String cardId){
        PreferenceStore.getInstance().putString("bt_card_synced_"+cardId,"1");
    }
}
