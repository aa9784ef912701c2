/*
 * Builds the row shown for a topic in search results: it inflates its layout, looks up the topic
 * image, title, content, people count and fans count once inflation finishes, and hands them out
 * through getters. It stores no topic data; the binder fills the views it gets from the getters.
 */
package com.galvalio.o2o.business.search.mvc.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.o2o.R;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.utils.ViewInflater;

/**
 * 描述:话题搜索结果列表项界面视图,
 *
 */
public class SearchListItemTopicView extends LinearLayout implements ViewProvider {

    private GalvalioImageView imgTopic;

    private TextView title;

    private TextView content;

    private TextView peopleNum;

    private TextView fansNum;

    /**
     * The constructors only pass through to LinearLayout. An instance made in code has no children
     * and the getters return null; only the XML-inflated path through inflate runs initViews.
     */
    public SearchListItemTopicView(Context context) {
        super(context);
    }

    public SearchListItemTopicView(Context context,
            @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SearchListItemTopicView(Context context,
            @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Inflates layout_search_list_topic_item_view using parent; the children are looked up in
     * onFinishInflate.
     */
    public static SearchListItemTopicView inflate(ViewGroup parent) {
        return ViewInflater.inflate(parent, R.layout.layout_search_list_topic_item_view);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The lookups live in initViews and must run after inflation has added the children.
        initViews();
    }

    private void initViews() {
        imgTopic = (GalvalioImageView) this.findViewById(R.id.iv_topic);
        title = (TextView) this.findViewById(R.id.tv_topic_title);
        content = (TextView) this.findViewById(R.id.tv_topic_content);
        peopleNum = (TextView) this.findViewById(R.id.tv_people_num);
        fansNum = (TextView) this.findViewById(R.id.tv_fans_num);
    }

    public GalvalioImageView getImgTopic() {
        return imgTopic;
    }

    public TextView getTitle() {
        return title;
    }

    public TextView getContent() {
        return content;
    }

    public TextView getPeopleNum() {
        return peopleNum;
    }

    public TextView getFansNum() {
        return fansNum;
    }

    @Override
    public View getView() {
        return this;
    }
}
