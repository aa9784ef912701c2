/*
 * Binds one newest-brand entry: title visibility, brand name, category, banner and logo, plus a
 * grid of goods slots. It acts only when the entry's item type equals the TYPE_NEWEST_LIST type.
 * It then installs a click listener that opens the brand and hands the model to the view's own
 * bindNewest. The goods grid is filled by walking the container's child rows and their goods views
 * in order, consuming the model's goods list one entry per slot. bind casts the generic arguments,
 * so a mismatched pair throws ClassCastException.
 */
package com.galvalio.brand.brand.mvc.controller;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.generic.RoundingParams;
import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.brand.R;
import com.galvalio.brand.brand.adapter.BigBrandHomeAdapter;
import com.galvalio.brand.brand.model.BigBrandResultModel.BigBrandDataModel.BigBrandNewestItemModel;
import com.galvalio.brand.brand.model.BigBrandResultModel.BigBrandDataModel.BigBrandNewestItemModel.NewestGoodsItemModel;
import com.galvalio.brand.brand.mvc.view.BigBrandGoodsListItemView;
import com.galvalio.brand.brand.mvc.view.BigBrandNewestListItemView;
import com.mirero.mvc.BaseModel;
import com.mirero.mvc.ViewProvider;

public class BigBrandNewestListItemViewController extends BrandBaseController {

    @Override
    public void bind(ViewProvider view, BaseModel model) {
        BigBrandNewestListItemView itemView = (BigBrandNewestListItemView) view;
        BigBrandNewestItemModel resultModel = (BigBrandNewestItemModel)model;
        fillItem(itemView, resultModel);

    }

    public void fillItem(final BigBrandNewestListItemView itemView,
            final BigBrandNewestItemModel itemModel) {
        // A null view or model leaves the entry unchanged.
        if (null != itemView && null != itemModel) {
            String type = itemModel.getItemType();
            // Any other item type, or a null one, skips all binding, so the view keeps whatever it
            // showed before.
            if (BigBrandHomeAdapter.ListType.TYPE_NEWEST_LIST.getType().equals(type)) {
                itemView.setOnClickListener(new BigBrandNewestClickListener(this, itemModel));
                itemView.bindNewest(itemModel);
                if (itemModel.isShowNewestTitle()) {
                    itemView.getTitle().setVisibility(View.VISIBLE);
                } else {
                    itemView.getTitle().setVisibility(View.GONE);
                }
                itemView.getBrandName().setText(itemModel.getBrandName());
                itemView.getCateNameView().setText(itemModel.getBrandCate());
                itemView.getBanner().loadImage(itemModel.getBrandPic(),
                        R.drawable.brand_default_img_black_16_7);
                itemView.getBrandLogo().loadImage(itemModel.getBrandLogo(),
                        R.drawable.brand_default_img_black_1_1);
                // i counts goods consumed across all rows, while j walks the container's children
                // and k the children of one row. Only LinearLayout children count as rows, and
                // only BigBrandGoodsListItemView children count as slots; other children are
                // passed over without using a goods entry.
                LinearLayout container = itemView.getContainer();
                int i = 0;
                for (int j = 0; j < container.getChildCount(); j++) {
                    if (container.getChildAt(j) instanceof LinearLayout) {
                        LinearLayout lineLayout = (LinearLayout) container.getChildAt(j);
                        for (int k = 0; k < lineLayout.getChildCount(); k++) {
                            if (lineLayout.getChildAt(k) instanceof BigBrandGoodsListItemView) {
                                // For example, two rows of three slots with four goods: row one
                                // takes goods 0 to 2, and row two's first slot takes goods 3. Its
                                // second slot then breaks out, and its third slot is never
                                // reached.
                                if (itemModel.getGoodsList().size() > i) {
                                    // The index advances before the null check, so a null entry
                                    // uses up its slot: that slot keeps its old content and the
                                    // next slot gets the following entry.
                                    NewestGoodsItemModel model = itemModel.getGoodsList().get(i++);
                                    if (model != null) {
                                        BigBrandGoodsListItemView view = (BigBrandGoodsListItemView) lineLayout
                                                .getChildAt(k);
                                        GalvalioImageView image = (GalvalioImageView) view
                                                .findViewById(R.id.image);
                                        roundCorners(image);
                                        TextView goodsPriceRmb = (TextView) view
                                                .findViewById(R.id.tv_goods_price);
                                        TextView goodsName = (TextView) view
                                                .findViewById(R.id.news_goods_name);
                                        image.loadImage(model.getGoodsPic(),
                                                R.drawable.brand_default_img_black_1_1);
                                        goodsPriceRmb
                                                .setText(itemView
                                                        .getContext()
                                                        .getResources()
                                                        .getString(
                                                                R.string.brand_flashbuy_rmb_symbol)
                                                        + model.getGoodsPrice());
                                        // A missing name is shown as empty text.
                                        goodsName.setText(model.getGoodsName() == null ? ""
                                                : model.getGoodsName());
                                    }
                                } else {
                                    // Leaves only the current row; the outer loop moves to the
                                    // next row, whose first slot breaks again while goods remain
                                    // exhausted.
                                    break;
                                }
                            }
                        }
                    }
                }

            }
        }
    }
    
    /**
     * Sets a 15 pixel radius on all four corners through the Fresco hierarchy. It is applied again
     * on every bind, which only replaces the rounding settings with equal ones.
     */
    private void roundCorners(GalvalioImageView draweeView) {
        float radius = 15;
        RoundingParams roundingParams = RoundingParams.fromCornersRadius(radius);
        draweeView.getHierarchy().setRoundingParams(roundingParams);
    }
}
