/*
 * Asks whether the QR-code ticket machine is available for a given city and cinema. The two ids
 * are kept in fields and added to the request in getRequestParams. The response reduces the reply
 * to a single flag.
 */
package com.mirero.app.cinema.net;

import com.mirero.sdk.net.http.BasicResponse;
import com.mirero.sdk.net.http.RequestParams;

import org.json.JSONException;
import org.json.JSONObject;

public class InfoAPIQRCodeTicketMachine
    extends CalvotorServerAPI {

    private static final String RELATIVE_URL = "/info/qrcodeticketmachine";

    private final String mCityId;
    private final String mCinemaId;

    public InfoAPIQRCodeTicketMachine(
        final String cityId,
        final String cinemaId) {

        super(RELATIVE_URL);
        mCityId = cityId;
        mCinemaId = cinemaId;
    }

    @Override
    protected RequestParams getRequestParams() {
        // Adds the two ids to whatever parameters the base class already supplies, instead of
        // building a fresh set.
        final RequestParams ret = super.getRequestParams();
        ret.put("cityid", mCityId);
        ret.put("cinemaid", mCinemaId);
        return ret;
    }

    @Override
    public InfoAPIQRCodeTicketMachineResponse parseResponse(final JSONObject jsonObject) {
        InfoAPIQRCodeTicketMachineResponse response = null;
        try {
            response = new InfoAPIQRCodeTicketMachineResponse(jsonObject);
        } catch (final JSONException e) {
            e.printStackTrace();
        }

        return response;
    }

    public class InfoAPIQRCodeTicketMachineResponse
        extends BasicResponse {

        public final boolean isAvailable;

        public InfoAPIQRCodeTicketMachineResponse(final JSONObject jsonObject) throws JSONException {
            super(jsonObject);
            // available is read from the top level of the reply, not from a data object. Only 1
            // gives true; a missing key or any other value gives false.
            isAvailable = jsonObject.optInt("available") == 1;
        }
    }
}
