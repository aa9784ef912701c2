/*
 * Routes NFC tag discoveries to one activity while it is in the foreground. The constructor looks
 * up the device's default NFC adapter and builds a PendingIntent that reopens the same activity
 * class with single-top and new-task flags, so a tag reaches the instance already on top. resume()
 * turns on foreground dispatch using the shared static filters, and pause() turns it off, so the
 * two must be called from matching lifecycle callbacks. On a device without NFC both do nothing.
 */
package com.galvalio.o2o.framework.nfc;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.IntentFilter;
import android.nfc.NfcAdapter;
import android.nfc.tech.IsoDep;
import android.nfc.tech.NfcF;

public final class LifecycleHelper {
    private final Activity activity;
    /**
     * Null when the device has no NFC hardware, which is why pause() and resume() check it.
     */
    private NfcAdapter nfcAdapter;
    private PendingIntent pendingIntent;
    /**
     * Each inner array is one alternative, so a tag matches if it supports IsoDep or if it
     * supports NfcF.
     */
    private static String[][] techLists;
    private static IntentFilter[] intentFilters;

    static {
        try {
            techLists = new String[][] { new String[] { IsoDep.class.getName() }, new String[] { NfcF.class.getName() } };
            // This IntentFilter constructor declares MalformedMimeTypeException, which the catch
            // handles; if it is thrown, intentFilters stays null.
            intentFilters = new IntentFilter[] { new IntentFilter(NfcAdapter.ACTION_TECH_DISCOVERED, "*/*") };
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public LifecycleHelper(Activity activity) {
        this.activity = activity;
        nfcAdapter = NfcAdapter.getDefaultAdapter(activity);
        pendingIntent = PendingIntent.getActivity(activity, 0, new Intent(activity, activity.getClass())
                .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK), 0);
    }

    /**
     * Should be call on Activity.pause().
     */
    public void pause() {
        if (nfcAdapter != null) {
            nfcAdapter.disableForegroundDispatch(activity);
        }
    }

    /**
     * Should be call on Activity.resume().
     */
    public void resume() {
        if (nfcAdapter != null) {
            nfcAdapter.enableForegroundDispatch(activity, pendingIntent, intentFilters, techLists);
        }
    }
}
