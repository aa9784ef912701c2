/*
 * Binds one goods thumbnail inside a plaza entry. It shows a will-start icon while the plaza
 * item's ad info reports a server time before the start time, loads the goods picture, and then
 * writes the sale and original prices. Call setPlazaItem before bind, because bind reads the ad
 * info without a null check.
 */
package com.galvalio.o2o.business.flashbuy.mvc.binder;

import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.flashbuy.model.FlashBuyPlazaItemModel;
import com.galvalio.o2o.business.flashbuy.model.FlashBuyPlazaListAdInfo;
import com.galvalio.o2o.business.flashbuy.model.GoodsModel;
import com.galvalio.o2o.business.flashbuy.mvc.view.PlazaFlashBuyNewItemView;
import com.mirero.mvc.BaseBinder;
import com.mirero.base.utils.ResourceUtils;

public class FlashBuyPlazaBinder2 extends BaseBinder<PlazaFlashBuyNewItemView, GoodsModel> {

    private FlashBuyPlazaItemModel plazaItem;
    @Override
    public void bind(PlazaFlashBuyNewItemView view, GoodsModel model) {
        FlashBuyPlazaListAdInfo adInfo = plazaItem.getAdInfo();
        //将要开始
        if(adInfo.getServerTime() < adInfo.getStartTime()){
            view.getGoodsWillStartIcon().setVisibility(View.VISIBLE);
        }else {
            // INVISIBLE rather than GONE keeps the icon's space, so the layout does not shift
            // between the two states.
            view.getGoodsWillStartIcon().setVisibility(View.INVISIBLE);
        }

        view.getPicture().loadImage(model.getGoodsPic(),R.drawable.default_photo_small);

        setPriceText(view.getSalePrice(), view.getOriginalPrice(), model.getFinalPrice(), model.getOriPrice());
    }

    private void setPriceText(TextView tvFinalPrice, TextView tvOriPriceTitle, float finalPrice, float oriPrice) {
        try{
            // The floats are compared exactly: 9.9 and 9.9 hide the original price, while 9.9 and
            // 9.90001 show both prices.
            if (finalPrice == oriPrice) {
                /** 原价与售价相同时隐藏原价 **/
                tvOriPriceTitle.setVisibility(View.INVISIBLE);
                tvFinalPrice.setText(ResourceUtils.getString(R.string.yuan, new Object[] { ResourceUtils.formatDecimal(2, finalPrice) }));
            } else {
                tvOriPriceTitle.setVisibility(View.VISIBLE);
                tvFinalPrice.setText(ResourceUtils.getString(R.string.yuan, new Object[] { ResourceUtils.formatDecimal(2, finalPrice) }));
                tvOriPriceTitle.setText(ResourceUtils.getString(R.string.yuan, new Object[] { ResourceUtils.formatDecimal(2, oriPrice) }));
                tvOriPriceTitle.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    public FlashBuyPlazaBinder2 setPlazaItem(FlashBuyPlazaItemModel plazaItem) {
        this.plazaItem = plazaItem;
        return this;
    }
}
