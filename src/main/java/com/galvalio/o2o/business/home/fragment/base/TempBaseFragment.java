/*
 * Home tab list that swaps the plain refresh layout for a coupon swipe layout wrapped around a
 * drag layout. Scroll state, drag state and drag position are translated into coded IntTripleModel
 * posts on "title_bar_tag" and into show or hide flags on "bottom_bar_tag". Title bar posts from
 * scrolling and refreshing go out only while the tab is visible to the user. A plaza listener
 * registered in setupAdvertiseLayout and removed in onDestroyView reloads the data with cleared
 * filters when the city changes.
 */
package com.galvalio.o2o.business.home.fragment.base;

import android.content.res.Resources;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.galvalio.basecore.event.EventBus;
import com.galvalio.location.plaza.manager.PlazaManager;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.home.model.IntTripleModel;
import com.galvalio.o2o.business.home.type.TabType;
import com.galvalio.o2o.business.home.view.HomeCouponSwipeLayout;
import com.mirero.mvc.BaseModel;
import com.mirero.widget.draglayout.DragFullViewLayout;
import com.mirero.widget.draglayout.DragLayoutHelper;

/**
 * Home tab list that uses a coupon swipe layout and a drag layout. It reports title bar and bottom
 * bar state through EventBus.
 */
public abstract class TempBaseFragment<M extends BaseModel> extends BaseHomeListFragment<M> {


    /**
     * Copy of the last setUserVisibleHint value; it gates the title bar posts in postTitleBarTab
     * and postTitleBarDefault.
     */
    protected boolean userVisible2;
    private HomeCouponSwipeLayout couponSwipeLayout;
    /**
     * Set by hideFeedback; while it is true, drag state changes post no bottom bar events.
     */
    protected boolean dragFinished;
    /**
     * Read from the fragment arguments in setupAdvertiseLayout; 0 when there are no arguments. It
     * is sent as the third field of title bar posts.
     */
    protected int tabIndex;
    /**
     * Last drag offset posted; it is re-sent with code 13 when the tab is hidden or set up.
     */
    private int titleBarIndex;
    /**
     * Starts at 0, the same value as SCROLL_STATE_IDLE, so an initial idle state posts nothing.
     */
    private int lastScrollState;
    private int lastDragState = -1;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    protected void postTitleBarTab(int top) {
        // Offset is recorded and posted only while visible, so a hidden tab keeps its last visible
        // offset for the later code-13 post.
        if (userVisible2) {
            titleBarIndex = top;
            IntTripleModel m = new IntTripleModel();
            m.second = top;
            m.third = tabIndex;
            m.first = 11;
            EventBus.getInstance().post("title_bar_tag", m);
        }
    }

    protected void postTitleBarDefault() {
        if (userVisible2) {
            // Code 10 carries only the tab index; the second field keeps its default.
            IntTripleModel m = new IntTripleModel();
            m.first = 10;
            m.third = tabIndex;

            EventBus.getInstance().post("title_bar_tag", m);
        }
    }
    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        // Inherited setup runs first; the scroll listener below reads listView and isAdded.
        super.onInflated(contentView, savedInstanceState);
        setupAdvertiseLayout();


        setOnScrollListener(new AbsListView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(AbsListView absListView, int scrollState) {
                // Posts only on a real change, such as idle to touch scroll, and not on repeated
                // identical states. Idle shows the bottom bar and either scrolling state hides it.
                if (lastScrollState != scrollState) {
                    switch (scrollState) {
                        case SCROLL_STATE_IDLE:
                            EventBus.getInstance().post("bottom_bar_tag", true);
                            break;
                        case SCROLL_STATE_TOUCH_SCROLL:
                        case SCROLL_STATE_FLING:
                            EventBus.getInstance().post("bottom_bar_tag", false);
                            break;
                    }

                    lastScrollState = scrollState;
                }
            }

            @Override
            public void onScroll(AbsListView absListView, int i, int i2, int i3) {
                // The location hook is called on every scroll callback; the default implementation
                // is empty.
                registerLocationListener();
                View view = listView.getChildAt(0);
                if (isAdded() && view != null) {

                    int top = view.getTop();
                    int firstVisibleItem = listView.getFirstVisiblePosition();
                    int pos = -top + firstVisibleItem * view.getHeight();
                }
            }
        });
    }

    /**
     * Hook for subclasses; empty by default.
     */
    protected void registerLocationListener() {}


    /**
     * Receives every drag state before the bottom bar logic in setupDragLayout.
     */
    protected void onStateChanged(int state) {}


    protected void setupAdvertiseLayout() {
        Bundle arg = getArguments();
        // Without arguments, tabIndex stays at its previous value, 0 on a new instance.
        if (arg != null) {
            tabIndex = arg.getInt(TabType.TAB_INDEX.getValue());
        }

        // Code 13 with the saved offset and tab index, the same post that setUserVisibleHint sends
        // when the tab is hidden.
        IntTripleModel m = new IntTripleModel();
        m.second = titleBarIndex;
        m.third = tabIndex;
        m.first = 13;
        EventBus.getInstance().post("title_bar_tag", m);
        // Paired with removeListener in onDestroyView, so each inflated view adds exactly one
        // registration.
        PlazaManager.getInstance().addListener(plazaListener);
    }

    private PlazaManager.CurrentChangeAdapter plazaListener = new PlazaManager.CurrentChangeAdapter() {
        @Override
        public void onCurrentCityChanged(String newCity) {
            // Cleared before reloading so that a scroll cannot request the next page of the
            // previous city's data.
            hasMore = false;
            resetAllFilters();
            refreshData4();
        }

        @Override
        public void onCurrentPlazaChanged(String newPlaza) {
        }
    };


    @Override
    public void onDestroyView() {
        PlazaManager.getInstance().removeListener(plazaListener);
        super.onDestroyView();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_home_coupon;
    }

    @Override
    protected void initViews() {
        // Replaces the inherited lookup without calling super. It fills the fields that the
        // inherited list, feedback and fab code read: listContainer, listView and fab.
        couponSwipeLayout = (HomeCouponSwipeLayout) mContentView.findViewById(R.id.swipe_refresh_layout);
        dragLayout = (DragFullViewLayout) mContentView.findViewById(R.id.drag_layout);
        couponSwipeLayout.setFullViewLayout(dragLayout);
        contentContainer = (LinearLayout) mContentView.findViewById(R.id.content_container);
        headerView = (LinearLayout) mContentView.findViewById(R.id.header_view);
        filterContainer = (LinearLayout) mContentView.findViewById(R.id.filter_container);
        contentView = (FrameLayout) mContentView.findViewById(R.id.content_view);
        listContainer = (FrameLayout) mContentView.findViewById(R.id.list_container);
        filterContainer.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_black_mask));
        // Mask background starts fully transparent, alpha 0 of 255.
        filterContainer.getBackground().setAlpha(0);
        listView = (ListView) mContentView.findViewById(R.id.listview);
        fab = (ImageButton) mContentView.findViewById(R.id.fab);
        headerSpacer = new LinearLayout(getContext());
        headerSpacer.setOrientation(LinearLayout.VERTICAL);
    }

    /**
     * 首页特有的刷新,滑动逻辑
     */
    @Override
    protected void setupDragLayout() {
        Resources res = getResources();
        couponSwipeLayout.setColorSchemeColors(res.getColor(R.color.refresh_color_1),
                res.getColor(R.color.refresh_color_2), res.getColor(R.color.refresh_color_3),
                res.getColor(R.color.refresh_color_4));
        // The refresh spinner scales as it appears and comes to rest 520 pixels from the top.
        couponSwipeLayout.setProgressViewEndTarget(true, 520);
        couponSwipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshData4();
                fab.setVisibility(View.GONE);
                // A pull-to-refresh also resets the title bar to its default, code 10.
                postTitleBarDefault();
            }
        });

        dragLayout.setViewDragStateChangedListener(new DragFullViewLayout.DragStateListener() {
            @Override
            public void onStateChanged(int state) {
                // Forwards every state to the hook, even when no bottom bar event is posted.
                TempBaseFragment.this.onStateChanged(state);
                if (lastDragState != state && !dragFinished) {
                    // Drag state 1 hides the bottom bar; any other state shows it.
                    if (state == 1) {
                        EventBus.getInstance().post("bottom_bar_tag", false);
                    } else {
                        EventBus.getInstance().post("bottom_bar_tag", true);
                    }
                }
            }
        });

        dragLayout.setOnViewPositionChangeListener(new DragFullViewLayout.PositionChangeListener() {
            @Override
            public void onPositionChanged(View changedView, int left, int top, int dx, int dy) {
                // Negated so that an upward drag gives a positive value; top -120 posts 120.
                postTitleBarTab(0 - top);
            }
        });
        // Ceiling comes from the overridable getCeilingHeight, which is 0 unless a subclass
        // overrides it.
        dragLayout.setCeilingHeight(getCeilingHeight());
        DragLayoutHelper.attach(contentView, this);
    }

    protected int getCeilingHeight() {
        return 0;
    }


    @Override
    protected void hideRefresh() {
        // Stops the coupon swipe layout's spinner, the refresh view this layout uses.
        couponSwipeLayout.setRefreshing(false);
    }

    @Override
    protected void hideFeedback() {
        super.hideFeedback();
        // Once feedback has been hidden, drag states stop toggling the bottom bar.
        dragFinished = true;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Stored before the isAdded check, so the gate on title bar posts follows the hint even
        // before the fragment is added.
        userVisible2 = isVisibleToUser;
        if (isAdded()) {
            // Becoming visible posts code 12 with no tab data; becoming hidden posts code 13 with
            // the saved offset and tab index.
            if (isVisibleToUser) {
                IntTripleModel m = new IntTripleModel();
                m.first = 12;
                EventBus.getInstance().post("title_bar_tag", m);
            } else {
                IntTripleModel m = new IntTripleModel();
                m.second = titleBarIndex;
                m.third = tabIndex;
                m.first = 13;
                EventBus.getInstance().post("title_bar_tag", m);
            }
        }
    }
}
