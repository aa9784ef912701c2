/*
 * Linear layout that, once inflated from XML, finds its more and settings icons by id and exposes
 * them through getters so callers can attach listeners or images.
 */
package com.galvalio.o2o.business.home2.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.galvalio.o2o.R;
import com.mirero.mvc.ViewProvider;

public class Home2ProfileContainer extends LinearLayout implements ViewProvider {

    private ImageView profileMoreIcon;
    private ImageView profileSettingsIcon;

    public Home2ProfileContainer(Context context) {
        super(context);
    }

    public Home2ProfileContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ImageView getProfileMore() {
        return profileMoreIcon;
    }

    public ImageView getProfileSettings() {
        return profileSettingsIcon;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Children exist only after inflation finishes, so both getters return null until this
        // callback has run.
        bindViews();
    }

    private void bindViews() {
        profileMoreIcon = (ImageView) findViewById(R.id.iv_profile_more);
        profileSettingsIcon = (ImageView) findViewById(R.id.home2_profile_settings);
    }

    @Override
    public View getView() {
        return null;
    }
}
