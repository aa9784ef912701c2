/*
 * Feeds a list of TsmDeviceInfoModel entries into DeviceItemView rows, with each row filled by a
 * DeviceItemBinder that reports taps to the device listener passed to the constructor. viewType is
 * ignored, so every row is built the same way.
 */
package com.galvalio.ps.sub.buscard.mvc.adapter;

import android.view.ViewGroup;

import com.galvalio.basecore.base.adapter.BaseListAdapter;
import com.galvalio.ps.sub.buscard.mvc.binder.DeviceItemBinder;
import com.galvalio.ps.sub.buscard.mvc.view.DeviceItemView;
import com.galvalio.ps.sub.tsmwrapper.TsmDeviceInfoModel;
import com.mirero.mvc.BaseBinder;
import com.mirero.mvc.ViewProvider;

public class DeviceListAdapter extends BaseListAdapter<TsmDeviceInfoModel> {

    private DeviceItemBinder.DeviceSelectListener binder;

    public DeviceListAdapter(DeviceItemBinder.DeviceSelectListener binder) {
        this.binder = binder;
    }

    @Override
    protected ViewProvider createViewHolder(ViewGroup parent, int viewType) {
        return DeviceItemView.inflate(parent);
    }

    @Override
    protected BaseBinder createBinder(int viewType) {
        // The binders share the one listener; if it is null, taps on rows are ignored.
        return new DeviceItemBinder(binder);
    }

}
