/*
 * A date cell for the flash-buy schedule that exposes its time, date and content children so a
 * caller can fill them.
 */
package com.galvalio.o2o.business.flashbuy.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.o2o.R;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.utils.ViewInflater;

/**
 * 显示抢购日期自定义view
 */
public class FlashBuyDateItem extends LinearLayout implements ViewProvider{

    private TextView timeView;
    private TextView dateView;
    private View contentView;

    public FlashBuyDateItem(Context context) {
        super(context);
    }

    public FlashBuyDateItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The inflated root is cast, so flash_buy_date_item must have this class as its root element.
     */
    public static FlashBuyDateItem inflate(Context context) {
        return (FlashBuyDateItem) ViewInflater.inflate(context, R.layout.flash_buy_date_item);
    }

    /**
     * The three child fields stay null until inflation finishes, so the getters are only useful on
     * an instance created through inflate.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        timeView = (TextView) findViewById(R.id.flashbuy_time);
        dateView = (TextView) findViewById(R.id.flashbuy_date);
        contentView = findViewById(R.id.view_content);
    }

    @Override
    public View getView() {
        return this;
    }

    public View getContentView() {
        return contentView;
    }

    public TextView getDate() {
        return dateView;
    }

    public TextView getTime() {
        return timeView;
    }

}
