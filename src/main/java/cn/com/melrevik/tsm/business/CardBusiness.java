package cn.com.melrevik.tsm.business;

import cn.com.melrevik.tsm.business.bean.CardAppRecord;
import cn.com.melrevik.tsm.business.bean.LoginResult;
import cn.com.melrevik.tsm.business.bean.UserInfo;
import cn.com.melrevik.tsm.business.enums.EnumCardAppType;
import cn.com.melrevik.tsm.business.exception.BusinessException;

import java.util.List;

/**
 * Card reads over the APDU channel and the platform businesses (load, unsolved order, user).
 */
public interface CardBusiness {

    String getCardNo(EnumCardAppType cardAppType) throws BusinessException;

    byte[] getAppSerialNo(EnumCardAppType cardAppType) throws BusinessException;

    Integer getBalance(EnumCardAppType cardAppType) throws BusinessException;

    List<CardAppRecord> getTransactionRecords(EnumCardAppType cardAppType) throws BusinessException;

    boolean loadAppCircle(byte[] orderNo, byte[] cardAppSerialNo) throws BusinessException;

    int handleUnsolvedOrder(byte[] orderNo, byte[] cardAppSerialNo) throws BusinessException;

    int registerUser(UserInfo userInfo) throws BusinessException;

    LoginResult loginUser(String loginName, String password) throws BusinessException;
}
