/*
 * Hosts the HomeMyProfile fragment as a standalone screen under a title bar. The left button
 * finishes the activity, and the right button, shown with the "more" icon, opens the More screen.
 * Analytics are started in onResume and paused in onPause.
 */
package com.mirero.app.wanhui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.mirero.app.wanhui.assist.More;
import com.mirero.app.wanhui.fragment.HomeMyProfile;
import com.mirero.uicomp.activity.FragmentGroupActivity;

public class MyProfile extends FragmentGroupActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_activity);
        initViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    /**
     * Both title-bar buttons are made visible and share this activity as their click listener, and
     * onClick tells them apart by view id.
     */
    private void initViews() {
        TextView titleBar = (TextView) findViewById(R.id.title_bar_title);
        titleBar.setText(R.string.home_tab_my_profile_title);

        ImageButton btnLeft = (ImageButton) findViewById(R.id.title_bar_left_btn);
        btnLeft.setVisibility(View.VISIBLE);
        btnLeft.setOnClickListener(this);

        ImageButton btnSettings = (ImageButton) findViewById(R.id.title_bar_right_btn);
        btnSettings.setOnClickListener(this);
        btnSettings.setVisibility(View.VISIBLE);
        btnSettings.setImageResource(R.drawable.title_more_selector);
    }

    @Override
    protected Class<? extends Fragment> getPrimaryFragmentClass(int fragmentId) {
        // fragmentId is ignored, so the same profile fragment is always used.
        return HomeMyProfile.class;
    }

    @Override
    protected Bundle getPrimaryFragmentArguments(int fragmentId) {
        return null;
    }

    @Override
    protected int getPrimaryFragmentStubId(int fragmentId) {
        return R.id.fragment_stub;
    }

    @Override
    protected void initPrimaryFragment() {
        // Id 0 is passed only because the fragment methods ignore it.
        switchPrimaryFragment(0);
    }

    @Override
    public void onClick(View v) {
        final int viewId = v.getId();
        // Any other view id is ignored.
        if (R.id.title_bar_right_btn == viewId) {
            startActivity(new Intent(this, More.class));
        } else if (R.id.title_bar_left_btn == viewId) {
            finish();
        }
    }

    public static final Intent buildIntent(Context context) {
        return new Intent(context, MyProfile.class);
    }

}
