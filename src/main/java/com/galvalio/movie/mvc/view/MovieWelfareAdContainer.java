/*
 * Welfare ad block holding an ad image and a title text. Both are looked up when inflation
 * finishes and handed to callers through getters to fill. Until onFinishInflate runs, both are
 * null.
 */
package com.galvalio.movie.mvc.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.movie.R;
import com.mirero.mvc.ViewProvider;

/**
 *
 * 福利广告容器
 */
public class MovieWelfareAdContainer extends LinearLayout implements ViewProvider {

    private GalvalioImageView welfareAdImage;
    private TextView adTitleTv;
    public MovieWelfareAdContainer(Context context) {
        super(context);
    }

    public MovieWelfareAdContainer(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MovieWelfareAdContainer(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The image view must be a GalvalioImageView in the layout, or this cast throws during
        // inflation.
        welfareAdImage = (GalvalioImageView)findViewById(R.id.fiv_welfare_ad);
        adTitleTv = (TextView)findViewById(R.id.tv_ad_title);
    }

    @Override
    public View getView() {
        return this;
    }

    public GalvalioImageView getWelfareAd(){
        return welfareAdImage;
    }
    public TextView getAdTitle() {
        return adTitleTv;
    }
}
