/*
 * Declares card-application operations: checking, verifying and comparing by application-id byte
 * arrays, and looking up records, ids, data and status by EnumCardAppType or by IMEI.
 */
package cn.com.melrevik.cardapp.api;

import cn.com.melrevik.cardapp.device.listener.CardAppListener;
import cn.com.melrevik.tsm.business.bean.CardAppRecord;
import cn.com.melrevik.tsm.business.bean.LoginResult;
import cn.com.melrevik.tsm.business.enums.EnumCardAppType;
import cn.com.melrevik.tsm.business.exception.BusinessException;

import java.util.List;

public interface CardAppService {
    boolean check(byte[] appId, byte[] appData) throws BusinessException;


    int updateRecord(String imei, String token) throws BusinessException;

    List<CardAppRecord> getRecords(EnumCardAppType appType) throws BusinessException;


    String getAppId(EnumCardAppType appType) throws BusinessException;

    byte[] getAppData(EnumCardAppType appType) throws BusinessException;


    Integer getAppStatus(EnumCardAppType appType) throws BusinessException;


    LoginResult getRecord(String imei, String cardAppCode) throws BusinessException;


    /**
     * The only method here declared without a BusinessException.
     */
    void setListener(CardAppListener listener);


    boolean verify(byte[] appId, byte[] key) throws BusinessException;

    int compare(byte[] appId, byte[] key) throws BusinessException;

}
