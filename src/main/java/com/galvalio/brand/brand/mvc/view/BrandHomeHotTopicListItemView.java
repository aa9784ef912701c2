/*
 * One row of the hot-topic list. The static inflate builds it from brand_home_hot_topic_list_item
 * with the given parent, and onFinishInflate caches the brand picture, the praise icon, the praise
 * count and the topic title so that the caller can fill them through the getters. getView returns
 * the row itself for ViewProvider.
 */
package com.galvalio.brand.brand.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.brand.R;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.utils.ViewInflater;

/**
 * Description  品牌聚合页热门话题模块的Item
 */
public class BrandHomeHotTopicListItemView extends LinearLayout implements ViewProvider{

    //品牌图标
    private GalvalioImageView brandPic;

    //点赞小图标
    private ImageView praiseIcon;

    //点赞数量
    private TextView praiseNum;
    
    //话题标题
    private TextView topicTitle;

    public BrandHomeHotTopicListItemView(Context context) {
        super(context);
    }

    public BrandHomeHotTopicListItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BrandHomeHotTopicListItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The cast requires the layout's root element to be this class; any other root throws
     * ClassCastException.
     */
    public static BrandHomeHotTopicListItemView inflate(ViewGroup parent) {
        return (BrandHomeHotTopicListItemView) ViewInflater.inflate(parent, R.layout.brand_home_hot_topic_list_item);
    }

    @Override
    public View getView() {
        return this;
    }

    /**
     * Until this callback runs the four fields are null, so the getters only return views on an
     * inflated row.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initViews();
    }
    
    /**
     * Each id must exist with its cast type: iv_brand_pic as a GalvalioImageView, iv_praise_icon
     * as an ImageView, and the two tv ids as TextViews.
     */
    private void initViews(){
        brandPic = (GalvalioImageView) findViewById(R.id.iv_brand_pic);
        praiseIcon = (ImageView) findViewById(R.id.iv_praise_icon);
        praiseNum = (TextView) findViewById(R.id.tv_praise_num);
        topicTitle = (TextView) findViewById(R.id.tv_topic_title);
    }

    public GalvalioImageView getBrandPic() {
        return brandPic;
    }

    public ImageView getPraiseIcon() {
        return praiseIcon;
    }

    public TextView getPraiseNum() {
        return praiseNum;
    }

    public TextView getTopicTitle() {
        return topicTitle;
    }
}
