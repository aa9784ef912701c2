/*
 * Submits a movie order over the HTTPS base URL. It builds on CreateOrderRequest, which holds the
 * order and spend points. getUrl appends device identifiers and an ad ID chosen from the order.
 * setParams adds the cashier type, the product list as a JSON array string and a remark object
 * with ticket print data. getUrl reads the order info without a null check. setParams reads both
 * the order info and printInfo without null checks, so setPrintInfo must be called before sending.
 */
package com.galvalio.movie.api;

import android.text.TextUtils;

import com.galvalio.movie.entity.StringPair;
import com.galvalio.movie.utils.MovieOrderUtils;
import com.galvalio.movie.utils.MovieStatUtils;
import com.galvalio.o2o.business.trade.model.CreateOrderInfo;
import com.galvalio.o2o.business.trade.model.CreateOrderProductInfo;
import com.galvalio.o2o.business.trade.request.CreateOrderRequest;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.base.config.AppContextHolder;
import com.mirero.rpc.http.request.GsonRequestBuilder;
import com.mirero.udid.UDIDUtil;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@NBSInstrumented
public class SubmitMovieOrderRequest extends CreateOrderRequest{
    /**
     * The first value is sent as ticketPrints in the remark, and the second as subPlanId.
     */
    private StringPair printInfo;
    private String sourceCode;
    private String sourceName;

    public SubmitMovieOrderRequest(CreateOrderInfo orderInfo, double spendPoint) {
        super(orderInfo, spendPoint);
    }

    @Override
    protected String getUrl() {
        // Uses the HTTPS base URL, while the calculation request uses the plain one.
        String url = getHttpsServerApiUrl() + "/ffan/v4/order/movie";

        /**添加公共参数**/
        StringBuilder builder = new StringBuilder(url);
        builder.append("?ddId=" + UDIDUtil.getUdid(AppContextHolder.getContext()))
               .append("&wdId=" + UDIDUtil.getInfoMD5(AppContextHolder.getContext(), UDIDUtil.getUdid(AppContextHolder.getContext())));
        // The ad ID order matches the calculation request: the explicit adId first, then the
        // promotion code, and otherwise a stat event is logged and no adId is added.
        if (!TextUtils.isEmpty(getOrderInfo().getAdId())) {
            builder.append("&adId=" + getOrderInfo().getAdId());
        } else if (!TextUtils.isEmpty(MovieOrderUtils.extractPromotionCode(getOrderInfo()))) {
            builder.append("&adId=" + MovieOrderUtils.extractPromotionCode(getOrderInfo()));
        } else {
            MovieStatUtils.statCreateOrder("MOVIE_KILL_ADID_CASE_SUBMIT_ORDER ", getOrderInfo().toString());
        }

        return builder.toString();
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
        checkNullAndSet(params, "cashierType", getOrderInfo().getCashierType());

        List<CreateOrderProductInfo> products = null;
        if (getOrderInfo() != null) {
            // 产品列表参数
            products = getOrderInfo().getProducts();
        }

        if (products != null) {
            JSONArray jsonArray = new JSONArray();
            for (int i = 0, size = products.size(); i < size; i++) {
                jsonArray.put(products.get(i).toJSON());
            }
            params.put("productInfos", jsonArray.toString());
        }

        // The remark repeats adId only when the order carries an explicit one; a promotion code
        // used in the URL is not copied into the remark.
        JSONObject remarkObject = new JSONObject();
        try {
            remarkObject.put("ticketPrints", printInfo.getFirst());
            remarkObject.put("subPlanId", printInfo.getSecond());
            if (!TextUtils.isEmpty(getOrderInfo().getAdId())) {
                remarkObject.put("adId", getOrderInfo().getAdId());
            }
        } catch (JSONException ignored) {
        }
        params.put("remark", remarkObject);
    }

    /**
     * 票务打印信息
     *
     * @param printInfo printInfo
     * @return CreateOrderRequest
     */
    public CreateOrderRequest setPrintInfo(StringPair printInfo) {
        this.printInfo = printInfo;
        return this;
    }

    public CreateOrderRequest setSourceCode(String sourceCode){
        this.sourceCode = sourceCode;
        return this;
    }

    public CreateOrderRequest setSourceName(String sourceName){
        this.sourceName = sourceName;
        return this;
    }
    /**
     * Only delegates to the parent, returning the same CreateOrderRequest result.
     */
    @Override
    public CreateOrderRequest setCoupons(List<String> coupons) {
        return super.setCoupons(coupons);
    }

    @Override
    public CreateOrderRequest setPhoneNo(String phoneNo) {
        return super.setPhoneNo(phoneNo);
    }
}
