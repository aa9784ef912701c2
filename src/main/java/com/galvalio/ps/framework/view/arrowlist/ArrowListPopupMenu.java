/*
 * Shows a popup whose content is a vertical RecyclerView list inflated from a fixed layout.
 * Subclasses supply the row view holders through createViewHolder, callers pass data with
 * setItems, and they pass a click handler with setListener. Taps reach the adapter's listener,
 * which forwards them to whatever handler is set at that moment. The menu view is handed to the
 * window as content only in onBeforeShow, and showAtOffset measures it first to place it against
 * the anchor's width.
 */
package com.galvalio.ps.framework.view.arrowlist;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.galvalio.basecore.util.ViewUtils;
import com.galvalio.o2o.framework.adapter.BaseRecyclerAdapter;
import com.galvalio.o2o.framework.adapter.BaseSimpleRecyclerAdapter;
import com.galvalio.o2o.framework.adapter.BaseViewHolder;
import com.galvalio.o2o.framework.adapter.DividerItemDecoration2;
import com.galvalio.ps.R;
import com.galvalio.ps.framework.widget.PopupMenuWindow;

import java.util.List;

public abstract class ArrowListPopupMenu<T> extends PopupMenuWindow {
    private Context context;
    private final BaseRecyclerAdapter<BaseViewHolder<T>, T> adapter;
    private View menuView;
    private RecyclerView recyclerView;
    /**
     * Read at each click, so replacing it with setListener takes effect on later taps; while it is
     * null, clicks are dropped.
     */
    private OnItemClickListener<T> listener;


    public void showAtOffset(int xOffset, int yOffset) {
        int anchorWidth = anchorView.getWidth();
        menuView.measure(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Example: anchor 300 px wide, menu measuring 200 px and xOffset 10 give x = 300 - 200 +
        // 10 = 110. With xOffset 0 the menu's width is taken back from the anchor's width, so
        // their right edges line up when x counts from the anchor's left.
        int x = anchorWidth - menuView.getMeasuredWidth() + xOffset;
        show(x, yOffset);
    }
    public ArrowListPopupMenu(View anchorView) {
        super(anchorView);
        this.context = anchorView.getContext();
        this.menuView = ViewUtils.newInstance(this.anchorView.getContext(),R.layout.framework_arrow_list_pop_menu);

        recyclerView = (RecyclerView) menuView.findViewById(R.id.rv_menu);
        recyclerView.setLayoutManager(new LinearLayoutManager(anchorView.getContext()));
        recyclerView.addItemDecoration(new DividerItemDecoration2(context, LinearLayoutManager.VERTICAL));

        adapter = new BaseSimpleRecyclerAdapter<T>() {
            @Override
            public BaseViewHolder<T> onCreateItemViewHolder(ViewGroup parent, int viewType) {
                // Holder creation is delegated to the subclass, so rows are built only by its
                // createViewHolder.
                return ArrowListPopupMenu.this.createViewHolder(parent, viewType);
            }
        };
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener<T>() {
            @Override
            public void onItemClick(View view, T data, int position) {
                // The boolean returned by the handler is not used here.
                if (listener != null) {
                    listener.onItemClick(view,data,position);
                }
            }
        });
        recyclerView.setAdapter(adapter);
    }

    protected abstract BaseViewHolder<T> createViewHolder(ViewGroup parent, int viewType);

    public void setItems(List<T> items) {
        adapter.setItems(items);
    }


    @Override
    protected void onBeforeShow() {
        super.onBeforeShow();
        setContentView(menuView);
    }

    public void setListener(@Nullable OnItemClickListener<T> listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener<T> {
        /** 点击item事件 **/
        boolean onItemClick(View view, T data, int position);
    }
}
