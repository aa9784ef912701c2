/*
 * Audit APDU response whose data adds nothing to BaseApduData.
 */
package com.galvalio.ps.sub.buscard.city.beijing.model;

/**
 * 北京圈存补记
 *
 */

public class AuditStatApduModel extends BmacResponse<AuditStatApduModel.Data> {
    public static class Data extends BaseApduData{
    }
}
