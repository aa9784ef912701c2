/*
 * A single check, isValid, shared by the result views and by ValidatableRequest.
 */
package com.galvalio.pay.sub.main.interf;

/**
 * 标记此view可以对自己的数据进行有效性验证
 */
public interface Validatable {
    boolean isValid();
}
