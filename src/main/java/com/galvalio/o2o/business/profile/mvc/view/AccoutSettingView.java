/*
 * Account settings layout. Once inflation finishes, it looks up its account password row and
 * exposes it to controllers, along with itself as the provided view.
 */
package com.galvalio.o2o.business.profile.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.galvalio.o2o.R;
import com.mirero.mvc.ViewProvider;

/**
 * 账户设置页面view
 */
public class AccoutSettingView extends LinearLayout implements ViewProvider {

    private RelativeLayout accountPasswordLayout;

    public AccoutSettingView(Context context) {
        super(context);
    }

    public AccoutSettingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initViews();
    }

    private void initViews() {
        // Stays null if the view is built in code and never inflated, or if the layout has no such
        // id. getAccountPasswordLayout then returns null.
        accountPasswordLayout = (RelativeLayout) findViewById(R.id.account_password);
    }

    public RelativeLayout getAccountPasswordLayout() {
        return accountPasswordLayout;
    }

    @Override
    public View getView() {
        return this;
    }
}
