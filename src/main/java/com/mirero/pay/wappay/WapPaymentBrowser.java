/*
 * Hosts the WapPayBrowser fragment through the primary-fragment hooks of FragmentGroupActivity.
 * The parent asks for the fragment class and its argument bundle, and initPrimaryFragment wires
 * the payment-done and title callbacks. Subclasses provide the layout and decide how a title is
 * shown. An optional title from the intent is applied right after setupContentView. Back presses
 * go to the fragment first.
 */
package com.mirero.pay.wappay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.mirero.uicomp.activity.FragmentGroupActivity;

public abstract class WapPaymentBrowser extends FragmentGroupActivity {

    public final static String BROWSER_TITLE_TEXT = "Browser_Title_Text";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setupContentView();

        String title_text_str = this.getIntent().getStringExtra(BROWSER_TITLE_TEXT);
        if (!TextUtils.isEmpty(title_text_str)){
            updateTitle(title_text_str);
        }
    }

	@Override
	public void onBackPressed() {
		if (shouldOverrideBackPressed()) {
			super.onBackPressed();
		}
	}

	protected boolean shouldOverrideBackPressed() {
		// The cast relies on mCurrentPrimaryFragment holding the WapPayBrowser that
		// getPrimaryFragmentClass names.
		return !(((WapPayBrowser)mCurrentPrimaryFragment).onBackPressed());
	}

	@Override
	protected void initPrimaryFragment() {
		// The callbacks are attached to the fragment that switchPrimaryFragment(0) selects. When
		// payment is done, the activity returns RESULT_OK and closes.
		switchPrimaryFragment(0);
		((WapPayBrowser)mCurrentPrimaryFragment).setPayDoneHandler(new WapPayBrowser.PayDoneHandler() {
			@Override
			public void onSetPayDoneResult() {
				WapPaymentBrowser.this.setResult(Activity.RESULT_OK);
				WapPaymentBrowser.this.finish();
			}
		});
		((WapPayBrowser)mCurrentPrimaryFragment).setBrowserTitleUpdate(new BrowserTitleUpdate() {
			@Override
			public void updateTitle(String title) {
				WapPaymentBrowser.this.updateTitle(title);
			}
		});
	}

	@Override
	protected Class<? extends Fragment> getPrimaryFragmentClass(
			int tabIndex) {
		// The same fragment class is returned for every tab index.
		return WapPayBrowser.class;
	}

	@Override
	protected Bundle getPrimaryFragmentArguments(int tabIndex) {
		// Only these four extras are copied into the arguments, and any other intent extras are
		// dropped. A missing extra is stored as null.
		Bundle bundle = new Bundle();

		Intent intent = getIntent();
		bundle.putString("browser_url", intent.getStringExtra("browser_url"));
		bundle.putString("override_scheme_prefix", intent.getStringExtra("override_scheme_prefix"));
		bundle.putBundle("cookie_bundle", intent.getBundleExtra("cookie_bundle"));
		bundle.putString("user_agent", intent.getStringExtra("user_agent"));
		return bundle;
	}

	protected abstract void updateTitle(String title);
	protected abstract void setupContentView();
	
}
