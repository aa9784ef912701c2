package com.galvalio.o2o.business.trade.model;

import java.io.Serializable;

/**
 * Order amount range in which a cash coupon can be used; end -1 means no upper limit.
 */
public class CouponCashLimitModel implements Serializable {

    private double start;
    private double end;

    public double getStart() {
        return start;
    }

    public double getEnd() {
        return end;
    }
}
