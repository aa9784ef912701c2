/*
 * Shows a category's name: bindItem forwards to bindCategory, which sets the text view to the
 * model's category name with no null checks, so both arguments must be non-null.
 */
package com.galvalio.brand.brand.mvc.controller;

import com.galvalio.brand.brand.mvc.view.BrandCategoryItemView;
import com.galvalio.location.plaza.model.CategoryItemModel;

public class BrandCategoryController extends BrandBaseController<BrandCategoryItemView, CategoryItemModel> {
    @Override
    public void bindItem(BrandCategoryItemView itemView, CategoryItemModel itemModel) {
        bindCategory(itemView, itemModel);
    }

    public void bindCategory(BrandCategoryItemView itemView, CategoryItemModel itemModel) {
        itemView.getTextView().setText(itemModel.getCategoryName());
    }
}
