/*
 * Builds one topic search result row from the search_topic_item_view layout and exposes its child
 * views for binding. inflate creates the row, and onFinishInflate caches the picture plus the
 * type, name, content, join-count and fans text views that the getters return. The field tvFansNum
 * is read from the id tv_fans, so field and id names differ here. All fields are null until the
 * row has been inflated.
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

public class SearchTopicItemView extends RelativeLayout implements ViewProvider {
    
    private GalvalioImageView imageView;
    private TextView tvType;
    private TextView tvName;
    private TextView tvContent;
    private TextView tvJoinNum;
    private TextView tvFansNum;

    /**
     * Skips inflation, so the child fields are never set.
     */
    public SearchTopicItemView(Context context) {
        super(context);
    }

    public SearchTopicItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SearchTopicItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public static SearchTopicItemView inflate(Context context) {
        // Throws ClassCastException unless search_topic_item_view has this class as its root.
        return (SearchTopicItemView)ViewInflater.inflate(context, R.layout.search_topic_item_view);
    }
    
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        
        // The views are resolved once here and then reused for each bind.
        imageView = (GalvalioImageView) findViewById(R.id.topic_item_pic);
        tvType = (TextView) findViewById(R.id.tv_type);
        tvName = (TextView) findViewById(R.id.tv_name);
        tvContent = (TextView) findViewById(R.id.tv_content);
        tvJoinNum = (TextView) findViewById(R.id.tv_join_num);
        // Looked up by tv_fans even though the field is named tvFansNum, so renaming the id in the
        // layout means changing this line.
        tvFansNum = (TextView) findViewById(R.id.tv_fans);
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

    public TextView getTvJoinNum() {
        return tvJoinNum;
    }
    
    public TextView getTvFansNum() {
        return tvFansNum;
    }

    @Override
    public View getView() {
        // The row serves as its own ViewProvider view.
        return this;
    }

}
