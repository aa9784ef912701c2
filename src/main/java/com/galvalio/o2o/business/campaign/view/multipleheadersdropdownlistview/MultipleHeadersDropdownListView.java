/*
 * Builds a row of equal-width headers from a DropdownAdapter, each able to open a dropdown list of
 * that header's items. Clicking a header that has items selects it and highlights it. The first
 * time a header opens, the content overlay is moved into the root view group just below the
 * header. The one shared list is then rebound to the selected header's items and slides in.
 * Tapping an item, the selected header again, or the empty overlay below the list hides the
 * content. selectedIndex is the state that the header clicks, the list adapter and the hiding
 * paths all share. setAdapter needs onFinishInflate to have run, because it uses the header
 * layout.
 */
package com.galvalio.o2o.business.campaign.view.multipleheadersdropdownlistview;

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

import com.galvalio.o2o.R;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.utils.ViewInflater;
import com.mirero.sliding.utils.SlidingUtils;

/**
 * 多标题栏下拉框列表
 */
public class MultipleHeadersDropdownListView extends LinearLayout implements ViewProvider {

    private LinearLayout header;
    private View divider;
    /**
     * Overlay that holds the list. Once updateContent moves it, its parent is the root view group
     * rather than this view.
     */
    private FrameLayout content;
    private DropdownAdapter dropdownAdapter;
    private RecyclerView list;
    private RecyclerView.Adapter listAdapter;
    /**
     * -1 means no header is open. Otherwise it is the header whose items the list shows. The list
     * adapter reads it on every count and bind, so changing it and notifying switches the list
     * contents.
     */
    private int selectedIndex = -1;

    private boolean headerDivider;
    private boolean contentDivider;
    /**
     * Set when showContent starts its slide-in and cleared when that animation ends. Overlay taps
     * are ignored meanwhile, so a close cannot interrupt the opening.
     */
    private boolean animating;
    private OnHeaderClickListener headerListener;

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
        initViews();
    }

    private void initViews() {
        header = (LinearLayout) findViewById(R.id.multiple_headers_dropdown_listview_header);
        divider = findViewById(R.id.divider_line);
        list = (RecyclerView) findViewById(R.id.multiple_headers_dropdown_listview_list);
        content = (FrameLayout) findViewById(R.id.multiple_headers_dropdown_listview_content);
        content.setBackgroundColor(getContext().getResources().getColor(R.color.loading_view_background));
        // The overlay covers the area below the header. A touch-down whose y is greater than the
        // list's height lands in the empty part under the list and closes the dropdown. Returning
        // true consumes every touch, so the page beneath does not react while the overlay shows.
        content.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (MotionEvent.ACTION_DOWN == event.getAction() && event.getY() > list.getHeight()) {
                    if (!animating) {
                        hideContent(false);
                        // hideContent leaves selectedIndex untouched, so the selection is cleared
                        // here; otherwise the next click on the same header would only toggle it
                        // off.
                        selectedIndex = -1;
                    }
                }
                return true;
            }
        });
    }

    interface OnHeaderClickListener {
        public void onHeaderClick(int index, View headerView);
    }

    /**
     * Takes a color resource id, not a color value, and resolves it through the resources.
     */
    public void setHeaderColor(int color) {
        header.setBackgroundColor(getContext().getResources().getColor(color));
    }

    /**
     * Read by refreshHeaders, so set it before setAdapter for it to affect the dividers between
     * headers.
     */
    public void setShowHeaderDivider(boolean divider) {
        this.headerDivider = divider;
    }

    /**
     * Read only once, when setupAdapter first creates the list decoration; changing it after the
     * first open has no effect.
     */
    public void setContentListDivider(boolean divider) {
        this.contentDivider = divider;
    }

    /**
     * Rebuilds the headers from the adapter. When the child count already equals the header count,
     * existing children are reused and only their text and listeners are rebound. Otherwise every
     * child is removed and inflated anew. Example: going from 3 headers to 4 inflates 4 new
     * children.
     */
    private void refreshHeaders() {
        if (dropdownAdapter == null) {
            return;
        }
        int count = dropdownAdapter.getHeaderCount();
        if (count != header.getChildCount()) {
            header.removeAllViews(); // 避免重复创建子项
        }
        
        if (count == 0) {
            return;
        }
        // A weight sum equal to the count, with each child at width 0 and weight 1, gives every
        // header the same share of the row.
        header.setWeightSum(count);
        for (int i = 0; i < count; i++) {
            View view = createHeaderItem(i, i < count - 1 && headerDivider);
            LayoutParams params = new LayoutParams(0, LayoutParams.MATCH_PARENT);
            params.weight = 1;
            // A reused child is still attached, so only newly inflated views are added.
            if (null == view.getParent()) {
                header.addView(view, params);
            }
        }
    }

    /**
     * Returns the existing child at position when there is one, so repeated refreshes keep the
     * same views.
     */
    private View createHeaderItem(final int position, boolean showDivider) {
        View child = header.getChildAt(position);
        if (child == null) {
            child = (RelativeLayout) ViewInflater.inflate(this, R.layout.multiple_headers_dropdown_listview_header_item);
        }
        TextView text = (TextView) child.findViewById(R.id.multiple_headers_dropdown_listview_header_item_text);
        // A LengthFilter on a TextView also applies to setText, so header text longer than the
        // adapter's maximum is cut.
        text.setFilters(new InputFilter[] {
            new InputFilter.LengthFilter(dropdownAdapter.getHeaderTextMaxLength())
        });
        text.setText(dropdownAdapter.getHeaderText(position));
        child.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (headerListener != null) {
                    headerListener.onHeaderClick(position, v);
                }
                // Headers with no items never open. Clicking the open header again sets -1, and
                // updateContent then hides the list. Clicking another header clears all highlights
                // before marking the new one.
                if (dropdownAdapter.getItemCount(position) >= 1) {
                    if (selectedIndex == position) {
                        selectedIndex = -1;
                    } else {
                        resetHeaderColors();
                        selectedIndex = position;
                        highlightSelected();
                    }
                    updateContent();
                }
            }
        });
        if (showDivider) {
            child.findViewById(R.id.multiple_headers_dropdown_listview_header_item_divider).setVisibility(View.VISIBLE);
        }
        return child;
    }

    /**
     * Puts every header back to the expand arrow and the c7 text color. It skips nothing, so it
     * also clears the previous selection.
     */
    private void resetHeaderColors() {
        if (header != null) {
            int count = header.getChildCount();
            for (int i = 0; i < count; i++) {
                View view = header.getChildAt(i);
                ImageView imageView = (ImageView) view.findViewById(R.id.multiple_headers_dropdown_listview_header_item_arrow);
                imageView.setImageResource(R.drawable.filmdetail_arrow_expand);
                TextView text = (TextView) view.findViewById(R.id.multiple_headers_dropdown_listview_header_item_text);
                text.setTextColor(getContext().getResources().getColor(R.color.c7));
            }
        }
    }

    private void highlightSelected() {
        // Bounds check, so -1 or a stale index past the last child highlights nothing.
        if (header.getChildCount() > selectedIndex && selectedIndex > -1) {
            View selected = header.getChildAt(selectedIndex);
            ImageView imageView = (ImageView) selected.findViewById(R.id.multiple_headers_dropdown_listview_header_item_arrow);
            imageView.setImageResource(R.drawable.filmdetail_arrow_shrinkup);
            TextView text = (TextView) selected.findViewById(R.id.multiple_headers_dropdown_listview_header_item_text);
            text.setTextColor(getContext().getResources().getColor(R.color.c9));
        }
    }

    private void updateContent() {
        if (content == null) {
            return;
        }
        // With -1 the list is hidden. Otherwise the overlay is moved, if needed, and then the list
        // is rebound and shown.
        if (selectedIndex == -1) {
            this.hideContent(false);
        } else {
            // The move happens only while the overlay is still this view's child, so it runs once.
            // Placed in the root group, the overlay can cover the page below instead of being
            // clipped to this view.
            if (content.getParent() instanceof MultipleHeadersDropdownListView) {
                ViewGroup parent = SlidingUtils.getRootViewGroup(this);
                removeView(content);
                if (parent instanceof FrameLayout) {
                    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                            LayoutParams.MATCH_PARENT);
                    // The top margin places the overlay right under the header. Example: this view
                    // at y 200, header 88 and divider 2 give 290.
                    params.topMargin = getRecyclerViewTopMargin();
                    params.gravity = Gravity.TOP;
                    parent.addView(content, params);
                }
                if (parent instanceof RelativeLayout) {
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                            LayoutParams.MATCH_PARENT);

                    params.topMargin = getRecyclerViewTopMargin();
                    parent.addView(content, params);
                } 
            }
            setupAdapter();
            showContent();
        }
    }
    
    /**
     * Adds the header and divider heights to the y value SlidingUtils.getLocation writes into the
     * second slot, giving the screen y just below the header.
     */
    private int getRecyclerViewTopMargin() {
        int[] top = new int[2];
        SlidingUtils.getLocation(top, this);
        return top[1] + header.getHeight() + divider.getHeight();
    }

    public void showContent() {
        // Animates only when the overlay becomes visible. Switching from one open header to
        // another just rebinds the list, with no slide-in.
        if (content.getVisibility() != View.VISIBLE) {
            animating = true;
            Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.pull_to_bottom);
            animation.setAnimationListener(new Animation.AnimationListener() {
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
            content.setVisibility(View.VISIBLE);
            list.startAnimation(animation);
        }
        View selected = getSelectedView();
        if (selected != null) {
            ((TextView) selected.findViewById(R.id.multiple_headers_dropdown_listview_header_item_text)).setTextColor(getContext()
                    .getResources().getColor(R.color.c9));
        }
    }
    
    private View getSelectedView() {
        return selectedIndex > 0 && selectedIndex < header.getChildCount() ? header.getChildAt(selectedIndex) : null;
    }

    /**
     * After updateContent the overlay lives in the root view group and is not removed with this
     * view. Hiding it here keeps it from staying on screen.
     */
    @Override
    protected void onDetachedFromWindow() {
        if (isContentVisible()) {
            content.setVisibility(View.GONE);
        }
        super.onDetachedFromWindow();
    }

    public void hideContent(boolean isAni) {
        // Slides the list up only if it is visible and has a width. The zero-height test applies
        // only when isAni is true. Otherwise it hides at once. Both paths end by hiding the
        // overlay, resetting colors and refreshing the headers, but selectedIndex is left as is.
        if (list.getVisibility() == View.VISIBLE && list.getWidth() != 0 && (list.getHeight() != 0 || !isAni)) {
            Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.push_to_top);
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    content.setVisibility(View.GONE);
                    resetHeaderColors();
                    refreshHeaders();
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
            // Cancels any animation still running on the list, such as a slide-in, before the
            // slide-up starts.
            list.clearAnimation();
            list.startAnimation(animation);
        } else {
            content.setVisibility(View.GONE);
            resetHeaderColors();
            refreshHeaders();
        }
    }

    public boolean isContentVisible() {
        return content.getVisibility() == View.VISIBLE;
    }

    private void setupAdapter() {
        // The adapter and layout manager are created on the first open. Later calls only notify,
        // and the adapter then picks up the new selectedIndex.
        if (listAdapter == null) { // 按需加载
            listAdapter = new RecyclerView.Adapter() {
                @Override
                public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
                    onBindItemViewHolder((ItemViewHolder) viewHolder, position);
                }

                @Override
                public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
                    return onCreateItemViewHolder(viewGroup, position);
                }

                public ItemViewHolder onCreateItemViewHolder(ViewGroup viewGroup, int position) {
                    // The wrapper intercepts every touch, so views inside the adapter's item never
                    // react. Row clicks go only to the listener set in onBindItemViewHolder.
                    FrameLayout layout = new FrameLayout(getContext()) {// 拦截子视图的触摸事件
                        @Override
                        public boolean onInterceptTouchEvent(MotionEvent ev) {
                            return true;
                        }
                    };
                    // The int RecyclerView passes here is the view type, and it goes unused. The
                    // item view is built for the selected header instead.
                    View itemView = dropdownAdapter.createItemView(selectedIndex);
                    itemView.setClickable(false);
                    layout.addView(itemView);
                    // Every row gets the same fixed height from a dimension resource, which
                    // matches the layout manager's rule that all rows are as tall as row 0.
                    RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(LayoutParams.MATCH_PARENT,
                            (int) getContext().getResources()
                            .getDimension(R.dimen.multiple_headers_dropdown_listview_item_height));
                    layout.setLayoutParams(params);
                    return new ItemViewHolder(layout);
                }

                public void onBindItemViewHolder(final ItemViewHolder holder, final int position) {
                    dropdownAdapter.bindItemView(((FrameLayout) holder.itemView).getChildAt(0),
                            dropdownAdapter.getItemText(selectedIndex, position), selectedIndex, position);
                    holder.itemView.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The adapter is told first. The inner view's own click listener then
                            // runs through performClick, which works even though the view was made
                            // non-clickable. Finally the list closes and the selection is cleared.
                            dropdownAdapter.onItemClick(selectedIndex, position);
                            ((FrameLayout) holder.itemView).getChildAt(0).performClick();
                            hideContent(false);
                            selectedIndex = -1;
                        }
                    });
                }

                @Override
                public int getItemCount() {
                    return dropdownAdapter.getItemCount(selectedIndex);
                }
            };
            
            // The top margin is computed once, at first open. The layout manager uses it to decide
            // whether the list may shrink to its rows.
            RecyclerView.LayoutManager layoutManager = new MultipleHeadersDropdownLinearLayoutManager(getContext(),
                    LinearLayoutManager.VERTICAL, false, getRecyclerViewTopMargin());
            list.setLayoutManager(layoutManager);
            list.addItemDecoration(new ListDividerDecoration(getContext(), contentDivider));
            list.setAdapter(listAdapter);
        }
        listAdapter.notifyDataSetChanged();
    }

    static class ItemViewHolder extends RecyclerView.ViewHolder {
        public ItemViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Stores the adapter and builds the headers right away, so the view must already be inflated.
     */
    public void setAdapter(DropdownAdapter adapter) {
        this.dropdownAdapter = adapter;
        refreshHeaders();
    }
    
    public LinearLayout getHeader() {
        return header;
    }

}
