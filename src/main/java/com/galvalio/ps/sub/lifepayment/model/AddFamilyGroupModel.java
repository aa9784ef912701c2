package com.galvalio.ps.sub.lifepayment.model;

import com.galvalio.o2ocommon.base.http.Response;

/**
 * 家庭账单 接口, 补充返回的Data类型
 */
public class AddFamilyGroupModel extends Response<FamilyGroupBillListModel.Data> {

}
