package com.galvalio.o2o.business.profile.model;

import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;

/**
 * 钱包支付模块model
 */
public class PayPwdDataMode extends BaseErrorModel implements Serializable {

}
