/*
 * Header that shows TopicItemModel rows in a non-scrolling vertical RecyclerView under a topic
 * label and a "more" control. The constructors chain into initView, which inflates the same
 * layout_search_blog_headerview used for blog shares and wires the list. setData builds a new
 * limited adapter, hides the "more" text for short or null lists, and logs one exposure per topic.
 * getData reads the items back from the current adapter.
 */
package com.galvalio.o2o.business.home2.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.home2.adapter.TopicSearchListAdapter;
import com.galvalio.o2o.business.home2.model.TopicItemModel;
import com.galvalio.o2o.business.search.click.SearchStatistics;

import java.util.List;

public class MyTopicHeaderView extends FrameLayout {

    private RecyclerView recyclerView;
    private NonScrollLayoutManager layoutManager;
    protected TextView navigationType;
    protected View navigationMore;

    private TopicSearchListAdapter adapter;


    public MyTopicHeaderView(Context context) {
        // Every constructor ends in the three-argument form, so initView runs exactly once per
        // instance.
        this(context, null);
    }

    public MyTopicHeaderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyTopicHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public void setNavigationMoreListener(OnClickListener listener) {
        // Null is ignored, so a listener set earlier stays in place. This method expects
        // navigationMore to be present.
        if (listener != null) {
            navigationMore.setOnClickListener(listener);
        }
    }

    /**
     * Each call replaces the adapter. Unlike the share header, this version accepts null items.
     */
    public void setData(List<TopicItemModel> items) {
        adapter = new TopicSearchListAdapter(items);
        // Null or fewer than three items make tv_navigation_more INVISIBLE and disable
        // navigationMore. For example, 2 topics hide it, and 3 leave it as it was. A null list
        // still gets an adapter built from null.
        if (items == null || items.size() < 3) {
            findViewById(R.id.tv_navigation_more).setVisibility(View.INVISIBLE);
            if(navigationMore!=null){
                navigationMore.setEnabled(false);
            }
        }
        // The limit is set on the new adapter before it is attached to the list.
        adapter.setLimited(true);
        recyclerView.setAdapter(adapter);
        logExposure(items);
    }

    private void logExposure(List<TopicItemModel> items) {
        // A null list skips logging entirely, matching the null case that setData lets through.
        if (items == null) {
            return;
        }
        int size = items.size();
        for (int index = 0; index < size; index++) {
            // One trackGuideTopic call per topic, with its ID, on every setData call.
            SearchStatistics.trackGuideTopic(items.get(index).getID());
        }
    }

    public List<TopicItemModel> getData() {
        // null before the first setData; afterwards the current adapter's items.
        return adapter == null ? null : adapter.getItems();
    }

    private void initView() {

        // Inflates into this FrameLayout with attachToRoot true, so the lookups below find the
        // children inside it. The label is then set to text_topic.
        LayoutInflater.from(getContext()).inflate(R.layout.layout_search_blog_headerview, this, true);
        navigationMore = this.findViewById(R.id.ll_navigation_more);
        navigationType = (TextView) findViewById(R.id.tv_navigation_type);
        navigationType.setText(R.string.text_topic);

        recyclerView = (RecyclerView) findViewById(R.id.lv_search_navigation_inner_recycler_view);
        layoutManager = new NonScrollLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        // Vertical scrolling is disabled straight after construction, so the list lays out its
        // rows without scrolling on its own.
        layoutManager.setScrollEnabled(false);
        recyclerView.setLayoutManager(layoutManager);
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
