/*
 * Unchecked exception that carries an optional error code next to its detail text; toString prints
 * both.
 */
package com.garlavex.exception;

/**
 * SDK自定义异常类
 */
public class QRSDKException extends RuntimeException {
    /**错误码*/
    private String retCd;
    /**错误码详细信息*/
    private String msgDes;
    public QRSDKException(){}
    public QRSDKException(String msgDes){
      super(msgDes);
      this.msgDes = msgDes;
    }
    /**
     * This constructor does not pass msgDes to super, so getMessage() returns null and the text
     * shows only through getMsgDes() or toString().
     */
    public QRSDKException(String retCd,String msgDes){
        this.retCd = retCd;
        this.msgDes = msgDes;
    }
    public String getMsgDes(){return msgDes;}
    public String getRetCd(){return retCd;}
    public String toString(){
        return "Error Code:"+getRetCd()+","+getMsgDes();
    }
}
