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
}
