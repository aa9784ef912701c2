package com.dalvonor.kuaiqian.framework.business.model.pay;

import java.io.Serializable;

/**
 * Entry of a list the pay server sends with an order; callers only keep and count these lists.
 */
public class InstallmentRepayment implements Serializable {
}
