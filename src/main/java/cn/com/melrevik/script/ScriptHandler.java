package cn.com.melrevik.script;

import cn.com.melrevik.script.bean.ScriptApdu;
import cn.com.melrevik.script.bean.ScriptRequest;
import cn.com.melrevik.script.bean.ScriptResult;
import cn.com.melrevik.script.exception.FMScriptHandleException;

/**
 * Runs a script's APDUs on the card in order. It stops after the first response whose status
 * word is not 9000 or 61xx (that response is kept), and throws when the card gives no answer or
 * the run was stopped.
 */
public class ScriptHandler {
    private final ApduHandler apduHandler;
    private volatile boolean stopped;

    public ScriptHandler(ApduHandler apduHandler) {
        this.apduHandler = apduHandler;
    }

    public void stop() {
        stopped = true;
    }

    public ScriptResult execute(ScriptRequest request) throws FMScriptHandleException {
        stopped = false;
        if (apduHandler == null) {
            throw new FMScriptHandleException("no apdu handler",
                    FMScriptHandleException.ScriptHandleExceptionType.APDU_EXECUTE_FAIL);
        }
        ScriptResult result = new ScriptResult();
        for (ScriptApdu apdu : request.getApdus()) {
            if (stopped) {
                throw new FMScriptHandleException("script stopped",
                        FMScriptHandleException.ScriptHandleExceptionType.STOPED);
            }
            byte[] response = apduHandler.transmit(apdu.getApdu());
            if (response == null || response.length < 2) {
                throw new FMScriptHandleException("no response to apdu " + apdu.getIndex(),
                        FMScriptHandleException.ScriptHandleExceptionType.APDU_EXECUTE_FAIL);
            }
            result.addResponse(response);
            int sw1 = response[response.length - 2] & 0xFF;
            int sw2 = response[response.length - 1] & 0xFF;
            if (!((sw1 == 0x90 && sw2 == 0x00) || sw1 == 0x61)) {
                break;
            }
        }
        return result;
    }
}
