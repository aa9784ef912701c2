package com.mirero.account.model;

import com.mirero.base.http.model.BaseErrorModel;

/**
 * Answer of the login requests.
 */
public class WandaLoginDataModel extends BaseErrorModel {

    private WandaUserModel data;

    public WandaUserModel getData() {
        return data;
    }
}
