package cn.com.melrevik.tsm.business.card.app;

import cn.com.melrevik.script.ApduHandler;
import cn.com.melrevik.tsm.business.bean.CardAppRecord;
import cn.com.melrevik.tsm.business.exception.BusinessException;

import java.util.List;

/**
 * Reads one kind of card application through an APDU handler.
 */
public abstract class CardAppProcessor {
    protected ApduHandler apduHandler;

    public void setApduHandler(ApduHandler apduHandler) {
        this.apduHandler = apduHandler;
    }

    public abstract String getCardNo() throws BusinessException;

    public abstract byte[] getAppSerialNo() throws BusinessException;

    public abstract Integer getBalance() throws BusinessException;

    public abstract List<CardAppRecord> getTransactionRecords() throws BusinessException;
}
