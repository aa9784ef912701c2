/*
 * Binds two text views from its inflated layout, the subject and description lines, and hands them
 * to callers through getters; the view returns itself as the provided view.
 */
package com.galvalio.o2o.business.movie.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.o2o.R;
import com.mirero.mvc.ViewProvider;

public class MovieHomePromotePopContent extends LinearLayout implements ViewProvider {
    /**
     * 电影主题
     */
    private TextView subTitle;
    /**
     * 电影描述
     */
    private TextView description;
    /**
     * 透明view
     */
    private View transparentView;

    public MovieHomePromotePopContent(Context context) {
        super(context);
    }

    public MovieHomePromotePopContent(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Runs once the XML children exist, so both fields stay null, and their getters return null,
     * on an instance built with the Context-only constructor and never inflated from XML.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        subTitle = (TextView) findViewById(R.id.tv_subject_pop_movie_home);
        description = (TextView) findViewById(R.id.tv_des_pop_movie_home);
    }

    @Override
    public View getView() {
        return this;
    }

    public TextView getDes() {
        return description;
    }

    public TextView getSub() {
        return subTitle;
    }

    public View getTransparent() {
        return transparentView;
    }
}
