/*
 * One entry in a film's comment list. inflate builds it from its layout, and onFinishInflate binds
 * the user area, avatar, label, nickname, date, rating bar, expandable comment with its inner text
 * and toggle button, and a horizontal image gallery. Callers fill these through the getters. They
 * can also store the entry's list position with setPosition, which nothing in this class reads.
 */
package com.galvalio.o2o.business.movie.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.widget.CommonHorizontalListView;
import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.o2o.R;
import com.mirero.mvc.BaseView;
import com.mirero.base.utils.ViewInflater;
import com.mirero.uicomp.rating.WDRatingBar;
import com.mirero.uicomp.textview.ExpandableTextView;

public class MovieCommentItem extends LinearLayout implements BaseView {

    public MovieCommentItem(Context context) {
        super(context);
    }

    public MovieCommentItem(Context context, AttributeSet attrs) {
        super(context, attrs);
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
        this.bindViews();
    }

    /**
     * Runs after super.onFinishInflate, so all children exist. expandable_text and expand_collapse
     * are looked up from the item as a whole, so they resolve to the first views with those ids
     * anywhere in its subtree.
     */
    private void bindViews() {
        userLayout = (LinearLayout) this.findViewById(R.id.ll_comment);
        userImage = (GalvalioImageView) this.findViewById(R.id.iv_photo);
        buyedLabel = (TextView) this.findViewById(R.id.tv_label_buyed);
        commentLayout = (RelativeLayout) this.findViewById(R.id.ll_title);
        nickNameView = (TextView) this.findViewById(R.id.tv_user_nickname);
        dateView = (TextView) this.findViewById(R.id.tv_date);
        ratingBar = (WDRatingBar) this.findViewById(R.id.rb_like);
        commentView = (ExpandableTextView) this.findViewById(R.id.tv_content);
        commentTextView = (TextView) this.findViewById(R.id.expandable_text);
        expandButton = (ImageButton) this.findViewById(R.id.expand_collapse);
        commentGallery = (CommonHorizontalListView) this.findViewById(R.id.gallery);
    }

    private LinearLayout userLayout;
    private GalvalioImageView userImage;
    private TextView buyedLabel;
    private RelativeLayout commentLayout;
    private TextView nickNameView;
    private TextView dateView;
    private WDRatingBar ratingBar;
    private ExpandableTextView commentView;
    private TextView commentTextView;
    private ImageButton expandButton;
    private CommonHorizontalListView commentGallery;
    /**
     * Plain int storage that starts at 0 and keeps its value until setPosition is called again.
     */
    private int position;

    public LinearLayout getUserLayout() {
        return userLayout;
    }

    public GalvalioImageView getUserImage() {
        return userImage;
    }

    /**
     * Returns the view bound from R.id.tv_label_buyed.
     */
    public TextView getUserID() {
        return buyedLabel;
    }

    public RelativeLayout getCommentLayout() {
        return commentLayout;
    }

    public TextView getNickName() {
        return nickNameView;
    }

    public TextView getCDate() {
        return dateView;
    }

    public WDRatingBar getRatingBar() {
        return ratingBar;
    }

    public ExpandableTextView getCommentView() {
        return commentView;
    }

    /**
     * Returns the inner text view; the ExpandableTextView itself comes from getCommentView.
     */
    public TextView getCommentTextView() {
        return commentTextView;
    }

    public ImageButton getExpandButton() {
        return expandButton;
    }

    public CommonHorizontalListView getCommentGallery() {
        return commentGallery;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int pos) {
        this.position = pos;
    }
}
