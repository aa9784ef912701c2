/*
 * Hosts the ID-card upload step of pocket member identification. The start helpers open it
 * directly or for a result from a fragment, optionally with extras. onCreate passes those extras
 * on as the arguments of KQIdentifyIDCardUpLoadFragment. Activity results are forwarded to that
 * fragment.
 */
package com.galvalio.pay.sub.identity.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.galvalio.pay.R;
import com.galvalio.pay.base.activity.FFPayBaseAsyncActivity;
import com.galvalio.pay.sub.identity.fragment.KQIdentifyIDCardUpLoadFragment;

/**
 * @Description 口袋会员提交身份相关信息
 */
public class KQIdentifyIDCardUpLoadActivity extends FFPayBaseAsyncActivity {
    private KQIdentifyIDCardUpLoadFragment uploadFragment;


    public static void launch(Context context) {
        start(context);
    }

    /**
     * A null context starts nothing.
     */
    public static void start(Context context) {
        if (context != null) {
            context.startActivity(createIntent(context));
        }
    }

    /**
     * Does nothing when the fragment is null or detached. Starting through the fragment ties the
     * result to requestCode for that fragment, and args become intent extras.
     */
    public static void start(Fragment fragment, int requestCode, Bundle args) {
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
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLoadingViewCancelable(false);
        Intent intent = getIntent();
        // The intent's extras, possibly null, become the fragment's arguments unchanged.
        Bundle bundle = intent != null ? intent.getExtras() : null;
        uploadFragment = (KQIdentifyIDCardUpLoadFragment) Fragment.instantiate(this, KQIdentifyIDCardUpLoadFragment.class.getName(),
                bundle);
        showFragment(uploadFragment);

    }


    @Override
    protected String getTitleText() {
        return getString(R.string.pocket_identify_idcard_upload);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is passed on to the upload fragment as well, whatever its request code.
        uploadFragment.onActivityResult(requestCode, resultCode, data);
    }
}
