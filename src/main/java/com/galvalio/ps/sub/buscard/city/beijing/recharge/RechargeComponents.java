/*
 * Groups the NFC card channel with the action objects that one recharge run uses, creating each
 * action only when it is first asked for. The actions that talk to the card are built with the
 * shared CardChannel given to the constructor, so all of them use the same channel. The others are
 * built with no arguments. Each getter caches its instance in a field, so repeated calls return
 * the same object for as long as this holder lives.
 */
package com.galvalio.ps.sub.buscard.city.beijing.recharge;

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
import com.galvalio.ps.sub.buscard.nfc.CardChannel;

public class RechargeComponents {

    /**
     * Set once in the constructor. It is handed to the six card-facing actions, and the runner's
     * disconnect closes it.
     */
    private CardChannel cardChannel;
    public RechargeComponents(CardChannel cardChannel){
        this.cardChannel = cardChannel;
    }
    public CardChannel getCardChannel(){
        return cardChannel;
    }


    /**
     * Cache fields stay null until their getter first runs. None is cleared afterwards, so each
     * action lives as long as this holder.
     */
    private MobileRegAction mobileRegAction;
    private CustRegAction custRegAction;
    private RechargeAction rechargeAction;
    private SendApduAction sendApduAction;
    private SendLastApduAction sendLastApduAction;
    private AuditFirstStepAction auditFirstStepAction;
    private AuditApduAction auditApduAction;
    private AuditQueryAction auditQueryAction;
    private RepairFirstStepAction repairFirstStepAction;
    private RepairSecondStepAction repairSecondStepAction;
    private RepairConfirmAction repairConfirmAction;
    private RefundAction refundAction;


    public MobileRegAction getMobileRegAction() {
        if(mobileRegAction==null) mobileRegAction = new MobileRegAction();
        return mobileRegAction;
    }

    public CustRegAction getCustRegAction() {
        if(custRegAction==null) custRegAction = new CustRegAction();
        return custRegAction;
    }

    public RechargeAction getRechargeAction() {
        // The action receives the channel held since construction, which is the same object that
        // getCardChannel returns.
        if(rechargeAction == null) rechargeAction = new RechargeAction(cardChannel);
        return rechargeAction;
    }

    public SendApduAction getSendApduAction() {
        if(sendApduAction == null) sendApduAction = new SendApduAction(cardChannel);
        return sendApduAction;
    }

    public SendLastApduAction getSendLastApduAction(){
        // Unlike the send-APDU action, the last-APDU action is built without the card channel.
        if(sendLastApduAction == null) sendLastApduAction = new SendLastApduAction();
        return sendLastApduAction;
    }

    public AuditFirstStepAction getAuditFirstStepAction(){
        if(auditFirstStepAction == null) auditFirstStepAction = new AuditFirstStepAction(cardChannel);
        return auditFirstStepAction;
    }

    public AuditApduAction getAuditApduAction(){
        if(auditApduAction == null) auditApduAction = new AuditApduAction(cardChannel);
        return auditApduAction;
    }

    public AuditQueryAction getAuditQueryAction(){
        // Built without the channel, as are the registration, repair-confirm and refund actions.
        if(auditQueryAction == null) auditQueryAction = new AuditQueryAction();
        return auditQueryAction;
    }

    public RepairFirstStepAction getRepairFirstStepAction(){
        if(repairFirstStepAction == null) repairFirstStepAction = new RepairFirstStepAction(cardChannel);
        return repairFirstStepAction;
    }

    public RepairSecondStepAction getRepairSecondStepAction(){
        if(repairSecondStepAction == null) repairSecondStepAction = new RepairSecondStepAction(cardChannel);
        return repairSecondStepAction;
    }

    public RepairConfirmAction getRepairConfirmAction(){
        if(repairConfirmAction == null) repairConfirmAction = new RepairConfirmAction();
        return repairConfirmAction;
    }

    public RefundAction getRefundAction(){
        if(refundAction == null) refundAction = new RefundAction();
        return refundAction;
    }

}
