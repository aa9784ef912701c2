/*
 * Footer that shows a single "look more" text. The text view is found when inflation finishes and
 * is returned by getLookMore, so it is null before then.
 */
package com.galvalio.movie.mvc.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.movie.R;
import com.mirero.base.utils.ViewInflater;
import com.mirero.mvc.ViewProvider;

/**
 * 影人底部查看更多
 *
 */
public class MovieStarFootViewContainer extends LinearLayout implements ViewProvider {

    private TextView lookMoreTv;
    public MovieStarFootViewContainer(Context context) {
        super(context);
    }

    public MovieStarFootViewContainer(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MovieStarFootViewContainer(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The result of ViewInflater.inflate is cast to this class. Any layout passed as resource must
     * produce a MovieStarFootViewContainer, or the cast throws ClassCastException.
     */
    public static MovieStarFootViewContainer inflate(ViewGroup parent, int resource) {
        return (MovieStarFootViewContainer) ViewInflater.inflate(parent, resource);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        lookMoreTv = (TextView) findViewById(R.id.tv_look_more);
    }

    @Override
    public View getView() {
        return this;
    }

    public TextView getLookMore() {
        return lookMoreTv;
    }
}
