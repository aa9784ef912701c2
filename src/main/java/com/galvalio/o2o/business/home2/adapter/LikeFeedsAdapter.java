/*
 * Recycler adapter that binds each LikeUserModel to a LikeItemView row: avatar, nickname, an
 * expert badge when the user's iconType is "1", and fan and like totals. It sets a
 * LikeUserClickListener on the whole row, whose handler opens the user's blog page.
 */
package com.galvalio.o2o.business.home2.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.home2.adapter.base.BaseRecyclerAdapter;
import com.galvalio.o2o.business.home2.holder.ItemViewHolder;
import com.galvalio.o2o.business.home2.model.LikeUserModel;
import com.galvalio.o2o.business.home2.view.LikeItemView;

public class LikeFeedsAdapter extends BaseRecyclerAdapter {
    @Override
    public void bindViewHolder(ItemViewHolder viewHolder, Object data) {
        this.bindLikeUser(viewHolder, (LikeUserModel) data);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    @Override
    public ItemViewHolder<LikeItemView> createItemViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder<LikeItemView>(LikeItemView.inflate(parent));
    }

    public void bindLikeUser(final ItemViewHolder<LikeItemView> viewHolder, final LikeUserModel model) {
        // Binding stops without touching the row if the model, its user, the holder or its item
        // view is null.
        if (model == null || model.user == null || viewHolder == null
                || viewHolder.itemView == null) {
            return;
        }

        LikeItemView likeItemView = viewHolder.view;

        // The default drawable is passed along with the avatar URL for loadImage to use.
        likeItemView.getImageView().loadImage(model.user.avatar, R.drawable.home2_blog_default_icon);

        likeItemView.getTvName().setText(model.user.nickName);

        likeItemView.getSuperUserIcon().setVisibility(
                TextUtils.equals(model.user.iconType, "1") ? View.VISIBLE : View.GONE);

        likeItemView.getTvFansNum().setText(model.fansTotal);

        likeItemView.getTvLikeNum().setText(model.likeTotal);

        likeItemView.setOnClickListener(new LikeUserClickListener(this, model));
    }
}
