package com.galvalio.pay.sub.main.model;

import com.galvalio.o2ocommon.base.http.Response;

import java.util.List;

/**
 * 银行卡金额等级 model
 */
public class AmountLevelModel extends Response<List<String>> {

}
