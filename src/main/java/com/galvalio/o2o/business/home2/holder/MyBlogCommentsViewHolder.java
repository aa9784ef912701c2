package com.galvalio.o2o.business.home2.holder;

import com.galvalio.o2o.business.home2.view.MyBlogCommentsItemView;

public class MyBlogCommentsViewHolder extends ItemViewHolder<MyBlogCommentsItemView> {

    public MyBlogCommentsViewHolder(MyBlogCommentsItemView view) {
        super(view);
    }
}
