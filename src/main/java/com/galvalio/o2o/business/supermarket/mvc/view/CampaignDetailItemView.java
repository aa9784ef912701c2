/*
 * Campaign row view that looks up its image and its title, subtitle, description, plaza and
 * distance texts once inflation finishes, and exposes each through a getter for a binder to fill.
 */
package com.galvalio.o2o.business.supermarket.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.o2o.R;
import com.galvalio.o2o.ffcommon.view.GalvalioAnimImageView;
import com.mirero.base.utils.ViewInflater;
import com.mirero.mvc.ViewProvider;

public class CampaignDetailItemView extends RelativeLayout implements ViewProvider {

    private GalvalioAnimImageView image;
    private TextView title;
    private TextView subtitle;
    private TextView descript;
    private TextView plaza;
    private TextView distance;

    /**
     * Constructor for inflation.
     * 
     * @param context
     *            the context
     * @param attrs
     *            the {@link AttributeSet}
     */
    public CampaignDetailItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CampaignDetailItemView(Context context) {
        super(context);
    }

    public static CampaignDetailItemView inflate(ViewGroup parent, int layoutId) {
        // The layout root must be a CampaignDetailItemView or the cast throws ClassCastException;
        // the caller picks the layout, so several layouts can share this class if they use the
        // same child ids.
        return (CampaignDetailItemView) ViewInflater.inflate(parent, layoutId);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Runs after the children are inflated, which is why the lookups happen here and not in
        // the constructors.
        initViews();
    }

    private void initViews() {
        image = (GalvalioAnimImageView) findViewById(R.id.iv_image);
        title = (TextView) findViewById(R.id.tv_title);
        subtitle = (TextView) findViewById(R.id.tv_subtitle);
        descript = (TextView) findViewById(R.id.tv_descript);
        plaza = (TextView) findViewById(R.id.tv_plaza);
        // A layout without one of these ids leaves that field null, and its getter then returns
        // null.
        distance = (TextView) findViewById(R.id.tv_plaza_distance);
    }

    public GalvalioAnimImageView getImage(){
        return this.image;
    }

    public TextView getSubtitle(){
        return this.subtitle;
    }

    public TextView getTitle(){
        return this.title;
    }

    public TextView getDescript(){
        return this.descript;
    }

    public TextView getPlaza(){
        return this.plaza;
    }
    public TextView getDistance(){
        return this.distance;
    }
}
