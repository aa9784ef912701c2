/*
 * Binds a coupon row into a decorated grid by passing the layout's inner grid and the same row to
 * a shared CouponGridBinder; it adds no binding of its own.
 */
package com.galvalio.o2o.business.classic.controller;

import com.galvalio.o2o.business.classic.controller.base.ViewBinder;
import com.galvalio.o2o.business.classic.model.CouponRow;
import com.galvalio.o2o.business.classic.view.DecorGridLayout;

/**
 * @description 装饰优惠券类
 */
public class CouponDecorGridBinder implements ViewBinder<DecorGridLayout, CouponRow> {

    private CouponGridBinder couponBinder;

    public CouponDecorGridBinder(CouponGridBinder binder) {
        this.couponBinder = binder;
    }

    @Override
    public void bind(DecorGridLayout view, CouponRow model) {
        couponBinder.bind(view.getGridLayout(), model);
    }
}
