/*
 * Activity base that sets its content view from the subclass's getLayoutId, prepares the toolbar,
 * then runs initViews, initData and initListeners in that order, so the hooks can find views in
 * the layout.
 */
package com.dalvonor.kuaiqian.framework.business.foundation.context;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import com.galvalio.pay.R;

public abstract class BaseToolBarActivity extends BaseActivity {

    private Toolbar toolbar;
    private boolean toolbarReady = false;
    private int pendingTitleId = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(getLayoutId());

        // The layout may lack R.id.toolbar; toolbarReady then stays false and titles are ignored.
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        if (toolbar != null) {
            toolbar.setContentInsetsAbsolute(0, 0);
            toolbarReady = true;
        }
        initViews();

        initData();

        initListeners();
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListeners() {

    }

    protected void setToolbarTitle(int pendingTitleId) {
        // The parameter is a string resource id; without a toolbar the call does nothing.
        if (toolbarReady) {
            ((TextView) toolbar.findViewById(R.id.title_id)).setText(pendingTitleId);
        }
    }
    
    protected abstract int getLayoutId();

}
