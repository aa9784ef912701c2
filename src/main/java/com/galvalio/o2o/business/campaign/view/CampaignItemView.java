/*
 * Wraps a campaign list row whose child views are looked up once its XML layout finishes
 * inflating. Callers get the row from inflate() and fill it through the getters. The getters
 * return the image, title, subtitle, description and registration views found by id. They return
 * null until onFinishInflate has run, for example when the view is built with a constructor rather
 * than inflated.
 */
package com.galvalio.o2o.business.campaign.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.o2o.R;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.utils.ViewInflater;

public class CampaignItemView extends LinearLayout implements ViewProvider {
    private GalvalioImageView image;
    private TextView title;
    private TextView subtitle;
    private TextView descript;
    private TextView registration;

    public CampaignItemView(Context context) {
        super(context);
    }

    public CampaignItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Casts whatever ViewInflater.inflate returns, so the root of layout resId must be a
     * CampaignItemView or the cast throws ClassCastException.
     */
    public static CampaignItemView inflate(ViewGroup parent, int resId) {
        return (CampaignItemView) ViewInflater.inflate(parent, resId);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initViews();
    }

    /**
     * Each lookup stays null if the inflated layout lacks that id, and the matching getter then
     * returns null.
     */
    private void initViews() {
        image = (GalvalioImageView) findViewById(R.id.iv_image);
        title = (TextView) findViewById(R.id.tv_title);
        subtitle = (TextView) findViewById(R.id.tv_subtitle);
        descript = (TextView) findViewById(R.id.tv_descript);
        registration = (TextView) findViewById(R.id.registration);
    }

    public GalvalioImageView getImage() {
        return image;
    }

    public TextView getSubtitle() {
        return subtitle;
    }

    public TextView getTitle() {
        return title;
    }

    public TextView getDescript() {
        return descript;
    }

    public TextView getRegistration() {
        return registration;
    }

}
