/*
 * Horizontal strip of equal-width headers, one per group from a DropdownDataProvider, that opens a
 * pull-down list of that group's options below itself. selectedIndex is the shared state: header
 * clicks set or clear it. updateSelection then either hides the content or moves the content frame
 * into the outer sliding container, places it under the headers, fills the list and animates it
 * open. Item clicks and taps below the list close it again, and setAdapter needs to come after
 * inflation because the child views are looked up in onFinishInflate.
 */
package com.galvalio.basecore.commonUI.widget.multipleheadersdropdownlistview;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.basecore.R;
import com.mirero.base.utils.ViewInflater;
import com.galvalio.o2o.business.campaign.view.multipleheadersdropdownlistview.MultipleHeadersDropdownLinearLayoutManager;
import com.mirero.sliding.util.SlidingLayoutHelper;
import com.mirero.mvc.ViewProvider;

/**
 * 用于处理多个分类headers，点击时显示相对应item的下拉 view
 * Here's the structure of this view.
 * <p/>
 * MultipleHeadersDropdownListView
 * ├── headerLayout(个数为dataProvider.getCount())
 * ├── dividerLine
 * └── contentLayout (隐藏)
 * └── listView (展开后通过 adapter 获取的个数为 listView 的条目数目)
 */
public class MultipleHeadersDropdownListView extends LinearLayout implements ViewProvider {

    /**
     * Package-visible so the header click listener can call it; it is notified on each header
     * click before the toggle.
     */
    OnHeaderClickListener headerClickListener;
    DropdownDataProvider dataProvider;

    /**
     * True while the open animation runs; taps below the list are ignored during that time.
     */
    private boolean animating;
    private LinearLayout headerLayout;
    private View divider;
    private FrameLayout contentLayout;
    private RecyclerView listView;
    /**
     * 当前选中的 header index
     */
    int selectedIndex = -1;
    /**
     * Created on the first open and reused after that.
     */
    private RecyclerView.Adapter adapter;

    /**
     * Read each time the headers are rebuilt, which happens on setAdapter and after every close.
     */
    private boolean showHeaderDivider;
    /**
     * Read only when the adapter is first set up, so changing it after the first open has no
     * effect.
     */
    private boolean contentDivider;

    //<editor-fold desc="Construct">

    public MultipleHeadersDropdownListView(Context context) {
        super(context);
    }

    public MultipleHeadersDropdownListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Child views are looked up only here, so the widget has to be inflated from a layout that
        // contains these ids.
        initViews();
    }

    private void initViews() {
        headerLayout = (LinearLayout) findViewById(R.id.multiple_headers_dropdown_listview_header);
        divider = findViewById(R.id.divider_line);
        listView = (RecyclerView) findViewById(R.id.multiple_headers_dropdown_listview_list);
        contentLayout = (FrameLayout) findViewById(R.id.multiple_headers_dropdown_listview_content);
        contentLayout.setBackgroundColor(getContext().getResources().getColor(R.color.loading_view_background));
        contentLayout.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // A down-touch below the list's bottom edge closes the dropdown unless it is still
                // opening. For example, with a list 300 px tall, a tap at y 350 in the content
                // frame closes it.
                if (event.getAction() == MotionEvent.ACTION_DOWN && event.getY() > listView.getHeight()) {
                    if (!animating) {
                        hideContent(false);
                        selectedIndex = -1;
                    }
                }
                // Every touch on the overlay is consumed, so nothing beneath it receives the
                // touch.
                return true;
            }
        });
    }


    public void setHeaderColor(int colorid) {
        headerLayout.setBackgroundColor(getContext().getResources().getColor(colorid));
    }

    //</editor-fold>


    public void setShowHeaderDivider(boolean enable) {
        this.showHeaderDivider = enable;
    }

    public void setContentListDivider(boolean enable) {
        this.contentDivider = enable;
    }

    private void updateHeaders() {
        int childs = dataProvider.getCount();

        // Existing header views are reused when the count is unchanged; otherwise all are dropped
        // and inflated again.
        if (childs != headerLayout.getChildCount())
            headerLayout.removeAllViews();

        if (dataProvider != null && childs != 0) {
            // The weight sum equals the header count and each header has weight 1, so three
            // headers each take a third of the width.
            headerLayout.setWeightSum(childs);
            for (int i = 0; i < childs; i++) {
                // 添加表头，使用权重处理
                View itemView = createHeaderItem(i, i >= childs - 1 ? false : showHeaderDivider);    // 最后一个 header 不加 divider

                final LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
                params.weight = 1.f;
                // Reused headers are already attached, so only newly inflated ones are added.
                if (itemView.getParent() == null) {
                    headerLayout.addView(itemView, params);
                }
            }
        }
    }

    /**
     * 根据当前index，使用数据目标创建一个表头
     */
    private View createHeaderItem(int index, boolean divider) {
        // Reuses the existing child at this position when there is one, so a rebuild only
        // refreshes its text and listener.
        View itemView = headerLayout.getChildAt(index);
        if (itemView == null) {
            itemView = (RelativeLayout) ViewInflater.inflate(this, R.layout.multiple_headers_dropdown_listview_header_item);
        }

        TextView text = (TextView) itemView.findViewById(R.id.multiple_headers_dropdown_listview_header_item_text);
        // Titles longer than getMaxItemLength are cut off by the length filter.
        text.setFilters(new InputFilter[]{new InputFilter.LengthFilter(dataProvider.getMaxItemLength())});
        text.setText(dataProvider.getHeaderTitle(index));

        // A fresh listener replaces the previous one on every rebuild.
        itemView.setOnClickListener(new MultipleHeadersDropdownListView$2(this, index));

        // 更新一下显示隐藏
        if (divider)
            itemView.findViewById(R.id.multiple_headers_dropdown_listview_header_item_divider).setVisibility(VISIBLE);

        return itemView;
    }

    /**
     * 重置所有 header 中图标和文字到原来的颜色
     */
    final void resetHeaderColors() {
        // Guards calls made before inflation has set headerLayout.
        if (headerLayout == null)
            return;

        int count = headerLayout.getChildCount();
        for (int i = 0; i < count; i++) {
            View headerItem = headerLayout.getChildAt(i);
            ImageView icon = (ImageView) headerItem.findViewById(R.id.multiple_headers_dropdown_listview_header_item_arrow);
            icon.setImageResource(R.drawable.commondetail_arrow_expand);

            TextView text = (TextView) headerItem.findViewById(R.id.multiple_headers_dropdown_listview_header_item_text);
            text.setTextColor(getContext().getResources().getColor(R.color.c7));
        }
    }

    /**
     * 更改选中index下 header 中图标和文字的颜色
     */
    final void highlightSelectedHeader() {
        // An out-of-range index or -1 leaves every header in its reset state.
        if (headerLayout.getChildCount() <= selectedIndex || selectedIndex <= -1)
            return;

        View selectedHeader = headerLayout.getChildAt(selectedIndex);
        ImageView icon = (ImageView) selectedHeader.findViewById(R.id.multiple_headers_dropdown_listview_header_item_arrow);
        icon.setImageResource(R.drawable.commondetail_arrow_shrinkup);

        TextView text = (TextView) selectedHeader.findViewById(R.id.multiple_headers_dropdown_listview_header_item_text);
        text.setTextColor(getContext().getResources().getColor(R.color.c9));
    }

    final void updateSelection() {
        // 显示或者隐藏
        if (contentLayout != null) {
            if (selectedIndex == -1) {
                hideContent(false);
            } else {
                // 把 contentLayout 移动到外层容器中
                if (contentLayout.getParent() instanceof MultipleHeadersDropdownListView) {
                    ViewGroup parent = SlidingLayoutHelper.getContainer(this);
                    removeView(contentLayout);
                    // Only FrameLayout and RelativeLayout containers are handled; the top margin
                    // places the content just under the headers.
                    if (parent instanceof FrameLayout) {
                        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
                        lp.topMargin = getRecyclerViewTopMargin();
                        lp.gravity = Gravity.TOP;
                        parent.addView(contentLayout, lp);
                    }
                    if (parent instanceof RelativeLayout) {
                        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
                        lp.topMargin = getRecyclerViewTopMargin();
                        parent.addView(contentLayout, lp);
                    }
                }
                // The adapter is refreshed before showing, so the list holds the newly selected
                // group's options.
                setupRecyclerView();
                showContent();
            }
        }
    }

    private int getRecyclerViewTopMargin() {
        int[] location = new int[2];
        SlidingLayoutHelper.getLocationInContainer(location, this);
        // The top margin is this view's y in the container plus the header and divider heights.
        // For example, at y 200 with 44 px headers and a 1 px divider, the content starts at 245.
        return location[1] + headerLayout.getHeight() + divider.getHeight();
    }

    public void showContent() {
        // When switching between headers while the dropdown is already open, the animation is
        // skipped and only the highlight is refreshed.
        if (contentLayout.getVisibility() != View.VISIBLE) {
            animating = true;

            // 显示
            Animation pulldown = AnimationUtils.loadAnimation(getContext(), R.anim.pull_to_bottom);
            pulldown.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    animating = false;
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
            contentLayout.setVisibility(VISIBLE);
            listView.startAnimation(pulldown);
        }

        View selectedView = getSelectedView();
        // getSelectedView returns null when the index has no matching header, and the text color
        // is then left unchanged.
        if (selectedView != null) {
            // Update the header text color to highlight color.
            TextView text = (TextView) selectedView.findViewById(R.id.multiple_headers_dropdown_listview_header_item_text);
            text.setTextColor(getContext().getResources().getColor(R.color.c9));
        }
    }

    private View getSelectedView() {
        if (selectedIndex > 0 && selectedIndex < headerLayout.getChildCount()) {
            return headerLayout.getChildAt(selectedIndex);
        }
        return null;
    }

    @Override
    protected void onDetachedFromWindow() {
        // The content frame may sit in the outer container rather than in this view, so it is
        // hidden explicitly here.
        if (isContentVisible()) {
            contentLayout.setVisibility(GONE);
        }
        super.onDetachedFromWindow();
    }

    public void hideContent(boolean partial) {
        // The dropdown animates only when the list is visible and has a width; with partial it
        // also needs a non-zero height. Otherwise the same reset happens at once.
        if (listView.getVisibility() == View.VISIBLE && listView.getWidth() != 0 && (listView.getHeight() != 0 || !partial)) {
            Animation pushtop = AnimationUtils.loadAnimation(getContext(), R.anim.push_to_top);
            pushtop.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // Hiding the content and rebuilding the headers wait until the push-up
                    // animation ends.
                    contentLayout.setVisibility(GONE);
                    resetHeaderColors();
                    updateHeaders();
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
            // Clears any running animation first so the push-up starts from the list's current
            // state.
            listView.clearAnimation();
            listView.startAnimation(pushtop);
        } else {
            contentLayout.setVisibility(GONE);
            resetHeaderColors();
            updateHeaders();
        }
    }

    public boolean isContentVisible() {
        return this.contentLayout.getVisibility() == View.VISIBLE;
    }

    private void setupRecyclerView() {
        // The first call builds the layout manager with the top margin at that moment; later opens
        // do not recompute it.
        if (adapter == null) {
            adapter = new MultipleHeadersDropdownListView$5(this);

            MultipleHeadersDropdownLinearLayoutManager layoutManager = new MultipleHeadersDropdownLinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false, getRecyclerViewTopMargin());
            listView.setLayoutManager(layoutManager);
            listView.addItemDecoration(new DividerItemDecoration2(getContext(), contentDivider));
            listView.setAdapter(adapter);
        }

        adapter.notifyDataSetChanged();

    }

    /**
     * Call this after inflation, because updateHeaders uses headerLayout.
     */
    public void setAdapter(DropdownDataProvider provider) {
        this.dataProvider = provider;
        updateHeaders();
    }

    static class ListItemHolder extends RecyclerView.ViewHolder {

        public ListItemHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Receives the clicked header's position and its view.
     */
    interface OnHeaderClickListener {
        void onClick(int i, View view);
    }

    public LinearLayout getHeader() {
        return headerLayout;
    }
}
