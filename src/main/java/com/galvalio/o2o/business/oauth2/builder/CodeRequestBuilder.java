/*
 * Sends the authorized callback request and parses its response as AuthorizeCbCodeModel.
 */
package com.galvalio.o2o.business.oauth2.builder;

import com.galvalio.o2o.business.oauth2.model.AuthorizeCbCodeModel;

public class CodeRequestBuilder extends ResponseRequestBuilder<AuthorizeCbCodeModel>{

    @Override
    protected Class<AuthorizeCbCodeModel> getResponseClass()
    {
        return AuthorizeCbCodeModel.class;
    }
}
