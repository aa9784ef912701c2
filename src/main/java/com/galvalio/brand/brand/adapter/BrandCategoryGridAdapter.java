/*
 * Grid of category items on an editable list base, where the view type decides which background
 * drawable a new cell gets and every cell shares one controller.
 */
package com.galvalio.brand.brand.adapter;

import android.view.ViewGroup;

import com.galvalio.brand.R;
import com.galvalio.brand.brand.mvc.controller.BrandCategoryController;
import com.galvalio.brand.brand.mvc.view.BrandCategoryItemView;
import com.galvalio.location.plaza.model.CategoryItemModel;
import com.mirero.mvc.BaseBinder;
import com.mirero.mvc.ViewProvider;

public class BrandCategoryGridAdapter extends EditableListAdapter<CategoryItemModel> {
    
    public enum BrandGridItemType {
        TYPE_SELECTED(0),TYPE_NOT_SELECTED(1);
        
        private int mType;
        
        BrandGridItemType(int type) {
            mType = type;
        }
        
        public int getType() {
            return mType;
        }
    };
    
    
    /**
     * Every position reports this one value as its view type, so all cells in the grid get the
     * same background.
     */
    private BrandGridItemType itemType = BrandGridItemType.TYPE_NOT_SELECTED;
    
    @Override
    public int getItemViewType(int position) {  
       return itemType.getType();
    }
    
    @Override
    protected ViewProvider createViewHolder(ViewGroup viewGroup, int viewType) {
        BrandCategoryItemView itemView = BrandCategoryItemView.inflate(viewGroup);
        // The background is set once, when the cell is inflated, not on each bind, so a cell keeps
        // the drawable chosen for the view type it was created with.
        if(viewType == BrandGridItemType.TYPE_SELECTED.getType()){
            itemView.setBackgroundResource(R.drawable.brand_category_item_select);
        }else{
            itemView.setBackgroundResource(R.drawable.brand_category_item);
        }
        return itemView;
    }

    @Override
    protected BaseBinder createBinder(int viewType) {
        return new BrandCategoryController();
    }
}
