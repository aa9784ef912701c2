/*
 * One comment row on a movie detail page: avatar, nickname, member level, date, rating bar,
 * expandable comment text and a horizontal image gallery. newInstance and inflate both build it
 * from movie_detail_comment_item, onFinishInflate binds every child, and getters give them to the
 * code that fills the row. It also stores an int position that callers set and read; nothing in
 * this class uses it.
 */
package com.galvalio.movie.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.widget.CommonHorizontalListView;
import com.galvalio.movie.R;
import com.galvalio.o2o.ffcommon.view.image.CircleAsyncImageView;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.utils.ViewInflater;
import com.mirero.uicomp.rating.WDRatingBar;
import com.mirero.uicomp.textview.ExpandableTextView;

public class MovieCommentItem extends RelativeLayout implements ViewProvider {

    public MovieCommentItem(Context context) {
        super(context);
    }

    public MovieCommentItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Gives the same result as inflate.
     */
    public static MovieCommentItem newInstance(ViewGroup parent) {
        return inflate(parent);
    }

    public static MovieCommentItem inflate(ViewGroup parent) {
        return (MovieCommentItem) ViewInflater.inflate(parent, R.layout.movie_detail_comment_item);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initViews();
    }

    /**
     * Runs once per inflation. Each cast requires the id to map to the stated widget type in
     * movie_detail_comment_item; a missing id leaves the matching getter returning null.
     */
    private void initViews() {
        avatar = (CircleAsyncImageView) findViewById(R.id.iv_photo);
        nickName = (TextView) findViewById(R.id.tv_user_nickname);
        memberLevel = (TextView) findViewById(R.id.tv_member_level);
        date = (TextView) findViewById(R.id.tv_date);
        ratingBar = (WDRatingBar) findViewById(R.id.rb_like);
        commentView = (ExpandableTextView) findViewById(R.id.tv_content);
        commentGallery = (CommonHorizontalListView) findViewById(R.id.gallery);
    }

    private CircleAsyncImageView avatar;
    private TextView nickName;
    private TextView memberLevel;
    private TextView date;
    private WDRatingBar ratingBar;
    private ExpandableTextView commentView;
    private CommonHorizontalListView commentGallery;

    public CircleAsyncImageView getUserImage() {
        return avatar;
    }

    public TextView getNickName() {
        return nickName;
    }

    public TextView getCDate() {
        return date;
    }

    public WDRatingBar getRatingBar() {
        return ratingBar;
    }

    public ExpandableTextView getCommentView() {
        return commentView;
    }

    public CommonHorizontalListView getCommentGallery() {
        return commentGallery;
    }

    /**
     * Defaults to 0 until setPosition is called and is never reset here, so a reused row keeps the
     * last value set.
     */
    private int position;

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public TextView getMemberLevel() {
        return memberLevel;
    }
}
