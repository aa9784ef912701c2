/*
 * A comment summary bar on the movie detail page that binds a comment-count text and a
 * write-comment text after inflation, and exposes both so callers can fill them.
 */
package com.galvalio.movie.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.movie.R;
import com.mirero.mvc.ViewProvider;

public class MovieDetailCommentInfoContainer  extends RelativeLayout implements ViewProvider {
    public MovieDetailCommentInfoContainer(Context context) {
        super(context);
    }

    public MovieDetailCommentInfoContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private TextView commentCount;
    private TextView writeCommentView;

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Both are bound only here, so they are null on an instance that was not inflated from a
        // layout.
        commentCount = (TextView) findViewById(R.id.tv_comment_cnt);
        writeCommentView = (TextView) findViewById(R.id.tv_write_comment);
    }

    @Override
    public View getView() {
        return this;
    }

    /**
     * Returns the comment-count TextView, not a number; callers put the count in as its text.
     */
    public TextView getNum() {
        return commentCount;
    }

    public TextView getWriteComment() {
        return writeCommentView;
    }
}
