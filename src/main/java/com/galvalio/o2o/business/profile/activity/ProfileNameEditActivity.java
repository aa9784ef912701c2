/*
 * Provides the screen for changing the user's real name. The activity wraps a
 * ProfileNameEditFragment built from its launch extras and adds a submit text view to the title
 * bar. ProfileNameEditActivity$1 handles the submit click and can reach the fragment through
 * getEditFragment. start may carry an optional follow-up intent, which travels as the
 * "pending_intent" extra and so ends up in the fragment's arguments.
 */
package com.galvalio.o2o.business.profile.activity;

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
import com.galvalio.o2o.business.profile.fragment.ProfileNameEditFragment;
import com.mirero.base.utils.ResourceUtils;

/**
 * 修改用户姓名
 *
 */
public class ProfileNameEditActivity extends GalvalioBaseAsyncActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fragment = (BaseFragment) Fragment.instantiate(this, ProfileNameEditFragment.class.getName(), getIntent().getExtras());
        showFragment(fragment);
    }

    @Override
    protected void setupRightTitle() {
        super.setupRightTitle();

        // The view is inflated with a null parent, so the root layout params of title_text_view
        // are not applied here.
        TextView submit = (TextView) getLayoutInflater().inflate(R.layout.title_text_view, null);
        submit.setText(R.string.submit);
        submit.setOnClickListener(new ProfileNameEditActivity$1(this));
        setRightTitleView(submit);
    }

    @Override
    protected String getTitleText() {
        return ResourceUtils.getString(R.string.label_profile_title_change_name);
    }

    public static void start(Context context) {
        // A null intent means no "pending_intent" extra is added.
        start(context, null);
    }

    public static void launch(Context context) {
        start(context);
    }

    public static void start(Context context, Intent intent) {
        Intent activityIntent = new Intent(context, ProfileNameEditActivity.class);
        if(intent != null) {
            // Intent is Parcelable, so it can sit in the extras that onCreate hands to the
            // fragment as arguments.
            activityIntent.putExtra("pending_intent", intent);
        }
        if (!(context instanceof Activity)) {
            // Without an Activity context there is no task to join, so a new task must be
            // requested.
            activityIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(activityIntent);
    }

    /**
     * The content fragment, for the title-bar listener in this package.
     */
    final BaseFragment getEditFragment() {
        return fragment;
    }
}
