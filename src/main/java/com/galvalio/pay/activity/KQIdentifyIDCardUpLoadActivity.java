/*
 * Hosts the ID-card upload fragment, which receives the intent extras as its arguments, and
 * forwards every activity result to it. The static helpers build the launch intent in one place. A
 * plain context gets a direct start, while a fragment starts the page for a result with optional
 * extra arguments.
 */
package com.galvalio.pay.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.galvalio.o2o.app.activity.GalvalioBaseAsyncActivity;
import com.galvalio.pay.R;
import com.galvalio.pay.fragment.KQIdentifyIDCardUpLoadFragment;

public class KQIdentifyIDCardUpLoadActivity extends GalvalioBaseAsyncActivity {

    private KQIdentifyIDCardUpLoadFragment uploadFragment;

    public static void launch(Context context) {
        start(context);
    }

    public static void start(Context context) {
        // A null context is ignored instead of throwing.
        if (context != null) {
            context.startActivity(createIntent(context));
        }
    }

    /**
     * Starts the upload page for a result; args become the page's arguments.
     */
    public static void start(Fragment fragment, int requestCode, Bundle args) {
        // Returns silently when the fragment is null or detached, since the intent needs the host
        // activity as its context.
        if (fragment == null || fragment.getActivity() == null) {
            return;
        }
        Intent intent = createIntent(fragment.getActivity());
        if (args != null) {
            intent.putExtras(args);
        }
        fragment.startActivityForResult(intent, requestCode);
    }

    public static Intent createIntent(Context context) {
        Intent intent = new Intent(context, KQIdentifyIDCardUpLoadActivity.class);
        // Starting from a non-Activity context, such as an application context, needs
        // FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setFeatureEnabled(false);
        Bundle extras = null;
        Intent intent = getIntent();
        if (intent != null) {
            extras = intent.getExtras();
        }
        uploadFragment = (KQIdentifyIDCardUpLoadFragment) Fragment.instantiate(
                this, KQIdentifyIDCardUpLoadFragment.class.getName(), extras);
        replaceFragment(uploadFragment);
    }

    @Override
    protected String getActivityTitle() {
        return getString(R.string.pocket_identify_idcard_upload);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded regardless of request code, so the fragment decides which ones
        // it handles.
        uploadFragment.onActivityResult(requestCode, resultCode, data);
    }
}
