/*
 * Describes the home action call: a BaseHomeRequest whose path is appended to the server URL and
 * whose reply parses as ActionFactionResponseModel.
 */
package com.galvalio.o2o.business.home2.api;

import com.galvalio.o2o.business.home2.model.ActionFactionResponseModel;

public class ActionRequest extends BaseHomeRequest<ActionFactionResponseModel> {
    public ActionRequest() {
        super();
        setMethod(0);
    }

    @Override
    protected String getPath() {
        return "/ffan/v1/pangu/actionpy";
    }

    @Override
    protected Class<ActionFactionResponseModel> getResponseClass() {
        return ActionFactionResponseModel.class;
    }
}
