package com.galvalio.ps.sub.buscard.bean;

public class ExtendedCardInfo extends CardInfo2 {
    private String ticketNo;

    public String getTicketNo() {
        return ticketNo;
    }

    /**
     * Returns the subclass, but inherited setters return CardInfo2, so call this first in a chain.
     */
    public ExtendedCardInfo setTicketNo(String ticketNo) {
        this.ticketNo = ticketNo;
        return this;
    }

    /**
     * The SKU's count, which RechargeOrderMapper keeps in the ticket number.
     */
    public String getNumber() {
        return getTicketNo();
    }

    /**
     * The goods code (online goods id) that RechargeOrderMapper keeps in the type.
     */
    public String getGoodsCode() {
        return getType();
    }

    /**
     * The SKU id, which RechargeOrderMapper keeps in the name.
     */
    public String getExtra() {
        return getName();
    }
}
