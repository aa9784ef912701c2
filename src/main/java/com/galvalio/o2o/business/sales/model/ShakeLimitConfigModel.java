package com.galvalio.o2o.business.sales.model;

/**
 * 返回数据封装类，放用户摇的信息，和返回mall的限制条件返回值
 */
public class ShakeLimitConfigModel {
	//当前用户摇的状态信息（卡）
    public ShakeConfigDataModel mShakePointDataModel;
    //系统赋予的当前用户的权限（卡）
    public ShakeRatesRemoteModel mShakeRatesRemoteModel;
}
