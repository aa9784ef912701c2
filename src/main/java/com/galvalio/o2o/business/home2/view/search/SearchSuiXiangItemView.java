/*
 * Builds one SuiXiang search result row from the search_topic_suixiang_item_view layout and
 * exposes its child views for binding. inflate creates the row, and onFinishInflate then caches
 * the picture and the type, name, content and date text views for the getters. Its fields match
 * those of the activity row, but it comes from its own layout, so the two rows can look different.
 * All fields are null unless the row was inflated.
 */
package com.galvalio.o2o.business.home2.view.search;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.o2o.R;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.utils.ViewInflater;

public class SearchSuiXiangItemView extends RelativeLayout implements ViewProvider {
    
    private GalvalioImageView imageView;
    private TextView tvType;
    private TextView tvName;
    private TextView tvContent;
    private TextView tvDate;

    /**
     * Creating the row in code leaves every child field null, because no inflation takes place.
     */
    public SearchSuiXiangItemView(Context context) {
        super(context);
    }

    public SearchSuiXiangItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SearchSuiXiangItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public static SearchSuiXiangItemView inflate(Context context) {
        // The cast succeeds only when the suixiang layout's root is SearchSuiXiangItemView.
        return (SearchSuiXiangItemView)ViewInflater.inflate(context, R.layout.search_topic_suixiang_item_view);
    }
    
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        
        // These lookups use the same ids as the activity row, so the same binding steps work on
        // both rows.
        imageView = (GalvalioImageView) findViewById(R.id.topic_item_pic);
        tvType = (TextView) findViewById(R.id.tv_type);
        tvName = (TextView) findViewById(R.id.tv_name);
        tvContent = (TextView) findViewById(R.id.tv_content);
        tvDate = (TextView) findViewById(R.id.tv_date);
    }
    
    public GalvalioImageView getImageView() {
        return imageView;
    }

    public TextView getTvType() {
        return tvType;
    }

    public TextView getTvName() {
        return tvName;
    }

    public TextView getTvContent() {
        return tvContent;
    }

    public TextView getTvDate() {
        return tvDate;
    }

    @Override
    public View getView() {
        // Returns the row itself as the provided view.
        return this;
    }

}
