/*
 * Data shared by the responses that carry APDU packages: package count, host flow number, system
 * time and the position of the current package. The send-recharge, send-APDU, both repair-step and
 * both audit-step responses extend it, while the last-APDU and repair-confirm responses extend
 * ErrorModel directly and carry none of these fields.
 */
package com.galvalio.ps.sub.buscard.city.beijing.model;

/**
 *
 * 北京apdu内容返回(圈存、扣款、两次查询补记、两次查询补录 )
 */

public class BaseApduData extends ErrorModel {
    private String totalpacnum;
    private String hostFlowNo;
    private String sysdatetime;
    private String apdupacno;
    private String apduordernum;
    private String apdupaclen;
    private String apduseq;

    /**
     * Getters are final, so subclasses can add fields but cannot change how these are read.
     */
    public final String getTotalpacnum() {
        return totalpacnum;
    }

    public void setTotalpacnum(String totalpacnum) {
        this.totalpacnum = totalpacnum;
    }

    public final String getHostFlowNo() {
        return hostFlowNo;
    }

    public void setHostFlowNo(String hostFlowNo) {
        this.hostFlowNo = hostFlowNo;
    }

    public final String getSysdatetime() {
        return sysdatetime;
    }

    public void setSysdatetime(String sysdatetime) {
        this.sysdatetime = sysdatetime;
    }

    public final String getApdupacno() {
        return apdupacno;
    }

    public void setApdupacno(String apdupacno) {
        this.apdupacno = apdupacno;
    }

    public final String getApduordernum() {
        return apduordernum;
    }

    public void setApduordernum(String apduordernum) {
        this.apduordernum = apduordernum;
    }

    public final String getApdupaclen() {
        return apdupaclen;
    }

    public void setApdupaclen(String apdupaclen) {
        this.apdupaclen = apdupaclen;
    }

    public final String getApduseq() {
        return apduseq;
    }

    public void setApduseq(String apduseq) {
        this.apduseq = apduseq;
    }
}
