package com.galvalio.o2o.business.smartlocker.presenter;

import android.text.TextUtils;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.smartlocker.model.MyLockerResponseModel;
import com.galvalio.o2o.business.smartlocker.view.MyLockerTitleBar;
import com.mirero.base.utils.ResourceUtils;

/**
 * Shows the rented locker on its title bar: place, number, size (1 big, 2 small) and the rental's
 * count-down.
 */
public class TitleBarPresenter {

    public void bind(MyLockerTitleBar titleBar, MyLockerResponseModel.MyLockerTitleBarModel model) {
        if (titleBar == null || model == null) {
            return;
        }
        if (!TextUtils.isEmpty(model.getLockerPlace())) {
            titleBar.getLockerLocation().setText(model.getLockerPlace());
        }
        if (!TextUtils.isEmpty(model.getCabinetNo())) {
            titleBar.getLockerNumber().setText(ResourceUtils.getString(R.string.locker_number, model.getCabinetNo()));
        }
        if (model.getSize() == 1) {
            titleBar.getLockerSize().setBackgroundResource(R.drawable.locker_big);
        } else if (model.getSize() == 2) {
            titleBar.getLockerSize().setBackgroundResource(R.drawable.locker_small);
        }
        titleBar.setTimer(model);
    }
}
