/*
 * RecyclerView adapter for a blog ranking list. Each BlogRankingListItemView row is bound from a
 * BlogRankingListItemModel: user name and avatar, a medal image or a number for the rank, and a
 * total whose label depends on rankType. Avatar and name clicks go through the two package-private
 * click listeners, which reach the private openBlogList via dispatchOpenBlogList. openBlogList
 * opens the user's blog page and, for the three known rank types, records a stat event.
 */
package com.galvalio.o2o.business.home2.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.home2.activity.CommonBlogActivity;
import com.galvalio.o2o.business.home2.adapter.base.BaseRecyclerAdapter;
import com.galvalio.o2o.business.home2.holder.ItemViewHolder;
import com.galvalio.o2o.business.home2.model.BlogRankingListItemModel;
import com.galvalio.o2o.business.home2.model.MyBlogUserModel;
import com.galvalio.o2o.business.home2.utils.HomeStatTracker;
import com.galvalio.o2o.business.home2.view.BlogRankingListItemView;
import com.galvalio.o2o.business.profile.edit.AvatarLoader;
import com.mirero.base.utils.ResourceUtils;

import java.util.List;

public class BlogRankingListAdapter extends BaseRecyclerAdapter {

    // Lets the click listeners reach the private openBlogList.
    static void dispatchOpenBlogList(BlogRankingListAdapter adapter, Context context, String puid) {
        adapter.openBlogList(context, puid);
    }

    public BlogRankingListAdapter(List<BlogRankingListItemModel> items, String rankType) {
        this(items);
        // Set after the one-argument constructor runs, so rankType stays null when that
        // constructor is used on its own. With null, rows get no total label and clicks record no
        // stat event.
        this.rankType = rankType;
    }

    public BlogRankingListAdapter(List items) {
        super(items);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    @Override
    public ItemViewHolder<BlogRankingListItemView> createItemHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder<BlogRankingListItemView>(BlogRankingListItemView.inflate(parent));
    }

    @Override
    public void bindItem(ItemViewHolder holderDesireToBind,
            Object data) {
        // data must be a BlogRankingListItemModel, or this cast throws ClassCastException.
        BlogRankingListItemModel itemModel = (BlogRankingListItemModel) data;
        bindRankingItem(holderDesireToBind, itemModel);
    }

    public void bindRankingItem(ItemViewHolder<BlogRankingListItemView> holderDesireToBind,
            BlogRankingListItemModel itemModel) {
        if (itemModel == null || holderDesireToBind.view == null) {
            return;
        }
        MyBlogUserModel user = itemModel.getUser();
        BlogRankingListItemView itemView = holderDesireToBind.view;

        // user info
        if (user != null) {
            if (!TextUtils.isEmpty(user.getNickName())) {
                itemView.getTvUserName().setText(user.getNickName());
            }

            AvatarLoader.loadAvatar(itemView.getImgUser(), user.getAvatar(),
                    (int) user.getGender());
            // New listeners are created on each bind, so a recycled row's avatar and name open the
            // user bound to it last.
            itemView.getImgUser().setOnClickListener(new BlogRankingAvatarClickListener(this, user));
            itemView.getTvUserName().setOnClickListener(new BlogRankingNameClickListener(this, user));
        }

        // Each branch sets the visibility of both the image and the text, because a recycled row
        // may carry the other state. For example, ranking 2 shows the silver icon and hides the
        // text, while ranking 7 hides the icon and shows "7".
        switch (itemModel.getRanking()) {
            case 1:
                itemView.getImgRanking().setImageResource(R.drawable.icon_rank_gold);
                itemView.getImgRanking().setVisibility(View.VISIBLE);
                itemView.getTvRanking().setVisibility(View.INVISIBLE);
                break;
            case 2:
                itemView.getImgRanking().setImageResource(R.drawable.icon_rank_silver);
                itemView.getImgRanking().setVisibility(View.VISIBLE);
                itemView.getTvRanking().setVisibility(View.INVISIBLE);
                break;
            case 3:
                itemView.getImgRanking().setImageResource(R.drawable.icon_rank_copper);
                itemView.getImgRanking().setVisibility(View.VISIBLE);
                itemView.getTvRanking().setVisibility(View.INVISIBLE);
                break;
            default:
                itemView.getImgRanking().setVisibility(View.INVISIBLE);
                itemView.getTvRanking().setText("" + itemModel.getRanking());
                itemView.getTvRanking().setVisibility(View.VISIBLE);
                break;

        }

        // An empty value leaves the total text as it was.
        if (!TextUtils.isEmpty(itemModel.getValue())) {
            itemView.getTvTotal().setText(itemModel.getValue());
        }
        // Matching uses exact lowercase strings; any other rankType leaves the label untouched.
        if ("like".equals(rankType)) {
            itemView.getTvTotalName().setText(ResourceUtils.getString(R.string.blog_ranking_praises_total));
        } else if ("fans".equals(rankType)) {
            itemView.getTvTotalName().setText(ResourceUtils.getString(R.string.blog_ranking_fans_total));
        } else if ("comment".equals(rankType)) {
            itemView.getTvTotalName().setText(ResourceUtils.getString(R.string.blog_ranking_comments_total));
        }

    }

    private String rankType;

    /**
     * Launches the blog page first, then records the click under the stat event for rankType; an
     * unknown or null type only launches.
     */
    private void openBlogList(Context context, String puid) {
        CommonBlogActivity.launch(context, puid);

        if ("like".equals(rankType)) {
            HomeStatTracker.clickCategoryLikeListItem(puid);
        } else if ("fans".equals(rankType)) {
            HomeStatTracker.clickCategoryFansListItem(puid);
        } else if ("comment".equals(rankType)) {
            HomeStatTracker.clickCategoryCommentListItem(puid);
        }
    }
}
