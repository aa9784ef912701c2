/*
 * Container of the hot-topic module. After inflation it sets the title view's text from
 * brand_home_hot_topic_title, hides the iv_more image, and caches the linear layout for topic
 * items and the BrandHomeHotTopicMore view. Callers add topic rows through getHotTopicItems and
 * reach the more area through getHotTopicMore.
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
import com.mirero.base.utils.ResourceUtils;

/**
 * 热门话题模块的容器
 */
public class BrandHomeHotTopicContainer extends LinearLayout implements ViewProvider {

    private LinearLayout  hotTopicItems;
    
    private BrandHomeHotTopicMore hotTopicMore;
    
    public BrandHomeHotTopicContainer(Context context) {
        super(context);
    }

    public BrandHomeHotTopicContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BrandHomeHotTopicContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    
    
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initViews();
    }
    
    /**
     * The title and iv_more views are used at once, so each id must exist in the layout or
     * inflation throws NullPointerException.
     */
    private void initViews() {
        TextView titleText = (TextView) findViewById(R.id.title);
        titleText.setText(ResourceUtils.getString(R.string.brand_home_hot_topic_title));
        ((ImageView) findViewById(R.id.iv_more)).setVisibility(View.GONE);
        hotTopicItems = (LinearLayout) findViewById(R.id.hot_topic_items);
        hotTopicMore = (BrandHomeHotTopicMore) findViewById(R.id.hot_topic_more);
    }

    public LinearLayout getHotTopicItems() {
        return hotTopicItems;
    }
    
    public BrandHomeHotTopicMore getHotTopicMore(){
        return hotTopicMore;
    }
   
    @Override
    public View getView() {
        return this;
    }

}
