/*
 * Opens the card management screen. launch and start both build a plain intent with no extras, and
 * onCreate shows a CardManagerFragment with no arguments. Unlike most launchers here, start sends
 * the intent through the shared ActivityLauncher instead of calling context.startActivity.
 */
package com.galvalio.pay.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.galvalio.o2o.app.activity.GalvalioBaseAsyncActivity;
import com.galvalio.pay.R;
import com.galvalio.pay.manager.ActivityLauncher;
import com.galvalio.pay.fragment.CardManagerFragment;

public class CardManagerActivity extends GalvalioBaseAsyncActivity {

    private CardManagerFragment cardManagerFragment;

    public static void launch(Context context) {
        start(context);
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, CardManagerActivity.class);
        // NEW_TASK is added only for non-activity contexts, which cannot start an activity without
        // it.
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        ActivityLauncher.getInstance().start(context, intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        cardManagerFragment = (CardManagerFragment) Fragment.instantiate(this, CardManagerFragment.class.getName());
        showFragment(cardManagerFragment);
    }

    @Override
    protected String getTitleText() {
        return getString(R.string.galvalio_card_header_title_card_manager);
    }
}
