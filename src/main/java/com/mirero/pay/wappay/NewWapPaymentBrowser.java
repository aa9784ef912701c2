/*
 * Hosts a WapPayBrowser fragment in an activity whose layout, title display and fragment container
 * come from subclasses. onCreate first calls setupContentView so the container exists, then
 * applies an optional title taken from the intent. It then creates the fragment with all the
 * intent extras as arguments, commits it and wires its callbacks. A finished payment sets
 * RESULT_OK and closes the activity, and title changes are passed to updateTitle. Back presses are
 * offered to the fragment before the activity handles them.
 */
package com.mirero.pay.wappay;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;

/**
 * A fragment version of the WAP payment browser.
 */
public abstract class NewWapPaymentBrowser extends FragmentActivity {

    public final static String BROWSER_TITLE_TEXT = "Browser_Title_Text";
    protected Fragment mFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setupContentView();

        String title_text_str = this.getIntent().getStringExtra(BROWSER_TITLE_TEXT);
        if (!TextUtils.isEmpty(title_text_str)){
            updateTitle(title_text_str);
        }
        // The whole extras bundle becomes the fragment arguments, so every key the caller put on
        // the intent reaches WapPayBrowser.
        mFragment = Fragment.instantiate(this, WapPayBrowser.class.getName(), getIntent().getExtras());
        replaceFragment(mFragment);
        // The setters act directly on the fragment instance, so they work even though the commit
        // above runs later.
        initFragment();
    }

    private void replaceFragment(Fragment fragment) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.replace(getPrimaryFragmentStubId(), fragment);
        // This commit does not throw if the activity state was already saved; the transaction can
        // then be lost on restore.
        ft.commitAllowingStateLoss();
    }

    public void onBackPressed() {
        // The activity's own back handling, normally finishing, runs only when the fragment did
        // not consume the press.
        if (shouldOverrideBackPressed()) {
            super.onBackPressed();
        }
    }

    protected boolean shouldOverrideBackPressed() {
        // The cast holds because onCreate always creates mFragment as a WapPayBrowser.
        return !(((WapPayBrowser)mFragment).onBackPressed());
    }

    protected void initFragment() {
        ((WapPayBrowser)mFragment).setPayDoneHandler(new WapPayBrowser.PayDoneHandler() {
            @Override
            public void onSetPayDoneResult() {
                NewWapPaymentBrowser.this.setResult(Activity.RESULT_OK);
                NewWapPaymentBrowser.this.finish();
            }
        });
        ((WapPayBrowser)mFragment).setBrowserTitleUpdate(new BrowserTitleUpdate() {
            @Override
            public void updateTitle(String title) {
                NewWapPaymentBrowser.this.updateTitle(title);
            }
        });
    }

    protected abstract int getPrimaryFragmentStubId();
    protected abstract void updateTitle(String title);
    protected abstract void setupContentView();

}
