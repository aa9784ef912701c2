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
 * 活动专题条目: picture, title, date range and a right arrow icon. The binder fills it and sets the
 * click listener on the right icon.
 */
public class ActivityItemView extends LinearLayout implements ViewProvider {
    private GalvalioImageView image;
    private TextView title;
    private TextView date;
    private View rightIcon;
    private String activityId;

    public ActivityItemView(Context context) {
        super(context);
    }

    public ActivityItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ActivityItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The root of the layout must be an ActivityItemView.
     */
    public static ActivityItemView newInstance(Context context) {
        return (ActivityItemView) ViewInflater.inflate(context, R.layout.appliance_activity_item_view);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        image = (GalvalioImageView) findViewById(R.id.appliance_activity_image);
        title = (TextView) findViewById(R.id.appliance_activity_title);
        date = (TextView) findViewById(R.id.appliance_activity_date);
        rightIcon = findViewById(R.id.appliance_activity_right_icon);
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

    public TextView getDate() {
        return date;
    }

    public View getRightIcon() {
        return rightIcon;
    }

    /**
     * Keeps the id of the activity shown in this row.
     */
    public void setId(String activityId) {
        this.activityId = activityId;
    }

    public String getActivityId() {
        return activityId;
    }
}
