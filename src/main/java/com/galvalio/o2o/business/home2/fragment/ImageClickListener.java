/*
 * Forwards a tap on one image page to that page's toggleTags; ImagePagerLayoutListener attaches
 * one of these to every page it builds.
 */
package com.galvalio.o2o.business.home2.fragment;

import android.view.View;

import com.galvalio.o2o.business.home2.view.TagImageViewNoFilter;

class ImageClickListener implements View.OnClickListener {

    final ImagePagerLayoutListener layoutListener;

    final TagImageViewNoFilter filter;

    ImageClickListener(ImagePagerLayoutListener listener, TagImageViewNoFilter filter) {
        this.layoutListener = listener;
        this.filter = filter;
    }

    @Override
    public void onClick(View v) {
        filter.toggleTags();
    }

}
