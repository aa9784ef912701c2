/*
 * Header that shows ShareItem rows in a non-scrolling vertical RecyclerView under a label and a
 * "more" control. Every constructor ends in initView, which inflates layout_search_blog_headerview
 * into this FrameLayout and wires up the list. setData then builds a new limited adapter, hides
 * the "more" text when there are fewer than three items, and logs one exposure per item. getData
 * reads the items back from the current adapter.
 */
package com.galvalio.o2o.business.home2.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.home2.adapter.MyShareAdapter;
import com.galvalio.o2o.business.home2.model.ShareItem;
import com.galvalio.o2o.business.search.click.SearchStatistics;

import java.util.List;

public class MyShareHeaderView extends FrameLayout{

    private RecyclerView recyclerView;
    private NonScrollLayoutManager layoutManager;
    protected TextView navigationType;
    protected View navigationMore;

    private MyShareAdapter adapter;


    public MyShareHeaderView(Context context) {
        // Both shorter constructors delegate down to the three-argument form, so initView runs
        // once whichever entry point is used, including XML inflation.
        this(context, null);
    }

    public MyShareHeaderView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyShareHeaderView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // attachToRoot is true, so the inflated layout becomes a child of this FrameLayout and the
        // findViewById calls that follow search inside it.
        LayoutInflater.from(getContext()).inflate(R.layout.layout_search_blog_headerview, this, true);
        navigationMore = this.findViewById(R.id.ll_navigation_more);
        navigationType = (TextView) findViewById(R.id.tv_navigation_type);
        navigationType.setText(R.string.search_blog);

        recyclerView = (RecyclerView) findViewById(R.id.lv_search_navigation_inner_recycler_view);
        // Rows are laid out vertically, but scrolling is switched off right after construction, so
        // the list never scrolls by itself.
        layoutManager = new NonScrollLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        layoutManager.setScrollEnabled(false);
        recyclerView.setLayoutManager(layoutManager);
    }

    /**
     * items must not be null, because size() is called before any check. Each call replaces the
     * adapter. For example, 2 items make tv_navigation_more INVISIBLE (it keeps its space) and
     * disable navigationMore, while 3 items leave both as they were.
     */
    public void setData(List<ShareItem> items) {
        adapter = new MyShareAdapter(items);
        adapter.enableLimit();
        if(items.size() < 3) {
            findViewById(R.id.tv_navigation_more).setVisibility(View.INVISIBLE);
            if(navigationMore!=null){
                navigationMore.setEnabled(false);
            }
        }
        recyclerView.setAdapter(adapter);
        // Logging runs on every setData call, so setting the same list twice logs each item twice.
        logExposure(items);
    }

    private void logExposure(List<ShareItem> items) {
        for(int index = 0; index < items.size(); index++) {
            // One trackGuideBlog call per item, in list order, passing that item's content id.
            SearchStatistics.trackGuideBlog(items.get(index).getContentId());
        }
    }

    public List<ShareItem> getData() {
        // Returns null until setData has been called once; after that it returns whatever the
        // current adapter reports.
        return adapter == null ? null : adapter.getItems();
    }

    public void setNavigationMoreListener(OnClickListener listener) {
        // A null listener is ignored, so an earlier listener cannot be removed through this
        // method. navigationMore is used here without the null check that setData makes.
        if(listener != null) {
            navigationMore.setOnClickListener(listener);
        }
    }


    private static class NonScrollLayoutManager extends LinearLayoutManager {

        private boolean scrollEnabled = true;

        public NonScrollLayoutManager(Context context, int orientation, boolean reverseLayout) {
            super(context, orientation, reverseLayout);
        }

        public void setScrollEnabled(boolean flag) {
            this.scrollEnabled = flag;
        }

        @Override
        public boolean canScrollVertically() {
            //Similarly you can customize "canScrollHorizontally()" for managing horizontal scroll
            return super.canScrollVertically() && scrollEnabled;
        }
    }
}
