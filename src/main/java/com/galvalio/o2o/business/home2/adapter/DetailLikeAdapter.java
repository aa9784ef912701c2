/*
 * RecyclerView adapter for the row of liked-user avatars in blog detail. setUsers copies the given
 * users into the adapter's own list. Each bound row loads that user's avatar, falling back to a
 * default image, and gets a LikeUserClickListener for that user. listener holds the callback given
 * to setListener.
 */
package com.galvalio.o2o.business.home2.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.galvalio.basecore.util.ViewUtils;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.home2.model.LikeUserModel;
import com.galvalio.o2o.ffcommon.view.image.CircleAsyncImageView;
import com.mirero.base.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter for the users who liked a blog in blog detail.
 */
public class DetailLikeAdapter extends RecyclerView.Adapter {

    public void setListener(LikeUserClickCallback listener) {
        this.listener = listener;
    }

    /**
     * Null until setListener is called.
     */
    LikeUserClickCallback listener;

    protected List<LikeUserModel.User> users = new ArrayList<>();

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        LikeViewHolder viewHolder = (LikeViewHolder) holder;
        bindUser(viewHolder, position);
    }

    /**
     * Creates the view holder for one liked-user avatar.
     */
    public LikeViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View view = ViewUtils.newInstance(parent, R.layout.home2_detail_like);
        return new LikeViewHolder(view);
    }

    public void bindUser(LikeViewHolder viewHolder, int position) {
        // An empty list or a null entry skips binding, so the holder keeps whatever avatar and
        // click listener it already had.
        if (CollectionUtils.isEmpty(users) || users.get(position) == null) {
            return;
        }
        LikeUserModel.User user = users.get(position);
        viewHolder.avatarView.loadImage(user.avatar, R.drawable.home2_blog_default_icon);
        viewHolder.avatarView.setOnClickListener(new LikeUserClickListener(this, user));
    }

    @Override
    public int getItemCount() {
        return CollectionUtils.isEmpty(users) ? 0 : users.size();
    }

    public void setUsers(List<LikeUserModel.User> users) {
        // A non-null list is copied into the existing list in place, so later changes to the
        // caller's list do not reach the adapter until setUsers is called again.
        if (users == null) {
            this.users = new ArrayList<>();
        } else {
            this.users.clear();
            this.users.addAll(users);
            notifyDataSetChanged();
        }
    }

    public class LikeViewHolder extends RecyclerView.ViewHolder {

        public LikeViewHolder(View itemView) {
            super(itemView);
            // The cast requires the R.id.img_user view in home2_detail_like to be a
            // CircleAsyncImageView.
            avatarView = (CircleAsyncImageView) itemView.findViewById(R.id.img_user);
        }

        public CircleAsyncImageView avatarView;
    }

    public interface LikeUserClickCallback {
        void onUserClick(LikeUserModel.User model);
    }
}
