/*
 * Builds the call that adds a child to the user's record. The URL embeds getUid, the chained
 * setters fill name, birthday and sex, and the reply parses into BaseErrorModel.
 */
package com.galvalio.o2o.business.profile.request;

import com.galvalio.account.h.BaseMemberRequest;
import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.mirero.account.WandaAccountManager;
import com.mirero.base.http.model.BaseErrorModel;
import com.mirero.rpc.http.callback.DataCallback;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/**
 * 
 * @功能 添加小孩接口的请求模型和请求的参数设置。
 */
public class AddKidRequest extends BaseMemberRequest<BaseErrorModel> {

    /**
     * Unset fields go out as they are: name as null, birthday and sex as 0.
     */
    private String name;
    private long birthday;
    private int sex;

    public AddKidRequest() {
        setMethod(1);
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getApiVersion();
    }

    @Override
    protected String getUrl() {
        // For uid 123 the path is /ucenter/v2/users/123/kids, the same path KidsDataRequest reads
        // with a different method code.
        return getServerApiUrl() + String.format("/ucenter/v2/users/%s/kids", getUid());
    }

    public AddKidRequest setName(String name) {
        this.name = name;
        return this;
    }

    public AddKidRequest setBirthday(long birthday) {
        this.birthday = birthday;
        return this;
    }

    public AddKidRequest setSex(int sex) {
        this.sex = sex;
        return this;
    }

    @Override
    protected Class<BaseErrorModel> getResponseClass() {
        return BaseErrorModel.class;
    }

    public AddKidRequest setResponseCallback(DataCallback<BaseErrorModel> callback) {
        super.setDataCallback(callback);
        return this;
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
        // The login token is read when the params are built, not when the setters run; sex goes
        // under the key Sex.
        params.put("loginToken", WandaAccountManager.getInstance().getLoginToken());
        params.put("name", name);
        params.put("Sex", sex);
        params.put("birthday", birthday);
    }
}
