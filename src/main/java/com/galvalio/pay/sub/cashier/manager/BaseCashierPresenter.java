package com.galvalio.pay.sub.cashier.manager;

import com.galvalio.o2o.base.fragment.FFBaseAsyncFragment;
import com.galvalio.pay.sub.main.interf.PaymentView;
import com.galvalio.pay.sub.main.interf.ValidatableRequest;

import java.math.BigDecimal;
import java.math.RoundingMode;

public abstract class BaseCashierPresenter<T extends ValidatableRequest> implements PaymentView<T> {

    protected FFBaseAsyncFragment fragment;
    protected T view;

    public BaseCashierPresenter(FFBaseAsyncFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void setRequest(T request) {
        view = request;
    }

    /**
     * 将元转换单位分
     */
    public static long toCents(double amount) {
        // Going through String keeps the printed decimal, so 0.29 gives 29, where new
        // BigDecimal(0.29) would give 28. The result is rounded half up, so 1.005 gives 101.
        return new BigDecimal(String.valueOf(amount)).multiply(new BigDecimal(100))
                .setScale(0, RoundingMode.HALF_UP).longValue();
    }
}
