/*
 * Callback contract that hands one double amount to its implementer.
 */
package com.galvalio.o2o.business.trade.mvc.binder;

public interface AmountListener {

    public void onAmount(double amount);

}
