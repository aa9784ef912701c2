/*
 * Asks for citizen card content at the cardTypeContent path and reads the reply as
 * CitizenCardInfoModel. The card type, city code, card number and a JSON extras string are set
 * through the setters. setParams sends them along with a fixed cardTypeVersion.
 */
package com.galvalio.ps.sub.buscard.request;

import com.galvalio.ps.base.request.PsApiRequest;
import com.galvalio.ps.sub.buscard.model.CitizenCardInfoModel;
import com.google.gson.Gson;
import com.mirero.rpc.http.request.GsonRequestBuilder;

import java.util.Map;

/**
 * 获取市民卡信息请求
 */
public class CitizenCardInfoRequest extends PsApiRequest<CitizenCardInfoModel> {


    /**
     * 卡类型
     */
    private String cardType;

    /**
     * 城市ID
     */
    private String cityCode;

    /**
     * 卡号
     */
    private String cardNo;


    /**
     * 扩展信息
     */
    private String extras;

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
        checkNullAndSet(params,"cardType",cardType);
        checkNullAndSet(params,"cityCode",cityCode);
        checkNullAndSet(params,"cardNo",cardNo);
        checkNullAndSet(params,"extras",extras);
        // cardTypeVersion is a constant: every request sends "2", whatever the setters were given.
        checkNullAndSet(params,"cardTypeVersion","2");
    }

    public CitizenCardInfoRequest setCardType(String cardType){
        this.cardType = cardType;
        return this;
    }

    public CitizenCardInfoRequest setCityCode(String cityCode){
        this.cityCode = cityCode;
        return this;
    }

    public CitizenCardInfoRequest setCardNo(String cardNo){
        this.cardNo = cardNo;
        return this;
    }

    public CitizenCardInfoRequest setExtras(Map<String,String> map){
        // The map is turned into JSON once, at set time, so later changes to the map are not sent.
        // For example, a map holding k to v becomes the string {"k":"v"}, and a new Gson is
        // created on each call.
        Gson gson = new Gson();
        this.extras = gson.toJson(map);
        return this;
    }



    @Override
    protected String getPath() {
        return "/ffan/v1/card/cardTypeContent";
    }

    @Override
    protected Class<CitizenCardInfoModel> getResponseClass() {
        return CitizenCardInfoModel.class;
    }


}
