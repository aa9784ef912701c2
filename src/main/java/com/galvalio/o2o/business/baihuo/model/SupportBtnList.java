/*
 * Holds a list of service buttons that starts out empty, so its getter never returns null.
 */
package com.galvalio.o2o.business.baihuo.model;

import java.util.ArrayList;
import java.util.List;

/**
 * 服务按钮组
 */
public class SupportBtnList {
    private List<BaihuoDetailResponseModel.SupportBtnEntity> supportBtns = new ArrayList<>();

    public List<BaihuoDetailResponseModel.SupportBtnEntity> getSupportBtns() {
        return supportBtns;
    }
}
