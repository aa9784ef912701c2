/*
 * Fills the brand page's goods section. bindContent gathers every product from every goods group
 * into one list, lays out at most the first five as tiles in rows of two, and appends a divider.
 * createGoodsItemView builds each tile at half the screen width with a square image, fills in the
 * name and reference price, and attaches a BrandDetailsHomeGoodsController$1 click listener.
 */
package com.galvalio.brand.brand.mvc.controller;

import android.content.Context;
import android.text.Html;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.basecore.util.Utils;
import com.galvalio.brand.R;
import com.galvalio.brand.brand.model.BrandDetailsHomeDataModel;
import com.galvalio.brand.brand.model.BrandDetailsHomeGoodsItemModel;
import com.galvalio.brand.brand.model.BrandDetailsHomeProductItemModel;
import com.galvalio.brand.brand.mvc.view.BrandDetailsHomeGoodsGridItemView;
import com.galvalio.brand.brand.mvc.view.BrandDetailsListItemView;
import com.galvalio.brand.brand.statistics.BrandColorUtils;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.ResourceUtils;
import com.mirero.base.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 品牌首页“商品专区”模块
 */
public class BrandDetailsHomeGoodsController extends BrandDetailsHomeBinder {
	@Override
	public void bindContent(BrandDetailsListItemView view, BrandDetailsHomeDataModel model) {
        // A null model, no goods groups, or groups that hold no products leave the section view
        // unchanged: nothing is added and the view is not hidden.
        if(model != null) {
            List<BrandDetailsHomeGoodsItemModel> datas = model.getGoods();
            if (CollectionUtils.isEmpty(datas)) {
                return;
            } else {
                List<BrandDetailsHomeProductItemModel> goodsDatas = new ArrayList<BrandDetailsHomeProductItemModel>();
                for (BrandDetailsHomeGoodsItemModel data : datas) {
                    List<BrandDetailsHomeProductItemModel> goods = data.getProduct();
                    if (!CollectionUtils.isEmpty(goods)) {
                        for (BrandDetailsHomeProductItemModel good : goods) {
                            goodsDatas.add(good);
                        }
                    }
                }
                if (CollectionUtils.isEmpty(goodsDatas)) {
                    return;
                } else {
                    LinearLayout linearLayout = null;
                    // The condition i <= 4 caps the section at five tiles; with 7 products the
                    // rows are [0,1], [2,3] and [4].
                    for (int i = 0; i < goodsDatas.size() && i <= 4; i++) {
                        // Each even index starts a new horizontal row, so each odd index fills the
                        // second slot of the row just created.
                        if (i % 2 == 0) {
                            linearLayout = new LinearLayout(view.getContext());
                            linearLayout.setOrientation(LinearLayout.HORIZONTAL);
                            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                                    LinearLayout.LayoutParams.WRAP_CONTENT);
                            layoutParams.setMargins(Utils.dip2px(view.getContext(), 14), 0, Utils.dip2px(view.getContext(), 14),
                                    Utils.dip2px(view.getContext(), 18));
                            linearLayout.setLayoutParams(layoutParams);
                            view.addView(linearLayout);
                        }
                        BrandDetailsHomeGoodsGridItemView itemView = createGoodsItemView(view.getContext(), goodsDatas.get(i));
                        // linearLayout is set by this point on every pass, because the loop starts
                        // at index 0, which is even; the check only guards the null starting
                        // value.
                        if (linearLayout != null) {
                            linearLayout.addView(itemView);
                        }
                    }
                    // The divider goes after the last row and is added only when at least one tile
                    // was built.
                    view.addView(BrandColorUtils.createDividerView(view.getContext()));
                }
            }
        }
	}

	@Override
	protected String buildTitle(Context context) {
		return ResourceUtils.getString(R.string.brand_details_goods);
	}

	private BrandDetailsHomeGoodsGridItemView createGoodsItemView(final Context context, final BrandDetailsHomeProductItemModel product) {
		// w is the screen width minus 28 dp. On a 1080 px screen where 28 dp is 84 px, w is 996,
		// so the image is 498 px square inside a tile 540 px wide.
		int w = ScreenUtils.getScreenWidth(context) - (Utils.dip2px(context, 28));
		BrandDetailsHomeGoodsGridItemView itemView = BrandDetailsHomeGoodsGridItemView.inflate(context);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ScreenUtils.getScreenWidth(context) / 2,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		itemView.setLayoutParams(params);

        // A null product still yields a tile with a click listener but no image, name or price;
        // that listener ignores the click.
        if(product != null) {
            GalvalioImageView image = itemView.getImage();
            resizeImage(context, w, image);
            loadImage(image, product.getGoodPic());

            itemView.getGoodNameView().setText(product.getGoodName());
            itemView.getGoodPriceView().setText(Html.fromHtml(ResourceUtils.getString(R.string.reference_price, product.getGoodMinPrice())));
        }
        itemView.setOnClickListener(new BrandDetailsHomeGoodsController$1(this, product, context));

		return itemView;
	}

	/**
	 * 改变图片尺寸
	 * 
	 * @param image
	 */
	private void resizeImage(Context context, int w, GalvalioImageView image) {
		// Changes the image's existing layout params in place, so the image must already have
		// params from its layout.
		ViewGroup.LayoutParams layoutParams = image.getLayoutParams();
		layoutParams.width = w / 2;
		layoutParams.height = w / 2;
		image.setLayoutParams(layoutParams);
	}
}
