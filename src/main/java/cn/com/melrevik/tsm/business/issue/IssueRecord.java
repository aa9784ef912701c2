/*
 * Holds the state of one over-the-air issuance run: a step counter starting at 0, and the request
 * and response byte arrays, stored and returned through plain getters and setters.
 */
package cn.com.melrevik.tsm.business.issue;

/**
 *  空中发卡流程变量存储字段
 **/
public class IssueRecord {
    /**
     * Starts at 0, and setStep accepts any value without checks.
     */
    private int step = 0;

    private byte[] request;

    private byte[] response;

    public int getStep() {
        return step;
    }

    public void setStep(int step) {
        this.step = step;
    }


    public byte[] getRequest() {
        return request;
    }

    public void setRequest(byte[] request) {
        this.request = request;
    }

    public byte[] getResponse() {
        return response;
    }

    public void setResponse(byte[] response) {
        this.response = response;
    }
}
