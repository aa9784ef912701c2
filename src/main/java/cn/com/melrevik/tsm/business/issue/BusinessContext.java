package cn.com.melrevik.tsm.business.issue;

import cn.com.melrevik.communication.message.MessageHandler;
import cn.com.melrevik.script.ApduHandler;
import cn.com.melrevik.script.ScriptHandler;
import cn.com.melrevik.tsm.business.exception.BusinessException;

/**
 * Shared state of the card businesses: APDU channel, message and script handlers, terminal
 * settings and the business in progress.
 * The platform link is a plain stand-in: no card business platform is part of this build, so
 * sendToPlatform fails with local_communication_no_response (nothing is ever answered).
 */
public class BusinessContext {
    private final ApduHandler apduHandler;
    private final MessageHandler messageHandler;
    private final ScriptHandler scriptHandler;
    private final TerminalConfig terminalConfig;

    private String businessName;
    private String appCode;

    public BusinessContext(ApduHandler apduHandler, MessageHandler messageHandler, TerminalConfig terminalConfig) {
        this.apduHandler = apduHandler;
        this.messageHandler = messageHandler;
        this.scriptHandler = new ScriptHandler(apduHandler);
        this.terminalConfig = terminalConfig;
    }

    public ApduHandler getApduHandler() {
        return apduHandler;
    }

    public MessageHandler getMessageHandler() {
        return messageHandler;
    }

    public ScriptHandler getScriptHandler() {
        return scriptHandler;
    }

    public TerminalConfig getTerminalConfig() {
        return terminalConfig;
    }

    /**
     * Platform app code for a business code; null when none is configured.
     */
    public String getAppCode(int businessCode) {
        return terminalConfig == null ? null : terminalConfig.getAppCode(businessCode);
    }

    public String getPlatform(int businessCode) {
        return getAppCode(businessCode);
    }

    public void beginBusiness(String businessName, String appCode) {
        this.businessName = businessName;
        this.appCode = appCode;
    }

    public void startBusiness(String businessName, String appCode) {
        beginBusiness(businessName, appCode);
    }

    /**
     * Ends the business; cardUsed also closes the APDU channel.
     */
    public void endBusiness(boolean cardUsed) {
        if (cardUsed && apduHandler != null) {
            apduHandler.close();
        }
        businessName = null;
        appCode = null;
    }

    public void finishBusiness(boolean cardUsed) {
        endBusiness(cardUsed);
    }

    public String getBusinessName() {
        return businessName;
    }

    /**
     * Sends a request to the platform and gives its reply. No platform is reachable in this build.
     */
    public byte[] sendToPlatform(byte[] request, String businessName, boolean cardUsed, String appCode)
            throws BusinessException {
        throwException(businessName + "，平台不可用", BusinessException.ErrorMessage.local_communication_no_response,
                cardUsed);
        return null;
    }

    /**
     * Throws a BusinessException; endBusiness first ends the business (closing the card channel).
     */
    public void throwException(String message, BusinessException.ErrorMessage errorMessage, boolean endBusiness)
            throws BusinessException {
        if (endBusiness) {
            endBusiness(true);
        }
        throw new BusinessException(message, errorMessage);
    }
}
