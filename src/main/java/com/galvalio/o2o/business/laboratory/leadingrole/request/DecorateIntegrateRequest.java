/*
 * Multipart upload that sends a photo file and a decoration id to the integrate endpoint and
 * parses the reply into DecorateIntegrateModel. setFileAndDecorateId must be called before build,
 * because addCommonParams reads both fields when the parameters are assembled.
 */
package com.galvalio.o2o.business.laboratory.leadingrole.request;

import com.galvalio.o2o.business.laboratory.leadingrole.model.DecorateIntegrateModel;
import com.galvalio.o2o.http.multipart.FfanMultipartRequestBuilder;

import java.io.File;

public class DecorateIntegrateRequest extends FfanMultipartRequestBuilder<DecorateIntegrateModel> {

    private final String fileParamName = "file";
    private final String decorateIdParamName = "decorateId";
    private String filePath;
    private String decorateId;

    /**
     * Returns this so the call can chain into setCallback, build and start.
     */
    public DecorateIntegrateRequest setFileAndDecorateId(String filePath, String decorateId) {
        this.filePath = filePath;
        this.decorateId = decorateId;
        return this;
    }

    @Override
    protected void addCommonParams(Params params) {
        // The shared parameters are added first, then the decoration id and the file part.
        super.addCommonParams(params);
        params.put(decorateIdParamName, decorateId);
        // filePath must be non-null here, because new File(null) throws NullPointerException.
        params.put(fileParamName, new File(filePath));
    }

    @Override
    protected String getApiUrl() {
        return getUrlPath() + "/innovation/v1/decorate/integrate";
    }

    @Override
    protected Class<DecorateIntegrateModel> getResponseClass() {
        return DecorateIntegrateModel.class;
    }
}
