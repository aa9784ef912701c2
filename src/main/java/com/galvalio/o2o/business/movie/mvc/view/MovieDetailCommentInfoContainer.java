/*
 * Comment header on the film detail page, with one text view for the comment count and one bound
 * from tv_write_comment. Both are bound by id after inflation and exposed to callers.
 */
package com.galvalio.o2o.business.movie.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.o2o.R;
import com.mirero.mvc.BaseView;

public class MovieDetailCommentInfoContainer extends RelativeLayout implements BaseView {

    public MovieDetailCommentInfoContainer(Context context) {
        super(context);
    }

    public MovieDetailCommentInfoContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        this.commentCountView = (TextView) this.findViewById(R.id.tv_comment_cnt);
        this.writeCommentView = (TextView) this.findViewById(R.id.tv_write_comment);
    }

    @Override
    public View getView() {
        return this;
    }

    private TextView commentCountView;
    private TextView writeCommentView;

    /**
     * Returns the comment count view bound from tv_comment_cnt; callers set its text.
     */
    public TextView getNum() {
        return commentCountView;
    }

    /**
     * Returns the view bound from tv_write_comment, so callers can set its text or give it a click
     * handler.
     */
    public TextView getWriteComment() {
        return writeCommentView;
    }
}
