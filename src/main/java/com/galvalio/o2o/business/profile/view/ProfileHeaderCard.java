/*
 * Holds the profile header: after inflation it finds three info views (logged in, not logged in,
 * failed), a bottom strip and a root layout, and returns each through a getter. The card does not
 * show or hide any of them itself; that is left to whoever uses the getters. getView returns the
 * card for the ViewProvider contract.
 */
package com.galvalio.o2o.business.profile.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.profile.mvc.view.ProfileHeadBottomView;
import com.mirero.mvc.ViewProvider;

public class ProfileHeaderCard extends LinearLayout implements ViewProvider {

    private ProfileInfoLoginedView loginedView;
    private ProfileInfoNoLoginView noLoginView;
    private ProfileInfoFailView failView;
    private ProfileHeadBottomView bottomView;
    private LinearLayout rootView;

    public ProfileHeaderCard(Context context) {
        super(context);
    }

    public ProfileHeaderCard(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ProfileHeaderCard(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initViews();
    }

    private void initViews() {
        rootView = (LinearLayout) findViewById(R.id.fl_header_root);
        loginedView = (ProfileInfoLoginedView) findViewById(R.id.main_my_info_logined_view);
        noLoginView = (ProfileInfoNoLoginView) findViewById(R.id.main_my_info_no_login_view);
        failView = (ProfileInfoFailView) findViewById(R.id.main_my_info_failed_view);
        bottomView = (ProfileHeadBottomView) findViewById(R.id.layout_profile_head_bottom);
        // This runs after inflation, so the white background replaces any background set in the
        // layout XML.
        setBackgroundColor(getResources().getColor(R.color.white));
    }

    public ProfileInfoLoginedView getInfoLoginedView() {
        return loginedView;
    }

    public ProfileInfoNoLoginView getInfoNoLoginView() {
        return noLoginView;
    }

    public ProfileInfoFailView getInfoFailView() {
        return failView;
    }

    public ProfileHeadBottomView getProfileHeadBottomView() {
        return bottomView;
    }

    /**
     * Returns the fl_header_root child, not the card itself as getView does.
     */
    public LinearLayout getmRootView() {
        return rootView;
    }

    @Override
    public View getView() {
        return this;
    }
}
