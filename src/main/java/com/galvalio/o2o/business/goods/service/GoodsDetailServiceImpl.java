/*
 * Implements GoodsRouter by recording a selection statistics event and then starting
 * GoodsDetailH5Activity for the given goods code.
 */
package com.galvalio.o2o.business.goods.service;

import android.content.Context;

import com.galvalio.o2o.business.goods.activity.GoodsDetailH5Activity;
import com.galvalio.o2o.business.goods.stat.GoodsDetailStat;
import com.galvalio.o2ocommon.ffservice.o.GoodsRouter;

public class GoodsDetailServiceImpl implements GoodsRouter {

    @Override
    public void openGoodsDetail(Context context, String goodsCode) {
        GoodsDetailStat.trackSelection("","");
        GoodsDetailH5Activity.start(context,goodsCode);
    }
}
