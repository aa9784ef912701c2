/*
 * Holds, as plain strings, every value a recharge run sends to the server or carries from one
 * step's response into the next step's request. Setters return this so they can be chained. A few
 * setters have side effects: setOrderNo also writes sysDateTime, setApduPacketNum also writes
 * sessionId, and setDeviceId and setTerminalNo skip null or empty input so an earlier value
 * survives. The runner reads these fields through the getters whenever it builds a request, and
 * writes fields back from successful responses, so one instance is shared state for the whole run.
 */
package com.galvalio.ps.sub.buscard.city.beijing.recharge;

import android.text.TextUtils;

public class RechargeParams {


    /**
     * Customer and card identity, set by the caller before the run. The registration and recharge
     * requests read these fields.
     */
    private String ticketNo;
    private String batchNo;
    private String cardNo;
    private String customerName;
    private String idNumber;
    private String phone;

    private String serialNo;

    // api fields
    private String hostFlowNo;
    private String hostSeq;
    private String apduOrderNum;
    private String apduPacketNum;
    private String apduPacketLen;
    private String amount;
    private String rechargeType;
    private String orderNo;
    private String channel;
    private String merchantNo;
    private String flag;
    private String mode;

    /**
     * APDU exchange fields. The runner overwrites them after each successful APDU-bearing response
     * and sends them back in the following request.
     */
    private String apduResult;
    private String apduSubResult;
    private String cardSerial;
    private String apduHeader;
    private String apduBody;
    private String apduSeqNo;

    /**
     * Written by both setOrderNo and setSysDateTime, and the later call wins. For example,
     * setOrderNo("A") followed by setSysDateTime("B") leaves "B".
     */
    private String sysDateTime;

    private String deviceId;
    private String terminalNo;
    /**
     * Has no setter of its own and always holds the last value passed to setApduPacketNum.
     */
    private String sessionId;

    private String hostTime;

    private String txnDate;

    /**
     * Every request the runner builds carries this key. Its setter returns void, so it cannot sit
     * inside a setter chain.
     */
    private String sessionKey;


    // empty values are ignored
    public RechargeParams setDeviceId(String deviceId) {
        // TextUtils.isEmpty treats null and "" alike. Either one leaves the stored deviceId
        // untouched, and the method still returns this so a chain continues.
        if(TextUtils.isEmpty(deviceId)) return this;
        this.deviceId = deviceId;
        return this;
    }

    public RechargeParams setSerialNo(String serialNo) {
        this.serialNo = serialNo;
        return this;
    }

    public RechargeParams setCardNo(String cardNo) {
        this.cardNo = cardNo;
        return this;
    }

    public RechargeParams setTicketNo(String ticketNo) {
        this.ticketNo = ticketNo;
        return this;
    }

    public RechargeParams setPhone(String phone) {
        this.phone = phone;
        return this;
    }

    public RechargeParams setCustomerName(String customerName) {
        this.customerName = customerName;
        return this;
    }

    public RechargeParams setIdNumber(String idNumber) {
        this.idNumber = idNumber;
        return this;
    }

    public RechargeParams setAmount(String amount) {
        this.amount = amount;
        return this;
    }

    public RechargeParams setRechargeType(String rechargeType) {
        this.rechargeType = rechargeType;
        return this;
    }

    public RechargeParams setOrderNo(String orderNo) {
        this.orderNo = orderNo;
        // The order number also serves as the first sysDateTime. After a successful recharge call,
        // the runner replaces it with the transaction date.
        this.sysDateTime = orderNo;
        return this;
    }

    public RechargeParams setChannel(String channel) {
        this.channel = channel;
        return this;
    }

    public RechargeParams setMerchantNo(String merchantNo) {
        this.merchantNo = merchantNo;
        return this;
    }

    public RechargeParams setTerminalNo(String terminalNo) {
        // Uses the same null-or-empty guard as setDeviceId, so a blank terminal number never
        // erases one set earlier.
        if(TextUtils.isEmpty(terminalNo)) return this;
        this.terminalNo = terminalNo;
        return this;
    }

    public RechargeParams setHostTime(String hostTime) {
        this.hostTime = hostTime;
        return this;
    }

    public RechargeParams setTxnDate(String txnDate) {
        this.txnDate = txnDate;
        return this;
    }

    public RechargeParams setBatchNo(String batchNo) {
        this.batchNo = batchNo;
        return this;
    }

    public RechargeParams setFlag(String flag) {
        this.flag = flag;
        return this;
    }

    public RechargeParams setMode(String mode) {
        this.mode = mode;
        return this;
    }

    public RechargeParams setHostFlowNo(String hostFlowNo) {
        this.hostFlowNo = hostFlowNo;
        return this;
    }

    public RechargeParams setHostSeq(String hostSeq) {
        this.hostSeq = hostSeq;
        return this;
    }

    public RechargeParams setApduOrderNum(String apduOrderNum) {
        this.apduOrderNum = apduOrderNum;
        return this;
    }

    public RechargeParams setApduPacketNum(String apduPacketNum) {
        this.apduPacketNum = apduPacketNum;
        // Keeps sessionId equal to the packet number. As a result, the audit requests, which read
        // getSessionId, send the packet number.
        this.sessionId = apduPacketNum;
        return this;
    }

    public RechargeParams setApduPacketLen(String apduPacketLen) {
        this.apduPacketLen = apduPacketLen;
        return this;
    }

    public RechargeParams setApduResult(String apduResult) {
        this.apduResult = apduResult;
        return this;
    }

    public RechargeParams setApduSubResult(String apduSubResult) {
        this.apduSubResult = apduSubResult;
        return this;
    }

    public RechargeParams setCardSerial(String cardSerial) {
        this.cardSerial = cardSerial;
        return this;
    }

    public RechargeParams setApduHeader(String apduHeader) {
        this.apduHeader = apduHeader;
        return this;
    }

    public RechargeParams setApduBody(String apduBody) {
        this.apduBody = apduBody;
        return this;
    }

    public RechargeParams setApduSeqNo(String apduSeqNo) {
        this.apduSeqNo = apduSeqNo;
        return this;
    }

    public RechargeParams setSysDateTime(String sysDateTime) {
        this.sysDateTime = sysDateTime;
        return this;
    }

    public String getTicketNo() {
        return ticketNo;
    }

    public String getBatchNo() {
        return batchNo;
    }

    public String getCardNo() {
        return cardNo;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getIdNumber() {
        return idNumber;
    }

    public String getPhone() {
        return phone;
    }

    public String getHostFlowNo() {
        return hostFlowNo;
    }

    public String getHostSeq() {
        return hostSeq;
    }

    public String getApduOrderNum() {
        return apduOrderNum;
    }

    public String getAmount() {
        return amount;
    }

    public String getRechargeType() {
        return rechargeType;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getChannel() {
        return channel;
    }

    public String getApduPacketNum() {
        return apduPacketNum;
    }

    public String getApduPacketLen() {
        return apduPacketLen;
    }

    public String getMerchantNo() {
        return merchantNo;
    }

    public String getFlag() {
        return flag;
    }

    public String getMode() {
        return mode;
    }

    public String getApduResult() {
        return apduResult;
    }

    public String getApduSubResult() {
        return apduSubResult;
    }

    public String getCardSerial() {
        return cardSerial;
    }

    public String getApduHeader() {
        return apduHeader;
    }

    public String getApduBody() {
        return apduBody;
    }

    public String getApduSeqNo() {
        return apduSeqNo;
    }

    public String getSysDateTime() {
        return sysDateTime;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getTerminalNo() {
        return terminalNo;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getHostTime() {
        return hostTime;
    }

    public String getTxnDate() {
        return txnDate;
    }

    public String getSessionKey() {
        return sessionKey;
    }

    public void setSessionKey(String sessionKey) {
        this.sessionKey = sessionKey;
    }
}
