/*
 * Builds one coupon search result row from the search_topic_coupon_item_view layout and exposes
 * its seven child views for binding. inflate creates the row from the layout, after which
 * onFinishInflate caches the picture together with the type, name, content, date, coupon-count and
 * distance text views. The getters return those cached references, or null if the row was not
 * inflated from the layout. Of all the search rows, this one holds the most text fields, because
 * it combines the date view of the activity row with the distance view of the plaza row.
 */
package com.galvalio.o2o.business.home2.view.search;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.o2o.R;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.utils.ViewInflater;

public class SearchCouponItemView extends RelativeLayout implements ViewProvider {
    
    private GalvalioImageView imageView;
    private TextView tvType;
    private TextView tvName;
    private TextView tvContent;
    private TextView tvDate;
    private TextView tvCouponCount;
    private TextView tvDistance;

    /**
     * Creating the row this way skips onFinishInflate, so no child view is resolved.
     */
    public SearchCouponItemView(Context context) {
        super(context);
    }

    public SearchCouponItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SearchCouponItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public static SearchCouponItemView inflate(Context context) {
        // The layout root must be SearchCouponItemView for the cast to succeed.
        return (SearchCouponItemView)ViewInflater.inflate(context, R.layout.search_topic_coupon_item_view);
    }
    
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        
        // The shared topic_item_pic id is resolved here, just as in the other search rows, so the
        // image binding code can treat every row type the same way.
        imageView = (GalvalioImageView) findViewById(R.id.topic_item_pic);
        tvType = (TextView) findViewById(R.id.tv_type);
        tvName = (TextView) findViewById(R.id.tv_name);
        tvContent = (TextView) findViewById(R.id.tv_content);
        tvDate = (TextView) findViewById(R.id.tv_date);
        // A layout without tv_coupon_count or tv_distance leaves that field null, and a caller
        // that binds it without checking would throw a NullPointerException.
        tvCouponCount = (TextView) findViewById(R.id.tv_coupon_count);
        tvDistance = (TextView) findViewById(R.id.tv_distance);
    }

    public GalvalioImageView getImageView() {
        return imageView;
    }

    public TextView getTvType() {
        return tvType;
    }

    public TextView getTvName() {
        return tvName;
    }

    public TextView getTvContent() {
        return tvContent;
    }

    public TextView getTvDate() {
        return tvDate;
    }

    public TextView getTvCouponCount() {
        return tvCouponCount;
    }

    public TextView getTvDistance() {
        return tvDistance;
    }

    @Override
    public View getView() {
        // The row itself is the view that ViewProvider hands out.
        return this;
    }

}
