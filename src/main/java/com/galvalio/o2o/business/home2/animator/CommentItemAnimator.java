package com.galvalio.o2o.business.home2.animator;

import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;

/**
 * Item animator of the detail page's comment list. A comment that is added is not cross-faded on
 * change, so the list does not flash when a new comment is put on top.
 */
public class CommentItemAnimator extends DefaultItemAnimator {

    public CommentItemAnimator() {
        setSupportsChangeAnimations(false);
        setAddDuration(300);
        setRemoveDuration(300);
    }

    @Override
    public boolean canReuseUpdatedViewHolder(RecyclerView.ViewHolder viewHolder) {
        return true;
    }
}
