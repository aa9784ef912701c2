/*
 * Wraps the coupon list response, combining the error fields of BaseErrorModel with a
 * CartCouponDataModel payload. objectFromData turns a JSON string into an instance.
 */
package com.galvalio.o2o.business.trade.model;

import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.base.http.model.BaseErrorModel;

@SuppressWarnings("unused")
@NBSInstrumented
public class CartCouponListModel extends BaseErrorModel {

    private CartCouponDataModel data;

    /**
     * The local variable is always a Gson, so the conditional always calls
     * NBSGsonInstrumentation.fromJson. That call receives the Gson instance, the string and the
     * target class.
     */
    public static CartCouponListModel objectFromData(String str) {

        Gson gson = new Gson();
        return (!(gson instanceof Gson) ? gson.fromJson(str, CartCouponListModel.class)
                : NBSGsonInstrumentation.fromJson(gson, str, CartCouponListModel.class));
    }



    public CartCouponDataModel getData() {
        return data;
    }

    public void setData(CartCouponDataModel data) {
        this.data = data;
    }

    
}
