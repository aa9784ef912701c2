/*
 * Builds the header row above the comments on a movie news detail page. It is inflated from
 * movie_infomation_comment_head into a parent, binds its title TextView when inflation finishes,
 * and exposes it through getCommentTitle.
 */
package com.galvalio.movie.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.movie.R;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.utils.ViewInflater;

/**
 * @类描述：电影资讯详情评论头部布局View
 *
 */
public class MovieInformationCommentHeadView extends LinearLayout implements ViewProvider {
    private TextView commentTitle;
    public MovieInformationCommentHeadView(Context context) {
        super(context);
    }

    public MovieInformationCommentHeadView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MovieInformationCommentHeadView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * newInstance only delegates to inflate.
     */
    public static MovieInformationCommentHeadView newInstance(ViewGroup parent) {
        return inflate(parent);
    }

    public static MovieInformationCommentHeadView inflate(ViewGroup parent) {
        // The cast requires the root element of movie_infomation_comment_head to be this class.
        return (MovieInformationCommentHeadView) ViewInflater.inflate(parent, R.layout.movie_infomation_comment_head);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // If this layout has no tv_comment_title, commentTitle stays null and so does
        // getCommentTitle.
        commentTitle = (TextView) findViewById(R.id.tv_comment_title);
    }

    @Override
    public View getView() {
        return this;
    }

    public TextView getCommentTitle() {
        return commentTitle;
    }


}
