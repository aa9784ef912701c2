/*
 * Shows a single-image news entry with title, sender, image and tag container in the
 * recommendation list. create inflates the layout, and onFinishInflate caches the child views and
 * hooks the feedback view to a listener that opens a feedback popup. That popup reads callback,
 * position and newsModel from this view, which setIndexCallback and onItemChanged keep current.
 * Getters expose the child views for a binder to fill.
 */
package com.galvalio.o2o.business.home.view.recommend;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.home.contract.RecommendIndexCallback;
import com.galvalio.o2o.business.home.contract.RecommendItemListener;
import com.galvalio.o2o.business.home.model.recommend.RecommendItemModel;
import com.galvalio.o2o.business.home.model.recommend.RecommendNewsModel;
import com.mirero.base.utils.ViewInflater;
import com.mirero.mvc.ViewProvider;

/**
 * 推荐首页单图新闻
 */
public class RecommendNewsView extends LinearLayout implements RecommendItemListener, ViewProvider {
    private RelativeLayout mRlNews;
    private TextView mSender;
    private TextView mNewsTitle;
    private LinearLayout newsTagContainer;
    private GalvalioImageView mNewsImage;
    /**
     * Package-private so the popup listener can use it; when null, feedback choices only close the
     * popup.
     */
    RecommendIndexCallback callback;
    int position;
    /**
     * Source of the type and id sent with feedback; it stays null until onItemChanged binds an
     * item.
     */
    RecommendNewsModel newsModel;
    public RecommendNewsView(Context context) {
        super(context);
    }

    public RecommendNewsView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public RecommendNewsView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Assumes the layout's root is a RecommendNewsView, or the cast throws ClassCastException.
     */
    public static RecommendNewsView create(Context context){
        return (RecommendNewsView) ViewInflater.newInstance(context,R.layout.recommend_news_view);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mNewsImage = (GalvalioImageView)findViewById(R.id.iv_news);
        newsTagContainer = (LinearLayout)findViewById(R.id.ll_news_tag_container);
        mNewsTitle = (TextView)findViewById(R.id.tv_news_title);
        // Only the click listener is installed on the feedback view; the view itself is not kept.
        findViewById(R.id.news_feedback).setOnClickListener(new RecommendNewsView$1(this));
        mRlNews = (RelativeLayout) findViewById(R.id.rl_news);
        mSender = (TextView)findViewById(R.id.tv_sender);
    }
    public TextView getmSender() {
        return mSender;
    }

    public TextView getNewsTitle() {
        return mNewsTitle;
    }

    public void setNewsTitle(String title) {
        mNewsTitle.setText(title);
    }
    public LinearLayout getNewsTagContainer(){
        return newsTagContainer;
    }
    public GalvalioImageView getNewsImagView(){
        return mNewsImage;
    }
    public RelativeLayout getmRlNews() {
        return mRlNews;
    }
    @Override
    public View getView() {
        return this;
    }



    @Override
    public void setIndexCallback(RecommendIndexCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onItemChanged(int position, RecommendItemModel item) {
        this.position = position;
        // Throws ClassCastException unless the item is a RecommendNewsModel, so this view suits
        // only that model type.
        this.newsModel = (RecommendNewsModel) item;
    }

    public TextView getTvNewsTitle() {
        return mNewsTitle;
    }
    
}
