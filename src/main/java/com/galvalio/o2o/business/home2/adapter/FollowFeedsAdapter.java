/*
 * Recycler adapter that shows each MixtureFeedsItemModel as a MyAttentionBlogListItemView row.
 * Binding takes the item's follow feed, or its recommend feed when there is none, and fills the
 * author, title, badges, counts, like button and cover image from it. It sets an
 * AuthorClickListener on the author area when the author has a puid, and a BlogClickListener on
 * the whole row. Like and unlike taps change the bound model and the count label at once, then
 * send the matching request through SocialRequests.
 */
package com.galvalio.o2o.business.home2.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.home2.adapter.base.BaseRecyclerAdapter;
import com.galvalio.o2o.business.home2.api.SocialRequests;
import com.galvalio.o2o.business.home2.holder.ItemViewHolder;
import com.galvalio.o2o.business.home2.listener.LikeButtonAdapter;
import com.galvalio.o2o.business.home2.model.HomeFeedsItemModel;
import com.galvalio.o2o.business.home2.model.MixtureFeedsItemModel;
import com.galvalio.o2o.business.home2.utils.CountFormatUtils;
import com.galvalio.o2o.business.home2.view.MyAttentionBlogListItemView;
import com.galvalio.o2o.business.profile.edit.AvatarLoader;
import com.like.LikeButton;
import com.mirero.base.utils.ScreenUtils;

import java.util.List;

public class FollowFeedsAdapter extends BaseRecyclerAdapter {

    public FollowFeedsAdapter(List data) {
        super(data);
    }
    @Override
    public ItemViewHolder<MyAttentionBlogListItemView> createItemViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder<MyAttentionBlogListItemView>(MyAttentionBlogListItemView.inflate(parent));
    }


    @Override
    public void bindViewHolder(ItemViewHolder viewHolder, Object data) {
        // Every data object must be a MixtureFeedsItemModel; any other type fails this cast with a
        // ClassCastException.
        this.bindMixtureFeed(viewHolder, (MixtureFeedsItemModel) data);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Delegates to createItemViewHolder, which ignores viewType, so all rows share one layout.
        return createItemViewHolder(parent, viewType);
    }

    public void bindMixtureFeed(final ItemViewHolder<MyAttentionBlogListItemView> viewHolder, final MixtureFeedsItemModel item) {
        if (item == null) {
            return;
        }
        HomeFeedsItemModel model = null;
        // The follow feed wins when present. The recommend feed is used only as a fallback, and a
        // null from both ends the bind.
        if(item.getFollowFeed() != null){
            model = item.getFollowFeed();
        }else{
            model = item.getRecommendFeed();
        }
        if(model == null){
            return;
        }

        if (viewHolder.itemView == null) {
            return;
        }

        MyAttentionBlogListItemView holderView = viewHolder.view;

        final HomeFeedsItemModel model2 = model;

        HomeFeedsItemModel.Author author = model2.getAuthor();
        // Rows are recycled, so the previous row's author listener is cleared first. Without this,
        // a row with no author or an empty puid would open the last bound author's page.
        holderView.getLayoutUser().setOnClickListener(null);
        if (author != null) {
            AvatarLoader.loadAvatar(holderView.getImgUser(), author.getAvatar(), 1);
            holderView.getTvUserName().setText(author.getNickName());
            // iconType 1 shows the expert badge; any other value hides it.
            if (1 == author.getIconType()) {
                holderView.getImgExpert().setVisibility(View.VISIBLE);
            } else {
                holderView.getImgExpert().setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(author.getPuid())) {
                holderView.getLayoutUser().setOnClickListener(new AuthorClickListener(this, author));
            }
        }

        if (!TextUtils.isEmpty(model2.getTitle())) {
            // Newlines are stripped and written back into the model, so later binds and other
            // readers see the single-line title.
            model2.setTitle(model2.getTitle().replace("\n", ""));
            holderView.getBlogTitle().setText(model2.getTitle());
        }
        // Here iconType 2 on the item, not the author, marks a video and shows the video overlay.
        if (2 == model2.getIconType()) {
            holderView.getImgMark().setImageResource(R.drawable.icon_blog_video_mark);
            holderView.getImgMark().setVisibility(View.VISIBLE);
        } else {
            holderView.getImgMark().setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(model2.getPublishTime())) {
            holderView.getPublishTime().setText(model2.getPublishTime());
        }
        if (!TextUtils.isEmpty(model2.getReadTotal())) {
            holderView.getReadNum().setText(model2.getReadTotal());
            holderView.getReadNum().setVisibility(View.VISIBLE);
        } else {
            holderView.getReadNum().setVisibility(View.GONE);
        }
        // The comment count is shown only when positive; 0 hides the label.
        if (model2.getCommentTotal() > 0) {
            holderView.getCommentNum().setText("" + model2.getCommentTotal());
            holderView.getCommentNum().setVisibility(View.VISIBLE);
        } else {
            holderView.getCommentNum().setVisibility(View.GONE);
        }

        // 点赞
        LikeButton likeButton = holderView.getBtnPraise();
        final TextView praiseNum = holderView.getPraiseNum();
        praiseNum.setText(CountFormatUtils.formatCount(model2.getLikeTotal()));
        likeButton.setLiked(model2.getLikeStatus());
        // A new listener replaces the previous one on each bind. It captures this bind's model2
        // and praiseNum, so taps update the item that is shown now.
        likeButton.setOnLikeListener(new LikeButtonAdapter() {
            @Override
            public void onLikeAction(LikeButton likeButton) {

            }

            @Override
            public void onLiked(LikeButton likeButton) {
                model2.setLikeStatus(true);
                // update praise
                model2.setLikeTotal(model2.getLikeTotal() + 1 +"");
                praiseNum.setText(CountFormatUtils.formatCount(model2.getLikeTotal()));
                // request
                SocialRequests.loadFeedList(likeButton.getContext(),model2.getContentId(),true,null);
                super.onLiked(likeButton);

            }

            @Override
            public void onUnliked(LikeButton likeButton) {
                model2.setLikeStatus(false);
                // update praise
                model2.setLikeTotal(Math.max(0,model2.getLikeTotal() -1)+"");
                praiseNum.setText(CountFormatUtils.formatCount(model2.getLikeTotal()));
                // request
                SocialRequests.loadFeedList(likeButton.getContext(), model2.getContentId(), false, null);
                super.onUnliked(likeButton);
            }
        });

        try {
            // Any exception while sizing the image is swallowed, so the row click listener below
            // is still installed.
            resizeBlogImage(holderView, model2);
        } catch (Exception e) {
        }

        holderView.setOnClickListener(new BlogClickListener(this, model2));
    }

    /**
     * Shows the cover at full screen width, with a height scaled by the image's aspect ratio and
     * capped at that width. With a 1080 px screen, a 600×400 picture gets 400*1080/600 = 720 px. A
     * 400×800 picture computes 2160 and is capped to 1080. A zero width or height falls back to a
     * 1080 px square. Multiplying before dividing keeps integer precision. Without a pic, the
     * view's URL and size are left as they were.
     */
    protected void resizeBlogImage(MyAttentionBlogListItemView holderView, HomeFeedsItemModel item) {
        HomeFeedsItemModel.PicMessage pic = item.getPic();
        if (pic != null) {
            holderView.getImgBlog().setImageUrl(pic.getName());
            ViewGroup.LayoutParams lp = holderView.getImgBlog().getLayoutParams();

            int maxHeight = ScreenUtils.getScreenWidth(holderView.getContext());
            int minHeight = maxHeight;
            int maxWidth = maxHeight;

            if (pic.getHeight() != 0 && pic.getWidth() != 0) {
                int floatHeight = pic.getHeight() * maxWidth / pic.getWidth();
                lp.height = (floatHeight > minHeight) ? minHeight : floatHeight;
                holderView.getImgBlog().setLayoutParams(lp);
            } else {
                lp.height = minHeight;
            }
            holderView.getImgBlog().setLayoutParams(lp);
        }
    }
}
