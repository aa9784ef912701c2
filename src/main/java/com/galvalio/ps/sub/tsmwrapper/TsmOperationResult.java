/*
 * Carries the outcome of one TSM operation: a numeric result code, a description, a message and a
 * retry flag, filled in through setters. setRetryFlag returns the same object so it can be
 * chained, and toString prints code, description and message but leaves out the retry flag.
 */
package com.galvalio.ps.sub.tsmwrapper;

public class TsmOperationResult {
    private int operationResult;  /*返回结果码*/
    private String operationDes; /*结果描述*/
    private String message; /*调用结果信息*/
    private boolean retryFlag;

    public void setOperationDes(String operationDes) {
        this.operationDes = operationDes;
    }

    public int getOperationResult() {
        return operationResult;
    }

    public void setOperationResult(int operationResult) {
        this.operationResult = operationResult;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public boolean isRetryFlag() {
        return retryFlag;
    }

    public TsmOperationResult setRetryFlag(boolean retryFlag) {
        this.retryFlag = retryFlag;
        return this;
    }

    @Override
    public String toString() {
        return "TsmOperResult{" +
                "operationResult=" + operationResult +
                ", operationDes='" + operationDes + '\'' +
                ", message='" + message + '\'' +
                '}';
    }
}
