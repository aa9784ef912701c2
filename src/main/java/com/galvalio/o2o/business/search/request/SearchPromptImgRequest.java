/*
 * Requests the prompt-word data from the promptWord path and reads the reply as
 * SearchPromptImgModel; it adds no parameters of its own beyond what the base class sends.
 */
package com.galvalio.o2o.business.search.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.network.request.ApiRequest;
import com.galvalio.o2o.business.search.model.SearchPromptImgModel;

/**
 * 搜索提示词
 */
public class SearchPromptImgRequest extends ApiRequest<SearchPromptImgModel> {
	
    /**
     * Appended to getServerApiUrl in getUrl.
     */
    private final String promptWordPath = "/ffan/v1/promptWord";

    public SearchPromptImgRequest() {
        super();
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getVersion();
    }

    @Override
    protected String getUrl() {
        return getServerApiUrl() + promptWordPath;
    }

    @Override
    protected Class<SearchPromptImgModel> getResponseClass() {
        return SearchPromptImgModel.class;
    }
}
