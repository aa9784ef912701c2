/*
 * Handles taps on the tag bubbles of one image page: group click and long click do nothing, while
 * a tag click records a statistic with the tag's index and may open a route. The blog id, type and
 * category are read from the fragment through the owning layout listener.
 */
package com.galvalio.o2o.business.home2.fragment;

import android.text.TextUtils;

import com.galvalio.o2o.business.home2.model.TagItems;
import com.galvalio.o2o.business.home2.utils.ArticleStatTracker;
import com.galvalio.o2o.business.home2.view.LayoutElement;
import com.galvalio.o2o.business.home2.view.TagImageViewNoFilter;
import com.galvalio.o2o.business.home2.view.TagViewGroup;
import com.galvalio.o2ocommon.base.ffservice.router.FFanRouter;

class TagGroupClickListener implements TagViewGroup.OnTagGroupClickListener {

    final ImagePagerLayoutListener layoutListener;

    final TagImageViewNoFilter filter;

    TagGroupClickListener(ImagePagerLayoutListener listener, TagImageViewNoFilter filter1) {
        this.layoutListener = listener;
        this.filter = filter1;
    }

    @Override
    public void onGroupClick(TagViewGroup group) {}

    @Override
    public void onTagClick(TagViewGroup group, LayoutElement element, int index) {
        ArticleStatTracker.trackArticlePicTag(layoutListener.fragment.params.blogId, layoutListener.fragment.params.blogType, layoutListener.fragment.params.blogCategory, index + "");
        TagItems tagItem = filter.getTagItem(group, element, index);
        // Routes only for a tag item of type 1 with a non-empty value, passing that value to the
        // router.
        if (null != tagItem && tagItem.getType() == 1 && !TextUtils.isEmpty(tagItem.getValue())) {
            FFanRouter.route(layoutListener.fragment.getContext(), tagItem.getValue());
        }
    }

    @Override
    public void onGroupLongClick(TagViewGroup group) {}

}
