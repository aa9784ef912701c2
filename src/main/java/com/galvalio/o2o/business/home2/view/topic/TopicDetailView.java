/*
 * Holds the children of the topic detail header (image, name, notes, follow button, sort label and
 * several text rows) and exposes them through getters so other code can fill them. inflate builds
 * it from topic_detail_view, and onFinishInflate looks up each child once. Every getter returns
 * null until inflation has finished.
 */
package com.galvalio.o2o.business.home2.view.topic;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.o2o.R;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.utils.ViewInflater;

/**
 * 此view为话题详情页中的view，包括话题名字，图片，还有关注，随想
 */
public class TopicDetailView extends LinearLayout implements ViewProvider {

    private GalvalioImageView image;
    private TextView name;
    private TextView notes;
    private Button followButton;
    private TextView hideContent;
    private TextView showContent;
    private TextView sort;
    private TextView extraText;
    private TextView expandable;

    public TopicDetailView(Context context) {
        super(context);
    }

    public TopicDetailView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TopicDetailView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public static TopicDetailView inflate(Context context) {
        // The cast needs the root of topic_detail_view to be a TopicDetailView; otherwise it
        // throws ClassCastException.
        return (TopicDetailView) ViewInflater.inflate(context, R.layout.topic_detail_view);
    }

    @Override
    protected void onFinishInflate() {
        // Children are looked up here because the framework calls this only after it has attached
        // them.
        super.onFinishInflate();
        image = (GalvalioImageView) findViewById(R.id.home2_image);
        name = (TextView) findViewById(R.id.home2_name);
        notes = (TextView) findViewById(R.id.home2_notes);
        followButton = (Button) findViewById(R.id.home2_like);
        hideContent = (TextView) findViewById(R.id.tv_hide_textview);
        showContent = (TextView) findViewById(R.id.tv_show_textview);
        expandable = (TextView) findViewById(R.id.tv_expand_textview);
        sort = (TextView) findViewById(R.id.tv_sort);
        extraText = (TextView) findViewById(R.id.tv_suixiang);
    }

    public GalvalioImageView getImageView() {
        return image;
    }

    public TextView getTvName() {
        return name;
    }

    public TextView getTvNotes() {
        return notes;
    }

    /**
     * Returns the same view as getImageView.
     */
    public GalvalioImageView getmImageView() {
        return image;
    }

    public TextView getTvHideContent() {
        return hideContent;
    }

    public TextView getTvShowContent() {
        return showContent;
    }

    public Button getBtnFollow() {
        return followButton;
    }

    public TextView getTvSort() {
        return sort;
    }

    public TextView getTvSuiXiang() {
        return extraText;
    }

    public TextView getTvExpandable() {
        return expandable;
    }

    @Override
    public TopicDetailView getView() {
        return this;
    }
}
