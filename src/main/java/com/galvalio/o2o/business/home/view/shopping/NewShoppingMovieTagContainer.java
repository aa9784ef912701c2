/*
 * Wraps a movie activity row for a home shopping item, holding a tag label and a content text.
 * inflate(context) builds it from home_new_shopping_content_movie, onFinishInflate caches both
 * text views, and callers set their text through the two getters.
 */
package com.galvalio.o2o.business.home.view.shopping;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.o2o.R;
import com.mirero.base.utils.ViewInflater;

/**
 * 首页购物 item 电影tag活动类
 */
public class NewShoppingMovieTagContainer extends LinearLayout {
    private TextView activityContentTv; // 活动内容
    private TextView activityTagTv; // 活动tag

    public NewShoppingMovieTagContainer(Context context) {
        super(context);
    }

    public NewShoppingMovieTagContainer(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public NewShoppingMovieTagContainer(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public static NewShoppingMovieTagContainer inflate(Context context) {
        // The cast requires the layout's root element to be this class, or it throws
        // ClassCastException.
        return (NewShoppingMovieTagContainer) ViewInflater.inflate(context, R.layout.home_new_shopping_content_movie);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The tag and content views come from separate ids. Since the getters return the fields as
        // bound here, swapping the ids would put the caller's text in the wrong view.
        activityTagTv = (TextView) findViewById(R.id.tv_new_shopping_movie_tag);
        activityContentTv = (TextView) findViewById(R.id.tv_new_shopping_movie_content);
    }

    public TextView getActivityContentTv() {
        return activityContentTv;
    }

    public TextView getActivityTagTv() {
        return activityTagTv;
    }
}
