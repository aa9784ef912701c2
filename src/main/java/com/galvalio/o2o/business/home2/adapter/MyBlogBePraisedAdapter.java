/*
 * A RecyclerView adapter for the list of people who liked the user's posts. Each row shows the
 * liker's name, an optional expert badge, their avatar, the time and action text, a thumbnail and
 * an unread red dot. Tapping the avatar opens that user's blog page. Tapping the row routes to the
 * article's detail page. Both taps hide the red dot and record a stat event.
 */
package com.galvalio.o2o.business.home2.adapter;

import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.galvalio.o2o.business.home2.activity.CommonBlogActivity;
import com.galvalio.o2o.business.home2.adapter.base.BaseRecyclerAdapter;
import com.galvalio.o2o.business.home2.holder.BlogItemViewHolder;
import com.galvalio.o2o.business.home2.holder.ItemViewHolder;
import com.galvalio.o2o.business.home2.model.ImageInfoModel;
import com.galvalio.o2o.business.home2.model.MyBlogBePraisedItemModel;
import com.galvalio.o2o.business.home2.model.MyBlogUserModel;
import com.galvalio.o2o.business.home2.utils.HomeStatTracker;
import com.galvalio.o2o.business.home2.view.MyBlogBePraisedItemView;
import com.galvalio.o2o.business.profile.edit.AvatarLoader;
import com.galvalio.o2ocommon.base.ffservice.router.FFanRouter;
import com.galvalio.o2ocommon.base.ffservice.router.RouterUriBuilder;

import java.util.List;

public class MyBlogBePraisedAdapter extends BaseRecyclerAdapter<MyBlogBePraisedItemModel, MyBlogBePraisedItemView> {

    @Override
    public void onBindViewHolder(ItemViewHolder itemHolder, Object model) {
        // The base adapter hands over an untyped model. A null passes the cast and is ignored by
        // bindItem.
        bindItem(itemHolder, (MyBlogBePraisedItemModel) model);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    public MyBlogBePraisedAdapter(List dataList) {
        super(dataList);
    }

    @Override
    public ItemViewHolder<MyBlogBePraisedItemView> createItemViewHolder(ViewGroup parent, int viewType) {
        // Every viewType gets the same inflated row view.
        return new BlogItemViewHolder(MyBlogBePraisedItemView.inflate(parent));
    }

    public void bindItem(ItemViewHolder<MyBlogBePraisedItemView> holder, final MyBlogBePraisedItemModel item) {

        // A null item or view returns early, so a recycled row keeps whatever it showed before.
        if (null == item) {
            return;
        }

        final MyBlogBePraisedItemView itemView = holder.view;

        if (null == itemView) {
            return;
        }

        final MyBlogUserModel user = item.getUser();
        ImageInfoModel img = item.getImg();
        //user头像
        if (null != user) {
            itemView.getTvName().setText(user.getNickName());
            // Only icon type 1 shows the expert badge. Any other value hides it.
            if (1 == user.getIconType()) {
                itemView.getImgExpert().setVisibility(View.VISIBLE);
            } else {
                itemView.getImgExpert().setVisibility(View.GONE);
            }
            AvatarLoader.loadAvatar(itemView.getImgUser(), user.getAvatar(), (int) user.getGender());
            itemView.getImgUser().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Hides the dot in the view only. The model's red-dot flag is not changed, so
                    // a later rebind shows the dot again if that flag is still set.
                    itemView.getRemind().setVisibility(View.GONE);
                    HomeStatTracker.clickFeedGotLikeAuthor();
                    CommonBlogActivity.launch(v.getContext(), user.getPuid());
                }
            });
        }

        //time和content
        itemView.getTvTimeAndAction().setText(item.getTime() + "  " + item.getContent());

        //右侧图片
        if (null != img) {
            // A null img skips loading, so the previous thumbnail stays.
            itemView.getImgRight().loadImage(img.name);
        }

        //小红点
        if (item.isRedDotShow()) {
            itemView.getRemind().setVisibility(View.VISIBLE);
        } else {
            itemView.getRemind().setVisibility(View.GONE);
        }

        // item点击
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemView.getRemind().setVisibility(View.GONE);

                // Builds the article detail URI on the alternate scheme, with the blog id as the
                // articleId parameter.
                Uri uri = new RouterUriBuilder("pangu/articledetail")
                        .useAlternateScheme()
                        .appendStringParam("articleId", item.getBlogId())
                        .build();
                FFanRouter.route(v.getContext(), uri);
                // The stat is recorded after routing, with the blog id, type and tags.
                HomeStatTracker.trackFeedGotLikeArticle(item.getBlogId(), item.getType(), item.getTags());
            }
        });
    }
}
