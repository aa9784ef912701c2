/*
 * Binds one blog feed item's model to a CommonItemView. It fills in the author details, the follow
 * button and one, two or three pictures chosen by the item's type, and attaches five click
 * listeners that call back into this presenter. The listeners use openAuthor, launchBlogDetail or
 * toggleFollow. toggleFollow sends a follow or unfollow request, and its callback restyles the
 * button, shows a caption popup at the last clicked follow view and posts the new author state on
 * the EventBus. The presenter keeps per-item state (item, followed, itemView, clickedView) that
 * bind must set before any follow click runs.
 */
package com.galvalio.o2o.business.home2.cmsitem;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.galvalio.basecore.event.EventBus;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.home2.activity.CommonBlogActivity;
import com.galvalio.o2o.business.home2.activity.MyBlogActivity;
import com.galvalio.o2o.business.home2.activity.RecommendDetailActivity;
import com.galvalio.o2o.business.home2.api.SocialRequests;
import com.galvalio.o2o.business.home2.model.ClickFollowResultModel;
import com.galvalio.o2o.business.home2.model.classify.CategoryItemModel;
import com.galvalio.o2o.business.home2.utils.CaptionPopup;
import com.galvalio.o2o.business.home2.utils.PubCategoryStats;
import com.galvalio.o2o.business.home2.view.classify.CommonItemView;
import com.mirero.account.WandaAccountManager;
import com.mirero.base.config.AppContextHolder;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.ScreenUtils;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.mvc.BaseBinder;
import com.mirero.rpc.http.callback.DataCallback;

public class BlogFeedItemPresenter extends BaseBinder<CommonItemView, CategoryItemModel> {
    /**
     * The full model last passed to bind; toggleFollow and its callback read item.blog.author from
     * it.
     */
    private CategoryItemModel item;
    /**
     * Current follow state shown on the button. It decides whether toggleFollow sends "0" or "1",
     * and a successful response flips it.
     */
    private boolean followed;
    private CaptionPopup followTipHelper;
    /**
     * Package-visible so BlogFollowClickListener can set it; the follow callback anchors its
     * caption popup here when it is non-null.
     */
    View clickedView;
    private String currentUserId;
    private CommonItemView itemView;
    private int screenWidth;

    public BlogFeedItemPresenter() {
        // Screen width and user id are read once here and not refreshed by later bind calls.
        screenWidth = ScreenUtils.getScreenWidth(AppContextHolder.getContext());
        currentUserId = WandaAccountManager.getInstance().getPlatformUserId();
    }

    // Package-level access to openBlogDetail for the click listeners.
    static void launchBlogDetail(BlogFeedItemPresenter presenter, Context context, CategoryItemModel.Blog blog) {
        presenter.openBlogDetail(context, blog);
    }

    @Override
    public void bind(CommonItemView vh, CategoryItemModel obj) {

        // Returns before touching any view when there is no blog, so the view keeps its earlier
        // content and listeners.
        if (null == vh || null == obj || null == obj.blog)
            return;
        CategoryItemModel.Blog item = obj.blog;
        this.item = obj;
        if (null != item.author) {
            vh.getTvName().setText(item.author.nickName);
            // Only iconType 1 shows the view returned by getExpertUser; every other value hides
            // it.
            if (item.author.iconType == 1) {
                vh.getExpertUser().setVisibility(View.VISIBLE);
            } else
                vh.getExpertUser().setVisibility(View.GONE);
            vh.getImageView().loadImageWithDefault(item.author.avatar, R.drawable.home2_blog_default_icon);
            vh.getTvFansNum().setText(item.author.fans + "个");
            vh.getTvBlogNum().setText(item.author.blogTotal + "篇");
            vh.getTvShowText().setText(item.title);

            // INVISIBLE hides the follow button on the author's own items but keeps its space. An
            // empty currentUserId never matches, so the button shows.
            if (!TextUtils.isEmpty(currentUserId) && currentUserId.equals(item.author.puid))
                vh.getBtnLike().setVisibility(View.INVISIBLE);
            else
                vh.getBtnLike().setVisibility(View.VISIBLE);
            followed = item.author.followTo;
            if (!followed) {
                vh.getBtnLike().setText("+关注");
                vh.getBtnLike().setTextColor(vh.getContext().getResources().getColor(R.color.home2_c06));
                vh.getBtnLike().setBackgroundResource(R.drawable.home2_bg_frame_c06_6px);
            } else {
                vh.getBtnLike().setText("已关注");
                vh.getBtnLike().setTextColor(vh.getContext().getResources().getColor(R.color.home2_c04));
                vh.getBtnLike().setBackgroundResource(R.drawable.home2_bg_frame_c04_6px);
            }
        }
        // Listeners are rebuilt on every bind and capture this presenter and the current blog, so
        // a reused view acts on the latest item.
        vh.getImageView().setOnClickListener(new BlogAvatarClickListener(this, item));
        vh.getCenterContainer().setOnClickListener(new BlogAuthorInfoClickListener(this, item));
        vh.getTvShowText().setOnClickListener(new BlogTitleClickListener(this, item));
        vh.getContainer().setOnClickListener(new BlogContainerClickListener(this, item));
        // itemView and followTipHelper are set before the follow listener is attached, because
        // toggleFollow and its callback read both.
        followTipHelper = new CaptionPopup(vh.getContext());
        itemView = vh;
        vh.getBtnLike().setOnClickListener(new BlogFollowClickListener(this, item));

        // With no pictures, the image views keep the layout, scale type and visibility a previous
        // bind left.
        if (CollectionUtils.isEmpty(item.pics))
            return;

        vh.getImageView1().setScaleType(ImageView.ScaleType.CENTER_CROP);
        vh.getImageView2().setScaleType(ImageView.ScaleType.CENTER_CROP);
        vh.getImageView3().setScaleType(ImageView.ScaleType.CENTER_CROP);
        // obj.type picks the layout: feed_1 shows one wide image, feed_2 two squares and feed_3
        // three squares. Any other type, or too few pictures for the type, leaves the image area
        // unchanged.
        if ("feed_1".equals(obj.type)) {
            if (item.pics.size() >= 1) {
                RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(screenWidth, -1);
                lp.width = screenWidth;
                // For a 1080 px screen: 1080 * 0.4375 = 472.5, truncated to 472, plus 200 gives
                // 672. The -100 top and bottom margins let the view reach 100 px past each edge of
                // its slot.
                lp.height = (int) (screenWidth * 0.4375) + 200;
                lp.topMargin = -100;
                lp.bottomMargin = -100;
                vh.getImageView1().setLayoutParams(lp);
                vh.getImageView1().loadImage(item.pics.get(0).name);
                vh.getLayout2().setVisibility(View.GONE);
                vh.getLayout3().setVisibility(View.GONE);
                // The image mark appears only in the single-image layout and only when iconType is
                // 2; the other layouts always hide it.
                if (obj.blog.iconType == 2) {
                    vh.getImageMark().setVisibility(View.VISIBLE);
                } else {
                    vh.getImageMark().setVisibility(View.GONE);
                }
            }
        } else if ("feed_2".equals(obj.type)) {
            if (item.pics.size() >= 2) {
                RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(screenWidth, -1);
                int totalWidth = screenWidth - (ScreenUtils.dip2px(5f, AppContextHolder.getContext()));
                // One 5 dp gap between two squares. If 5 dp is 15 px on a 1080 px screen, (1080 -
                // 15) / 2 gives 532 px per side after integer division.
                int width = totalWidth / 2;
                lp.width = width;
                lp.height = width;
                vh.getImageView2().setLayoutParams(lp);
                lp.rightMargin = ScreenUtils.dip2px(5f, AppContextHolder.getContext());
                vh.getImageView1().setLayoutParams(lp);
                vh.getImageView1().loadImage(item.pics.get(0).name);
                vh.getImageView2().loadImage(item.pics.get(1).name);
                vh.getLayout2().setVisibility(View.VISIBLE);
                vh.getLayout3().setVisibility(View.GONE);
                vh.getImageMark().setVisibility(View.GONE);
            }
        } else if ("feed_3".equals(obj.type)) {
            if (item.pics.size() >= 3) {
                RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(screenWidth, -1);
                int totalWidth = screenWidth - ScreenUtils.dip2px(10f, AppContextHolder.getContext());
                // Two 5 dp gaps between three squares. If 10 dp is 30 px on a 1080 px screen,
                // (1080 - 30) / 3 gives 350 px per side.
                int width = totalWidth / 3;
                lp.width = width;
                lp.height = width;
                vh.getImageView3().setLayoutParams(lp);
                lp.rightMargin = ScreenUtils.dip2px(5f, AppContextHolder.getContext());
                vh.getImageView1().setLayoutParams(lp);
                vh.getImageView2().setLayoutParams(lp);
                vh.getImageView1().loadImage(item.pics.get(0).name);
                vh.getImageView2().loadImage(item.pics.get(1).name);
                vh.getImageView3().loadImage(item.pics.get(2).name);
                vh.getLayout2().setVisibility(View.VISIBLE);
                vh.getLayout3().setVisibility(View.VISIBLE);
                vh.getImageMark().setVisibility(View.GONE);
            }
        }
    }


    public void openAuthor(Context context, String uid) {

        // An empty or null uid does nothing. A null currentUserId never equals uid, so that case
        // opens CommonBlogActivity.
        if (TextUtils.isEmpty(uid))
            return;
        // The signed-in user's own id opens MyBlogActivity and posts a refresh event; any other id
        // opens that user's blog page.
        if (uid.equals(currentUserId)) {
            MyBlogActivity.launch(context);
            EventBus.getInstance().post("blog_refrsh_event_tag", "");
        } else {
            CommonBlogActivity.launch(context, uid);
        }
    }

    /**
     * Opens the blog detail page and records the click.
     */
    private void openBlogDetail(Context context, CategoryItemModel.Blog blog) {

        // A null blog is ignored. Otherwise the detail page launches first and the click is
        // tracked with the same contentId.
        if (blog == null)
            return;
        RecommendDetailActivity.launch(context, blog.contentId);
        PubCategoryStats.trackArticleClick(blog.contentId);
    }

    /**
     * Sets followed and restyles the button to match it. Needs itemView from an earlier bind.
     */
    private void updateFollowButton(boolean isShowFollow) {

        if (isShowFollow) {
            followed = true;
            itemView.getBtnLike().setText("已关注");
            itemView.getBtnLike().setTextColor(itemView.getContext().getResources().getColor(R.color.home2_c04));
            itemView.getBtnLike().setBackgroundResource(R.drawable.home2_bg_frame_c04_6px);
        } else {
            followed = false;
            itemView.getBtnLike().setText("+ 关注");
            itemView.getBtnLike().setTextColor(itemView.getContext().getResources().getColor(R.color.home2_c06));
            itemView.getBtnLike().setBackgroundResource(R.drawable.home2_bg_frame_c06_6px);
        }
    }


    final void toggleFollow() {

        // Sends "0" when the item is currently followed and "1" otherwise. followed stays
        // unchanged until a successful response, so taps before then send the same value.
        SocialRequests.followUser(itemView.getContext(), item.blog.author.puid, followed ? "0" : "1",
                new DataCallback() {
                    @Override
                    public void onDataCallback(Object obj) {

                        handleFollowResult((ClickFollowResultModel) obj);
                    }

                    public void handleFollowResult(ClickFollowResultModel clickFollowModel) {
                        // Status 0 counts as success. Another status with a model shows its
                        // message as a toast, and a null model changes nothing.
                        if (clickFollowModel != null && clickFollowModel.getStatus() == 0) {
                            // followed still holds the state from before the request, so this
                            // branch flips it and picks the matching caption.
                            if (followed) {
                                updateFollowButton(false);
                                if (clickedView != null)
                                    followTipHelper.setStyledText("取消关注", AppContextHolder.getContext().getResources().getColor(R.color.home2_good_view_reverse_color), 12);
                            } else {
                                updateFollowButton(true);
                                if (clickedView != null)
                                    followTipHelper.setStyledText("已关注", AppContextHolder.getContext().getResources().getColor(R.color.home2_good_view_color), 12);
                            }
                            if (clickedView != null)
                                followTipHelper.showAt(clickedView);
                            // Writes the new state back to the model so a later bind shows it,
                            // then posts the author for other listeners on the bus.
                            item.blog.author.followTo = followed;
                            EventBus.getInstance().post("blog_follow_event_tag", item.blog.author);
                        } else if (clickFollowModel != null) {
                            ToastUtils2.show(clickFollowModel.getMessage());
                        }
                    }
                });
    }

}
