/*
 * Response to one APDU package step, holding only BaseApduData fields.
 */
package com.galvalio.ps.sub.buscard.city.beijing.model;

/**
 * 北京switch
 * 
 */

public class SendApduModel extends BmacResponse<SendApduModel.Data> {
    public static class Data extends BaseApduData {
    }
}
