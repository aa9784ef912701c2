/*
 * Header row for the flash sale section, holding a title, a time label and a countdown container,
 * each looked up once after inflation. Unlike BrandCommonItemHeader it has no more link, and it
 * sets no text itself; BrandFlashSaleContainer sets the title.
 */
package com.galvalio.brand.home.modelview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.brand.R;

/***
 * flash sale header
 *
 */
public class BrandFlashSaleHeader extends RelativeLayout {
    private TextView title;
    private LinearLayout countDownContainer;
    private TextView timeLabel;
    public BrandFlashSaleHeader(Context context, AttributeSet attrs,
                                int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
    }

    public BrandFlashSaleHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BrandFlashSaleHeader(Context context) {
        super(context);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initViews();
    }

    private void initViews() {
        title = (TextView) findViewById(R.id.tv_title);
        timeLabel = (TextView) findViewById(R.id.tv_time_label);
        countDownContainer = (LinearLayout) findViewById(R.id.count_down_container);
    }

    public TextView getTitle() {
        return title;
    }

    /**
     * Typed only as LinearLayout, so code that needs more than the LinearLayout API must cast the
     * result.
     */
    public LinearLayout getCountDownContainer() {
        return countDownContainer;
    }

    public TextView getTimeLabel() {
        return timeLabel;
    }

}
