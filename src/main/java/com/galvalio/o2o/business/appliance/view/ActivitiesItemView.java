package com.galvalio.o2o.business.appliance.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.o2o.R;
import com.mirero.base.utils.ViewInflater;
import com.mirero.mvc.ViewProvider;

/**
 * 商户活动条目: picture, title and time range of one merchant activity.
 */
public class ActivitiesItemView extends LinearLayout implements ViewProvider {
    private GalvalioImageView image;
    private TextView title;
    private TextView time;

    public ActivitiesItemView(Context context) {
        super(context);
    }

    public ActivitiesItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ActivitiesItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The root of the layout must be an ActivitiesItemView.
     */
    public static ActivitiesItemView create(Context context) {
        return (ActivitiesItemView) ViewInflater.inflate(context, R.layout.appliance_activities_item_view);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        image = (GalvalioImageView) findViewById(R.id.activities_img);
        title = (TextView) findViewById(R.id.activities_title);
        time = (TextView) findViewById(R.id.activities_time);
    }

    @Override
    public View getView() {
        return this;
    }

    public GalvalioImageView getImage() {
        return image;
    }

    public TextView getTitle() {
        return title;
    }

    public TextView getTime() {
        return time;
    }
}
