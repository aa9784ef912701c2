package com.melnerio.android.hceclient;

/**
 * Data sent when applying for a cloud payment card.
 */
public class CPSApplyCardInformation {
    public String pan;
    public String productCode;
}
