/*
 * Main profile edit screen that hosts a ProfileEditFragment. start can store a caller's intent as
 * the "pending_intent" extra, and onCreate passes all extras to the fragment as arguments.
 * onActivityResult also passes every result on to the fragment.
 */
package com.galvalio.o2o.business.profile.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.galvalio.basecore.base.fragment.BaseFragment;
import com.galvalio.o2o.R;
import com.galvalio.o2o.app.activity.GalvalioBaseAsyncActivity;
import com.galvalio.o2o.business.profile.fragment.ProfileEditFragment;
import com.mirero.base.utils.ResourceUtils;

/**
 * 
 * 个人资料编辑主界面
 * 
 */

public class ProfileEditActivity extends GalvalioBaseAsyncActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The extras become the fragment's arguments. When there are none, getExtras returns null
        // and no arguments are set.
        fragment = (BaseFragment) Fragment.instantiate(this, ProfileEditFragment.class.getName(), getIntent().getExtras());
        setContentFragment(fragment);
    }

    @Override
    protected String getTitleText() {
        return ResourceUtils.getString(R.string.label_txt_personal_data);
    }

    public static void start(Context context) {
        start(context, null);
    }

    public static void launch(Context context) {
        start(context);
    }

    public static void start(Context context, Intent pendingIntent) {
        Intent intent = new Intent(context, ProfileEditActivity.class);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // The caller's intent is attached only when given. start(context) passes null, so no extra
        // is added in that case.
        if (pendingIntent != null) {
            intent.putExtra("pending_intent", pendingIntent);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded after the inherited handling, whatever its requestCode or
        // resultCode, so the fragment decides which results it acts on.
        fragment.onActivityResult(requestCode, resultCode, data);
    }

}
