package com.galvalio.ps.framework.provider;

/**
 * 提供结果的接口
 *
 * @param <T> 结果的类型
 */
public interface CardResult<T> {

    T provide();

}
