package com.galvalio.o2o.business.home2.presenter;

import com.galvalio.o2o.business.home2.controller.ViewHost;

/**
 *
 * 数据加载器
 */
public interface Loader2<P extends ViewHost> {

    /**
     * load data
     */
    void load();
}
