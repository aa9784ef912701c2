/*
 * A search-results header with a type label, a "more" entry and an inner vertical list that cannot
 * scroll on its own. init inflates the layout, sets the label text, and gives the inner
 * RecyclerView a CustomLinearLayoutManager with scrolling switched off. The list therefore lays
 * out its items in place and leaves scrolling to whatever contains the header. setAdapter shows
 * and enables the "more" entry only when the list has three or more items.
 */
package com.galvalio.o2o.business.home2.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.home2.adapter.base.BaseRecyclerAdapter;

/**
 * <p>
 * Description:搜索头部View
 *
 */
public class SearchHeaderView extends LinearLayout {
    protected TextView navType;
    protected View navMore;
    private RecyclerView innerRecyclerView;
    /**
     * Kept so callers can reach the same manager through getInnerRecyclerViewLayoutManager, for
     * example to switch scrolling back on.
     */
    private CustomLinearLayoutManager innerLayoutManager;

    public SearchHeaderView(Context context) {
        this(context, null);
    }

    public SearchHeaderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SearchHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_search_headerview, this, true);
        navMore = findViewById(R.id.ll_navigation_more);
        navType = (TextView) findViewById(R.id.tv_navigation_type);
        navType.setText(R.string.search_blog);
        innerRecyclerView = (RecyclerView) findViewById(R.id.lv_search_navigation_inner_recycler_view);
        innerLayoutManager = new CustomLinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        innerLayoutManager.setScrollEnabled(false);
        innerRecyclerView.setLayoutManager(innerLayoutManager);
    }

    /***
     * 获取Recycler对应的layoutManager
     *
     * @return layoutManager
     */
    public CustomLinearLayoutManager getInnerRecyclerViewLayoutManager() {
        return innerLayoutManager;
    }

    public void setAdapter(BaseRecyclerAdapter adapter) {
        innerRecyclerView.setAdapter(adapter);
        // Below three items the "more" text is made INVISIBLE rather than GONE, so it keeps its
        // layout space. For example, 2 items hide it and 3 items show it.
        findViewById(R.id.tv_navigation_more).setVisibility(adapter.getItemCount() >= 3 ? VISIBLE : INVISIBLE);
        if (navMore != null) {
            // Disabled under the same three-item threshold, so the "more" row ignores clicks
            // whenever its text is hidden.
            navMore.setEnabled(adapter.getItemCount() >= 3 ? true : false);
        }
    }

    protected static class CustomLinearLayoutManager extends LinearLayoutManager {
        /**
         * Starts true, so a fresh manager scrolls normally until setScrollEnabled(false) is
         * called.
         */
        private boolean scrollEnabled = true;

        public CustomLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
            super(context, orientation, reverseLayout);
        }

        public void setScrollEnabled(boolean enabled) {
            scrollEnabled = enabled;
        }

        @Override
        public boolean canScrollVertically() {
            // Scrolling needs both the base manager's answer and the flag. With the flag false,
            // vertical scrolling is refused even for a vertical layout.
            return super.canScrollVertically() && scrollEnabled;
        }
    }
}
