package com.galvalio.o2o.business.classic.view;

import android.view.View;

import com.galvalio.o2o.business.classic.helper.ClassicStatHelper;
import com.galvalio.o2o.h5.ShadowH5Activity;
import com.galvalio.o2o.h5.config.H5Pages;
import com.galvalio.o2ocommon.ffservice.q.H5Service;

class PlazaFlashBuyNewItemClickListener implements View.OnClickListener{
    final PlazaFlashBuyNewItemView itemView;
    PlazaFlashBuyNewItemClickListener(PlazaFlashBuyNewItemView itemView){
        this.itemView = itemView;
    }
    
    @Override
    public void onClick(View v) {
        // Only positions 1, 2, 4 and 5 record a stat. Any other position, such as 3, records
        // nothing but still opens the page.
        if (itemView.goodsModel.getPosition() == 1){
            ClassicStatHelper.statPromotionGoods11();
        }else if(itemView.goodsModel.getPosition() == 2){
            ClassicStatHelper.statPromotionGoods12();
        }else if(itemView.goodsModel.getPosition() == 4){
            ClassicStatHelper.statPromotionGoods21();
        }else if(itemView.goodsModel.getPosition() == 5){
            ClassicStatHelper.statPromotionGoods22();
        }
        // Opens the goods detail URL through the DEFAULT_URL page in ShadowH5Activity, tagged
        // HOMEPAGE_NEW_ENTER.
        H5Service
        .getH5Service()
        .builder(v.getContext())
        .targetActivity(ShadowH5Activity.class)
        .url(H5Pages.DEFAULT_URL.getUrl(itemView.goodsModel.getDetailUrl()))
        .statSource("HOMEPAGE_NEW_ENTER")
        .start();
    }
}
