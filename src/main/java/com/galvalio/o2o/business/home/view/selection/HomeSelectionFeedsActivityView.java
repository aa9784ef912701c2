/*
 * Holder view for a feeds activity item: a RelativeLayout inflated from its layout resource. Once
 * inflation ends, it keeps references to an image, a title and a tag child and hands them out
 * through getters. It binds no data itself; callers fill the children it returns.
 */
package com.galvalio.o2o.business.home.view.selection;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.o2o.R;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.utils.ViewInflater;

public class HomeSelectionFeedsActivityView extends RelativeLayout implements ViewProvider {

    private GalvalioImageView newsPicView;
    private TextView newsTagView;
    private TextView newsTitleView;

    public HomeSelectionFeedsActivityView(Context context) {
        super(context);
    }

    public HomeSelectionFeedsActivityView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeSelectionFeedsActivityView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public static HomeSelectionFeedsActivityView inflate(Context context) {
        // The cast assumes the layout root is this class; any other root throws
        // ClassCastException.
        return (HomeSelectionFeedsActivityView) ViewInflater.inflate(context, R.layout.home_selection_feeds_activity_view);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The children exist only after inflation finishes, so until then every getter returns
        // null.
        initViews();
    }

    private void initViews() {
        newsPicView = (GalvalioImageView) findViewById(R.id.iv_news_pic);
        newsTitleView = (TextView) findViewById(R.id.tv_news_title);
        newsTagView = (TextView) findViewById(R.id.tv_news_tag);
    }

    public GalvalioImageView getNewsPicView() {
        return newsPicView;
    }

    public TextView getNewsTitleView() {
        return newsTitleView;
    }

    public TextView getNewsTagView() {
        return newsTagView;
    }


    @Override
    public View getView() {
        return this;
    }
}
