/*
 * Reports a member-module job's success by id or failure by message.
 */
package com.galvalio.o2o.business.member.callback;

/**
 * 会员模块与外部回调模块
 */
public interface MemberCallback {

    void onSuccess(String successJobId);

    void onError(String errorMessage);
}
