/*
 * Add-a-kid form screen. ProfileAddKidsFragment holds the form, and the title bar gets a complete
 * button whose ProfileAddKidsActivity$1 listener receives this activity; getEditFragment gives
 * that listener the fragment. The start overloads can attach a caller's intent under
 * "pending_intent", which onCreate passes to the fragment with the other extras as its arguments.
 */
package com.galvalio.o2o.business.profile.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.galvalio.basecore.base.fragment.BaseFragment;
import com.galvalio.o2o.R;
import com.galvalio.o2o.app.activity.GalvalioBaseAsyncActivity;
import com.galvalio.o2o.business.profile.fragment.ProfileAddKidsFragment;
import com.mirero.base.utils.ResourceUtils;

public class ProfileAddKidsActivity extends GalvalioBaseAsyncActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The extras become the fragment's arguments, so "pending_intent" reaches the fragment.
        // When the intent has no extras, getExtras is null and no arguments are set.
        fragment = (BaseFragment) Fragment.instantiate(this, ProfileAddKidsFragment.class.getName(), getIntent().getExtras());
        setContentFragment(fragment);
    }

    @Override
    public void onResume() {
        super.onResume();
    }
    
    @SuppressLint("InflateParams")
    @Override
    protected void setupRightTitle() {
        super.setupRightTitle();
        // Inflated with a null parent because setRightTitleView attaches the view, which is why
        // InflateParams is suppressed.
        TextView complete = (TextView) getLayoutInflater().inflate(R.layout.title_text_view, null);
        complete.setText(R.string.complete);
        // The listener gets this activity so that it can reach the form through getEditFragment.
        complete.setOnClickListener(new ProfileAddKidsActivity$1(this));
        setRightTitleView(complete);
    }

    @Override
    protected String getTitleText() {
        return ResourceUtils.getString(R.string.label_txt_kid);
    }
    
    public static void start(Context context) {
        start(context, null);
    }

    public static void launch(Context context) {
        start(context);
    }
    
    /**
     * pendingIntent is stored as an extra only when it is non-null. start(context) passes null, so
     * in that case the "pending_intent" key is absent.
     */
    public static void start(Context context, Intent pendingIntent) {
        Intent intent = new Intent(context, ProfileAddKidsActivity.class);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        if (pendingIntent != null) {
            intent.putExtra("pending_intent", pendingIntent);
        }
        context.startActivity(intent);
    }

    /**
     * The content fragment, for the title-bar listener in this package.
     */
    final BaseFragment getEditFragment() {
        // Package-private and final, so only classes in this package, such as the title listener,
        // can read the fragment this way.
        return fragment;
    }
}
