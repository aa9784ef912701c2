package com.galvalio.o2o.business.trade.utils;

/**
 * Type and subtype of one payment option, carried on the tag of its row.
 */
public class PaymentMethodExtras {

    private int typeId;
    private int subTypeId;

    public int getTypeId() {
        return typeId;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    public int getSubTypeId() {
        return subTypeId;
    }

    public void setSubTypeId(int subTypeId) {
        this.subTypeId = subTypeId;
    }
}
