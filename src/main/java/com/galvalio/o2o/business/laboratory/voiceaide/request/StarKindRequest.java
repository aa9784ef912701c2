/*
 * Uploads the file at filePath as a multipart request to the similar-star endpoint and parses a
 * StarKindResultModel.
 */
package com.galvalio.o2o.business.laboratory.voiceaide.request;

import com.galvalio.o2o.business.laboratory.voiceaide.model.StarKindResultModel;
import com.galvalio.o2o.http.multipart.FfanMultipartRequestBuilder;

import java.io.File;

public class StarKindRequest extends FfanMultipartRequestBuilder<StarKindResultModel> {

    private final String apiPath = "/innovation/v1/similar/star";
    private final String fileKey = "file";

    public StarKindRequest() {
    }
    /**
     * filePath has no default; it stays null until setFilePath is called.
     */
    private String filePath;

    public StarKindRequest setFilePath(String filePath) {
        this.filePath = filePath;
        return this;
    }

    @Override
    protected void addCommonParams(Params params) {
        super.addCommonParams(params);
        // new File(filePath) throws NullPointerException if setFilePath was never called, so the
        // path must be set before parameters are built.
        params.put(fileKey, new File(filePath));
    }

    @Override
    protected String getApiUrl() {
        return getUrlPath() + apiPath;
    }

    @Override
    protected Class<StarKindResultModel> getResponseClass() {
        return StarKindResultModel.class;
    }
}
