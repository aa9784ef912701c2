/*
 * Drives one bus-card recharge as a state machine on top of BusCardRecharger. dispatchState reads
 * the state held in the current TaskResult, runs the matching step, then hands control to the
 * superclass. Each step builds a request from the shared RechargeParams, calls the action supplied
 * by RechargeComponents, and replaces result with that action's TaskResult, so the state that
 * result carries selects the next step. Successful APDU-bearing responses are copied back into the
 * params for the next request, and progress is reported to the listener at fixed points.
 */
package com.galvalio.ps.sub.buscard.city.beijing.recharge;

import android.text.TextUtils;
import android.util.Log;

import com.galvalio.ps.framework.net.BusCardRecharger;
import com.galvalio.ps.framework.net.TaskResult;
import com.galvalio.ps.sub.buscard.city.beijing.model.BaseApduData;
import com.galvalio.ps.sub.buscard.city.beijing.model.SendApduModel;
import com.galvalio.ps.sub.buscard.city.beijing.model.SendLastApduModel;
import com.galvalio.ps.sub.buscard.city.beijing.model.SendRechargeModel;
import com.galvalio.ps.sub.buscard.city.beijing.service.AuditApduAction;
import com.galvalio.ps.sub.buscard.city.beijing.service.AuditFirstStepAction;
import com.galvalio.ps.sub.buscard.city.beijing.service.AuditQueryAction;
import com.galvalio.ps.sub.buscard.city.beijing.service.CustRegAction;
import com.galvalio.ps.sub.buscard.city.beijing.service.MobileRegAction;
import com.galvalio.ps.sub.buscard.city.beijing.service.RechargeAction;
import com.galvalio.ps.sub.buscard.city.beijing.service.RefundAction;
import com.galvalio.ps.sub.buscard.city.beijing.service.RepairConfirmAction;
import com.galvalio.ps.sub.buscard.city.beijing.service.RepairFirstStepAction;
import com.galvalio.ps.sub.buscard.city.beijing.service.RepairSecondStepAction;
import com.galvalio.ps.sub.buscard.city.beijing.service.SendApduAction;
import com.galvalio.ps.sub.buscard.city.beijing.service.SendLastApduAction;

public class RechargeRunner extends BusCardRecharger {

    private final RechargeParams params;
    /**
     * Static, so every runner in the process shares it. getInitialState clears it at the start of
     * each run, and from then on setErrorMessage keeps only the first non-empty message.
     */
    public static String errorMessage;
    /**
     * When true the run begins with mobile registration (state 2). Otherwise it begins with the
     * recharge request (state 3).
     */
    boolean autoReturn;
    private RechargeComponents components;

    public static void setErrorMessage(String errorMessage){
        // Writes only when no message is stored yet, so a later failure cannot overwrite the first
        // one. For example, "a" then "b" leaves "a" until getInitialState resets the field to "".
        if(TextUtils.isEmpty(RechargeRunner.errorMessage)) {
            RechargeRunner.errorMessage = errorMessage;
        }
    }

    public RechargeRunner(RechargeParams params, RechargeComponents components){
        this.params = params;
        this.components = components;
    }

    public boolean isAutoReturn() {
        return autoReturn;
    }

    /**
     * Returns the base type, so a chain after this call reaches only BusCardRecharger methods.
     */
    public BusCardRecharger setAutoReturn(boolean autoReturn) {
        this.autoReturn = autoReturn;
        return this;
    }

    @Override
    public int getInitialState() {
        // Clearing the shared message here is what lets setErrorMessage accept a fresh first error
        // for this run. The run then starts in state -2.
        errorMessage = "";
        return -2;
    }

    @Override
    public int getFinalState() {
        return -1;
    }

    @Override
    public void disconnect() {
        // Closes the one channel shared by every card-facing action that the same components
        // object built.
        components.getCardChannel().close();
    }

    @Override
    public void dispatchState() {
        // States: -3 failure, -2 start, 0 finish, 1 to 5 registration, recharge and APDU steps, 6
        // to 8 audit, 9 to 11 repair, 100 refund. Any other value, including the final state -1,
        // goes to handleUnknownState if it is dispatched here.
        switch (result.getState()){
            case -3:
                this.handleFailure();
                break;
            case -2:
                startRun();
                break;
            case 0:
                finishRun();
                break;
            case 1:
                runCustReg();
                break;
            case 2:
                runMobileReg();
                break;
            case 3:
                this.runSendRecharge();
                break;
            case 4:
                this.runSendApdu();
                break;
            case 5:
                this.runSendLastApdu();
                break;
            case 6:
                this.runAuditFirstStep();
                break;
            case 7:
                this.runAuditApdu();
                break;
            case 8:
                this.runAuditQuery();
                break;
            case 9:
                this.runRepairFirstStep();
                break;
            case 10:
                this.runRepairSecondStep();
                break;
            case 11:
                this.runRepairConfirm();
                break;
            case 100:
                this.runRefund();
                break;
            default:
                this.handleUnknownState();
        }
        // Runs after the step, so the superclass sees the result and state the step left behind.
        super.dispatchState();
    }

    // first step: mobile registration when auto-returning, otherwise recharge directly
    private void startRun() {
        if(isAutoReturn()){
            result.setState(2);
        }else {
            result.setState(3);
        }
    }

    private void finishRun() {
        // The success path marks cancelled true and reports 100 percent before moving to the final
        // state.
        cancelled = true;
        result.setState(-1);
        notifyProgress(100);
    }

    private void handleFailure() {
        cancelled = false;
        // Copies the error carried by the failed TaskResult into the inherited error field before
        // ending the run.
        error = result.getError();
        result.setState(-1);
    }

    private void handleUnknownState() {
        cancelled = false;
        // The message includes the unmatched state. For example, state 12 gives "Unknown
        // state:12".
        error = new Exception("Unknown state:" + result.getState());
        result.setState(-1);
    }

    private void notifyProgress(int current){
        // With no listener attached, progress values are dropped.
        if(getListener()!=null){
            getListener().onProgress(current);
        }
    }

    @SuppressWarnings("unchecked")
    private void runMobileReg(){
        // Replacing result means the returned TaskResult's state drives the next dispatch. The log
        // line runs whatever that result holds.
        result = components.getMobileRegAction().executeWith(new MobileRegAction.MobileRegRequest(
                params.getMerchantNo(),
                params.getBatchNo(),
                params.getCardNo(),
                params.getTicketNo(),
                params.getSessionKey()));
        Log.i("RechargeRunner", "handleMobileReg success");
    }
    @SuppressWarnings("unchecked")
    private void runCustReg(){
        result = components.getCustRegAction().executeWith(new CustRegAction.CustRegRequest(
                params.getIdNumber(),
                params.getPhone(),
                params.getHostFlowNo(),
                params.getBatchNo(),
                params.getCustomerName(),
                params.getSessionKey()));
        Log.i("RechargeRunner", "handleCustReg success");
    }

    @SuppressWarnings("unchecked")
    private void runSendRecharge(){
        // Progress points across a run: 20 after this call, 20 to 80 across the APDU packets, and
        // 100 after the last packet.
        TaskResult<SendRechargeModel.Data> taskResult = components.getRechargeAction().executeWith(
                new RechargeAction.SendRechargeRequest(
                        params.getIdNumber(),
                        params.getHostFlowNo(),
                        params.getHostSeq(),
                        params.getApduOrderNum(),
                        params.getAmount(),
                        params.getRechargeType(),
                        params.getOrderNo(),
                        params.getChannel(),
                        params.getApduPacketNum(),
                        params.getApduPacketLen(),
                        params.getMerchantNo(),
                        params.getBatchNo(),
                        params.getFlag(),
                        params.getSessionKey()));
        // saveApduResult checks success itself, so calling it before the check below copies fields
        // only from a successful response.
        saveApduResult(taskResult.getData());
        Log.i("RechargeRunner", "handleSendRecharge start success");
        SendRechargeModel.Data data = taskResult.getData();
        if(data!=null && data.isSuccess()) {
            // The transaction date replaces the sysDateTime taken from the order number and also
            // fills hostTime and txnDate, which the audit query sends. The host flow number
            // becomes deviceId unless it is empty.
            params.setSysDateTime(data.getTxndate())
                    .setDeviceId(data.getHostFlowNo())
                    .setHostTime(data.getTxndate())
                    .setTxnDate(data.getTxndate());
            notifyProgress(20);
        }
        // Assigned only after params are updated, so the next state comes from this response.
        result = taskResult;
    }

    @SuppressWarnings("unchecked")
    private void runSendApdu(){
        TaskResult<SendApduModel.Data> taskResult = components.getSendApduAction().executeWith(
                new SendApduAction.SendApduRequest(
                        params.getMode(),
                        params.getHostSeq(),
                        params.getApduOrderNum(),
                        params.getApduPacketNum(),
                        params.getApduPacketLen(),
                        params.getApduResult(),
                        params.getApduSubResult(),
                        params.getCardSerial(),
                        params.getApduHeader(),
                        params.getApduBody(),
                        params.getApduSeqNo(),
                        params.getSessionKey()));
        result = taskResult;
        saveApduResult(taskResult.getData());
        Log.i("RechargeRunner", "handleSendRecharge after success");
        SendApduModel.Data data = taskResult.getData();
        if(data!=null && data.isSuccess()) {
            // parseInt throws NumberFormatException on a non-numeric field. A total of 0 makes the
            // division below throw ArithmeticException.
            int totalPackageNum = Integer.parseInt(data.getTotalpacnum());
            int currentPackageNo = Integer.parseInt(data.getApdupacno());
            // Integer division spreads 60 points over the packets. With 4 packets and packet 2,
            // 60/4=15 and 15*2+20=50. With 7 packets each step is 8, so the seventh packet reports
            // 76, and the last-packet step then reports 100.
            int sendProgress = 60 / totalPackageNum;
            notifyProgress(sendProgress * currentPackageNo + 20);
        }
    }

    @SuppressWarnings("unchecked")
    private void runSendLastApdu(){
        TaskResult<SendLastApduModel.Data> taskResult = components.getSendLastApduAction().executeWith(
                new SendLastApduAction.SendLastApduRequest(
                        params.getMode(),
                        params.getHostSeq(),
                        params.getApduOrderNum(),
                        params.getApduPacketNum(),
                        params.getApduPacketLen(),
                        params.getApduResult(),
                        params.getApduSubResult(),
                        params.getCardSerial(),
                        params.getApduHeader(),
                        params.getApduBody(),
                        params.getApduSeqNo(),
                        params.getSessionKey()));
        // No saveApduResult here, so nothing from the final packet's response is copied into
        // params.
        result = taskResult;
        Log.i("RechargeRunner", "handleSendLastApdu success");
        SendLastApduModel.Data data = taskResult.getData();
        if(data!=null && data.isSuccess()) {
            notifyProgress(100);
        }
    }

    @SuppressWarnings("unchecked")
    private void runAuditFirstStep(){
        result = components.getAuditFirstStepAction().executeWith(
                new AuditFirstStepAction.AuditFirstStepRequest(
                        params.getMode(),
                        params.getHostFlowNo(),
                        params.getHostSeq(),
                        params.getSysDateTime(),
                        params.getDeviceId(),
                        params.getTerminalNo(),
                        params.getSessionId(),
                        params.getBatchNo(),
                        params.getSessionKey()));
        Log.i("RechargeRunner", "handleAuditStatFirstStep06补充值申请（起始） success");
        // The cast expects the action's data to be BaseApduData. Null data passes the cast, and
        // saveApduResult then skips it.
        saveApduResult((BaseApduData) result.getData());
    }

    @SuppressWarnings("unchecked")
    private void runAuditApdu(){
        // Sends back the APDU fields saved from the previous audit response, together with the
        // sysDateTime and deviceId set after the recharge call.
        result = components.getAuditApduAction().executeWith(
                new AuditApduAction.AuditApduRequest(
                        params.getMode(),
                        params.getApduResult(),
                        params.getHostSeq(),
                        params.getSysDateTime(),
                        params.getDeviceId(),
                        params.getTerminalNo(),
                        params.getSessionId(),
                        params.getCardSerial(),
                        params.getApduHeader(),
                        params.getApduBody(),
                        params.getApduSeqNo(),
                        params.getApduSubResult(),
                        params.getSessionKey()));
        Log.i("RechargeRunner", "hanldeAuditStatApdu补充值申请（后续） success");
        saveApduResult((BaseApduData) result.getData());
    }

    @SuppressWarnings("unchecked")
    private void runAuditQuery(){
        // Sends only query fields, without APDU data, and nothing from the response is stored in
        // params.
        result = components.getAuditQueryAction().executeWith(
                new AuditQueryAction.AuditQueryRequest(
                        params.getMode(),
                        params.getSysDateTime(),
                        params.getDeviceId(),
                        params.getHostTime(),
                        params.getTxnDate(),
                        params.getSessionKey()));
        Log.i("RechargeRunner", "handleAuditStat补充值查询 success");
    }

    @SuppressWarnings("unchecked")
    private void runRepairFirstStep(){
        result = components.getRepairFirstStepAction().executeWith(
                new RepairFirstStepAction.RepairFirstStepRequest(
                        params.getMode(),
                        params.getHostFlowNo(),
                        params.getHostSeq(),
                        params.getApduOrderNum(),
                        params.getApduPacketNum(),
                        params.getApduPacketLen(),
                        params.getSysDateTime(),
                        params.getDeviceId(),
                        params.getBatchNo(),
                        params.getFlag(),
                        params.getSessionKey()));
        // Saves the response so that the repair second step and the confirm request send the card
        // exchange fields back.
        saveApduResult((BaseApduData) result.getData());
        Log.i("RechargeRunner", "handleRepairFirstStep补充圈存（起始） success");

    }

    @SuppressWarnings("unchecked")
    private void runRepairSecondStep(){
        result = components.getRepairSecondStepAction().executeWith(
                new RepairSecondStepAction.RepairSecondStepRequest(
                        params.getMode(),
                        params.getHostSeq(),
                        params.getApduOrderNum(),
                        params.getApduPacketNum(),
                        params.getApduPacketLen(),
                        params.getApduResult(),
                        params.getApduSubResult(),
                        params.getCardSerial(),
                        params.getApduHeader(),
                        params.getApduBody(),
                        params.getApduSeqNo(),
                        params.getSysDateTime(),
                        params.getDeviceId(),
                        params.getSessionKey()));
        // Overwrites the APDU fields again, so the confirm request carries the values from this
        // response.
        saveApduResult((BaseApduData) result.getData());
        Log.i("RechargeRunner", "handleRepairSecondStep补充圈存（后续） success");
    }

    @SuppressWarnings("unchecked")
    private void runRepairConfirm(){
        // Sends the saved APDU fields but stores nothing from its own response.
        result = components.getRepairConfirmAction().executeWith(
                new RepairConfirmAction.RepairConfirmRequest(
                        params.getMode(),
                        params.getHostFlowNo(),
                        params.getHostSeq(),
                        params.getApduOrderNum(),
                        params.getApduPacketNum(),
                        params.getApduPacketLen(),
                        params.getApduResult(),
                        params.getApduSubResult(),
                        params.getCardSerial(),
                        params.getApduHeader(),
                        params.getApduBody(),
                        params.getApduSeqNo(),
                        params.getSysDateTime(),
                        params.getDeviceId(),
                        params.getSessionKey()));
        Log.i("RechargeRunner", "handleRepairConfirmStep补充圈存（确认） success");
    }

    @SuppressWarnings("unchecked")
    private void runRefund(){
        // Refund sends only the session key.
        result = components.getRefundAction().executeWith(
                new RefundAction.RefundRequest(
                        params.getSessionKey()));
        Log.i("RechargeRunner", "handleRefund退款 success");
    }

    private void saveApduResult(BaseApduData data) {
        // Stores the response fields as follows: host flow number into apduResult, sysdatetime
        // into apduSubResult, apduordernum into apduHeader, apdupacno into cardSerial, apduseq
        // into apduSeqNo, and apdupaclen into apduBody. The next send-APDU, audit or repair
        // request reads them back through the matching getters. A failed or null response leaves
        // the previous values in place.
        if(data!=null && data.isSuccess()) {
            params.setApduResult(data.getHostFlowNo())
                    .setApduSubResult(data.getSysdatetime())
                    .setApduHeader(data.getApduordernum())
                    .setCardSerial(data.getApdupacno())
                    .setApduSeqNo(data.getApduseq())
                    .setApduBody(data.getApdupaclen());
        }
    }
}
