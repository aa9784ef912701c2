/*
 * Shows the merchant introduction on the home page: an intro text plus an "enter" arrow image and
 * the LinearLayout that wraps it. inflate builds the view from brand_details_home_intro_view, and
 * onFinishInflate caches the three children directly. The getters return those children so callers
 * can set the text and hide the entry or react to taps on it.
 */
package com.galvalio.o2o.business.brand.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.o2o.R;
import com.mirero.base.utils.ViewInflater;
import com.mirero.mvc.ViewProvider;

/**
 * 商户首页简介view
 *
 */

public class BrandDetailsHomeIntroView extends LinearLayout implements ViewProvider{

    /**
     * 简介 view
     */
    private TextView introView;
    /**
     * Image found under R.id.enter. It stays null until inflation has finished.
     */
    private ImageView enterView;
    /**
     * Container found under R.id.enter_container. Exposing it lets callers toggle or click the
     * whole entry area rather than only the image.
     */
    private LinearLayout enterViewContainer;
    
    /**
     * 对外提供的构造方法
     * @param context
     */
    public BrandDetailsHomeIntroView(Context context) {
        super(context);
    }

    /**
     * 对外提供的构造方法
     * @param context
     * @param attrs
     */
    public BrandDetailsHomeIntroView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    
    /**
     * 对外提供的构造方法
     * @param context
     * @param attrs
     * @param defStyle
     */
    public BrandDetailsHomeIntroView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * 提供给外层inflate方法
     * @param context
     * @return
     */
    public static BrandDetailsHomeIntroView inflate(Context context) {
        return (BrandDetailsHomeIntroView) ViewInflater.inflate(context,R.layout.brand_details_home_intro_view);
        
    }
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Children are looked up right after super.onFinishInflate, because they do not exist
        // earlier. A missing id leaves the matching field null.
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
