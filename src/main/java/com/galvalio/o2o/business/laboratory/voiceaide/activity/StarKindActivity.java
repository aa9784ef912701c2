package com.galvalio.o2o.business.laboratory.voiceaide.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.galvalio.o2o.business.laboratory.base.BaseCameraActivity;
import com.galvalio.o2o.business.laboratory.voiceaide.fragment.StarKindFragment;

/**
 * Full-screen camera page that finds the star a face looks like. Subclasses host another camera
 * fragment by returning its class from a().
 */
public class StarKindActivity extends BaseCameraActivity {

    public static void start(Context context) {
        Intent intent = new Intent(context, StarKindActivity.class);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * The fragment class shown by this page.
     */
    public Class a() {
        return StarKindFragment.class;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            showFragment(Fragment.instantiate(this, a().getName(), getIntent().getExtras()));
        }
    }
}
