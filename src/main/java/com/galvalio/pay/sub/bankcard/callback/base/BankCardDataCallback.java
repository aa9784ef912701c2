/*
 * Gives BankCardQuery implementations null defaults for both titles and the request tag.
 * Subclasses then only have to supply the loading, error, display and empty-state methods.
 */
package com.galvalio.pay.sub.bankcard.callback.base;

import com.galvalio.pay.sub.bankcard.callback.BankCardQuery;

/**
 * 我的银行卡列表 Callback-基类
 */
public abstract class BankCardDataCallback implements BankCardQuery {

    @Override
    public String getTitle() {
        return null;
    }

    @Override
    public String getTitle2() {
        return null;
    }

    @Override
    public String getRequestTag() {
        return null;
    }

}
