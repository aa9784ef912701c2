package com.galvalio.o2o.business.home2.presenter;

import com.galvalio.o2o.business.home2.controller.ViewHost;
import com.galvalio.o2o.business.home2.view2.DataCallback;

/**
 * The DataLoader of a view that loads one answer itself (see LoadDataView): the presenter it
 * reports to is set with setPresenter.
 */
public class DataSource<R> extends DataLoader<R> {

    public void setPresenter(ViewHost<R, DataCallback<R>> presenter) {
        setView(presenter);
    }
}
