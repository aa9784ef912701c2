/*
 * Binds a list of followed or following users to swipeable rows. The base adapter calls bindData
 * with each list entry. That casts the entry and fills the row's fan count, follow badge, name,
 * expert badge and avatar. It then attaches click listeners that capture the row's user and this
 * adapter.
 */
package com.galvalio.o2o.business.home2.adapter;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.home2.adapter.base.BaseRecyclerAdapter;
import com.galvalio.o2o.business.home2.holder.FollowItemViewHolder;
import com.galvalio.o2o.business.home2.holder.ItemViewHolder;
import com.galvalio.o2o.business.home2.model.MyBlogUserFollowItemModel;
import com.galvalio.o2o.business.home2.model.MyBlogUserModel;
import com.galvalio.o2o.business.home2.view.MyBlogUserFollowItemView;
import com.galvalio.o2o.business.profile.edit.AvatarLoader;
import com.mirero.base.utils.ResourceUtils;

import java.util.List;

public class MyBlogUserFollowAdapter extends BaseRecyclerAdapter {
    private boolean showFollowButton = false;

    public MyBlogUserFollowAdapter(List list) {
        super(list);
    }

    public MyBlogUserFollowAdapter(List<MyBlogUserFollowItemModel> list, boolean showFollowButton) {
        this(list);
        this.showFollowButton = showFollowButton;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createFollowViewHolder(parent, viewType);
    }

    @Override
    public ItemViewHolder<MyBlogUserFollowItemView> createFollowViewHolder(ViewGroup parent, int viewType) {
        return new FollowItemViewHolder(MyBlogUserFollowItemView.inflate(parent));
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    /**
     * A null model leaves the holder untouched. A null holder view skips all binding.
     */
    public void bindFollowItem(final ItemViewHolder<MyBlogUserFollowItemView> holder, final MyBlogUserFollowItemModel data) {
        if (data == null) {
            return;
        }
        MyBlogUserFollowItemView followItemView = holder.view;
        if (followItemView != null) {
            // Rows are recycled, so a swipe left open on an earlier item is closed before the row
            // is filled again.
            followItemView.closeSwipe();
            final MyBlogUserModel user = data.getUser();
            // The fan count is turned into a string and placed into the format text, e.g. 12 fans
            // gives the resource text with "12" in it.
            followItemView.getTvFansNum().setText(ResourceUtils.getString(R.string.home2_fans_num, data.getFans() + ""));

            boolean isFollowerMe = data.getFollowMe();
            boolean hasFollowUser = data.getFollowTo();
            // Swipe, which exposes the cancel layout, is enabled only when the current user
            // already follows this one. The label shows mutual follow when they also follow back,
            // and has-follow otherwise, both in the c04 style.
            if (hasFollowUser) {
                followItemView.setSwipeEnabled(true);
                if (isFollowerMe) {
                    //互相关注
                    followItemView.getTvFollow().setText(ResourceUtils.getString(R.string.home2_blog_mutual_follow));
                } else {
                    //已关注
                    followItemView.getTvFollow().setText(ResourceUtils.getString(R.string.home2_blog_has_follow));
                }
                followItemView.getTvFollow().setTextColor(ContextCompat.getColor(followItemView.getContext(), R.color.home2_c04));
                followItemView.getTvFollow().setBackground(ContextCompat.getDrawable(followItemView.getContext(), R.drawable.home2_bg_frame_c04_6px));

            } else {
                //关注
                followItemView.setSwipeEnabled(false);
                followItemView.getTvFollow().setText(ResourceUtils.getString(R.string.home2_blog_add_follow));
                followItemView.getTvFollow().setTextColor(ContextCompat.getColor(followItemView.getContext(), R.color.home2_c02));
                followItemView.getTvFollow().setBackground(ContextCompat.getDrawable(followItemView.getContext(), R.drawable.home2_bg_frame_c02_6px));
            }

            // With a null user, the name, expert badge, avatar and all four click listeners are
            // not set.
            if (user != null) {
                followItemView.getTvName().setText(user.getNickName());

                // Only an icon type of exactly 1 shows the expert badge; any other value hides it
                // with GONE, so it takes no space.
                if (1 == user.getIconType()) {
                    followItemView.getImgExpert().setVisibility(View.VISIBLE);
                } else {
                    followItemView.getImgExpert().setVisibility(View.GONE);
                }

                AvatarLoader.loadAvatar(followItemView.getImg(), user.getAvatar(), (int) user.getGender());

                // New listeners are made on every bind so that each one holds the row's current
                // user rather than one from a recycled earlier bind.
                followItemView.getLayoutCancel().setOnClickListener(new CancelFollowClickListener(this, user, followItemView));
                followItemView.getTvFollow().setOnClickListener(new FollowClickListener(this, hasFollowUser, user));
                followItemView.getLayoutName().setOnClickListener(new OpenBlogNameClickListener(this, user));
                followItemView.getImg().setOnClickListener(new OpenBlogAvatarClickListener(this, user));
            }
        }
    }

    @Override
    public void bindData(final ItemViewHolder holder, Object data) {
        // The cast throws if the entry is not a MyBlogUserFollowItemModel; a null entry passes the
        // cast and is ignored by bindFollowItem.
        MyBlogUserFollowItemModel model = (MyBlogUserFollowItemModel) data;
        bindFollowItem(holder, model);
    }
}
