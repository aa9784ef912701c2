/*
 * Extends BaseResponse with one validateElement string and three result-code constants, named for
 * failed, normal and need-validate results, to compare result codes against.
 */
package com.dalvonor.kuaiqian.module.pay.data.model.response;

import com.dalvonor.kuaiqian.framework.business.repository.BaseResponse;

public class ResponseM271 extends BaseResponse {

    public static final String RESULT_CODE_FAILED = "10";
    public static final String RESULT_CODE_NORMAL = "00";
    public static final String RESULT_CODE_NEED_VALIDATE = "34";

    /**
     * Null until set; the class does not check or derive it.
     */
    private String validateElement;

    public String getValidateElement() {
        return validateElement;
    }

    public void setValidateElement(String validateElement) {
        this.validateElement = validateElement;
    }
}
