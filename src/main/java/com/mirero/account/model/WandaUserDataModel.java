package com.mirero.account.model;

import com.mirero.base.http.model.BaseErrorModel;

/**
 * Answer of the user-info request: the member profile.
 */
public class WandaUserDataModel extends BaseErrorModel {

    private WandaMemberModel data;

    public WandaMemberModel getData() {
        return data;
    }
}
