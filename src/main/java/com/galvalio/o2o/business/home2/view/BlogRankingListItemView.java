/*
 * A ranking list row that holds no data itself. inflate builds it from
 * blog_ranking_list_item_view, and onFinishInflate caches its six child views. An adapter then
 * fills those views through the getters, while getView returns the row itself as its ViewProvider
 * view.
 */
package com.galvalio.o2o.business.home2.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.o2o.R;
import com.galvalio.o2o.ffcommon.view.image.CircleAsyncImageView;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.utils.ViewInflater;

/**
 * 牛人榜ListItem
 */
public class BlogRankingListItemView extends LinearLayout implements ViewProvider {
	
    private ImageView imgRanking;
    private TextView tvRanking;
    private CircleAsyncImageView imgUser;
    private TextView tvUserName;
    private TextView tvTotal;
    private TextView tvTotalName;
	
    public BlogRankingListItemView(Context context) {
        super(context);
    }

    public BlogRankingListItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BlogRankingListItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    
    /**
     * The cast needs the layout's root element to be this class; any other root throws a
     * ClassCastException here.
     */
    public static BlogRankingListItemView inflate(ViewGroup parent){
        return (BlogRankingListItemView) ViewInflater.inflate(parent, R.layout.blog_ranking_list_item_view);
    }
    
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The children are looked up only here, so an instance made with a constructor in code,
        // not inflated from XML, returns null from every getter.
        bindViews();
        afterBind();
    }

    private void bindViews() {
        imgRanking = (ImageView)findViewById(R.id.img_ranking);
        tvRanking = (TextView)findViewById(R.id.tv_ranking);
        imgUser = (CircleAsyncImageView)findViewById(R.id.img_user);
        tvUserName = (TextView)findViewById(R.id.tv_user_name);
        tvTotal = (TextView)findViewById(R.id.tv_total);
        tvTotalName = (TextView)findViewById(R.id.tv_total_name);
    }

    private void afterBind() {}
    
    /**
     * Each getter returns the view cached by bindViews, or null when the layout lacks that id.
     */
    public ImageView getImgRanking() { return imgRanking; }
    public TextView getTvRanking() { return tvRanking; }
    public CircleAsyncImageView getImgUser() { return imgUser; }
    public TextView getTvUserName() { return tvUserName; }
    public TextView getTvTotal() { return tvTotal; }
    public TextView getTvTotalName() { return tvTotalName; }
    
    @Override
    public View getView() {
        return this;
    }
}
