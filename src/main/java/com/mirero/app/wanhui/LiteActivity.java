/*
 * Shows a single fragment, HomeLiteActivity, under a fixed title bar whose left button closes the
 * screen, and reports resume and pause to the analytics agent.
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
import com.mirero.app.wanhui.fragment.HomeLiteActivity;
import com.mirero.uicomp.activity.FragmentGroupActivity;

public class LiteActivity extends FragmentGroupActivity implements View.OnClickListener {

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

    private void initViews() {
        TextView titleView = (TextView) findViewById(R.id.title_bar_title);
        titleView.setText(R.string.lite_activity_title);
        ImageButton btnLeft = (ImageButton) findViewById(R.id.title_bar_left_btn);
        // The left title button is shown and wired to onClick, which finishes the activity.
        btnLeft.setVisibility(View.VISIBLE);
        btnLeft.setOnClickListener(this);
    }

    @Override
    protected Class<? extends Fragment> getPrimaryFragmentClass(int fragmentId) {
        // Returns the same class for every id, so the id passed in does not matter.
        return HomeLiteActivity.class;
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
        // 0 is arbitrary here, because getPrimaryFragmentClass returns HomeLiteActivity for any
        // id.
        switchPrimaryFragment(0);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (R.id.title_bar_left_btn == id) {
            finish();
        }
    }

    /**
     * Plain intent with no extras or flags.
     */
    public static final Intent buildIntent(Context context) {
        return new Intent(context, LiteActivity.class);
    }

}
