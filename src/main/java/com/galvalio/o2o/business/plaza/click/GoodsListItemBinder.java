/*
 * Fills one goods row from a goods model. It logs an exposure, loads the picture, title, subtitle
 * and price, and shows or hides the purchase-limit line. It then either marks the item sold out or
 * lists its promotion labels, and finally attaches a GoodsItemClickListener for that model. A null
 * model leaves the view untouched, including any listener from an earlier bind.
 */
package com.galvalio.o2o.business.plaza.click;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.home.utils.PriceFormatter;
import com.galvalio.o2o.business.plaza.model.PlazaGoodsDivisionModel;
import com.galvalio.o2o.business.plaza.utils.PlazaDetailTracker;
import com.galvalio.o2o.business.plaza.view.PlazaGoodsListItemView;
import com.galvalio.o2o.business.plaza.view.PlazaPromotionView;
import com.mirero.mvc.BaseBinder;

public class GoodsListItemBinder extends BaseBinder<PlazaGoodsListItemView, PlazaGoodsDivisionModel.Data.Goods> {

    @Override
    public void bind(PlazaGoodsListItemView view, PlazaGoodsDivisionModel.Data.Goods model) {
        if(model != null) {
            // Exposure is tracked on every bind, so a row that is bound again while scrolling
            // reports again.
            PlazaDetailTracker.trackGoodsListOutSw(model.index, model.getId());
            view.getGoodsPic().loadImage(model.getPic());
            view.getGoodsTitle().setText(model.getTitle());
            view.getGoodsSubTitle().setText(model.getSubtitle());
            // If the min price cannot be parsed, the price falls back to 0.00. For example, "12.5"
            // is passed on as 12.5, while "abc" is passed as 0.0.
            double minPrice = 0.00d;
            try {
                minPrice = Double.parseDouble(model.getMinPrice());
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            view.getGoodsPrice().setText(view.getResources().getString(R.string.plaza_yuan, PriceFormatter.formatTwoDecimals(minPrice)));
            // A null rule number hides the line; any non-null value, even an empty one, shows it
            // through the format string.
            if(model.getRuleNum() != null){
                view.getGoodsRestrictioNum().setVisibility(View.VISIBLE);
                view.getGoodsRestrictioNum().setText(view.getResources().getString(R.string.plaza_detail_goods_restriction_num,model.getRuleNum()));
            } else {
                view.getGoodsRestrictioNum().setVisibility(View.GONE);
            }

            LinearLayout promotionsLayout = view.getPromotionsLayout();
            // Rows are reused, so labels from the previous bind are cleared first, or they would
            // pile up; sold-out rows stay empty.
            promotionsLayout.removeAllViews();
            // Any stock flag other than 1, such as 0 or an unexpected value, counts as sold out,
            // and sold-out rows get no promotion labels.
            if (model.getIsHaveStock() != 1) {
                view.getGoodsSoldOut().setVisibility(View.VISIBLE);
                view.getGoodsSoldOutMask().setVisibility(View.VISIBLE);
            } else {
                view.getGoodsSoldOut().setVisibility(View.GONE);
                view.getGoodsSoldOutMask().setVisibility(View.GONE);
                // This one params object is passed to every addView below, so all labels share
                // wrap-content size and a right margin of 15.
                LinearLayout.LayoutParams layoutPramas = (LinearLayout.LayoutParams) promotionsLayout.getLayoutParams();
                layoutPramas.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                layoutPramas.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                layoutPramas.rightMargin = 15;
                String[] promotionDescs = model.getLabel();
                // A null or empty label array adds nothing and leaves the cleared layout empty.
                if (promotionDescs != null && promotionDescs.length > 0) {
                    for (String desc : promotionDescs) {
                        //亮点标识
                        PlazaPromotionView promotionView = new PlazaPromotionView(view.getContext());
                        promotionView.setText(desc);
                        promotionsLayout.addView(promotionView, layoutPramas);
                    }
                }
            }
            // Each bind replaces the row's listener, so a click always opens the goods from the
            // latest bind.
            view.setOnClickListener(new GoodsItemClickListener(GoodsListItemBinder.this, model));
        }
    }
}
