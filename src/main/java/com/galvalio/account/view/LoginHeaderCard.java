/*
 * Header card that holds the quick-login title row inside an inner root layout, and exposes both
 * after inflation. The background is set to white in code, which overrides any background set in
 * the layout.
 */
package com.galvalio.account.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.galvalio.account.R;
import com.mirero.mvc.ViewProvider;

public class LoginHeaderCard extends LinearLayout implements ViewProvider{
    private LoginQuickView quickLoginView;

    private LinearLayout rootView;

    public LoginHeaderCard(Context context) {
        super(context);
    }

    public LoginHeaderCard(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LoginHeaderCard(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initViews();
    }

    /**
     * 初始化视图
     */
    private void initViews() {
        rootView = (LinearLayout) findViewById(R.id.fl_header_root);
        // The title row is searched for only inside the inner root, so a view with id
        // fl_header_root must exist.
        quickLoginView = (LoginQuickView) rootView.findViewById(R.id.login_quick_view);
        setBackgroundColor(getResources().getColor(R.color.white));
    }

    public LoginQuickView getQuickLoginView() {
        return quickLoginView;
    }

    @Override
    public LinearLayout getRootView() {
        return rootView;
    }

    @Override
    public View getView() {
        return this;
    }
}
