package com.galvalio.pay.base.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;

/**
 * Pay page with a title bar. The title comes from getPageTitle() (falling back to the base
 * title); isTitleBarHidden() turns the title bar off.
 */
public class FFPayBaseTitleActivity extends FFPayBaseActivity implements TitleBarController {

    /**
     * Title of the page; null keeps the base title.
     */
    protected String getPageTitle() {
        return null;
    }

    @Override
    protected String getTitleText() {
        String title = getPageTitle();
        return title != null ? title : super.getTitleText();
    }

    public boolean isTitleBarHidden() {
        return false;
    }

    @Override
    public boolean isTitleBarEnabled() {
        return !isTitleBarHidden() && super.isTitleBarEnabled();
    }

    /**
     * Style hooks of the title bar: pages without a shadow / divider under the title return false.
     */
    public boolean isTitleShadowVisible() {
        return true;
    }

    public boolean isTitleDividerVisible() {
        return true;
    }

    public void showFragmentWithBundle(Fragment fragment, Bundle bundle, boolean addToBackStack) {
        showFragment(fragment, bundle, addToBackStack);
    }
}
