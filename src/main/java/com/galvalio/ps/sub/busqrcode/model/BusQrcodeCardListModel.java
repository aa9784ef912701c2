package com.galvalio.ps.sub.busqrcode.model;

import com.galvalio.o2ocommon.base.http.Response;

import java.util.List;

/**
 * 市民卡信息列表
 */

public class BusQrcodeCardListModel extends Response<List<BusQrcodeCardInfoModel.Data>> {

}
