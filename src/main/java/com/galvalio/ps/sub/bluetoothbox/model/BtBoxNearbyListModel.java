package com.galvalio.ps.sub.bluetoothbox.model;

import com.galvalio.o2ocommon.base.http.Response;

import java.util.ArrayList;

/**
 * 地图页 蓝牙宝列表领域对象
 */
public class BtBoxNearbyListModel extends Response<ArrayList<BtBoxModel.Data>> {
}
