package com.galvalio.o2o.business.laboratory.voiceaide.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.galvalio.o2o.business.laboratory.base.BaseCameraActivity;
import com.galvalio.o2o.common.view.model.SmartPopupInfo;

/**
 * The voice aide page. Opened from a smart popup, it carries the popup's message as the
 * "smartPopupInfo" extra, which reaches the fragment as an argument.
 */
public class VoiceAideActivity extends BaseCameraActivity {

    public static final String EXTRA_SMART_POPUP_INFO = "smartPopupInfo";

    /** The page's fragment, looked up by name. */
    private static final String FRAGMENT_NAME =
            "com.galvalio.o2o.business.laboratory.voiceaide.fragment.VoiceAideFragment";

    public static void start(Context context) {
        start(context, null);
    }

    public static void start(Context context, SmartPopupInfo info) {
        Intent intent = new Intent(context, VoiceAideActivity.class);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        if (info != null) {
            intent.putExtra(EXTRA_SMART_POPUP_INFO, info);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            showFragment(Fragment.instantiate(this, FRAGMENT_NAME, getIntent().getExtras()));
        }
    }
}
