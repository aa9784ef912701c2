/*
 * Single comment row. The static factory inflates it under a parent, onFinishInflate binds five
 * text views (nickname, content, date, rely and thumbUp), and getters expose them for a caller to
 * fill. It returns itself as the provided view, so the same object serves as both widget and
 * holder of its children.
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

public class MovieInformationCommentView extends LinearLayout implements ViewProvider {
    private TextView thumbUp;
    private TextView rely;
    private TextView commentDate;
    private TextView commentContent;
    private TextView nickName;

    public MovieInformationCommentView(Context context) {
        super(context);
    }

    public MovieInformationCommentView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MovieInformationCommentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Casts the inflated layout root to this class; a layout whose root is of a different type
     * throws ClassCastException.
     */
    public static MovieInformationCommentView inflate(ViewGroup parent) {
        return (MovieInformationCommentView) ViewInflater.inflate(parent, R.layout.movie_infomation_comment_item);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Field and id names differ here (thumbUp is bound to tv_information_zan), so search by id
        // rather than by field name when changing the layout.
        rely = (TextView) findViewById(R.id.tv_information_rely);
        thumbUp = (TextView) findViewById(R.id.tv_information_zan);
        commentDate = (TextView) findViewById(R.id.tv_comment_date);
        commentContent = (TextView) findViewById(R.id.tv_comment_content);
        nickName = (TextView) findViewById(R.id.tv_info_comment_nick_name);
    }

    public TextView getThumbUp() {
        return thumbUp;
    }

    public TextView getRely() {
        return rely;
    }

    public TextView getCommentDate() {
        return commentDate;
    }

    public TextView getCommentContent() {
        return commentContent;
    }

    public TextView getInfoCommentNickName() {
        return nickName;
    }
}
