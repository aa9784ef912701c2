/*
 * Serializable type with no fields, held as the limit bean of BalanceBankLimitDataModel.
 */
package com.galvalio.pay.model;

import java.io.Serializable;

public class BalanceBankLimitBeanModel implements Serializable {
}
