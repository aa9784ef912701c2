/*
 * Header view for a comment list, created through the static inflate factory. It binds the title
 * text view once inflation finishes and returns itself as the provided view.
 */
package com.galvalio.o2o.business.movie.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.o2o.R;
import com.mirero.base.utils.ViewInflater;
import com.mirero.mvc.ViewProvider;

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
     * Inflates the comment head layout under the parent and casts the result, so the layout's root
     * element must be this class.
     */
    public static MovieInformationCommentHeadView inflate(ViewGroup parent) {
        return (MovieInformationCommentHeadView) ViewInflater.inflate(parent, R.layout.movie_infomation_comment_head);
    }
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Until this runs, getCommentTitle returns null, so callers must wait for inflation before
        // setting the title.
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
