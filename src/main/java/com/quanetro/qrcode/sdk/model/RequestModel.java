package com.quanetro.qrcode.sdk.model;

import java.io.Serializable;

/**
 * 请求数据的公共模型
 * <p>
 */
public class RequestModel implements Serializable {

    /**
     * 客户端类型,默认为2
     */
    private String clientType = "2";
}
