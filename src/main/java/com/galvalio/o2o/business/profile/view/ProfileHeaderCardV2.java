/*
 * A LinearLayout header card that, once its XML children are inflated, finds the logged-in,
 * not-logged-in, failure and bottom sub-views by id and caches them in fields. Getters hand these
 * out so outside code can fill or show them, and getView returns the card itself. Every getter
 * returns null until onFinishInflate has run.
 */
package com.galvalio.o2o.business.profile.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.profile.mvc.view.ProfileHeadBottomViewV2;
import com.mirero.mvc.ViewProvider;

public class ProfileHeaderCardV2 extends LinearLayout implements ViewProvider {

    private LinearLayout rootView;
    private ProfileInfoLoginedViewV2 infoLoginedView;
    private ProfileInfoNoLoginViewV2 infoNoLoginView;
    private ProfileInfoFailView infoFailView;
    private ProfileHeadBottomViewV2 profileHeadBottomView;



    public ProfileHeaderCardV2(Context context) {
        super(context);
    }

    public ProfileHeaderCardV2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ProfileHeaderCardV2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The child views exist only after inflation finishes, so lookup must follow
        // super.onFinishInflate.
        initViews();
    }

    private void initViews() {
        // Each cast assumes the layout declares that id with that type; a mismatch throws
        // ClassCastException, and a missing id leaves the field null.
        rootView = (LinearLayout) findViewById(R.id.fl_header_root);
        infoLoginedView = (ProfileInfoLoginedViewV2) findViewById(R.id.main_my_info_logined_view);
        infoNoLoginView = (ProfileInfoNoLoginViewV2) findViewById(R.id.main_my_info_no_login_view);
        infoFailView = (ProfileInfoFailView) findViewById(R.id.main_my_info_failed_view);
        profileHeadBottomView = (ProfileHeadBottomViewV2) findViewById(R.id.layout_profile_head_bottom);

        setBackgroundColor(getResources().getColor(R.color.white));
    }

    public ProfileInfoLoginedViewV2 getInfoLoginedView() {
        return infoLoginedView;
    }

    public ProfileInfoNoLoginViewV2 getInfoNoLoginView() {
        return infoNoLoginView;
    }

    public ProfileInfoFailView getInfoFailView() {
        return infoFailView;
    }

    public ProfileHeadBottomViewV2 getProfileHeadBottomView() {
        return profileHeadBottomView;
    }

    /**
     * Returns the child found by fl_header_root, not this card.
     */
    public LinearLayout getmRootView() {
        return rootView;
    }

    @Override
    public View getView() {
        return this;
    }
}
