/*
 * Builds one advertisement entry made of a content text and a click text, inflated without a
 * parent by inflate. It exposes the two text views so the scrolling advert view can fill the
 * content, hide the click text when there is no link and cap the content width.
 */
package com.galvalio.ps.sub.lifepayment.views;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.ps.R;
import com.mirero.base.utils.ViewInflater;
import com.mirero.mvc.ViewProvider;

public class AdvertiseContentView extends LinearLayout implements ViewProvider {

    private TextView contentText;

    private TextView clickText;

    public AdvertiseContentView(Context context) {
        super(context);
    }

    public AdvertiseContentView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public static AdvertiseContentView inflate(Context context) {
        return (AdvertiseContentView) ViewInflater.inflate(context, R.layout.life_payment_advertise_content_view);
    }

    /**
     * The text views exist only after inflation finishes, so the getters return null on an
     * instance made directly through a constructor.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initViews();
    }

    private void initViews() {
        contentText = (TextView)findViewById(R.id.tv_advertise_content);
        clickText = (TextView)findViewById(R.id.tv_advertise_click);
    }

    @Override
    public View getView() {
        return this;
    }

    public TextView getTvContent() {
        return contentText;
    }

    public TextView getTvClick() {
        return clickText;
    }
}
