/*
 * Click handler for a won prize card: it opens the product page for the prize using its type,
 * value, order number and certificate number, then records a click event chosen by where the card
 * is shown.
 */
package com.galvalio.o2o.business.sales.mvc.view;

import android.view.View;

import com.galvalio.o2o.business.sales.model.ShakeResultModel;
import com.galvalio.o2o.business.sales.util.ProductNavigator;
import com.galvalio.o2o.stat.StatHelper;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class HomeShakePrizeCardView$1 implements View.OnClickListener {

    final HomeShakePrizeCardView container;
    final ShakeResultModel model;
    final int source;

    HomeShakePrizeCardView$1(HomeShakePrizeCardView container, ShakeResultModel model, int source) {
        this.container = container;
        this.model = model;
        this.source = source;
    }

    @Override
    public void onClick(View view) {
        ProductNavigator.openProductPage(view.getContext(), model.getType(), model.getValue(),
                model.getOrderNo(), model.getCertificateNo());

        // Source 1 records SHAKE_ALL_CLICK; every other value records PLAZA_DETAIL_SHAKE_CLICK.
        if (source == 1) {
            StatHelper.trackEvent("SHAKE_ALL_CLICK");
        } else {
            StatHelper.trackEvent("PLAZA_DETAIL_SHAKE_CLICK");
        }
    }

}
