package cn.com.melrevik.cardapp.business.card.api.impl;

import cn.com.melrevik.cardapp.api.CardAppService;
import cn.com.melrevik.cardapp.device.listener.CardAppListener;
import cn.com.melrevik.communication.message.MessageHandler;
import cn.com.melrevik.tsm.business.bean.CardAppRecord;
import cn.com.melrevik.tsm.business.bean.LoginResult;
import cn.com.melrevik.tsm.business.bean.UserInfo;
import cn.com.melrevik.tsm.business.enums.EnumCardAppType;
import cn.com.melrevik.tsm.business.exception.BusinessException;
import cn.com.melrevik.tsm.business.issue.BusinessContext;
import cn.com.melrevik.tsm.business.issue.CardBusinessImpl;
import cn.com.melrevik.tsm.business.issue.TerminalConfig;

import java.util.List;

/**
 * Card app service on the card business library: card reads go through the reader set with
 * setListener, records, loads and unsolved orders through the platform businesses.
 */
public class CardAppServiceImpl implements CardAppService {

    private final ListenerApduHandler apduHandler = new ListenerApduHandler();
    private final CardBusinessImpl business =
            new CardBusinessImpl(new BusinessContext(apduHandler, new MessageHandler(), new TerminalConfig()));

    /**
     * Card app check before an issue; the issue platform is not part of this build.
     */
    @Override
    public boolean check(byte[] appId, byte[] appData) throws BusinessException {
        throw new BusinessException("card app check not available",
                BusinessException.ErrorMessage.local_app_query_server_fail);
    }

    /**
     * Registers the user (name imei, password token); 0 on success, else the platform code.
     */
    @Override
    public int updateRecord(String imei, String token) throws BusinessException {
        UserInfo userInfo = new UserInfo();
        userInfo.setUserName(imei);
        userInfo.setPassword(token);
        return business.registerUser(userInfo);
    }

    @Override
    public List<CardAppRecord> getRecords(EnumCardAppType appType) throws BusinessException {
        return business.getTransactionRecords(appType);
    }

    @Override
    public String getAppId(EnumCardAppType appType) throws BusinessException {
        return business.getCardNo(appType);
    }

    @Override
    public byte[] getAppData(EnumCardAppType appType) throws BusinessException {
        return business.getAppSerialNo(appType);
    }

    @Override
    public Integer getAppStatus(EnumCardAppType appType) throws BusinessException {
        return business.getBalance(appType);
    }

    /**
     * Logs the user in; result code 1000 means the user has to be registered first.
     */
    @Override
    public LoginResult getRecord(String imei, String cardAppCode) throws BusinessException {
        return business.loginUser(imei, cardAppCode);
    }

    @Override
    public void setListener(CardAppListener listener) {
        apduHandler.setListener(listener);
    }

    /**
     * Loads the order onto the card app.
     */
    @Override
    public boolean verify(byte[] appId, byte[] key) throws BusinessException {
        return business.loadAppCircle(appId, key);
    }

    /**
     * Settles an unsolved order; 0 when the platform reports success.
     */
    @Override
    public int compare(byte[] appId, byte[] key) throws BusinessException {
        return business.handleUnsolvedOrder(appId, key);
    }
}
