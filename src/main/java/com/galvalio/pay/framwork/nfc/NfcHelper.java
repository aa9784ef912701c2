package com.galvalio.pay.framwork.nfc;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.nfc.tech.IsoDep;
import android.nfc.tech.NfcF;

/**
 * NFC foreground dispatch for one activity: while enabled, ISO-DEP and NFC-F cards held to the
 * phone come to the activity's onNewIntent. handleIntent reads the card of such an intent.
 */
public class NfcHelper {

    /** The last tag seen, kept so a recharge can go on with the card still in the field. */
    public static Tag lastTag;

    private static final String[][] TECH_LISTS = new String[][]{
            {IsoDep.class.getName()}, {NfcF.class.getName()}};

    private final Activity activity;
    private final NfcAdapter adapter;
    private final PendingIntent pendingIntent;

    public NfcHelper(Activity activity) {
        this.activity = activity;
        this.adapter = NfcAdapter.getDefaultAdapter(activity);
        Intent intent = new Intent(activity, activity.getClass()).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        this.pendingIntent = PendingIntent.getActivity(activity, 0, intent, 0);
    }

    public void enableForegroundDispatch() {
        if (adapter != null) {
            IntentFilter[] filters = {new IntentFilter(NfcAdapter.ACTION_TECH_DISCOVERED)};
            adapter.enableForegroundDispatch(activity, pendingIntent, filters, TECH_LISTS);
        }
    }

    public void disableForegroundDispatch() {
        if (adapter != null) {
            adapter.disableForegroundDispatch(activity);
        }
    }

    /** For onResume. */
    public void resume() {
        enableForegroundDispatch();
    }

    /** For onPause. */
    public void pause() {
        disableForegroundDispatch();
    }

    /**
     * Returns false when the intent carries no tag; otherwise reads the card with reader and puts
     * it into the intent as NfcCardReader.EXTRA_CARD.
     */
    public boolean handleIntent(Intent intent, NfcCardReader reader) {
        Tag tag = intent == null ? null : (Tag) intent.getParcelableExtra(NfcAdapter.EXTRA_TAG);
        if (tag == null) {
            return false;
        }
        intent.putExtra(NfcCardReader.EXTRA_CARD, reader.read(tag));
        return true;
    }

    public static boolean isNfcSupported(Context context) {
        return context != null && NfcAdapter.getDefaultAdapter(context) != null;
    }

    public static boolean isNfcEnabled(Context context) {
        NfcAdapter adapter = context == null ? null : NfcAdapter.getDefaultAdapter(context);
        return adapter != null && adapter.isEnabled();
    }
}
