/*
 * Binds a brand-category block: a container of LinearLayout rows whose FixedAspectRatioFrameLayout
 * cells are filled, in order, from the model's category list. bind casts the generic view and
 * model and hands them to bindCategories. bindCategories first lets the view bind its newest-item
 * part, then walks rows and cells, loading each category picture and attaching a
 * CategoryItemClickListener that carries a 1-based position. Cells beyond the list length are left
 * untouched.
 */
package com.galvalio.brand.brand.mvc.controller;

import android.widget.LinearLayout;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.brand.R;
import com.galvalio.brand.brand.adapter.BigBrandHomeAdapter;
import com.galvalio.brand.brand.model.BigBrandResultModel;
import com.galvalio.brand.brand.mvc.view.BigBrandCategoryItemView;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.mvc.BaseModel;
import com.mirero.mvc.ViewProvider;
import com.mirero.uicomp.fixratio.FixedAspectRatioFrameLayout;

/**
 * Function: 品牌分类条目
 */
public class BigBrandCategoryItemViewController extends BrandImageBaseController{

    @Override
    public void bind(ViewProvider viewProvider, BaseModel baseModel) {
        // Both casts throw ClassCastException if the view provider or model is of another type.
        bindCategories((BigBrandCategoryItemView) viewProvider, (BigBrandResultModel.BigBrandDataModel.BigBrandNewestItemModel) baseModel);
    }

    /**
     * 绑定分类
     */
    public void bindCategories(BigBrandCategoryItemView view, BigBrandResultModel.BigBrandDataModel.BigBrandNewestItemModel model) {
        // Nothing is bound unless the view and model exist, the category list is non-empty and the
        // item type equals the category type; otherwise the view stays as it was.
        if(view != null && model != null && !CollectionUtils.isEmpty(model.getCategorysList())
                && BigBrandHomeAdapter.ListType.TYPE_GATEGORY.getType().equals(model.getItemType())) {
            view.bindNewest(model);
            LinearLayout categoryRootLayout = view.getContainer();
            // i indexes rows in the container, while n counts categories used across all rows, so
            // filling continues from row to row: with 3-cell rows and 5 categories, row 0 takes
            // categories 0 to 2 and row 1 takes 3 and 4.
            for(int i = 0, n = 0; i < categoryRootLayout.getChildCount(); i++) {
                if(categoryRootLayout.getChildAt(i) instanceof LinearLayout) {
                    LinearLayout categoryItemLayout = (LinearLayout)categoryRootLayout.getChildAt(i);
                    for(int j = 0; j < categoryItemLayout.getChildCount(); j++) {
                        if(categoryItemLayout.getChildAt(j) instanceof FixedAspectRatioFrameLayout) {
                            // The break ends only the current row's inner loop; later rows still
                            // run but break again at their first cell.
                            if(model.getCategorysList().size() <= n) {
                                break;
                            }
                            BigBrandResultModel.BigBrandDataModel.BigBrandCategorysItemModel categorysItemModel =
                                    model.getCategorysList().get(n++);
                            // A null entry still uses up its index, so its cell is skipped and the
                            // next category goes to the next cell.
                            if(categorysItemModel != null) {
                                FixedAspectRatioFrameLayout itemLayout = (FixedAspectRatioFrameLayout)categoryItemLayout.getChildAt(j);
                                GalvalioImageView logoView = (GalvalioImageView)itemLayout.findViewById(R.id.image);
                                logoView.loadImage(categorysItemModel.getPicture());
                                // Position is row index times the row's child count plus cell
                                // index plus one, e.g. row 1, cell 2 with 3 children per row gives
                                // 1*3+2+1 = 6; children that are not cells count too.
                                final String position = String.valueOf(i * categoryItemLayout.getChildCount() + j + 1);
                                itemLayout.setOnClickListener(new CategoryItemClickListener(position, categorysItemModel, view));
                            }
                        }
                    }
                }
            }
        }
    }


}
