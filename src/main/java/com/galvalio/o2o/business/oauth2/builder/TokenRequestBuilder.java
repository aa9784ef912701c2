/*
 * Sends the authorized callback request and parses its response as AuthorizeCbTokenModel.
 */
package com.galvalio.o2o.business.oauth2.builder;

import com.galvalio.o2o.business.oauth2.model.AuthorizeCbTokenModel;

public class TokenRequestBuilder extends ResponseRequestBuilder<AuthorizeCbTokenModel>
    {
    @Override
    protected Class getResponseClass()
    {
        return AuthorizeCbTokenModel.class;
    }
}
