/*
 * Intro block for the brand home tab. It holds a text view for the description and an image inside
 * a container, each found once after inflation. Callers fill the text and attach click handling
 * through the getters. The container is exposed separately from the image, so a handler can be
 * placed on the larger area.
 */
package com.galvalio.brand.brand.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.brand.R;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.utils.ViewInflater;

public class BrandDetailsHomeIntroView extends LinearLayout implements ViewProvider {
    private TextView introView;

    private ImageView enterView;
    private LinearLayout enterViewContainer;

    public BrandDetailsHomeIntroView(Context context) {
        super(context);
    }

    public BrandDetailsHomeIntroView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BrandDetailsHomeIntroView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public static BrandDetailsHomeIntroView inflate(Context context) {
        return (BrandDetailsHomeIntroView) ViewInflater.inflate(context, R.layout.brand_details_home_intro_view);
    }

    /**
     * Each lookup gives null for an id missing from brand_details_home_intro_view, and the getter
     * then passes that null on.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        introView = (TextView) findViewById(R.id.tv_intro);
        enterView = (ImageView) findViewById(R.id.enter);
        enterViewContainer = (LinearLayout) findViewById(R.id.enter_container);
    }

    public TextView getIntroView() {
        return introView;
    }
    
    public ImageView getEnterView() {
        return enterView;
    }

    public LinearLayout getEnterViewContainer() {
        return enterViewContainer;
    }

    @Override
    public View getView() {
        return this;
    }
}
