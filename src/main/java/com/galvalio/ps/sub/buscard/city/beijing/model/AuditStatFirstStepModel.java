/*
 * First audit step response, holding only the shared BaseApduData fields.
 */
package com.galvalio.ps.sub.buscard.city.beijing.model;

/**
 * 北京两次查询补记，第一步
 *
 */

public class AuditStatFirstStepModel extends BmacResponse<AuditStatFirstStepModel.Data> {
    public static class Data extends BaseApduData {
    }
}
