/*
 * Row view for a campaign detail list. It is inflated from a caller-chosen layout and caches its
 * image and five text children once inflation finishes. Callers then fill those children through
 * the getters. The cached fields are set only in onFinishInflate, so an instance made with a
 * constructor rather than from XML returns null from every getter.
 */
package com.galvalio.o2o.business.campaign.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.o2o.ffcommon.view.GalvalioAnimImageView;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.utils.ViewInflater;
import com.mirero.galvalio.campaign.R;

public class CampaignDetailItemView extends RelativeLayout implements ViewProvider {

    private GalvalioAnimImageView image;
    private TextView title;
    private TextView subtitle;
    private TextView descript;
    private TextView plaza;
    private TextView distance;

    public CampaignDetailItemView(Context context) {
        super(context);
    }

    public CampaignDetailItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The layout passed in must hold all six ids with matching widget types: a missing id leaves
     * its getter returning null, and a wrong type makes the casts in bindViews throw.
     */
    public static CampaignDetailItemView inflate(ViewGroup parent, int layoutId) {
        return ViewInflater.inflate(parent, layoutId);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The children exist only after inflation completes, so they are looked up here and not in
        // the constructors.
        bindViews();
    }

    private void bindViews() {
        image = (GalvalioAnimImageView)findViewById(R.id.iv_image);
        title = (TextView)findViewById(R.id.tv_title);
        subtitle = (TextView)findViewById(R.id.tv_subtitle);
        descript = (TextView)findViewById(R.id.tv_descript);
        plaza = (TextView)findViewById(R.id.tv_plaza);
        distance = (TextView)findViewById(R.id.tv_plaza_distance);
    }

    public GalvalioAnimImageView getImage() {
        return image;
    }

    public TextView getSubtitle(){
        return subtitle;
    }
    public TextView getTitle() {
        return title;
    }

    public TextView getDescript() {
        return descript;
    }

    public TextView getPlaza() {
        return plaza;
    }


    public TextView getDistance() {
        return distance;
    }


}
