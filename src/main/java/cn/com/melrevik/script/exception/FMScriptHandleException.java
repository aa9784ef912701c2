package cn.com.melrevik.script.exception;

/**
 * Failure while reading or running an APDU script.
 */
public class FMScriptHandleException extends Exception {

    public enum ScriptHandleExceptionType {
        /** The script was stopped (business cancelled). */
        STOPED,
        /** The script data is malformed. */
        DATA_INVALID,
        /** The card did not answer an APDU. */
        APDU_EXECUTE_FAIL
    }

    private final ScriptHandleExceptionType type;

    public FMScriptHandleException(String message, ScriptHandleExceptionType type) {
        super(message);
        this.type = type;
    }

    public ScriptHandleExceptionType getType() {
        return type;
    }
}
