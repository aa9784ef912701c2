/*
 * A LinearLayout item for a plaza campaign, showing an image, title, subtitle, description and a
 * registration text. Its inflate factory takes the layout resource as an argument, so several
 * layouts can back it if each has this class as root; otherwise the cast throws. After inflation,
 * bindViews looks the children up by fixed ids. An id a given layout lacks leaves that field null,
 * and the matching getter then returns null, so callers must check the views their chosen layout
 * provides.
 */
package com.galvalio.o2o.business.plaza.mvc.view;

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

/**
 * 广场页面运营活动Item
 */
public class PlazaCampaignItemView extends LinearLayout implements ViewProvider{

    private GalvalioImageView image;

    private TextView title;

    private TextView subtitle;

    private TextView descript;

    private TextView registration;

    public PlazaCampaignItemView(Context context) {
        super(context);
    }

    public PlazaCampaignItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static PlazaCampaignItemView inflate(ViewGroup parent, int resId) {
        return (PlazaCampaignItemView) ViewInflater.inflate(parent, resId);
    }

    @Override
    public View getView() {
        return this;
    }

    /**
     * Android calls this only after XML inflation, so a view built with new never binds and every
     * getter returns null.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        bindViews();
    }

    private void bindViews() {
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

    public TextView getRegistration(){
        return registration;
    }
}
