package com.galvalio.o2o.business.baihuo.view;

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
 * 活动条目 of the department store detail: picture, title and date range; a click opens the
 * activity's campaign page.
 */
public class ActivityItemView extends LinearLayout implements ViewProvider {
    private GalvalioImageView image;
    private TextView title;
    private TextView date;
    /**
     * Package-private so ActivityItemView$1 can read it when the item is clicked.
     */
    String activityId;
    private OnClickListener clickListener = new ActivityItemView$1(this);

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
        return (ActivityItemView) ViewInflater.inflate(context, R.layout.baihuo_activity_item_view);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        image = (GalvalioImageView) findViewById(R.id.baihuo_activity_image);
        title = (TextView) findViewById(R.id.baihuo_activity_title);
        date = (TextView) findViewById(R.id.baihuo_activity_date);
        setOnClickListener(clickListener);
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

    /**
     * Keeps the id of the activity shown in this row.
     */
    public void setId(String activityId) {
        this.activityId = activityId;
    }
}
