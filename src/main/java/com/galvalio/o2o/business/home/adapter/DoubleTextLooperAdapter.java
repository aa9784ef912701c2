/*
 * Multi-type adapter that repeats its items without end. While items exist it reports a huge
 * count, and it maps each position back into the list with a modulo, so the DoubleTextViews bound
 * by DoubleTextBinder cycle through the same entries.
 */
package com.galvalio.o2o.business.home.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.galvalio.basecore.base.adapter.recycler.BaseMultiTypeAdapter;
import com.galvalio.o2o.business.home.controller.DoubleTextBinder;
import com.galvalio.o2o.business.home.view.DoubleTextView;
import com.mirero.mvc.BaseBinder;
import com.mirero.mvc.BaseModel;
import com.mirero.mvc.ViewProvider;

public class DoubleTextLooperAdapter extends BaseMultiTypeAdapter {

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        onBindItemHolder((ItemHolder)holder,position);
    }

    @Override
    public void onBindItemHolder(ItemHolder holder, int position) {
        // With 3 items, position 7 binds getItem(7 % 3), the second item. The modulo needs a
        // non-empty list, which holds because the count is 0 when items is empty.
        bindItem(holder.binder, (ViewProvider) holder.itemView, (BaseModel) getItem(position % items.size()));
    }

    @Override
    public int getItemCount() {
        // 模拟无线滚动效果
        return items.isEmpty() ? 0 : Integer.MAX_VALUE;
    }

    @Override
    protected ViewProvider createViewProvider(ViewGroup root, int viewType) {
        return DoubleTextView.inflate(root);
    }

    @Override
    protected BaseBinder createBinder(int viewType) {
        return new DoubleTextBinder();
    }
}
