package com.galvalio.o2o.business.home2.holder;

import com.galvalio.o2o.business.home2.view.MyBlogFansItemView;

public class MyBlogFansViewHolder extends ItemViewHolder<MyBlogFansItemView> {

    public MyBlogFansViewHolder(MyBlogFansItemView view) {
        super(view);
    }
}
