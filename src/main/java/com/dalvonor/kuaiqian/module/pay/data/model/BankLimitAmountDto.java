package com.dalvonor.kuaiqian.module.pay.data.model;

import java.io.Serializable;

/**
 * Entry of the bank limit list (银行限额) kept with an order; callers only hold the list.
 */
public class BankLimitAmountDto implements Serializable {
}
