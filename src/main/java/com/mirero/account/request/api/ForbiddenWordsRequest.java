/*
 * Posts one caller-chosen key and value to the message-filter content verify path and maps the
 * reply to ForbiddenWordsModel. Both the parameter name and its value come from setKey and
 * setValue, which must be called before the request is built.
 */
package com.mirero.account.request.api;

import com.mirero.account.model.ForbiddenWordsModel;
import com.mirero.account.request.base.AccountRequest;
import com.mirero.rpc.http.callback.DataCallback;

public class ForbiddenWordsRequest extends AccountRequest<ForbiddenWordsModel> {

    @Override
    public ForbiddenWordsRequest setDataCallback(DataCallback<ForbiddenWordsModel> dataCallback) {
        super.setDataCallback(dataCallback);
        return this;
    }

    public ForbiddenWordsRequest() {
        // POST
        setMethod(1);
        setIncludeDevInfo(true);
    }

    @Override
    protected String getUrl() {
        return super.getUrl() + "/msgfilter/v1/words/content/verify";
    }

    @Override
    protected Class<ForbiddenWordsModel> getResponseClass() {
        return ForbiddenWordsModel.class;
    }

    private String key;

    public ForbiddenWordsRequest setKey(String key) {
        this.key = key;
        return this;
    }

    private String value;

    public ForbiddenWordsRequest setValue(String value) {
        this.value = value;
        return this;
    }

    @Override
    protected void setParams(Params p) {
        super.setParams(p);
        // The parameter name is chosen at runtime: setKey("a") with setValue("b") sends a=b
        // alongside the base device fields.
        p.put(key, value);
    }
}
