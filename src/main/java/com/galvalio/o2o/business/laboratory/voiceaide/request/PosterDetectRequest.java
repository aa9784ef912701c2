/*
 * Uploads a file as a multipart request to the poster detect endpoint, along with city, device,
 * member, message type and text content, and parses a VoiceAideResultModel. Callers set the
 * message type, content and file path before addCommonParams gathers the parameters.
 */
package com.galvalio.o2o.business.laboratory.voiceaide.request;

import com.galvalio.location.plaza.manager.PlazaManager;
import com.galvalio.o2o.business.laboratory.voiceaide.model.VoiceAideResultModel;
import com.galvalio.o2o.http.multipart.FfanMultipartRequestBuilder;
import com.mirero.account.WandaAccountManager;
import com.mirero.base.config.AppContextHolder;
import com.mirero.base.deviceinfo.DeviceIdProvider;

import java.io.File;

public class PosterDetectRequest extends FfanMultipartRequestBuilder<VoiceAideResultModel> {

    private String messageType;

    /**
     * 消息内容
     */
    private String content;
    private final String deviceIdKey  ="deviceId";
    private final String memberIdKey  ="memberId";
    private final String messageTypeKey  ="messageType";
    private final String cityIdKey  ="cityId";
    private final String fileKey  = "file";
    private String filePath;

    public PosterDetectRequest() {
    }

    public PosterDetectRequest setMessageType(String messageType) {
        this.messageType = messageType;
        return this;
    }

    public PosterDetectRequest setContent(String content) {
        this.content = content;
        return this;
    }

    public PosterDetectRequest setFilePath(String filePath) {
        this.filePath = filePath;
        return this;
    }

    @Override
    protected void addCommonParams(Params params) {
        super.addCommonParams(params);
        // cityId goes in with a plain put, while the device and member ids below use putIfPresent.
        params.put(cityIdKey, PlazaManager.getInstance().getCurrentCityId());

        putIfPresent(params, deviceIdKey, DeviceIdProvider.getDeviceId(AppContextHolder.getContext()));
        putIfPresent(params, memberIdKey, WandaAccountManager.getInstance().getUserId());

        // messageType and content are whatever their setters stored, and are null if those setters
        // were never called.
        params.put(messageTypeKey, messageType);
        params.put("content", content);
        // new File(filePath) throws NullPointerException when filePath was never set, so
        // setFilePath must come before parameters are built.
        params.put(fileKey, new File(filePath));
    }

    @Override
    protected String getApiUrl() {
        return getUrlPath() + "/innovation/v1/semantic/poster/detect";
    }

    @Override
    protected Class<VoiceAideResultModel> getResponseClass() {
        return VoiceAideResultModel.class;
    }

}
