/*
 * Click handler for a PlazaFlashBuyNewItemView that records a position-specific statistic and
 * opens the goods detail page in ShadowH5Activity. The item view's goodsModel supplies both the
 * position and the detail URL. onClick passes this listener, the view and a join point as a
 * closure to EventDispatcher.aroundClick, and onClickBody does the work.
 */
package com.galvalio.o2o.business.classic.view;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.classic.helper.ClassicStatHelper;
import com.galvalio.o2o.h5.ShadowH5Activity;
import com.galvalio.o2o.h5.config.H5Pages;
import com.galvalio.o2ocommon.ffservice.q.H5Service;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class PlazaFlashBuyNewItemClickListener implements View.OnClickListener{
    final PlazaFlashBuyNewItemView itemView;
    PlazaFlashBuyNewItemClickListener(PlazaFlashBuyNewItemView itemView){
        this.itemView = itemView;
    }
    
    private static final JoinPoint.StaticPart CLICK_JP;
    static {
        Factory factory = new Factory("PlazaFlashBuyNewItemClickListener.java", PlazaFlashBuyNewItemClickListener.class);
        CLICK_JP = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick",
                "com.galvalio.o2o.business.classic.view.PlazaFlashBuyNewItemClickListener", "android.view.View", "v", "", "void"), 0);
    }

    @Override
    public void onClick(View v) {
        Object[] args = {this, v, Factory.makeJP(CLICK_JP, this, this, v)};
        EventDispatcher.getInstance().aroundClick(new PlazaFlashBuyNewItemClickClosure(args).linkClosureAndJoinPoint(69648));
    }

    // Run by the click closure, which the event dispatcher proceeds to.
    static final void onClickBody(PlazaFlashBuyNewItemClickListener listener, View v, JoinPoint joinPoint) {
        // Positions 1, 2, 4 and 5 map to the promotion stats 11, 12, 21 and 22. Any other
        // position, such as 3, records nothing but still opens the page. goodsModel is read
        // without a null check, so setGoodsModel must have run before a click.
        if (listener.itemView.goodsModel.getPosition() == 1){
            ClassicStatHelper.statPromotionGoods11();
        }else if(listener.itemView.goodsModel.getPosition() == 2){
            ClassicStatHelper.statPromotionGoods12();
        }else if(listener.itemView.goodsModel.getPosition() == 4){
            ClassicStatHelper.statPromotionGoods21();
        }else if(listener.itemView.goodsModel.getPosition() == 5){
            ClassicStatHelper.statPromotionGoods22();
        }
        // The detail URL is passed through H5Pages.DEFAULT_URL.getUrl before loading, and the page
        // is tagged with the HOMEPAGE_NEW_ENTER stat source.
        H5Service
        .getH5Service()
        .builder(v.getContext())
        .targetActivity(ShadowH5Activity.class)
        .url(H5Pages.DEFAULT_URL.getUrl(listener.itemView.goodsModel.getDetailUrl()))
        .statSource("HOMEPAGE_NEW_ENTER")
        .start();
    }
}
