/*
 * Hosts a WapPayBrowser fragment for a payment page whose URL and scheme prefix come from the
 * launching intent, with an optional starting title. Unlike AppBrowser, it passes no cookies or
 * user agent. When the fragment reports that payment is done, the activity sets result code 9999
 * and finishes, so a caller that started it for a result can detect completion. Page titles from
 * the fragment replace the title text, and both back paths are offered to the fragment before the
 * activity closes.
 */
package com.mirero.app.wanhui.apps;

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

public class AppBrowser4Payment extends BaseApp implements View.OnClickListener {

    public static final String BROWSER_TITLE_TEXT = "Browser_Title_Text";
    private ImageButton mLeftBtn;
    private TextView mTitleView;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.app_browser);
        mLeftBtn = (ImageButton) findViewById(R.id.title_bar_left_btn);
        mLeftBtn.setVisibility(View.VISIBLE);
        mLeftBtn.setOnClickListener(this);
        mTitleView = (TextView) findViewById(R.id.title_bar_title);
        // A null or empty title leaves whatever text the layout gives the title view.
        String titleText = getIntent().getStringExtra(BROWSER_TITLE_TEXT);
        if (!TextUtils.isEmpty(titleText)) {
            mTitleView.setText(titleText);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.title_bar_left_btn:
            // The fragment's false return means it did not consume the press, and only then does
            // the activity finish.
            if (!((WapPayBrowser) mCurrentPrimaryFragment).onBackPressed()) {
                finish();
            }
            break;
        }
    }

    @Override
    public void onBackPressed() {
        if (!((WapPayBrowser) mCurrentPrimaryFragment).onBackPressed()) {
            super.onBackPressed();
        }
    }

    /**
     * Static method used to generate intent for this app.
     * 
     * @param url
     *            the url to browse.
     * @param titleText
     *            to show.
     * @param overrideUrlPrefix
     *            the scheme prefix passed to the browser.
     * @return intent to show this app.
     */
    public static Intent buildIntent(Context context, String url, String titleText,
            String overrideUrlPrefix) {
        Intent intent = new Intent(context, AppBrowser4Payment.class);
        intent.putExtra("browser_url", url);
        intent.putExtra("override_scheme_prefix",
                overrideUrlPrefix);

        // As in AppBrowser, an empty title is simply not stored.
        if (!TextUtils.isEmpty(titleText)) {
            intent.putExtra(BROWSER_TITLE_TEXT, titleText);
        }

        return intent;
    }

    @Override
    protected void initPrimaryFragment() {
        // The fragment must be switched in first, because both callbacks are attached to
        // mCurrentPrimaryFragment, which the cast expects to be a WapPayBrowser.
        switchPrimaryFragment(0);
        ((WapPayBrowser) mCurrentPrimaryFragment)
                .setPayDoneHandler(new WapPayBrowser.PayDoneHandler() {

                    @Override
                    public void onSetPayDoneResult() {
                        // The caller's onActivityResult receives result code 9999 when the
                        // fragment signals payment done, and this activity closes at the same
                        // time.
                        setResult(9999);
                        finish();
                    }

                });
        ((WapPayBrowser) mCurrentPrimaryFragment)
                .setBrowserTitleUpdate(new BrowserTitleUpdate() {

                    @Override
                    public void updateTitle(String newTitle) {
                        if (mTitleView != null) {
                            mTitleView.setText(newTitle);
                        }
                    }
                });
    }

    @Override
    protected Class<? extends Fragment> getPrimaryFragmentClass(int index) {
        return WapPayBrowser.class;
    }

    @Override
    protected Bundle getPrimaryFragmentArguments(int index) {
        // Only the URL and scheme prefix reach this fragment, and a missing extra is stored as
        // null.
        Bundle bundle = new Bundle();
        Intent intent = getIntent();
        bundle.putString("browser_url",
                intent.getStringExtra("browser_url"));
        bundle.putString(
                "override_scheme_prefix",
                intent.getStringExtra("override_scheme_prefix"));
        return bundle;
    }

    @Override
    protected int getPrimaryFragmentStubId(int index) {
        return R.id.fragment_stub;
    }
}
