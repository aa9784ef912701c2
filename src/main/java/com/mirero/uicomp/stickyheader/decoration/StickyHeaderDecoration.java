package com.mirero.uicomp.stickyheader.decoration;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;
import java.util.Map;

/**
 * Item decoration that draws a section header above the first row of each section and keeps the
 * header of the topmost section stuck to the top of the list until the next header pushes it
 * up. Headers are built once per header id and cached; call {@link #invalidateHeaders()} when the
 * adapter's data changes.
 */
public class StickyHeaderDecoration extends RecyclerView.ItemDecoration {

    public static final long NO_HEADER_ID = -1L;

    private final StickyHeaderAdapter adapter;

    private final Map<Long, RecyclerView.ViewHolder> headerCache = new HashMap<Long, RecyclerView.ViewHolder>();

    public StickyHeaderDecoration(StickyHeaderAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * Drops the cached header views, so they are built and bound again on the next draw.
     */
    public void invalidateHeaders() {
        headerCache.clear();
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int headerHeight = 0;
        // Room for the header is left only above the first row of a section.
        if (position != RecyclerView.NO_POSITION && hasHeader(position) && isFirstInSection(position)) {
            headerHeight = getHeader(parent, position).itemView.getHeight();
        }
        outRect.set(0, headerHeight, 0, 0);
    }

    @Override
    public void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        int count = parent.getChildCount();
        long previousHeaderId = NO_HEADER_ID;
        for (int layoutPosition = 0; layoutPosition < count; layoutPosition++) {
            View child = parent.getChildAt(layoutPosition);
            int adapterPosition = parent.getChildAdapterPosition(child);
            if (adapterPosition == RecyclerView.NO_POSITION || !hasHeader(adapterPosition)) {
                continue;
            }
            long headerId = adapter.getHeaderId(adapterPosition);
            // One header per visible section.
            if (headerId == previousHeaderId) {
                continue;
            }
            previousHeaderId = headerId;
            View header = getHeader(parent, adapterPosition).itemView;
            int top = getHeaderTop(parent, child, header, adapterPosition, layoutPosition);
            canvas.save();
            canvas.translate(child.getLeft(), top);
            header.draw(canvas);
            canvas.restore();
        }
    }

    private boolean hasHeader(int position) {
        return adapter.getHeaderId(position) != NO_HEADER_ID;
    }

    private boolean isFirstInSection(int position) {
        return position == 0 || adapter.getHeaderId(position - 1) != adapter.getHeaderId(position);
    }

    /**
     * Top of the header drawn for child. The topmost visible section's header sticks at 0, and is
     * pushed up when the next section's header reaches it.
     */
    private int getHeaderTop(RecyclerView parent, View child, View header, int adapterPosition, int layoutPosition) {
        int headerHeight = header.getHeight();
        int top = (int) child.getY() - headerHeight;
        if (layoutPosition == 0) {
            long currentId = adapter.getHeaderId(adapterPosition);
            int count = parent.getChildCount();
            for (int i = 1; i < count; i++) {
                View next = parent.getChildAt(i);
                int nextPosition = parent.getChildAdapterPosition(next);
                if (nextPosition != RecyclerView.NO_POSITION && hasHeader(nextPosition)
                        && adapter.getHeaderId(nextPosition) != currentId) {
                    int nextHeaderHeight = getHeader(parent, nextPosition).itemView.getHeight();
                    int offset = (int) next.getY() - (headerHeight + nextHeaderHeight);
                    if (offset < 0) {
                        return offset;
                    }
                    break;
                }
            }
            top = Math.max(0, top);
        }
        return top;
    }

    private RecyclerView.ViewHolder getHeader(RecyclerView parent, int position) {
        long key = adapter.getHeaderId(position);
        RecyclerView.ViewHolder holder = headerCache.get(key);
        if (holder == null) {
            holder = adapter.onCreateHeaderViewHolder(parent);
            View header = holder.itemView;
            adapter.onBindHeaderViewHolder(holder, position);

            ViewGroup.LayoutParams params = header.getLayoutParams();
            int width = params != null ? params.width : ViewGroup.LayoutParams.MATCH_PARENT;
            int height = params != null ? params.height : ViewGroup.LayoutParams.WRAP_CONTENT;
            int widthSpec = View.MeasureSpec.makeMeasureSpec(parent.getWidth(), View.MeasureSpec.EXACTLY);
            int heightSpec = View.MeasureSpec.makeMeasureSpec(parent.getHeight(), View.MeasureSpec.UNSPECIFIED);
            int childWidth = ViewGroup.getChildMeasureSpec(widthSpec,
                    parent.getPaddingLeft() + parent.getPaddingRight(), width);
            int childHeight = ViewGroup.getChildMeasureSpec(heightSpec,
                    parent.getPaddingTop() + parent.getPaddingBottom(), height);
            header.measure(childWidth, childHeight);
            header.layout(0, 0, header.getMeasuredWidth(), header.getMeasuredHeight());
            headerCache.put(key, holder);
        }
        return holder;
    }
}
