/*
 * Displays a web page in a WandaBrowser fragment below a title bar with a back button. buildIntent
 * stores the URL, an override scheme prefix and an optional title. onCreate shows the title, and
 * getPrimaryFragmentArguments hands the URL and prefix to the fragment. Back presses from the
 * button or the system key go to the fragment first, and the activity closes only when the
 * fragment has no page to return to.
 */
package com.calvotor.app.assist;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;

import com.umeng.analytics.MobclickAgent;
import com.mirero.app.wanhui.R;
import com.mirero.uicomp.activity.FragmentGroupActivity;
import com.mirero.uicomp.activity.browser.BrowserTitleUpdate;
import com.mirero.sdk.deprecated.http.browser.WandaBrowser;
import com.mirero.uicomp.widget.iconview.IconTextView;

public class BrowserActivity extends FragmentGroupActivity implements View.OnClickListener,
        BrowserTitleUpdate {

    private IconTextView mTitleView;

    /**
     * The key is private, so a title can reach this screen only through buildIntent. An empty
     * title is not stored, and the layout's default text then remains.
     */
    private static final String BROWSER_TITLE_TEXT = "Browser_Title_Text";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cinema_assist_browser);

        ImageButton leftBtn = (ImageButton)findViewById(R.id.title_bar_left_btn);
        leftBtn.setVisibility(View.VISIBLE);
        leftBtn.setOnClickListener(this);

        mTitleView = (IconTextView)findViewById(R.id.title_bar_title);
        String titleText = getIntent().getStringExtra(BROWSER_TITLE_TEXT);
        if (!TextUtils.isEmpty(titleText)) {
            mTitleView.setText(titleText);
        }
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

    @Override
    protected int getPrimaryFragmentStubId(int idx) {
        return R.id.fragment_stub;
    }

    @Override
    protected void initPrimaryFragment() {
        switchPrimaryFragment(0);
    }

    @Override
    protected Class<? extends Fragment> getPrimaryFragmentClass(int idx) {
        return WandaBrowser.class;
    }

    /**
     * Reads the same two extras that buildIntent writes. Absent ones become null entries in the
     * Bundle.
     */
    @Override
    protected Bundle getPrimaryFragmentArguments(int idx) {
        Bundle bundle = new Bundle();
        Intent intent = getIntent();
        bundle.putString("browser_url", intent.getStringExtra("browser_url"));
        bundle.putString("override_scheme_prefix", intent.getStringExtra("override_scheme_prefix"));
        return bundle;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_bar_left_btn:
                // False from the fragment means it could not go back itself, so the activity
                // finishes.
                if (!((WandaBrowser)mCurrentPrimaryFragment).onBackPressed()) {
                    finish();
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Same rule as the title-bar button, except that the default back handling closes the
        // screen instead of finish.
        if (!((WandaBrowser)mCurrentPrimaryFragment).onBackPressed()) {
            super.onBackPressed();
        }
    }

    public static Intent buildIntent(Context context, String url, String title,
            String overrideSchemePrefix) {
        Intent intent = new Intent(context, BrowserActivity.class);
        intent.putExtra("browser_url", url);
        intent.putExtra("override_scheme_prefix", overrideSchemePrefix);
        if (!TextUtils.isEmpty(title)) {
            intent.putExtra(BROWSER_TITLE_TEXT, title);
        }
        return intent;
    }

    /**
     * Implements the BrowserTitleUpdate callback. The null check skips any update that arrives
     * while the title view is not set.
     */
    @Override
    public void updateTitle(String title) {
        if (mTitleView != null) {
            mTitleView.setText(title);
        }
    }
}
