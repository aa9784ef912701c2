package com.galvalio.o2o.business.classic.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.o2o.R;
import com.mirero.base.utils.ViewInflater;

/**
 * 活动条目: picture, title and date range of one activity; a click opens the activity page.
 */
public class ActivityItemView extends LinearLayout {

    /**
     * Views are looked up in onFinishInflate, so the getters return null before inflation
     * finishes.
     */
    private GalvalioImageView imageView;
    private TextView titleView;
    private TextView dataView;
    /**
     * Package-private so ActivityItemView$1 can read them when the item is clicked.
     */
    String activityId;
    int position = -1;              //点击统计用的位置
    private OnClickListener clickListener = new ActivityItemView$1(this);

    public ActivityItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        LayoutInflater.from(context).inflate(R.layout.item_view_style_activity_internal, this);
    }

    public ActivityItemView(Context context) {
        this(context, null);
    }

    public ActivityItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public static ActivityItemView create(Context context) {
        // The root of this layout must be an ActivityItemView, otherwise the cast fails.
        return (ActivityItemView) ViewInflater.inflate(context, R.layout.item_view_style_activity);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        imageView = (GalvalioImageView) findViewById(R.id.fiv_image_view);
        titleView = (TextView) findViewById(R.id.tv_title);
        dataView = (TextView) findViewById(R.id.tv_data);

        setOnClickListener(clickListener);
    }

    public GalvalioImageView getImageView() {
        return imageView;
    }

    public TextView getTitleView() {
        return titleView;
    }

    public TextView getDataView() {
        return dataView;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
