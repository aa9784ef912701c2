/*
 * Holds one comment row in a list: the author's avatar, name, badge icon and time, the comment
 * text, a like button with its count, and a block of replies with a "show all" link. The views are
 * looked up once in onFinishInflate and exposed through getters, so whoever binds the data fills
 * them in. Instances should come from create, which inflates the layout; a view made through a
 * constructor alone has null fields until inflation finishes.
 */
package com.galvalio.o2o.business.home2.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.o2o.R;
import com.like.LikeButton;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.utils.ViewInflater;

public class Home2CommentListItemView extends RelativeLayout implements ViewProvider{

    private GalvalioImageView userImage;
    private View userInfoLayout;
    private TextView nameView;
    private ImageView superUserIcon;
    private TextView commentTimeView;
    private TextView commentContentView;
    private LikeButton praiseButton;
    private TextView praisedNumView;
    private LinearLayout repliesLayout;
    private RecyclerView repliesRecycler;
    private TextView showAllRepliesView;

    public Home2CommentListItemView(Context context) {
        super(context);
    }

    public Home2CommentListItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public Home2CommentListItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Inflates the item layout, which must have this class as its root for the cast to succeed.
     */
    public static Home2CommentListItemView create (Context context) {
        return (Home2CommentListItemView) ViewInflater.inflate(context, R.layout.home2_comments_list_item_view);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Fields stay null until this runs, so getters are only useful on inflated instances.
        initViews();
    }

    private void initViews() {
        userImage = (GalvalioImageView) findViewById(R.id.img_user);
        userInfoLayout = findViewById(R.id.ll_user_info);
        nameView = (TextView) findViewById(R.id.tv_name);
        superUserIcon = (ImageView) findViewById(R.id.iv_label);
        commentTimeView = (TextView) findViewById(R.id.tv_comment_time);
        commentContentView = (TextView) findViewById(R.id.tv_comment_content);
        praiseButton = (LikeButton) findViewById(R.id.img_praise);
        praisedNumView = (TextView) findViewById(R.id.tv_be_praised_num);
        repliesLayout = (LinearLayout) findViewById(R.id.ll_reply);
        repliesRecycler = (RecyclerView) findViewById(R.id.recycler_view);
        // Turning off scrolling in both directions lets the reply list lay out all its rows inside
        // the item instead of scrolling on its own.
        repliesRecycler.setLayoutManager(new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }

            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        });
        showAllRepliesView = (TextView) findViewById(R.id.tv_show_all_replies);
    }

    public GalvalioImageView getImgUser() {
        return userImage;
    }

    public TextView getTvName() {
        return nameView;
    }

    public TextView getTvCommentTime() {
        return commentTimeView;
    }

    public TextView getTvCommentContent() {
        return commentContentView;
    }

    public LinearLayout getLayoutReplies() {
        return repliesLayout;
    }

    public RecyclerView getRecyclerViewReplies() {
        return repliesRecycler;
    }

    public TextView getTvShowAllReplies() {
        return showAllRepliesView;
    }

    public LikeButton getImgPraise() {
        return praiseButton;
    }

    public TextView getTvBePraisedNum() {
        return praisedNumView;
    }

    /**
     * Returns the user info block as a plain View, unlike the typed getters.
     */
    public View getUserInfo() {
        return userInfoLayout;
    }

    public ImageView getSuperUserIcon() {
        return superUserIcon;
    }

    @Override
    public View getView() {
        return this;
    }
}
