/*
 * Draws a lottery for an activity at a cinema. The constructor stores both ids and
 * getRequestParams sends them. parseResponse builds DrawLotteryAPIResponse, which reads the draw
 * result only when status is 0 and otherwise fills fixed defaults. parseResponse is declared to
 * return BasicResponse and gives null if JSONException is thrown.
 */
package com.mirero.app.cinema.net;

import com.mirero.app.cinema.model.util.ImageModelUtil;
import com.mirero.sdk.net.http.BasicResponse;
import com.mirero.sdk.net.http.RequestParams;

import org.json.JSONException;
import org.json.JSONObject;

// 抽奖
public class UserAPILottery extends CalvotorServerAPI {
    public static final String RELATIVE_URL = "/user/lottery";

    private final String mActiveId;
    private final String mCinemaId;

    public UserAPILottery(String activeId, String cinemaId) {
        super(RELATIVE_URL);
        mActiveId = activeId;
        mCinemaId = cinemaId;
    }

    @Override
    protected RequestParams getRequestParams() {
        RequestParams ret = super.getRequestParams();
        ret.put("activeid", mActiveId);
        ret.put("cinemaid", mCinemaId);
        return ret;
    }

    @Override
    public int isCookiedRequired() {
        return 2;
    }

    @Override
    public int getHttpRequestType() {
        return 2;
    }

    @Override
    protected BasicResponse parseResponse(JSONObject json) {
        DrawLotteryAPIResponse response = null;
        try {
            response = new DrawLotteryAPIResponse(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return response;
    }

    public class DrawLotteryAPIResponse extends BasicResponse {
        public final int mBingo;
        public final int mAwardType;
        public final int mRemainCnt;
        public final String mResultMsg;
        public final String mImage;

        public DrawLotteryAPIResponse(JSONObject json) throws JSONException {
            super(json);

            // With status 0, bingo, awardtype, remaincnt and resultmsg are all required. If any
            // one is missing, the parse throws and parseResponse returns null.
            if (status == 0) {
                mBingo = json.getInt("bingo");
                mAwardType = json.getInt("awardtype");
                mRemainCnt = json.getInt("remaincnt");
                mResultMsg = json.getString("resultmsg");
                mImage = ImageModelUtil.getImageUrl(json, "awardimage");
            } else {
                mBingo = 0;
                mAwardType = 0;
                // A non-zero status sets the remaining count to -1, which differs from any 0 that
                // a status-0 reply may carry.
                mRemainCnt = -1;
                mResultMsg = "";
                mImage = "";
            }

        }
    }
}
