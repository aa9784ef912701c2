/*
 * Provides the screen for editing the user's nickname, using the same structure as the name
 * editor. The launch extras become the arguments of a ProfileNickEditFragment. A submit text view
 * in the title bar is wired to ProfileNickEditActivity$1, which can get the fragment through
 * getEditFragment. An optional follow-up intent passed to start is stored as "pending_intent" and
 * reaches the fragment through those arguments.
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
import com.galvalio.o2o.business.profile.fragment.ProfileNickEditFragment;
import com.mirero.base.utils.ResourceUtils;

/**
 * 修改用户昵称
 *
 */
public class ProfileNickEditActivity extends GalvalioBaseAsyncActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fragment = (BaseFragment) Fragment.instantiate(this, ProfileNickEditFragment.class.getName(), getIntent().getExtras());
        showFragment(fragment);
    }

    @Override
    protected void setupRightTitle() {
        super.setupRightTitle();

        // The view is inflated without a parent and attached later by setRightTitleView.
        TextView submit = (TextView) getLayoutInflater().inflate(R.layout.title_text_view, null);
        submit.setText(R.string.submit);
        submit.setOnClickListener(new ProfileNickEditActivity$1(this));
        setRightTitleView(submit);
    }

    @Override
    public void onResume() {
        // Only delegates to the base activity; no extra work happens on resume.
        super.onResume();
    }

    @Override
    protected String getTitleText() {
        return ResourceUtils.getString(R.string.my_profile_nick_change);
    }

    public static void start(Context context) {
        // The one-argument form passes null, so no "pending_intent" extra is set.
        start(context, null);
    }

    public static void launch(Context context) {
        start(context);
    }

    public static void start(Context context, Intent intent) {
        Intent activityIntent = new Intent(context, ProfileNickEditActivity.class);
        if (intent != null) {
            // The wrapped intent is kept in the extras that onCreate forwards to the fragment.
            activityIntent.putExtra("pending_intent", intent);
        }
        if (!(context instanceof Activity)) {
            // Required when the caller is not an Activity, for example a service or the
            // application context.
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
