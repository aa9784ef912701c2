/*
 * Plain row for topic search results. inflate builds it from layout_topic_search_list_item_view.
 * Once inflation finishes, initViews looks up the image, title, content, people-count and
 * fans-count views, which callers fill through the getters.
 */
package com.galvalio.o2o.business.home2.view.topic;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.o2o.R;
import com.mirero.base.utils.ViewInflater;
import com.mirero.mvc.ViewProvider;

public class TopicSearchListItemView extends LinearLayout implements ViewProvider {
    private GalvalioImageView topicImage;
    private TextView title;
    private TextView content;
    private TextView peopleNum;
    private TextView fansNum;


    public TopicSearchListItemView(Context context) {
        super(context);
    }

    public TopicSearchListItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public TopicSearchListItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public static TopicSearchListItemView inflate(ViewGroup parent) {
        // The cast assumes the view ViewInflater returns for this layout is a
        // TopicSearchListItemView.
        return (TopicSearchListItemView) ViewInflater.inflate(parent, R.layout.layout_topic_search_list_item_view);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Every getter returns null until this has run.
        initViews();
    }

    private void initViews() {
        // An id missing from the layout leaves its field null, and its getter then returns null.
        topicImage = (GalvalioImageView) findViewById(R.id.iv_topic);
        title = (TextView) findViewById(R.id.tv_topic_title);
        content = (TextView) findViewById(R.id.tv_topic_content);
        peopleNum = (TextView) findViewById(R.id.tv_people_num);
        fansNum = (TextView) findViewById(R.id.tv_fans_num);

    }

    public GalvalioImageView getImgTopic() {
        return topicImage;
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
        // The row is its own view for ViewProvider callers.
        return this;
    }
}
