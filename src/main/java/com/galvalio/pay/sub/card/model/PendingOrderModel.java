package com.galvalio.pay.sub.card.model;

/**
 * The card's recharge order still waiting to be written to the card (paid, not yet recharged).
 * The server answers it with the same fields as an order detail.
 */
public class PendingOrderModel extends RechargeOrderDetailModel {
}
