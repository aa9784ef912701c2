package com.galvalio.pay.mvc.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galvalio.pay.framework.view.menu.MenuItem2;
import com.galvalio.pay.sub.pocketmoney.filter.BillTypeFilter;

import java.util.List;

/**
 * Grid of bill types for the pocket bill menu. Each item view carries its bill type code as its
 * tag and shows the type's name.
 */
public class MenuAdapter extends RecyclerView.Adapter<MenuAdapter.MenuHolder> {

    public interface ItemClickListener {
        void onItemClick(View v, int position);
    }

    private final Context context;
    private final List<MenuItem2> items;
    private ItemClickListener itemClickListener;

    public MenuAdapter(Context context) {
        this.context = context;
        this.items = BillTypeFilter.buildMenuItems();
    }

    public void setOnItemClickListener(ItemClickListener listener) {
        this.itemClickListener = listener;
    }

    @Override
    public MenuHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        textView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return new MenuHolder(textView);
    }

    @Override
    public void onBindViewHolder(MenuHolder holder, int position) {
        MenuItem2 item = items.get(position);
        holder.titleView.setText(item.getTitle());
        holder.titleView.setTag(item.getKey());
        holder.titleView.setOnClickListener(new ItemClick(position));
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    private class ItemClick implements View.OnClickListener {
        private final int position;

        ItemClick(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            if (itemClickListener != null) {
                itemClickListener.onItemClick(v, position);
            }
        }
    }

    static class MenuHolder extends RecyclerView.ViewHolder {
        final TextView titleView;

        MenuHolder(TextView itemView) {
            super(itemView);
            this.titleView = itemView;
        }
    }
}
