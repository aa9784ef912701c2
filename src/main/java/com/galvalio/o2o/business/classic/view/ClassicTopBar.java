/*
 * Collapses a search bar into the home title bar as content scrolls. Callers feed scroll deltas to
 * applyScroll, which sums them into an offset between 0 and the search container's height. That
 * fraction drives the search bar's width and left margin, the container's negative top margin, and
 * the logo's position and alpha. isAtTop checks the list if one was set, else the drag layout.
 * After a fling marked by setOnFling, handleFling uses isAtTop to restore the bar once content is
 * back at the top.
 */
package com.galvalio.o2o.business.classic.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Adapter;
import android.widget.RelativeLayout;

import com.galvalio.o2ocommon.R;
import com.mirero.base.utils.ScreenUtils;
import com.mirero.widget.draglayout.DragFullViewLayout;

/**
 * 首页顶部栏
 */
public class ClassicTopBar extends RelativeLayout {

    private int scrollStatus = 1;                       //默认标题栏显示（1: 显示, 2: 滑动中, 3: 隐藏）
    private int scrollOffset;                           //滑动偏移量
    private int searchHeight;                           //提示栏高度
    private int screenWidth;                            //屏幕宽度
    private int searchGap;
    private int cityRight;
    /**
     * Set through setOnFling and cleared by handleFling, so each marked fling is handled once.
     */
    private boolean flinging;
    private DragFullViewLayout refreshableView;         //下拉动画
    private AbsListView absListView;                    //适用于list滑动
    private RelativeLayout searchContainer;             //搜索栏容器
    private SearchBar searchBar;                        //提示栏搜索框
    private MainTitleBar titleBar;                      //大标题栏
    private View logo;                                  //logo
    private View logoText;                              //logo的文字

    public ClassicTopBar(Context context) {
        super(context);
    }

    public ClassicTopBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ClassicTopBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        titleBar = (MainTitleBar) findViewById(R.id.widget_main_title_bar);
        searchContainer = (RelativeLayout) findViewById(R.id.search_action_bar_container);
        searchBar = (SearchBar) findViewById(R.id.search_action_bar);
        logo = titleBar.getLogo();
        logoText = titleBar.getLogoText();
        // Read once here; applyOffset uses it as the search bar's fully expanded width.
        screenWidth = ScreenUtils.getScreenWidth(getContext());

        //没有布局参数时，将搜索栏容器放在大标题栏下方
        LayoutParams itemLayoutParams = (LayoutParams) searchContainer.getLayoutParams();
        if (itemLayoutParams == null) {
            itemLayoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            itemLayoutParams.addRule(RelativeLayout.BELOW, R.id.widget_main_title_bar);
            searchContainer.setLayoutParams(itemLayoutParams);
        }
    }

    /**
     * 用于fling后view改变大小动画执行完的情况
     */
    public void handleFling(int oldState) {

        if (!flinging) {
            return;
        }

        //回到顶部时如果标题栏处于隐藏状态,则恢复显示
        if (isAtTop(oldState) && scrollStatus == 3) {
            // Passing handled=true zeroes the offset, so updateScrollState reports state 1 and
            // applyOffset restores the full layout.
            applyScroll(0, true);
        }

        flinging = false;
    }

    /**
     * 根据滑动距离改变 view 的状态
     */
    public void applyScroll(int diffH, final boolean handled) {
        updateMetrics();

        if (updateScrollState(diffH, handled)) {
            applyOffset();
        }
    }

    private void updateMetrics() {
        // Cached once non-zero; before the first measure pass it reads 0 and is retried on the
        // next call.
        if (searchHeight == 0) {
            searchHeight = searchContainer.getMeasuredHeight();
        }

        // Re-read on every call, unlike searchHeight; when fully collapsed the search bar fills
        // exactly this gap.
        int gap = titleBar.getRightIcon().getLeft() - titleBar.getCity().getRight();
        if (searchGap != gap) {
            searchGap = gap;
        }

        int right = titleBar.getCity().getRight();
        if (cityRight != right) {
            cityRight = right;
        }
    }

    //滑动偏移量与搜索框高度比较以改变状态,防止状态更改后重复执行后面逻辑
    private boolean updateScrollState(int diffH, boolean handled) {
        if (!handled) {
            scrollOffset += diffH;
        } else {
            scrollOffset = 0;
        }
        // Example with searchHeight 100: offset 40 plus diffH 30 gives 70, state 2; another 50
        // gives 120, clamped to 100, state 3.
        if (scrollOffset >= searchHeight) {
            scrollOffset = searchHeight;
            if (scrollStatus == 3) {
                // Already hidden and still at the limit, so returning false skips re-applying the
                // same offset.
                return false;
            }
            scrollStatus = 3;
        } else if (scrollOffset > 0 && scrollOffset < searchHeight) {
            scrollStatus = 2;
        } else {
            // Negative totals, from scrolling back past the start, clamp to 0 and show the bar.
            scrollOffset = 0;
            scrollStatus = 1;
        }
        return true;
    }

    private void applyOffset() {

        int d = (screenWidth - searchGap);
        // Example: screenWidth 1080, searchGap 600, cityRight 200 and moved 0.5 give width 1080 -
        // 480 * 0.5 = 840 and left margin 100; at moved 1 the bar is 600 wide and starts at the
        // city's right edge.
        float moved = (float) scrollOffset / (float) searchHeight;
        LayoutParams searchBarParams = (LayoutParams) searchBar.getLayoutParams();
        searchBarParams.width = (int) (screenWidth - d * moved);
        searchBarParams.setMargins((int) (cityRight * moved), 0, 0, 0);

        LayoutParams searchContainerParams = (LayoutParams) searchContainer.getLayoutParams();
        // A negative top margin slides the container up under the title bar by the full offset.
        searchContainerParams.setMargins(0, -scrollOffset, 0, 0);

        // setY is taken from getTop, so the shift equals the current offset and does not add up
        // across calls; alpha reaches 0 when fully collapsed.
        logo.setY(logo.getTop() - scrollOffset);
        logo.setAlpha(1 - moved);
        logoText.setY(logoText.getTop() - scrollOffset);
        logoText.setAlpha(1 - moved);

        // The layout params were edited in place, so a relayout is needed for them to take effect.
        requestLayout();
    }

    /**
     * 计算回弹是否到达顶部
     */
    public boolean isAtTop(final int oldState) {
        boolean top = true;
        if (absListView != null) {
            Adapter adapter = absListView.getAdapter();
            // A missing or empty adapter leaves top as true.
            if (adapter != null && !adapter.isEmpty()) {
                int offset = 0;
                int originalState = oldState;
                // -1 means the list's current first visible position is used instead.
                if (originalState == -1) {
                    originalState = absListView.getFirstVisiblePosition();
                }
                if (originalState <= 1) {
                    View childAt = absListView.getChildAt(offset);
                    if (childAt != null) {
                        // Only positions 0 and 1 can count as top, and only when the first child's
                        // top is not above the list's own top.
                        return childAt.getTop() >= absListView.getTop();
                    }
                }
                top = false;
            }
        } else if (refreshableView != null) {
            // oldState 0 counts as top outright; otherwise the drag layout must be expanded, not
            // at its ceiling, and its child unable to scroll up.
            if (oldState == 0 || (!refreshableView.isAtCeiling() && !refreshableView.canChildScrollUp() && refreshableView.isExpanded())) {
                top = true;
            } else {
                top = false;
            }
        } else {
            top = false;
        }
        return top;
    }

    public int getScrollStatus() {
        return scrollStatus;
    }

    public void setScrollStatus(int scrollStatus) {
        this.scrollStatus = scrollStatus;
    }

    public DragFullViewLayout getRefreshableView() {
        return refreshableView;
    }

    public void setRefreshableView(DragFullViewLayout refreshableView) {
        this.refreshableView = refreshableView;
    }

    public AbsListView getAbsListView() {
        return absListView;
    }

    public void setAbsListView(AbsListView absListView) {
        this.absListView = absListView;
    }

    public void setOnFling(boolean flinging) {
        this.flinging = flinging;
    }

}
