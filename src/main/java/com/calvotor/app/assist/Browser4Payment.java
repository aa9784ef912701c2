/*
 * Shows a payment web page in a WapPayBrowser fragment below a title bar with a back button.
 * buildIntent packs the URL, an override scheme prefix and an optional title; onCreate applies the
 * title, and getPrimaryFragmentArguments forwards the URL and prefix to the fragment. The
 * title-bar button and the system back key both let the fragment go back first, and the activity
 * closes only when the fragment declines. When the fragment reports that payment is done, the
 * activity sets result code 9999 for its caller and finishes.
 */
package com.calvotor.app.assist;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.mirero.app.wanhui.R;
import com.mirero.pay.wapbrowser.BrowserTitleUpdate;
import com.mirero.pay.wapbrowser.WapPayBrowser;
import com.mirero.uicomp.activity.FragmentGroupActivity;

public class Browser4Payment extends FragmentGroupActivity implements View.OnClickListener {

    private TextView mTitleView;
    /**
     * Extra key for the title text. When the extra is absent or empty, the layout's own title text
     * stays.
     */
    public static final String BROWSER_TITLE_TEXT = "Browser_Title_Text";

    @Override
    protected void onCreate(Bundle arg0) {
        super.onCreate(arg0);
        setContentView(R.layout.cinema_assist_browser);

        ImageButton leftBtn = (ImageButton)findViewById(R.id.title_bar_left_btn);
        leftBtn.setVisibility(View.VISIBLE);
        leftBtn.setOnClickListener(this);

        mTitleView = (TextView)findViewById(R.id.title_bar_title);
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
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.title_bar_left_btn:
            // The fragment returns false when it has nothing to go back to, and only then does the
            // screen close.
            if (!((WapPayBrowser)mCurrentPrimaryFragment).onBackPressed()) {
                finish();
            }
            break;
        }
    }

    @Override
    public void onBackPressed() {
        if (!((WapPayBrowser)mCurrentPrimaryFragment).onBackPressed()) {
            super.onBackPressed();
        }
    }

    public static Intent buildIntent(Context context, String url, String title,
            String overrideSchemePrefix) {
        Intent intent = new Intent(context, Browser4Payment.class);
        intent.putExtra("browser_url", url);
        intent.putExtra("override_scheme_prefix", overrideSchemePrefix);
        if (!TextUtils.isEmpty(title)) {
            intent.putExtra(BROWSER_TITLE_TEXT, title);
        }
        return intent;
    }

    /**
     * Both handlers are installed right after switchPrimaryFragment(0), because the casts below
     * act on mCurrentPrimaryFragment and need it to be a WapPayBrowser.
     */
    @Override
    protected void initPrimaryFragment() {
        switchPrimaryFragment(0);
        ((WapPayBrowser)mCurrentPrimaryFragment).setPayDoneHandler(new WapPayBrowser.PayDoneHandler() {
            @Override
            public void onSetPayDoneResult() {
                setResult(9999);
                finish();
            }
        });
        ((WapPayBrowser)mCurrentPrimaryFragment).setBrowserTitleUpdate(new BrowserTitleUpdate() {
            @Override
            public void updateTitle(String title) {
                // Skips the update if the title view has not been set.
                if (mTitleView != null) {
                    mTitleView.setText(title);
                }
            }
        });
    }

    @Override
    protected Class<? extends Fragment> getPrimaryFragmentClass(int idx) {
        return WapPayBrowser.class;
    }

    /**
     * These keys must match the ones buildIntent writes. A missing extra is forwarded as null.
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
    protected int getPrimaryFragmentStubId(int idx) {
        return R.id.fragment_stub;
    }
}
