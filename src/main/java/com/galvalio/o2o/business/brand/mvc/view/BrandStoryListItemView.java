/*
 * Shows one brand story entry: an image, a title and a start label that reads as a date or as a
 * time of day. The view is built from a layout resource, its child references are taken once
 * inflation finishes, and bind then fills them from a model.
 */
package com.galvalio.o2o.business.brand.mvc.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.o2o.R;
import com.galvalio.brand.brand.model.BrandStoryListItemModel;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.utils.ViewInflater;
import com.mirero.base.utils.DateFormatUtils;

import java.text.SimpleDateFormat;

public class BrandStoryListItemView extends RelativeLayout implements ViewProvider {

    private GalvalioImageView imageView;
    private TextView startDateView;
    private TextView titleView;

    public BrandStoryListItemView(Context context) {
        super(context);
    }

    public BrandStoryListItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Builds the item from its layout resource through ViewInflater with the given container. The
     * child fields stay null until onFinishInflate has run.
     */
    public static BrandStoryListItemView create(ViewGroup container) {
        return ViewInflater.inflate(container, R.layout.layout_brand_story_list_item_view);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initViews();
    }

    @Override
    public View getView() {
        return this;
    }

    /**
     * 初始化控件
     */
    private void initViews() {
        imageView = (GalvalioImageView) (findViewById(R.id.image_brand));
        startDateView = (TextView) (findViewById(R.id.txt_brand_start_date));
        titleView = (TextView) (findViewById(R.id.txt_brand_title));
    }

    /**
     * 绑定数据
     * 
     * @param itemModel 子项实体
     */
    public void bind(BrandStoryListItemModel itemModel) {
        // A null model leaves whatever the view showed before. The model is kept as the tag so
        // code that holds only the view can read it back.
        if (itemModel != null) {
            setTag(itemModel);
            imageView.loadImage(itemModel.getImg(), 0);
            if (!TextUtils.isEmpty(itemModel.getStartTime())) {
                long nowTime = System.currentTimeMillis();
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                // The start time is read as seconds and scaled to milliseconds, so "1700000000"
                // becomes 1700000000000. Both it and now are turned into yyyy-MM-dd strings in the
                // default time zone, so only the day is compared. A non-numeric value makes
                // Long.valueOf throw NumberFormatException.
                String startTime = format.format(Long.valueOf(Long.valueOf(itemModel.getStartTime()) * 1000L));
                String dateStr = format.format(Long.valueOf(nowTime));

                // start time is not today: show the date, otherwise show the time of day
                if (!startTime.equals(dateStr)) {
                    startDateView.setText(DateFormatUtils.formatDate(Long.valueOf(itemModel.getStartTime()) * 1000L));
                } else {
                    startDateView.setText(DateFormatUtils.formatTime(Long.valueOf(itemModel.getStartTime()) * 1000L));
                }
            } else {
                // Clearing the text keeps a reused view from showing an earlier item's date.
                startDateView.setText("");
            }
            titleView.setText(itemModel.getTitle());
        }
    }
}
