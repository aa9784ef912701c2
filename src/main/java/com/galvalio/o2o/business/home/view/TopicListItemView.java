/*
 * Topic list cell with a picture and four text fields. Inflation caches the children, and the
 * getters hand them to whatever binds the data.
 */
package com.galvalio.o2o.business.home.view;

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

public class TopicListItemView extends LinearLayout implements ViewProvider {
    private GalvalioImageView pic;
    private TextView title, des, actor, join;
    public TopicListItemView(Context context) {
        super(context);
    }

    public TopicListItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public TopicListItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    /**
     * Assumes the root element of the layout is this class; any other root throws on the cast.
     */
    public static TopicListItemView inflate(ViewGroup parent) {
        return (TopicListItemView) ViewInflater.inflate(parent, R.layout.layout_topic_list_item);
    }
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Every getter returns null until these lookups run, which happens only when the view is
        // inflated.
        pic = (GalvalioImageView) findViewById(R.id.topic_pic);
        title = (TextView) findViewById(R.id.topic_title);
        des = (TextView) findViewById(R.id.topic_des);
        actor = (TextView) findViewById(R.id.topic_actor);
        join = (TextView) findViewById(R.id.topic_join);
    }

    public GalvalioImageView getPic() {
        return pic;
    }

    public TextView getTitle() {
        return title;
    }

    public TextView getDes() {
        return des;
    }

    public TextView getActor() {
        return actor;
    }

    public TextView getJoin() {
        return join;
    }

    @Override
    public View getView() {
        return this;
    }
}
