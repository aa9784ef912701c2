package com.galvalio.o2o.business.trade.mvc.model;

import java.io.Serializable;

/**
 * One payment entry of a refundable order. Nothing reads its fields yet.
 */
public class PayInfoPosModel implements Serializable {
}
