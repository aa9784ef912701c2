/*
 * Account-change screen. ProfileIdEditFragment holds the form and gets the intent extras as
 * arguments, and the title bar carries a submit button whose ProfileIdEditActivity$1 listener
 * receives this activity. getEditFragment gives that listener the fragment. The start overloads
 * can store a caller's intent under "pending_intent", and launch is an alias of start.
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
import com.galvalio.o2o.business.profile.fragment.ProfileIdEditFragment;
import com.mirero.base.utils.ResourceUtils;

/**
 * 更换账号界面
 * 
 */

public class ProfileIdEditActivity extends GalvalioBaseAsyncActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When start was given no pending intent and no other extras were added, getExtras is null
        // and the fragment has no arguments.
        fragment = (BaseFragment) Fragment.instantiate(this, ProfileIdEditFragment.class.getName(), getIntent().getExtras());
        setContentFragment(fragment);
    }

    @SuppressLint("InflateParams")
    @Override
    protected void setupRightTitle() {
        super.setupRightTitle();
        // Inflated with a null parent because setRightTitleView attaches the view, which is why
        // the InflateParams warning is suppressed.
        TextView complete = (TextView) getLayoutInflater().inflate(R.layout.title_text_view, null);
        complete.setText(R.string.submit);
        // The listener is given this activity so that it can reach the form through
        // getEditFragment when submit is tapped.
        complete.setOnClickListener(new ProfileIdEditActivity$1(this));
        setRightTitleView(complete);
    }

    @Override
    protected String getTitleText() {
        return ResourceUtils.getString(R.string.label_profile_title_change_id);
    }

    public static void start(Context context) {
        start(context, null);
    }

    public static void launch(Context context) {
        start(context);
    }

    /**
     * The extra is added only for a non-null pendingIntent, and the new-task flag only for
     * non-Activity contexts. These two steps are independent, so their order does not affect the
     * resulting intent.
     */
    public static void start(Context context, Intent pendingIntent) {
        Intent intent = new Intent(context, ProfileIdEditActivity.class);
        if (pendingIntent != null) {
            intent.putExtra("pending_intent", pendingIntent);
        }
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * The content fragment, for the title-bar listener in this package.
     */
    final BaseFragment getEditFragment() {
        // Package-private and final, so only classes in this package, such as the submit listener,
        // can read the fragment this way.
        return fragment;
    }
}
