/*
 * Builds one comment row on a movie news detail page from movie_infomation_comment_item, inflated
 * into a parent. When inflation finishes it binds a thumbs-up text, a rely text, the date, the
 * content, a nickname, a member level and a circular avatar. Each is exposed through a getter for
 * the code that fills the row.
 */
package com.galvalio.movie.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.movie.R;
import com.galvalio.o2o.ffcommon.view.image.CircleAsyncImageView;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.utils.ViewInflater;

/**
 * 电影资讯详情评论效果展示View
 *
 */
public class MovieInformationCommentView extends RelativeLayout implements ViewProvider {
    private TextView thumbUp;
    private TextView rely;
    private TextView commentDate;
    private TextView commentContent;
    private TextView infoCommentNickName;
    private TextView memberLevel;
    private CircleAsyncImageView circleAsyncImageView;

    public MovieInformationCommentView(Context context) {
        super(context);
    }

    public MovieInformationCommentView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Three-argument constructor that passes the default style attribute to RelativeLayout; like
     * the others, it inflates no children.
     */
    public MovieInformationCommentView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * newInstance only delegates to inflate, and both need a parent ViewGroup.
     */
    public static MovieInformationCommentView newInstance(ViewGroup parent) {
        return inflate(parent);
    }

    public static MovieInformationCommentView inflate(ViewGroup parent) {
        // The cast requires the root element of movie_infomation_comment_item to be this class.
        return (MovieInformationCommentView) ViewInflater.inflate(parent,R.layout.movie_infomation_comment_item);
    }
    @Override
    public View getView() {
        return this;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The field rely is bound to tv_information_rely and thumbUp to tv_information_zan; the
        // getters keep those same names.
        rely = (TextView) findViewById(R.id.tv_information_rely);
        thumbUp = (TextView) findViewById(R.id.tv_information_zan);
        commentDate = (TextView) findViewById(R.id.tv_comment_date);
        commentContent = (TextView) findViewById(R.id.tv_comment_content);
        infoCommentNickName = (TextView) findViewById(R.id.tv_info_comment_nick_name);
        memberLevel = (TextView) findViewById(R.id.tv_member_level);
        // The avatar is a CircleAsyncImageView, so the layout must declare civ_photo with that
        // class or the cast throws.
        circleAsyncImageView = (CircleAsyncImageView) findViewById(R.id.civ_photo);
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
        return infoCommentNickName;
    }

    public TextView getMemberLevel() {
        return memberLevel;
    }

    public CircleAsyncImageView getCircleAsyncImageView() {
        return circleAsyncImageView;
    }
}
