/*
 * A horizontal, snapping list that wraps whatever adapter it is given so one optional footer view
 * can follow the items, and that tells a listener when the user comes to rest at the end.
 * setAdapter must come before setFooterView, because the footer lives in the wrapper that
 * setAdapter creates. A scroll listener added at setup counts scroll events at the end edge. When
 * scrolling stops with the last item visible, it calls onBottom. Touch dispatch asks every
 * ViewPager ancestor not to intercept, so horizontal drags stay with this list.
 */
package com.galvalio.o2o.business.home.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

public class HorRecyclerView extends RecyclerView {

    public HorRecyclerView(Context context) {
        this(context, null);
    }

    public HorRecyclerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HorRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setup();
    }

    private FooterWrapperAdapter footerAdapter;
    private BottomScrollListener scrollListener;

    /**
     * Passing null works because the override always installs its own horizontal
     * LinearLayoutManager. The scroll listener starts with no bottom listener until
     * setOnBottomListener is called, and LinearSnapHelper settles the item nearest the center
     * after a fling.
     */
    private void setup() {
        setLayoutManager(null);
        scrollListener = new BottomScrollListener(null);
        addOnScrollListener(scrollListener);
        LinearSnapHelper linearSnapHelper = new LinearSnapHelper();
        linearSnapHelper.attachToRecyclerView(this);
        setFocusable(false);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Walks every ancestor on each touch event, not just the direct parent, so a ViewPager
        // several levels up also leaves the drag to this list.
        ViewParent parent = getParent();
        while (parent != null) {
            if (parent instanceof ViewPager) {
                parent.requestDisallowInterceptTouchEvent(true);
            }
            parent = parent.getParent();
        }
        return super.dispatchTouchEvent(ev);
    }

    // 忽略传入的参数，始终使用横向的LinearLayoutManager
    @Override
    public void setLayoutManager(LayoutManager layout) {
        super.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
    }

    @Override
    public void setAdapter(Adapter adapter) {
        // Each call builds a fresh wrapper, so a footer set earlier is dropped and must be set
        // again. A null adapter still yields a wrapper that shows only the footer.
        footerAdapter = new FooterWrapperAdapter(adapter);
        super.setAdapter(footerAdapter);

    }

    public void setOnBottomListener(OnBottomListener listener) {
        scrollListener.bottomListener = listener;
    }

    /**
     * Throws if setAdapter has not been called yet. The footer appears as one extra item after the
     * wrapped items.
     */
    public void setFooterView(View view) {
        if (footerAdapter == null) {
            throw new IllegalArgumentException("adapter can't null");
        }
        footerAdapter.setFooterView2(view);
    }

    class FooterWrapperAdapter extends Adapter<ViewHolder> {
        private View footerView;
        private Adapter wrappedAdapter;

        public FooterWrapperAdapter(Adapter adapter) {
            wrappedAdapter = adapter;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // The wrapped adapter is only ever asked for view type 0, because getItemViewType
            // below reports 0 for every wrapped position and 1 for the footer. The wrapped
            // adapter's own view types are never consulted.
            if (wrappedAdapter == null || viewType != 0){
                return createFooterHolder(footerView);
            }
            return wrappedAdapter.onCreateViewHolder(parent, viewType);
        }

        /**
         * ViewHolder is abstract, hence the empty anonymous subclass around the footer view.
         */
        private ViewHolder createFooterHolder(View view){
            ViewHolder viewHolder = new ViewHolder(view) {
            };
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            // Footer positions are not bound, so the footer view is shown exactly as given.
            if (wrappedAdapter != null && position < wrappedAdapter.getItemCount()) {
                wrappedAdapter.onBindViewHolder(holder, position);
            }
        }

        @Override
        public void registerAdapterDataObserver(AdapterDataObserver observer) {
            super.registerAdapterDataObserver(observer);
            // The list also observes the wrapped adapter, whose positions are the wrapper's own,
            // so the caller's notify calls on it reach the list.
            if (wrappedAdapter != null) {
                wrappedAdapter.registerAdapterDataObserver(observer);
            }
        }

        @Override
        public void unregisterAdapterDataObserver(AdapterDataObserver observer) {
            super.unregisterAdapterDataObserver(observer);
            if (wrappedAdapter != null) {
                wrappedAdapter.unregisterAdapterDataObserver(observer);
            }
        }

        /**
         * notifyDataSetChanged makes the list rebuild so that the added or removed footer item
         * shows up.
         */
        public void setFooterView2(View view) {
            footerView = view;
            this.notifyDataSetChanged();
        }

        @Override
        public int getItemViewType(int position) {
            return (wrappedAdapter != null && position < wrappedAdapter.getItemCount()) ? 0 : 1;
        }

        @Override
        public int getItemCount() {
            // For example, five wrapped items plus a footer give six, and position 5 is the footer
            // with type 1.
            int itemCount = wrappedAdapter != null ? wrappedAdapter.getItemCount() : 0;
            return footerView != null ? itemCount + 1 : itemCount;
        }
    }

    class BottomScrollListener extends OnScrollListener {
        OnBottomListener bottomListener;

        public BottomScrollListener(OnBottomListener bottomListener) {
            this.bottomListener = bottomListener;
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // 获取最后一个可见view的位置
            lastVisiblePosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();

            // The start check comes first, so a list too short to scroll either way counts as at
            // the start and never increments the end counter.
            if (!recyclerView.canScrollHorizontally(-1)) {
                onReachStart();
            } else if (!recyclerView.canScrollHorizontally(1)) {
                onReachEnd();
            } else if (dx < 0) {
                onScrollForward();
            } else if(dx > 0){
                onScrollBackward();
            }
        }

        public void onScrollForward(){

        }
        public void onScrollBackward(){

        }

        public void onReachStart() {

        }

        /**
         * Each scroll event at the end adds one. Starting from -1, it takes two such events before
         * the counter reaches 1 and onBottom can fire.
         */
        public void onReachEnd() {
            overscrollCount++;
        }

        private int scrollState = RecyclerView.SCROLL_STATE_IDLE;
        private int lastVisiblePosition;
        /**
         * -1 means the end has not been reached since the list last rested more than two items
         * short of it. 0 means onBottom has just fired.
         */
        private int overscrollCount = -1;

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            scrollState = newState;
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            int visibleItemCount = layoutManager.getChildCount();
            int totalItemCount = layoutManager.getItemCount();
            // 有可见子视图、已停止滚动、最后一项可见且已滑到尾部时，通知调用方
            if (visibleItemCount > 0 && scrollState == RecyclerView.SCROLL_STATE_IDLE && lastVisiblePosition >= totalItemCount - 1) {
                // For example, two scroll events at the end take the counter from -1 through 0 to
                // 1. When scrolling stops, onBottom fires and the counter drops to 0, so one more
                // end-reaching scroll event is needed before it fires again.
                if (bottomListener != null && overscrollCount >= 1) {
                    overscrollCount = 0;
                    bottomListener.onBottom();
                }
            } else if (scrollState == RecyclerView.SCROLL_STATE_IDLE && lastVisiblePosition < totalItemCount - 3) {
                overscrollCount = -1;
            }
        }
    }

    /**
     * Callback for reaching the end of the list, set through setOnBottomListener.
     */
    public static interface OnBottomListener {
        public void onBottom();
    }
}
