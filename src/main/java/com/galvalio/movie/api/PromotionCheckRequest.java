/*
 * Checks the promotional price for a play. The play ID goes into the URL path. The parameters
 * carry the member ID, ticket count, seat and card. setParams also turns off the error toast, so
 * failures of this request stay silent.
 */
package com.galvalio.movie.api;

import android.text.TextUtils;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.movie.model.SubPromotionCheckModel;
import com.galvalio.network.request.ApiRequest;
import com.mirero.rpc.http.request.GsonRequestBuilder;

public class PromotionCheckRequest extends ApiRequest<SubPromotionCheckModel> {

    private String playId;
    private String number;
    private String seatNo;
    private String cardId;

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getApiVersion();
    }

    @Override
    protected String getUrl() {
        // playId should be set before sending; for example, "p5" gives "/movie/v1/plays/p5/price".
        return getServerApiUrl() + String.format("/movie/v1/plays/%s/price", playId);
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
        // 不弹异常toast提示
        setIsNeedToastError(false);
        checkNullAndSet(params, "memberId", getUid());
        // Uses TextUtils.isEmpty, so both a null and an empty number are left out of the
        // parameters.
        if (!TextUtils.isEmpty(number)) {
            params.put("number", number);
        }
        checkNullAndSet(params, "seatNo", seatNo);
        checkNullAndSet(params, "cardId", cardId);
    }

    @Override
    protected Class<SubPromotionCheckModel> getResponseClass() {
        return SubPromotionCheckModel.class;
    }

    public PromotionCheckRequest setPlayId(String playId) {
        this.playId = playId;
        return this;
    }

    public PromotionCheckRequest setNumber(String number) {
        this.number = number;
        return this;
    }

    public PromotionCheckRequest setSeatNo(String seat) {
        this.seatNo = seat;
        return this;
    }

    public PromotionCheckRequest setCardId(String cardId) {
        this.cardId = cardId;
        return this;
    }
}
