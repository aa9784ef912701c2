package com.galvalio.o2o.business.home2.holder;

/**
 * Holder of the user follow list items of type M; the data source keeps one per list.
 */
public abstract class MyBlogUserFollowItemHolder<M> {
}
