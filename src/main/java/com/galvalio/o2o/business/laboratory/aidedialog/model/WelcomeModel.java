package com.galvalio.o2o.business.laboratory.aidedialog.model;

import com.mirero.base.http.model.BaseErrorModel;

/**
 * 欢迎语数据
 */

public class WelcomeModel extends BaseErrorModel {

    /**
     * The welcome text and its time window; null if the response carried no data.
     */
    private WelcomeInfoModel data;

    public WelcomeInfoModel getData() {
        return data;
    }


}
