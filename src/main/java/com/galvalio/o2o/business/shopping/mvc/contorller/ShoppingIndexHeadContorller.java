/*
 * Binds the shopping index header view to its data model: it shows up to four top-category slots
 * with formatted names and a fifth more slot, and attaches one listener object per slot. Each
 * listener keeps a reference to this controller and to the model. When clicked, a listener calls
 * selectCategory, which writes the chosen category into the object GoodsFilter.getInstance()
 * returns and resets its brand and sort fields.
 */
package com.galvalio.o2o.business.shopping.mvc.contorller;

import android.text.TextUtils;
import android.view.View;

import com.galvalio.o2o.business.shopping.filter.GoodsFilter;
import com.galvalio.o2o.business.shopping.model.ShoppingIndexDataModel;
import com.galvalio.o2o.business.shopping.mvc.view.ShoppingIndexHeadView;
import com.mirero.mvc.BaseBinder;

public class ShoppingIndexHeadContorller extends BaseBinder<ShoppingIndexHeadView,ShoppingIndexDataModel>{

	/**
	 * 供点击监听器调用私有的筛选过滤器设定
	 */
	static void selectCategory(ShoppingIndexHeadContorller controller, String categoryName, String categoryId){
	    controller.saveCategorySelection(categoryName, categoryId);
	}

	@Override
	public void bind(ShoppingIndexHeadView headView, ShoppingIndexDataModel model) {
		// With a null model nothing changes; every slot keeps what the previous bind gave it.
		if(model != null) {
			// All five slots are hidden first, so a rebind with fewer categories leaves no stale
			// slot showing; INVISIBLE keeps their layout space.
			headView.getCategoryItem1().setVisibility(View.INVISIBLE);
			headView.getCategoryItem2().setVisibility(View.INVISIBLE);
			headView.getCategoryItem3().setVisibility(View.INVISIBLE);
			headView.getCategoryItem4().setVisibility(View.INVISIBLE);
			headView.getCategoryItem5().setVisibility(View.INVISIBLE);
			
			// With a null list all five slots stay hidden.
			if(model.getTopCategories() != null){
				int size = model.getTopCategories().size();
				// Each check shows one more slot. For example, size 3 shows slots 1 to 3 and
				// leaves 4 and 5 hidden; entries after the fourth are never shown.
				if (size >= 1) {
					headView.getCategoryItem1().setVisibility(View.VISIBLE);
					headView.getCategoryNameItem1().setText(formatCategoryName(model.getTopCategories().get(0).getCatg1Name()));
					headView.getCategoryItem1().setOnClickListener(new ShoppingIndexHeadContorller$1(this, model));
				}

				if (size >= 2) {
					headView.getCategoryItem2().setVisibility(View.VISIBLE);
					headView.getCategoryNameItem2().setText(formatCategoryName(model.getTopCategories().get(1).getCatg1Name()));
					headView.getCategoryItem2().setOnClickListener(new ShoppingIndexHeadContorller$2(this, model));
				}

				if (size >= 3) {
					headView.getCategoryItem3().setVisibility(View.VISIBLE);
					headView.getCategoryNameItem3().setText(formatCategoryName(model.getTopCategories().get(2).getCatg1Name()));
					headView.getCategoryItem3().setOnClickListener(new ShoppingIndexHeadContorller$3(this, model));
				}

				if (size >= 4) {
					headView.getCategoryItem4().setVisibility(View.VISIBLE);
					headView.getCategoryNameItem4().setText(formatCategoryName(model.getTopCategories().get(3).getCatg1Name()));
					headView.getCategoryItem4().setOnClickListener(new ShoppingIndexHeadContorller$4(this, model));
					
					// The fifth slot appears only together with the fourth, showing its image
					// instead of a name, and opens the more categories list.
					headView.getCategoryItem5().setVisibility(View.VISIBLE);
					headView.getCategoryNameItem5().setVisibility(View.GONE);
					headView.getCategoryImageItem5().setVisibility(View.VISIBLE);

                    headView.getCategoryItem5().setOnClickListener(new ShoppingIndexHeadContorller$5(this));
				}
			}
		}
	}

	/**
	 * 处理分类名称换行
	 */
	private String formatCategoryName(String categoryName){
	    // Example: the five-character name ABCDE becomes AB, a newline, then CD, and E is dropped.
	    // Names shorter than four characters are returned unchanged, and a null name would throw.
	    if(categoryName.length() >= 4){
    	    return categoryName.substring(0, 2) + "\n" + categoryName.substring(2, 4);
	    }
	    return categoryName;
	}
	
	/**
	 * 商品列表筛选过滤器设定
	 * @param categoryName  顶级分类名称 
	 * @param categoryId    顶级分类id
	 */
	private void saveCategorySelection(String categoryName,String categoryId){
	    // The name is always written, even when the id below is skipped.
	    GoodsFilter.getInstance().setCategoryName(categoryName);
        // A null or empty id leaves the filter's earlier category id in place; an id that is not
        // numeric makes Long.parseLong throw NumberFormatException.
        if(!TextUtils.isEmpty(categoryId)){
            GoodsFilter.getInstance().setCategoryId(Long.parseLong(categoryId));
        }
        // Brand and sort fields are reset on every category selection.
        GoodsFilter.getInstance().setBrandName("");
        GoodsFilter.getInstance().setBrandId(-10000L);
        GoodsFilter.getInstance().setSortKey("");
        GoodsFilter.getInstance().setSortId(-10000L);
	}
	
}
