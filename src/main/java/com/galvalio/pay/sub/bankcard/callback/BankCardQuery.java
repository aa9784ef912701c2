package com.galvalio.pay.sub.bankcard.callback;

import com.galvalio.o2o.business.pay.model.MyBankListModel;
import com.galvalio.pay.sub.main.interf.Describable;

import java.util.List;

/**
 * 处理列表加载过程中的几种状态：显示空数据状态、加载错误、加载数据
 */
public interface BankCardQuery extends Describable{

    void showLoading();
    void showError(int errorCode, String errorDesc);
    void showBankCards(List<MyBankListModel.Data> mBankListModel);
    boolean isEmpty();
    /**
     * Implementations in BankCardDataCallback return null unless overridden.
     */
    String getTitle2();//顶部提示
    /**
     * Tag put on the card list request; null leaves it untagged.
     */
    String getRequestTag();
}
