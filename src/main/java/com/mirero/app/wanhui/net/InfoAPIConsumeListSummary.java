/*
 * Fetches aggregated consume information for a plaza from "/consumelistsummary", sending the
 * caller's "wpid" value through the base class. The response copies five text fields straight from
 * the reply. It then stamps the result with the plaza id of the app's current plaza and the local
 * parse time.
 */
package com.mirero.app.wanhui.net;

import com.mirero.app.wanhui.dao.ConsumeListSummary;
import com.mirero.app.wanhui.model.Global;
import com.mirero.sdk.net.http.BasicResponse;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/** 
 * 获取消费列表的统计信息
 */
public class InfoAPIConsumeListSummary extends WanhuiServerAPI {

    private static final String RELATIVE_URL = "/consumelistsummary";

    public InfoAPIConsumeListSummary(Map<String, Object> params) {
        super(RELATIVE_URL, params, "wpid");
    }

    @Override
    public int isCookiedRequired() {
        return 2;
    }

    @Override
    protected InfoAPIConsumeListSummaryResponse parseResponse(JSONObject json) {
        InfoAPIConsumeListSummaryResponse ret = null;

        try {
            ret = new InfoAPIConsumeListSummaryResponse(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return ret;
    }

    public class InfoAPIConsumeListSummaryResponse extends BasicResponse {

        public final ConsumeListSummary mConsumeListSummary = new ConsumeListSummary();

        public InfoAPIConsumeListSummaryResponse(JSONObject jsObj) throws JSONException {
            super(jsObj);

            // The plaza id comes from the global current plaza at parse time, not from the reply,
            // so it reflects whichever plaza is current when parsing runs.
            mConsumeListSummary.setPlazaId(Global.getInst().mRemoteModel.getCurrentPlaza().getPlazaId());
            mConsumeListSummary.setSummary(jsObj.getString("summary"));
            mConsumeListSummary.setShareSummary(jsObj.getString("sharesummary"));
            mConsumeListSummary.setShareUrl(jsObj.getString("shareurl"));
            // Here consume is kept as a raw string, whereas the detail request parses it into an
            // object.
            mConsumeListSummary.setConsume(jsObj.getString("consume"));
            mConsumeListSummary.setConsumeRecommend(jsObj.getString("consumerecommend"));

            mConsumeListSummary.setCreateTime(System.currentTimeMillis());
        }
    }
}
