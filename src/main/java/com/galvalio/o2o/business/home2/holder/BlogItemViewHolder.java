package com.galvalio.o2o.business.home2.holder;

import com.galvalio.o2o.business.home2.view.MyBlogBePraisedItemView;

public class BlogItemViewHolder extends ItemViewHolder<MyBlogBePraisedItemView> {

    public BlogItemViewHolder(MyBlogBePraisedItemView view) {
        super(view);
    }
}
