package com.jalmetro.tsm.sdk.bean;

/**
 * Result of a TSM operation. operationResult 100000 means success; businessResultCode is the
 * two-digit business code of the server ("01".."07"), empty when the server gave none.
 */
public class OperatorResult {
    public static final int RESULT_SUCCESS = 100000;

    private int operationResult;
    private String operationDes;
    private String message;
    private String businessResultCode;

    public OperatorResult() {
    }

    public OperatorResult(int operationResult, String operationDes) {
        this.operationResult = operationResult;
        this.operationDes = operationDes;
    }

    public int getOperationResult() {
        return operationResult;
    }

    public void setOperationResult(int operationResult) {
        this.operationResult = operationResult;
    }

    public String getOperationDes() {
        return operationDes;
    }

    public void setOperationDes(String operationDes) {
        this.operationDes = operationDes;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getBusinessResultCode() {
        return businessResultCode;
    }

    public void setBusinessResultCode(String businessResultCode) {
        this.businessResultCode = businessResultCode;
    }
}
