package com.galvalio.ps.sub.bluetoothbox.view.adapter;

import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galvalio.o2o.framework.adapter.BaseRecyclerAdapter;
import com.galvalio.o2o.framework.adapter.BaseViewHolder;
import com.galvalio.ps.R;
import com.galvalio.ps.sub.bluetoothbox.model.BtBoxNearbyCategoryModel;

/**
 * Category list of the nearby boxes page. The selected category (matched by cfgId) is drawn
 * with the selected background, the others with the normal one.
 */
public class CategoryAdapter extends BaseRecyclerAdapter<CategoryAdapter.CategoryViewHolder, BtBoxNearbyCategoryModel.Data> {

    private BtBoxNearbyCategoryModel.Data selectedCategory;

    public void setSelectedCategory(BtBoxNearbyCategoryModel.Data selectedCategory) {
        this.selectedCategory = selectedCategory;
        notifyDataSetChanged();
    }

    public BtBoxNearbyCategoryModel.Data getSelectedCategory() {
        return selectedCategory;
    }

    private boolean isSelected(BtBoxNearbyCategoryModel.Data item) {
        return selectedCategory != null && item != null && selectedCategory.getCfgId() != null
                && selectedCategory.getCfgId().equals(item.getCfgId());
    }

    @Override
    public CategoryViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        TextView textView = new TextView(parent.getContext());
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
                parent.getResources().getDisplayMetrics());
        textView.setPadding(padding, padding, padding, padding);
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        textView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return new CategoryViewHolder(textView);
    }

    class CategoryViewHolder extends BaseViewHolder<BtBoxNearbyCategoryModel.Data> {

        private final TextView nameView;

        CategoryViewHolder(View itemView) {
            super(itemView);
            nameView = (TextView) itemView;
        }

        @Override
        protected void onBind(BtBoxNearbyCategoryModel.Data model, int position) {
            nameView.setText(model.getCfgName());
            boolean selected = isSelected(model);
            nameView.setSelected(selected);
            nameView.setBackgroundResource(selected ? R.drawable.btbox_item_selected : R.drawable.btbox_item_nomal);
        }
    }
}
