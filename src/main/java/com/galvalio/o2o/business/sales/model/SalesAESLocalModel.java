/*
 * Keeps a ticket's AES uid, key and send counter in the private BLERecord shared preferences.
 * setModel stores a new uid and key and resets the counter, increaseNumber adds one and saves it,
 * and clear wipes all three. setModel and clear write only to storage, so the in-memory getters
 * reflect storage only after getModel has loaded it.
 */
package com.galvalio.o2o.business.sales.model;

import android.app.Activity;
import android.content.SharedPreferences;

import com.mirero.base.config.AppContextHolder;

/**
 * 甩你一脸的票据数据Model操作本地
 */
public class SalesAESLocalModel {

    private String mRandomKey, mAESUid;
    private int mNumber;
    private SharedPreferences mSharedPreferences;

    public String getRandomKey() {
        return mRandomKey;
    }

    public String getAESUid() {
        return mAESUid;
    }

    public int getNumber() {
        return mNumber;
    }

    /**
     * Increments the in-memory count, not the stored one, so getModel must run first; otherwise a
     * fresh instance starts at 0 and saves 1 over the stored count.
     */
    public int increaseNumber() {
        checkNull();
        mNumber++;
        mSharedPreferences.edit().putInt("BleRecordSendNum", mNumber).apply();
        return mNumber;
    }

    public void clear() {
        checkNull();
        mSharedPreferences.edit().putString("BleRecordSendKEY", null).apply();
        mSharedPreferences.edit().putInt("BleRecordSendNum", 0).apply();
        mSharedPreferences.edit().putString("BleRecordSendAES", null).apply();
    }

    public SalesAESLocalModel getModel() {
        checkNull();
        mRandomKey = mSharedPreferences.getString("BleRecordSendKEY", null);
        mAESUid = mSharedPreferences.getString("BleRecordSendAES", null);
        mNumber = mSharedPreferences.getInt("BleRecordSendNum", 0);
        return this;
    }

    public SalesAESLocalModel setModel(String AESUid, int key) {
        checkNull();
        mSharedPreferences.edit().putString("BleRecordSendAES", AESUid).apply();
        mSharedPreferences.edit().putInt("BleRecordSendNum", 0).apply();
        // The int key is saved as a String, so 42 becomes "42", and getModel reads it back as that
        // String.
        mSharedPreferences.edit().putString("BleRecordSendKEY", String.valueOf(key)).apply();
        return this;
    }

    //TODO：线程安全有待验证
    private void checkNull() {
        // Opens the preferences lazily on first use, through the application context.
        if (mSharedPreferences == null) {
            mSharedPreferences = AppContextHolder.get().getSharedPreferences("BLERecord",
                    Activity.MODE_PRIVATE);
        }
    }
}
