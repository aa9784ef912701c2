package com.galvalio.pay.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * The entry of the pay shortcuts on the home screen: it opens the page of the shortcut's type and
 * finishes. Type 1 is the pay code; other types open the wallet's bank card page.
 */
public class ShortcutEntryActivity extends Activity {

    public static final String EXTRA_TYPE = "shortcut_type";

    public static final int TYPE_PAY_CODE = 1;

    public static Intent createIntent(Context context, int type) {
        Intent intent = new Intent(context, ShortcutEntryActivity.class);
        intent.putExtra(EXTRA_TYPE, type);
        // A shortcut starts from the launcher, so the page gets a task of its own.
        intent.setAction(Intent.ACTION_MAIN);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    public static Intent buildIntent(Context context, int type) {
        return createIntent(context, type);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int type = getIntent() != null ? getIntent().getIntExtra(EXTRA_TYPE, 0) : 0;
        MyBankCardActivity.startWithCode(this, type == TYPE_PAY_CODE);
        finish();
    }
}
