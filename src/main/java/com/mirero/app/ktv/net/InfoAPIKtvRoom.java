/*
 * Requests the room prices of one store for one business day. It turns each time bucket in the
 * reply into a KtvRoom whose per-type prices are kept as encoded text. Store id and business date
 * come from the request parameters and are stamped onto every entity. Any JSONException makes
 * parseResponse return null.
 */
package com.mirero.app.ktv.net;

import com.mirero.app.ktv.model.util.KtvRoomUtil;
import com.mirero.app.wanhui.MainApp;
import com.mirero.app.wanhui.dao.KtvRoom;
import com.mirero.app.wanhui.utils.TimeFormatUtil;
import com.mirero.sdk.net.http.BasicResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class InfoAPIKtvRoom extends KTVServerAPI {

    private static final String RELATIVE_URL = "/ktv/ktvprice";

    private final String mKtvId;

    private final String mBusinessDate;

    public InfoAPIKtvRoom(Map<String, Object> parameters) {
        // The map must hold companyid as a String and bizdate as a String of seconds. A missing or
        // non-numeric bizdate makes the constructor throw.
        super(RELATIVE_URL, parameters, new String[] {
                "companyid", "bizdate"
        });

        // 门店ID
        mKtvId = (String) parameters.get("companyid");

        // 营业日
        long businessDate = Long.parseLong((String) parameters.get("bizdate"))
                * 1000;
        TimeFormatUtil timeUtil = new TimeFormatUtil(
                MainApp.getInst());
        // The date is formatted once here and shared by every entity of the response.
        mBusinessDate = timeUtil.getmDateYYYYMMDD2(businessDate);
    }

    @Override
    public InfoAPIKtvRoomResponse parseResponse(JSONObject obj) {
        InfoAPIKtvRoomResponse response = null;
        try {
            response = new InfoAPIKtvRoomResponse(obj);
        } catch (JSONException e) {
            e.printStackTrace();
            response = null;
        }

        return response;
    }

    /**
     * A non-static inner class; it reads mKtvId and mBusinessDate from the enclosing request, so
     * entities carry the request's values rather than values from the reply.
     */
    public class InfoAPIKtvRoomResponse extends BasicResponse {

        public final List<KtvRoom> mList = new ArrayList<KtvRoom>();

        public InfoAPIKtvRoomResponse(JSONObject json) throws JSONException {
            super(json);

            JSONArray dataArray = json.getJSONArray("data");
            for (int i = 0; i < dataArray.length(); i++) {
                KtvRoom entity = new KtvRoom();
                JSONObject dataObj = dataArray.getJSONObject(i);

                // companyid 公司ID
                entity.setCompanyId(mKtvId);

                // bizdate 营业日
                entity.setBusinessDate(mBusinessDate);

                // bizbucketname 营业分组名称
                entity.setBizBucketName(dataObj.getString("bizbucketname"));

                // begintime 起始时间
                entity.setBeginTime(dataObj.getInt("begintime") * 1000L);

                // endtime 结束时间
                entity.setEndTime(dataObj.getInt("endtime") * 1000L);

                // roomtypeprices 包房信息
                entity.setRoomInfoList(KtvRoomUtil
                        .boxingKtvRoomInfoList(dataObj
                                .getJSONArray("roomtypeprices")));

                // The create time is the parse time, not a value from the server.
                entity.setCreateTime(System.currentTimeMillis());
                mList.add(entity);
            }
        }
    }
}
