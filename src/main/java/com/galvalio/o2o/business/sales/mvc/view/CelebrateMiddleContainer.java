/*
 * A sale entrance container built on SafariSaleEntranceContainer; its two constructors and
 * onFinishInflate pass straight through to the superclass.
 */
package com.galvalio.o2o.business.sales.mvc.view;

import android.content.Context;
import android.util.AttributeSet;

import com.galvalio.o2o.business.sales.model.SaleH5UrlModel;
import com.galvalio.o2o.business.sales.mvc.SafariSaleEntranceContainer;

import java.util.List;

public class CelebrateMiddleContainer extends SafariSaleEntranceContainer {

    public CelebrateMiddleContainer(Context context) {
        super(context);
    }

    public CelebrateMiddleContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static CelebrateMiddleContainer create(Context context) {

        return null;
    }

    /**
     * Forwards to create, so both factory methods give back the same result for a given context.
     */
    public static CelebrateMiddleContainer inflate(Context context) {
        return create(context);
    }

    @Override
    protected void onFinishInflate() {
      super.onFinishInflate();
    }

    @Override
    public void setData(List<SaleH5UrlModel> model) {

    }
}
