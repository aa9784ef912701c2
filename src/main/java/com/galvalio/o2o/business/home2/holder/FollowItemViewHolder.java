package com.galvalio.o2o.business.home2.holder;

import com.galvalio.o2o.business.home2.view.MyBlogUserFollowItemView;

public class FollowItemViewHolder extends ItemViewHolder<MyBlogUserFollowItemView> {

    public FollowItemViewHolder(MyBlogUserFollowItemView view) {
        super(view);
    }
}
