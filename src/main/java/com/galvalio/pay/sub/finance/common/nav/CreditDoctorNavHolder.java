/*
 * Static shortcut to the CreditDoctorNav singleton, used by the order-list click handler.
 */
package com.galvalio.pay.sub.finance.common.nav;

public final class CreditDoctorNavHolder {

    public static final CreditDoctorNav nav = CreditDoctorNav.INSTANCE;
}
