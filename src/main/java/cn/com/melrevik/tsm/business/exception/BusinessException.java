package cn.com.melrevik.tsm.business.exception;

/**
 * Failure of a card business step, with the kind of failure as an ErrorMessage.
 */
public class BusinessException extends Exception {

    private static final long serialVersionUID = 1L;

    /**
     * Kinds of failure found on the phone side.
     */
    public enum ErrorMessage {
        local_business_init_fail,
        local_business_para_error,
        local_business_cancel,
        local_business_apdu_handler_null,
        local_business_apdu_handler_busying,
        local_message_load_config_fail,
        local_message_command_data_invaild,
        local_message_apdu_execute_exception,
        local_message_message_handle_exception,
        local_communication_no_response,
        local_communication_invalid_response,
        local_app_query_server_fail;

        /**
         * The kind named by the given code (its name), or null for an unknown code.
         */
        public static ErrorMessage instance(String code) {
            if (code == null) {
                return null;
            }
            for (ErrorMessage message : values()) {
                if (message.name().equalsIgnoreCase(code)) {
                    return message;
                }
            }
            return null;
        }
    }

    private final ErrorMessage errorMessage;

    public BusinessException(String message, ErrorMessage errorMessage) {
        super(message);
        this.errorMessage = errorMessage;
    }

    public ErrorMessage getErrorMessage() {
        return errorMessage;
    }
}
