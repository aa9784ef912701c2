/*
 * Runs a bulletin ticker that shows one non-empty item of the bound list at a time in the view's
 * scrolling text. bind stores the list and the scroll view, then starts a self-reposting runnable
 * that moves to the next item every 5 seconds. skipEmptyItem picks the index to show and wraps
 * back to the start of the list. release drops the view reference, which makes the next pending
 * run return without reposting and so ends the loop.
 */
package com.galvalio.o2o.business.supermarket.mvc.controller;

import android.text.TextUtils;
import android.view.View;

import com.galvalio.o2o.business.supermarket.model.DiscountBulletinDataModel;
import com.galvalio.o2o.business.supermarket.model.DiscountBulletinListItemModel;
import com.galvalio.o2o.business.supermarket.mvc.view.BulletinView;
import com.galvalio.o2o.business.supermarket.mvc.view.VerticalScrollTextView;
import com.mirero.mvc.BaseBinder;

import java.util.List;

/**
 * 公告栏Controller
 */

public class BulletinController extends BaseBinder<BulletinView, DiscountBulletinDataModel> {

    /**
     * Index of the next item to show; it can pass the end of the list after an increment and is
     * wrapped back to 0 by skipEmptyItem.
     */
    private int index = 0;
    private VerticalScrollTextView scrollView;
    private List<DiscountBulletinListItemModel> items;

    @Override
    public void bind(BulletinView view, DiscountBulletinDataModel model) {
        // A null or empty list returns before anything changes, so the view's visibility and any
        // running loop stay as they were.
        if (model.getList() == null || model.getList().size() == 0) {
            return;
        } else {
            view.setVisibility(View.VISIBLE);
            items = model.getList();
        }

        // Removes the pending post from the previous scroll view; without this it would still run
        // against the new scrollView field and repost itself, so two loops would advance the index
        // at double speed.
        if (scrollView != null) {
            scrollView.removeCallbacks(scrollRunnable);
        }
        scrollView = view.getScrollTextView();

        startScroll();
    }

    public void hide(BulletinView view) {
        if(view != null) {
            view.setVisibility(View.GONE);
        }
    }

    /**
     * 停止滚动并释放scrollView
     */
    public void release() {
        if (scrollView != null) {
            scrollView.setIsStop(true);
            scrollView = null;
        }
    }

    private Runnable scrollRunnable = new Runnable() {

        @Override
        public void run() {
            // After release() sets scrollView to null, this check ends the loop because nothing is
            // reposted.
            if (scrollView == null || scrollView.getContext() == null) {
                return;
            }

            skipEmptyItem();
            scrollView.setScrollText(items.get(index).getContent());

            // A single item is shown once and the loop stops; with more items it reposts every
            // 5000 ms.
            if (items.size() > 1) {
                index++;
                scrollView.postDelayed(scrollRunnable, 5 * 1000);
            }

        }
    };

    /**
     * Restarts from the first item on each bind, posting rather than running at once so the text
     * is set on the view's message queue.
     */
    private void startScroll() {
        index = 0;
        scrollView.post(scrollRunnable);
    }

    /**
     * Moves index forward to the first item with non-empty content, wrapping to 0 if it ran past
     * the end. Example with contents ["a", "", ""] and index 1: items 1 and 2 are empty, so the
     * scan falls through, index is reset to 0 and the second pass picks 0. If every item is empty
     * the recursion stops at index 0, because the retry only happens when index is not already 0.
     */
    private void skipEmptyItem() {
        if (index > items.size() - 1) {
            index = 0;
        }

        boolean isAllEmpty = true;
        for (int i = index; i < items.size(); i++) {
            if (TextUtils.isEmpty(items.get(i).getContent())) {
                continue;
            } else {
                isAllEmpty = false;
                index = i;
                break;
            }
        }
        // 从头再找一次；若从头找也全为空则停在第一条
        if (isAllEmpty && index != 0) {
            index = 0;
            skipEmptyItem();
        }
    }
}
