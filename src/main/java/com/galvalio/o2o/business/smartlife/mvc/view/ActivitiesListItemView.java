/*
 * List item view for an activity entry: after its layout is inflated it looks up the image and
 * five text views (title, time, description, plaza, distance) by id and exposes them through
 * getters so a presenter can fill them in. Because the lookup happens in onFinishInflate, the
 * getters return null for an instance built in code without inflating children, or when the layout
 * lacks one of the ids.
 */
package com.galvalio.o2o.business.smartlife.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.o2o.R;
import com.mirero.mvc.BaseView;

/**
 * 活动列表item view
 */
public class ActivitiesListItemView extends RelativeLayout implements BaseView{
    
    private GalvalioImageView img;
    
    private TextView titleTv;
    
    private TextView timeTv;
    
    private TextView descriptionTv;
    
    private TextView plazaTv;
    
    private TextView distanceTv;
    
    public ActivitiesListItemView(Context context) {
        super(context);
    }

    public ActivitiesListItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ActivitiesListItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * The four-argument RelativeLayout constructor exists only from API level 21.
     */
    public ActivitiesListItemView(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
    }
    
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Child views exist only once inflation finishes, so the lookups must run here rather than
        // in a constructor.
        initViews();
    }

    private void initViews() {
        img =(GalvalioImageView) findViewById(R.id.activities_img);
        titleTv = (TextView) findViewById(R.id.activities_title);
        timeTv = (TextView) findViewById(R.id.activities_time);
        descriptionTv = (TextView) findViewById(R.id.activities_desc);
        plazaTv = (TextView) findViewById(R.id.activities_plaza);
        // This child uses the plain id distance, not the activities_ prefix the other children
        // share.
        distanceTv = (TextView) findViewById(R.id.distance);
    }

    /**
     * Returns the view itself, since this layout is both the container and the BaseView.
     */
    @Override
    public View getView() {
        return this;
    }

    public GalvalioImageView getImg() {
        return img;
    }

    public TextView getTitleTv() {
        return titleTv;
    }

    public TextView getTimeTv() {
        return timeTv;
    }

    public TextView getDescriptionTv() {
        return descriptionTv;
    }

    public TextView getPlazaTv() {
        return plazaTv;
    }

    public TextView getDistanceTv() {
        return distanceTv;
    }

	
}
