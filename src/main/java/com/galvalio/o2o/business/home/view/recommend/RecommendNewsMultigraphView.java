/*
 * Shows a news entry with a title, sender, up to three images and a tag container in the
 * recommendation list. create inflates the layout, and onFinishInflate caches the child views and
 * puts a listener on the feedback container that opens a feedback popup. That popup's listener
 * reads callback, position and newsModel from this view; setIndexCallback and onItemChanged keep
 * those fields current. The getters expose the child views so a binder can fill them directly.
 */
package com.galvalio.o2o.business.home.view.recommend;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.home.contract.RecommendIndexCallback;
import com.galvalio.o2o.business.home.contract.RecommendItemListener;
import com.galvalio.o2o.business.home.model.recommend.RecommendItemModel;
import com.galvalio.o2o.business.home.model.recommend.RecommendMultigraphNewsModel;
import com.mirero.base.utils.ViewInflater;
import com.mirero.mvc.ViewProvider;

/**
 * 推荐首页多图新闻
 */
public class RecommendNewsMultigraphView extends LinearLayout implements RecommendItemListener, ViewProvider {

    private LinearLayout mLlNews;
    private LinearLayout newsTagContainer;
    private TextView mNewsTitle;
    private TextView mSender;
    private GalvalioImageView mNewsImg1;
    private GalvalioImageView mNewsImg2;
    private GalvalioImageView mNewsImg3;
    /**
     * Package-private so the popup listener can read it; if null, a feedback choice only closes
     * the popup and nothing is submitted.
     */
    RecommendIndexCallback callback;
    /**
     * Position of the bound item as given to onItemChanged; it is 0 until the first bind.
     */
    int position;
    /**
     * Supplies the type and id for feedback submission and stays null until onItemChanged runs.
     */
    RecommendMultigraphNewsModel newsModel;
    
    public RecommendNewsMultigraphView(Context context) {
        super(context);
    }

    public RecommendNewsMultigraphView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public RecommendNewsMultigraphView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Assumes the layout's root is a RecommendNewsMultigraphView; any other root throws
     * ClassCastException.
     */
    public static RecommendNewsMultigraphView create(Context context) {
        return (RecommendNewsMultigraphView) ViewInflater.newInstance(context, R.layout.recommend_multigraph_news_view);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mNewsImg1 = (GalvalioImageView) findViewById(R.id.iv_news1);
        mNewsImg2 = (GalvalioImageView) findViewById(R.id.iv_news2);
        mNewsImg3 = (GalvalioImageView) findViewById(R.id.iv_news3);
        mSender = (TextView) findViewById(R.id.tv_sender);
        mLlNews = (LinearLayout) findViewById(R.id.ll_news);
        newsTagContainer = (LinearLayout) findViewById(R.id.ll_news_tag_container);
        mNewsTitle = (TextView)findViewById(R.id.tv_news_title);
        // The container is not kept in a field; only its click listener is installed, and it opens
        // the feedback popup.
        findViewById(R.id.mn_feed_back_container).setOnClickListener(new RecommendNewsMultigraphView$1(this));
    }
    public LinearLayout getmLlNews() {
        return mLlNews;
    }
    public void setNewsTitle(String title) {
        mNewsTitle.setText(title);
    }
    public TextView getmNewsTitle() {
        return mNewsTitle;
    }
    public LinearLayout getNewsTagContainer(){
        return newsTagContainer;
    }
    public GalvalioImageView getNewsImg1() {
        return mNewsImg1;
    }

    public GalvalioImageView getNewsImg2() {
        return mNewsImg2;
    }

    public GalvalioImageView getNewsImg3() {
        return mNewsImg3;
    }

    public TextView getmSender() {
        return mSender;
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
        // The cast throws ClassCastException if the item is not a RecommendMultigraphNewsModel, so
        // this view must only be bound to that model type.
        this.newsModel = (RecommendMultigraphNewsModel) item;
    }

    public TextView getNewsTitle() {
        return mNewsTitle;
    }
}
