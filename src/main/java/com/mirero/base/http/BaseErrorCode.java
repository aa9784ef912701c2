/*
 * Seven outcome constants: Sucess, then six failure kinds for HTTP requests.
 */
package com.mirero.base.http;

/**
 * 对外 错误码定义
 */
public enum BaseErrorCode {
    Sucess,
    JsonSyntaxError,
    TimeOut,
    IoNetworkError,
    UnknownHostException,
    HttpStatusError,
    UnknownFailException,
}
