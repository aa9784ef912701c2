/*
 * Adds no fields; declares two error-code constants, named for a locked and a wrong payment
 * password.
 */
package com.dalvonor.kuaiqian.module.pay.data.model.response;

import com.dalvonor.kuaiqian.framework.business.repository.BaseResponse;

public class ResponseM352 extends BaseResponse {
    public static final String ERROR_CODE_PAY_PSW_LOCK = "H15P503Z";
    public static final String ERROR_CODE_PAY_PSW_WRONG = "H15P02Z";
}
