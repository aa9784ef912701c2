/*
 * Holds the child views of one home feed row, built from either a list item layout or an action
 * item layout, so a binder can fill them through getters. The static inflate methods build the
 * row, then onFinishInflate looks up the children by id, creates a CaptionPopup, and applies any
 * positive title or description line limit already stored. setTitleMaxLine and setDescMaxLine
 * apply a limit at once and also store it. setFeedStatus picks the status badge from an integer
 * code.
 */
package com.galvalio.o2o.business.home2.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.home2.utils.CaptionPopup;
import com.like.LikeButton;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.utils.ViewInflater;

/**
 * 首页精选列表
 */
public class HomeSelectionItemView extends LinearLayout implements ViewProvider {


    /**
     * The value -1 means no limit was requested, so onFinishInflate keeps whatever maxLines the
     * layout gives the title or description. Only values above zero are applied there.
     */
    private int titleMaxLines = -1;
    private int descMaxLines = -1;
    private GalvalioImageView itemImage;
    private LikeButton followButton;
    private TextView followNum;
    private TextView name;
    private TextView desc;
    private GalvalioImageView userPic;
    private TextView userName;
    private LinearLayout followLayout;
    private TextView location;
    /**
     * Created in onFinishInflate for each row, but setGoodView can replace it with another popup.
     */
    private CaptionPopup goodView;
    private ImageView feedStatus;
    private TextView title;
    private ImageView markIcon;
    private TextView readNum;
    private RelativeLayout readNumLayout;
    private TextView adTag;

    public HomeSelectionItemView(Context context) {
        super(context);
    }

    public HomeSelectionItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeSelectionItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The cast needs the layout's root element to be this class, or it fails with a
     * ClassCastException.
     */
    public static HomeSelectionItemView inflateListItem(Context context) {
        return (HomeSelectionItemView) ViewInflater.inflate(context, R.layout.home_selection_list_item_view);
    }

    /**
     * Same as inflateListItem but with the action layout. Both layouts must provide the ids looked
     * up in onFinishInflate, or the matching getters return null.
     */
    public static HomeSelectionItemView inflateActionItem(Context context) {
        return (HomeSelectionItemView) ViewInflater.inflate(context, R.layout.home_selection_action_faction_item_view);
    }

    /**
     * Runs once the layout's children are attached, which is the first point where findViewById
     * can find them. Every getter returns null before this.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        this.itemImage = (GalvalioImageView) this.findViewById(R.id.home_feeds_item_pic);
        this.name = (TextView) this.findViewById(R.id.home_feeds_user_name);
        this.adTag = (TextView) this.findViewById(R.id.tv_ad_tag);
        this.title = (TextView) this.findViewById(R.id.home_feeds_item_title);
        this.desc = (TextView) this.findViewById(R.id.home_feeds_item_desc);
        this.followButton = (LikeButton) this.findViewById(R.id.home_feeds_follow);
        this.followNum = (TextView) this.findViewById(R.id.home_feeds_follow_num);
        this.userPic = (GalvalioImageView) this.findViewById(R.id.home_feeds_user_avatar);
        this.userName = (TextView) this.findViewById(R.id.home_feeds_user_name);
        this.location = (TextView) this.findViewById(R.id.home_feeds_location);
        this.feedStatus = (ImageView) this.findViewById(R.id.home_feeds_status);
        this.markIcon = (ImageView) this.findViewById(R.id.icon_mark);
        this.readNum = (TextView) this.findViewById(R.id.tv_read_num);
        this.readNumLayout = (RelativeLayout) this.findViewById(R.id.rl_read_num);
        this.followLayout = (LinearLayout) this.findViewById(R.id.ll_home_feeds_follow);
        this.goodView = new CaptionPopup(getContext());


        // Replays line limits stored before inflation finished; with the default -1 nothing
        // changes.
        if (titleMaxLines > 0) {
            title.setMaxLines(titleMaxLines);
        }

        if (descMaxLines > 0) {
            desc.setMaxLines(descMaxLines);
        }
    }

    /**
     * Dereferences title, so it can only be called after onFinishInflate has found it. The limit
     * takes effect at once and is also kept in titleMaxLines.
     */
    public void setTitleMaxLine(int maxLine){
        title.setMaxLines(maxLine);
        titleMaxLines = maxLine;
    }

    /**
     * Same order rule as setTitleMaxLine: desc must already be found.
     */
    public void setDescMaxLine(int maxLine){
        desc.setMaxLines(maxLine);
        descMaxLines = maxLine;
    }

    @Override
    public View getView() {
        return this;
    }

    public TextView getTitleView() {
        return title;
    }

    public TextView getNameView() {
        return name;
    }

    public TextView getFollowNumView() {
        return followNum;
    }

    public TextView getDescView() {
        return desc;
    }

    public GalvalioImageView getUserPicView() {
        return userPic;
    }

    public TextView getUserNameView() {
        return userName;
    }

    public GalvalioImageView getItemImageView() {
        return itemImage;
    }

    public LikeButton getFollowItemView() {
        return followButton;
    }

    public TextView getmFeedsLocationView() {
        return location;
    }

    public CaptionPopup getGoodView() {
        return goodView;
    }

    public ImageView getHomeFeedsStatus() {
        return feedStatus;
    }

    public ImageView getImgMark() {
        return markIcon;
    }

    public TextView getTvReadNum() {
        return readNum;
    }

    public RelativeLayout getRlReadNum() {
        return readNumLayout;
    }

    public LinearLayout getLlHomeFeedsFollow() {
        return followLayout;
    }

    public TextView getAdTag() {
        return adTag;
    }

    /**
     * 设置动态审核状态
     */
    public void setFeedStatus(int status) {
        // Codes 0, 2, 3 and 4 show the badge with the home_feeds_verifing, home_feeds_illegal,
        // home_feeds_del and home_feeds_choice drawables, and 1 hides it. Any other code changes
        // nothing, so a reused row keeps the badge state from its previous bind.
        switch (status) {
            case 0:
                feedStatus.setVisibility(VISIBLE);
                feedStatus.setBackgroundResource(R.drawable.home_feeds_verifing);
                break;
            case 1:
                feedStatus.setVisibility(GONE);
                break;
            case 2:
                feedStatus.setVisibility(VISIBLE);
                feedStatus.setBackgroundResource(R.drawable.home_feeds_illegal);
                break;
            case 3:
                feedStatus.setVisibility(VISIBLE);
                feedStatus.setBackgroundResource(R.drawable.home_feeds_del);
                break;
            case 4:
                feedStatus.setVisibility(VISIBLE);
                feedStatus.setBackgroundResource(R.drawable.home_feeds_choice);
                break;
            default:
                break;
        }
    }

    /**
     * Replaces the popup created in onFinishInflate; getGoodView returns whichever popup was set
     * last.
     */
    public void setGoodView(CaptionPopup goodView) {
        this.goodView = goodView;
    }
}
