/*
 * Supplies the filter panel's RecyclerView rows. Each row is inflated from menu_filter_item and
 * shows only its MenuItem2 title in the menu_tv_title text view.
 */
package com.galvalio.pay.framework.view.menu;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galvalio.basecore.util.ViewUtils;
import com.galvalio.o2o.framework.adapter.BaseRecyclerAdapter;
import com.galvalio.o2o.framework.adapter.BaseViewHolder;
import com.galvalio.pay.R;

public class MenuFilterAdapter extends BaseRecyclerAdapter {
    @Override
    public BaseViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    /**
     * Kept apart from onCreateItemViewHolder so it can return the concrete MenuItemHolder type.
     * viewType is ignored, so every row uses the same layout.
     */
    public MenuItemHolder createHolder(ViewGroup parent, int viewType) {
        return new MenuItemHolder(ViewUtils.newInstance(parent, R.layout.menu_filter_item));
    }


    public class MenuItemHolder extends BaseViewHolder<MenuItem2> {
        final TextView titleView;

        MenuItemHolder(View v) {
            super(v);
            titleView = (TextView) v.findViewById(R.id.menu_tv_title);
        }

        @Override
        protected void onBind(MenuItem2 item, int position) {
            titleView.setText(item.getTitle());
        }

    }
}
