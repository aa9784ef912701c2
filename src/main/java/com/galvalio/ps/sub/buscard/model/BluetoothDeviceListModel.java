/*
 * Serializable holder for a list of TsmDeviceInfoModel entries; the setter stores the caller's
 * list itself rather than a copy.
 */
package com.galvalio.ps.sub.buscard.model;

import com.galvalio.ps.sub.tsmwrapper.TsmDeviceInfoModel;

import java.io.Serializable;
import java.util.List;

public class BluetoothDeviceListModel implements Serializable {

    private List<TsmDeviceInfoModel> list;

    public List<TsmDeviceInfoModel> getList() {
        return list;
    }

    public void setList(List<TsmDeviceInfoModel> list) {
        this.list = list;
    }

}
