/*
 * Binds one followed-blog feed item onto its list row: author avatar, name and badge, title, video
 * mark, publish time, read, comment and like counts, and the cover image. Taps on the author area
 * go through AuthorClickListener to the profile, and taps on the whole row go through
 * BlogClickListener to the detail page. The like button's listener edits the bound model in place,
 * updates the count label and sends a request on each toggle. The model is therefore the state
 * shared between the row and later rebinds.
 */
package com.galvalio.o2o.business.home2.videonote;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.home2.api.SocialRequests;
import com.galvalio.o2o.business.home2.listener.LikeButtonAdapter;
import com.galvalio.o2o.business.home2.model.HomeFeedsItemModel;
import com.galvalio.o2o.business.home2.utils.CountFormatUtils;
import com.galvalio.o2o.business.home2.view.MyAttentionBlogListItemView;
import com.galvalio.o2o.business.profile.edit.AvatarLoader;
import com.like.LikeButton;
import com.mirero.base.utils.ScreenUtils;
import com.mirero.mvc.BaseBinder;

public class MyAttentionBlogListController extends BaseBinder<MyAttentionBlogListItemView, HomeFeedsItemModel> {

    @Override
    public void bind(MyAttentionBlogListItemView itemView, final HomeFeedsItemModel model) {
        if (model != null && itemView != null) {
            HomeFeedsItemModel.Author author = model.getAuthor();
            // Clears any listener left from an earlier bind, so a row whose author is null or has
            // an empty puid is not clickable.
            itemView.getLayoutUser().setOnClickListener(null);
            if(author != null){
                AvatarLoader.loadAvatar(itemView.getImgUser(), author.getAvatar(), 1);
                itemView.getTvUserName().setText(author.getNickName());
                //V标
                if(1 == author.getIconType()){
                    itemView.getImgExpert().setVisibility(View.VISIBLE);
                }else {
                    itemView.getImgExpert().setVisibility(View.GONE);
                }
                if(!TextUtils.isEmpty(author.getPuid())){
                    itemView.getLayoutUser().setOnClickListener(new AuthorClickListener(this, author));
                }
            }
            // 标题
            if (!TextUtils.isEmpty(model.getTitle())) {
                // Newlines are removed and written back into the model, so the change persists for
                // every later reader of the title.
                model.setTitle(model.getTitle().replace("\n", ""));
                itemView.getBlogTitle().setText(model.getTitle());
            }

            if (2 == model.getIconType()) {
                itemView.getImgMark().setImageResource(R.drawable.icon_blog_video_mark);
                itemView.getImgMark().setVisibility(View.VISIBLE);
            } else {
                itemView.getImgMark().setVisibility(View.GONE);
            }

            // 发布时间
            if (!TextUtils.isEmpty(model.getPublishTime())) {
                itemView.getPublishTime().setText(model.getPublishTime());
            }
            // 阅读量
            if (!TextUtils.isEmpty(model.getReadTotal())) {
                itemView.getReadNum().setText(model.getReadTotal());
                itemView.getReadNum().setVisibility(View.VISIBLE);
            } else {
                itemView.getReadNum().setVisibility(View.GONE);
            }
            // 评论数量
            if(model.getCommentTotal()>0){
                itemView.getCommentNum().setText(""+model.getCommentTotal());
                itemView.getCommentNum().setVisibility(View.VISIBLE);
            } else {
                itemView.getCommentNum().setVisibility(View.GONE);
            }
            LikeButton btnPraise = itemView.getBtnPraise();
            final TextView praiseView = itemView.getPraiseNum();
            praiseView.setText(CountFormatUtils.formatCount(model.getLikeTotal()));
            btnPraise.setLiked(model.getLikeStatus());
            // The anonymous listener captures model and praiseView, so each bind installs a fresh
            // listener tied to the current item.
            btnPraise.setOnLikeListener(new LikeButtonAdapter(){
                @Override
                public void onLikeAction(LikeButton likeButton) {
                }

                @Override
                public void onLiked(LikeButton likeButton) {
                    model.setLikeStatus(true);
                    // getLikeTotal is numeric while the setter takes text: a total of 5 becomes
                    // "6" and is then reformatted for the label.
                    model.setLikeTotal(""+(model.getLikeTotal()+1));
                    praiseView.setText(CountFormatUtils.formatCount(model.getLikeTotal()));
                    // Sends the content id with true for a like; onUnliked sends false.
                    SocialRequests.loadFeedList(
                            likeButton.getContext(),
                            model.getContentId(),
                            true, null);
                    super.onLiked(likeButton);
                }

                @Override
                public void onUnliked(LikeButton likeButton) {
                    model.setLikeStatus(false);
                    // Math.max keeps the count from going negative, so a total of 0 stays "0"
                    // instead of becoming "-1".
                    model.setLikeTotal("" + Math.max(0, model.getLikeTotal() - 1));
                    praiseView.setText(CountFormatUtils.formatCount(model.getLikeTotal()));
                    SocialRequests.loadFeedList(
                            likeButton.getContext(),
                            model.getContentId(),
                            false, null);
                    super.onUnliked(likeButton);
                }
            });

            // Any exception from image binding is swallowed, so the row click listener below is
            // still attached.
            try {
                // 图片
                bindBlogImage(itemView, model);
            } catch (Exception e) {
            }

            itemView.setOnClickListener(new BlogClickListener(this, model));
        }
    }

    /**
     * Sizes the cover to full screen width, with its height scaled by the picture's aspect ratio
     * and capped at a square. For example, on a 1080 screen an 800x600 picture gives 1080*600/800
     * = 810, and a 600x1200 picture gives 2160, clamped to 1080.
     */
    protected void bindBlogImage(MyAttentionBlogListItemView itemView, HomeFeedsItemModel model) {
        HomeFeedsItemModel.PicMessage picMessage = model.getPic();
        if(picMessage != null){
            itemView.getImgBlog().loadImage(picMessage.getName());
            ViewGroup.LayoutParams lp = itemView.getImgBlog().getLayoutParams();
            int defaultWidth = ScreenUtils.getScreenWidth(itemView.getContext());
            if (picMessage.getHeight() != 0 && picMessage.getWidth() != 0) {
                // Integer arithmetic truncates; multiplying before dividing keeps the precision.
                int height = defaultWidth * picMessage.getHeight() / picMessage.getWidth();
                if (height > defaultWidth) {
                    lp.height = defaultWidth;
                } else {
                    lp.height = height;
                }
                itemView.getImgBlog().setLayoutParams(lp);
            } else {
                // Missing dimensions fall back to a square of screen width.
                lp.height = defaultWidth;
            }
            itemView.getImgBlog().setLayoutParams(lp);
        }
    }

}
