/*
 * Hosts a WandaBrowser fragment that loads a URL handed in through the launching intent.
 * buildIntent also attaches cookies for the app's domain and a user-agent string, and
 * getPrimaryFragmentArguments copies the same extra keys into the fragment's bundle. The title bar
 * button and the hardware back key are first offered to the fragment, and the activity closes only
 * when the fragment declines them. The fragment pushes page titles back through updateTitle, and
 * pause and resume are reported to the Umeng analytics agent.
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

import org.apache.http.cookie.Cookie;

import com.umeng.analytics.MobclickAgent;
import com.mirero.app.wanhui.R;
import com.mirero.app.wanhui.constant.NetConstants;
import com.mirero.sdk.net.http.AsyncHttpClient;
import com.mirero.sdk.net.http.WandaRestClient;
import com.mirero.uicomp.activity.browser.BrowserTitleUpdate;
import com.mirero.sdk.deprecated.http.browser.WandaBrowser;

import java.util.List;

public class AppBrowser extends BaseApp implements
        View.OnClickListener, BrowserTitleUpdate {

    public static final String BROWSER_TITLE_TEXT = "Browser_Title_Text";
    private ImageButton mLeftBtn;
    private TextView mTitleView;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.app_browser);
        mLeftBtn = (ImageButton)findViewById(R.id.title_bar_left_btn);
        mLeftBtn.setVisibility(View.VISIBLE);
        mLeftBtn.setOnClickListener(this);
        mTitleView = (TextView)findViewById(R.id.title_bar_title);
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
    protected Class<? extends Fragment> getPrimaryFragmentClass(int index) {
        return WandaBrowser.class;
    }

    @Override
    protected Bundle getPrimaryFragmentArguments(int index) {
        Bundle bundle = new Bundle();
        Intent intent = getIntent();
        // These keys must match the ones buildIntent writes. An extra that was never put, such as
        // cookie_bundle when no cookies exist, is read as null and stored as null.
        bundle.putString("browser_url", intent.getStringExtra("browser_url"));
        bundle.putString("override_scheme_prefix", intent.getStringExtra("override_scheme_prefix"));
        bundle.putBundle("cookie_bundle", intent.getBundleExtra("cookie_bundle"));
        bundle.putString("user_agent", intent.getStringExtra("user_agent"));
        return bundle;
    }

    @Override
    protected int getPrimaryFragmentStubId(int index) {
        return R.id.fragment_stub;
    }

    @Override
    protected void initPrimaryFragment() {
        // The cast holds because getPrimaryFragmentClass only returns WandaBrowser. The title
        // listener can only be attached after the switch has set mCurrentPrimaryFragment.
        switchPrimaryFragment(0);
        ((WandaBrowser)mCurrentPrimaryFragment).setBrowserTitleUpdate(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_bar_left_btn:
                // The fragment returns true when it consumed the press itself, so only a false
                // result closes the activity.
                if(!((WandaBrowser)mCurrentPrimaryFragment).onBackPressed()){
                    finish();
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Same rule as the title bar button: the default back behaviour runs only when the
        // fragment reports it did not handle the press.
        if(!((WandaBrowser)mCurrentPrimaryFragment).onBackPressed()){
            super.onBackPressed();
        }
    }

    /**
     * Static method used to generate intent for this app.
     *
     * @param url the url to browse.
     * @param titleText to show.
     * @param overrideUrlPrefix the scheme prefix passed to the browser.
     * @return intent to show this app.
     */
    public static Intent buildIntent(Context context, String url, String titleText, String overrideUrlPrefix) {
        Intent intent = new Intent(context, AppBrowser.class);
        intent.putExtra("browser_url", url);
        intent.putExtra("override_scheme_prefix", overrideUrlPrefix);

        // Cookies are looked up for the domain from getDomain. They are attached only when at
        // least one exists, so the fragment otherwise gets a null cookie bundle.
        List<Cookie> cookies = WandaRestClient.getCookies(getDomain());

        if (cookies != null && !cookies.isEmpty()) {
            intent.putExtra("cookie_bundle", WandaBrowser.getCookiesBundle(cookies));
        }

        // The application context is used, so the user-agent string does not depend on which
        // caller's context was passed.
        intent.putExtra("user_agent", AsyncHttpClient.createUserAgentString(context.getApplicationContext()));

        // A null or empty title leaves the extra out entirely.
        if (!TextUtils.isEmpty(titleText)) {
            intent.putExtra(BROWSER_TITLE_TEXT, titleText);
        }

        return intent;
    }

    /**
     * @return domain to build cookies.
     */
    public static String getDomain() {
        return NetConstants.getWanhuiDomain();
    }

    @Override
    public void updateTitle(String newTitle) {
        // Updates that arrive while the title view is null are dropped.
        if(mTitleView != null){
            mTitleView.setText(newTitle);
        }
    }
}
