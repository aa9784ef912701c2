/*
 * Paged list of upload-image entries, each bound through ContributionImgListAdapter. Pages are
 * requested with an endDay cursor taken from the previous response, and null entries are removed
 * before a page is returned. On scroll, updateHeaderMargin shifts the first visible item's header
 * down so it stays at the top while that item is scrolled past. It resets the previous item's
 * header once another item becomes first. When an entry collapses, the adapter's listener scrolls
 * the list to a position read from that entry's more-view tag.
 */
package com.galvalio.o2o.business.mycontribution.fragment;

import android.view.View;
import android.widget.AbsListView;
import android.widget.FrameLayout;

import com.galvalio.basecore.base.adapter.BaseListAdapter2;
import com.galvalio.basecore.base.fragment.AsyncLoadListFragment;
import com.galvalio.basecore.data.DataSource;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.mycontribution.adapter.ContributionImgListAdapter;
import com.galvalio.o2o.business.mycontribution.controller.ContributionUpImgListController;
import com.galvalio.o2o.business.mycontribution.model.ContributionUploadImgListModel;
import com.galvalio.o2o.business.mycontribution.view.ContributionImgListItemView;
import com.galvalio.o2o.http.ApiRequestHelper;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.ScreenUtils;
import com.mirero.base.utils.ResponseUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 上传图片
 */

public class ContributionUploadImgFragment extends AsyncLoadListFragment<ContributionUploadImgListModel.ContributionUploadImgListDataMode> {
    /**
     * Replaced by every successful response, even one with no entries, and reset to empty when
     * page 0 is requested.
     */
    private String endDay;
    /**
     * The item whose header was last adjusted, kept so its margin can be reset when a different
     * item becomes first.
     */
    private View headerView;
    /**
     * The first child's top at the last adjustment; an unchanged top skips the work.
     */
    private int lastHeaderTop;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_contribution_upload_img_list;
    }

    @Override
    protected DataSource<ContributionUploadImgListModel.ContributionUploadImgListDataMode> createDataSource() {
        return new DataSource<ContributionUploadImgListModel.ContributionUploadImgListDataMode>() {
            @Override
            protected List<ContributionUploadImgListModel.ContributionUploadImgListDataMode> fetchPage(int pageSize, int pageNo) {
                if (pageNo == 0) {
                    endDay = "";
                }
                ContributionUploadImgListModel response = ApiRequestHelper.fetchContributionImages(pageSize, pageNo, endDay);
                List<ContributionUploadImgListModel.ContributionUploadImgListDataMode> data;

                // Checked after the request, so a detached fragment discards the response, and
                // endDay is not updated then.
                if (!isAdded()) {
                    return new ArrayList<ContributionUploadImgListModel.ContributionUploadImgListDataMode>();
                }
                if (response == null) {
                    data = new ArrayList<ContributionUploadImgListModel.ContributionUploadImgListDataMode>();
                } else if (!ResponseUtils.isSuccess(response.status)) {
                    data = new ArrayList<ContributionUploadImgListModel.ContributionUploadImgListDataMode>();
                } else {
                    data = response.data;
                    endDay = response.endDay;
                    if (CollectionUtils.isEmpty(data)) {
                        data = new ArrayList<ContributionUploadImgListModel.ContributionUploadImgListDataMode>();
                    } else {
                        // 移除空数据项
                        Iterator<ContributionUploadImgListModel.ContributionUploadImgListDataMode> iterator = data.iterator();
                        while (iterator.hasNext()) {
                            if (iterator.next() == null)
                            {
                                iterator.remove();
                            }
                        }
                    }
                }
                return data;
            }
        };
    }

    @Override
    protected void setupListView() {
        super.setupListView();
        getListView().setOnScrollListener(scrollListener);
        ((ContributionImgListAdapter) mAdapter).setListener(new ContributionUpImgListController.ImgItemClickListener() {
            @Override
            public void onClick(final ContributionImgListItemView view, final ContributionUploadImgListModel.ContributionUploadImgListDataMode mode) {
                // Only a collapse scrolls. The post defers the scroll until the current UI work,
                // such as the adapter refresh, has run; the target is the Integer tag on the more
                // view plus one.
                if (!mode.isExpand) {
                    getListView().post(new Runnable() {

                        @Override
                        public void run() {
                            getListView().smoothScrollToPosition(((Integer) view.getImgMoreView().getTag(R.id.tv_contribution_img_more)).intValue() + 1);

                        }
                    });
                }
            }
        });
    }

    private AbsListView.OnScrollListener scrollListener = new AbsListView.OnScrollListener() {

        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
            // Passes to handleScrollState whether the list is now idle and whether the user is
            // touch-scrolling.
            handleScrollState(scrollState == SCROLL_STATE_IDLE, SCROLL_STATE_TOUCH_SCROLL == scrollState);
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            updateHeaderMargin(view);
        }
    };

    // 根据首个可见项的滚动位置调整其标题的上边距，使标题停留在列表顶部
    private void updateHeaderMargin(AbsListView view) {

        // Only the first visible child is handled, and only when it is an upload-image item view.
        View child = view.getChildAt(0);
        if (child != null) {

            if (child instanceof ContributionImgListItemView) {
                if (headerView == null) {
                    headerView = child;
                }

                View header = child.findViewById(R.id.rl_item_header);
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) header.getLayoutParams();

                child.measure(Integer.MAX_VALUE, Integer.MAX_VALUE);

                if (lastHeaderTop != child.getTop()) {
                    // 边界点
                    int margin = child.getHeight() - (header.getHeight()) - ScreenUtils.dp2px(10.0F);

                    // The header follows while the rest of the item below its scrolled-off top
                    // still has room for the header plus 10dp. Past that point its margin is left
                    // as it is, so the header scrolls away with the item.
                    if ((-child.getTop()) < (child.getHeight() - header.getHeight() - ScreenUtils.dp2px(10.0F))) {
                        // Once the item's top has scrolled above the list by more than its top
                        // padding, the header's top margin cancels that offset, less 5 pixels when
                        // the top is negative. For example, a top of -100 with padding 20 gives
                        // 100 - 20 - 5 = 75. Before that point the margin is 0.
                        if ((-child.getTop()) > ((ContributionImgListItemView) child).getViewPaddingTop()) {
                            if (child.getTop() < 0) {
                                layoutParams.setMargins(ScreenUtils.dp2px(15.0F), -child.getTop() - ((ContributionImgListItemView) child).getViewPaddingTop() - 5, ScreenUtils.dp2px(15.0F), 0);
                            } else {
                                layoutParams.setMargins(ScreenUtils.dp2px(15.0F), -child.getTop() - ((ContributionImgListItemView) child).getViewPaddingTop(), ScreenUtils.dp2px(15.0F), 0);
                            }
                            header.setLayoutParams(layoutParams);
                        } else {
                            layoutParams.setMargins(ScreenUtils.dp2px(15.0F), 0, ScreenUtils.dp2px(15.0F), 0);

                            header.setLayoutParams(layoutParams);
                        }
                    }

                    // When a different item becomes first, the previously adjusted item's header
                    // goes back to a zero top margin, and tracking moves to the new item.
                    if (child != headerView) {
                        layoutParams = (FrameLayout.LayoutParams) headerView.findViewById(R.id.rl_item_header).getLayoutParams();
                        layoutParams.setMargins(ScreenUtils.dp2px(15.0F), 0, ScreenUtils.dp2px(15.0F), 0);
                        headerView.findViewById(R.id.rl_item_header).setLayoutParams(layoutParams);
                        headerView = child;
                    }

                    lastHeaderTop = child.getTop();
                }
            }

        }
    }

    @Override
    protected BaseListAdapter2<ContributionUploadImgListModel.ContributionUploadImgListDataMode> createAdapter() {
        return new ContributionImgListAdapter();
    }



}
