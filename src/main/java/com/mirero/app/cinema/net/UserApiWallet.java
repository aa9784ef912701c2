/*
 * Fetches the user's wallet from /user/wallet and splits the reply into lists of tickets, cards
 * and coupons. parseResponse builds a UserApiWalletResponse, whose constructor walks the data
 * array and sends each entry, by its numeric type, to the matching util converter. A JSONException
 * anywhere in parsing is printed and parseResponse returns null, so callers never get a partly
 * filled result.
 */
package com.mirero.app.cinema.net;

import com.mirero.app.cinema.dao.Card;
import com.mirero.app.cinema.dao.Coupon;
import com.mirero.app.cinema.dao.TicketDetail;
import com.mirero.app.cinema.model.util.CardUtil;
import com.mirero.app.cinema.model.util.CouponUtil;
import com.mirero.app.cinema.model.util.TicketUtil;
import com.mirero.sdk.net.http.BasicResponse;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UserApiWallet extends CalvotorServerAPI {
    private static final String RELATIVE_URL = "/user/wallet";

    public UserApiWallet() {
        super(RELATIVE_URL);
    }

    @Override
    public int isCookiedRequired() {
        return 2;
    }

    @Override
    public UserApiWalletResponse parseResponse(JSONObject src) {
        UserApiWalletResponse ret = null;
        try {
            ret = new UserApiWalletResponse(src);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * This is an inner class, not a static one, so each response holds a reference to the
     * UserApiWallet that created it.
     */
    public class UserApiWalletResponse extends BasicResponse {

        public final List<Card> mCards = new ArrayList<Card>();
        public final List<Coupon> mCoupons = new ArrayList<Coupon>();
        public final List<TicketDetail> mTickets = new ArrayList<TicketDetail>();

        public UserApiWalletResponse(JSONObject source) throws JSONException {
            super(source);
            // getJSONArray throws if data is missing, and that ends the whole parse.
            JSONArray walletObj = source.getJSONArray("data");
            for (int i = 0; i < walletObj.length(); i++) {
                JSONObject obj = walletObj.getJSONObject(i);
                int type = obj.getInt("type");
                // Type 1 goes to tickets, 2 to cards and 3 to coupons. Any other type is skipped
                // without error. Within each list, entries keep their order from data.
                switch (type) {
                    case 1:
                        mTickets.add(TicketUtil.getTicket(obj.getJSONObject("content")));
                        break;
                    case 2:
                        mCards.add(CardUtil.getCard(obj.getJSONObject("content")));
                        break;
                    case 3:
                        mCoupons.add(CouponUtil.getCoupon(obj.getJSONObject("content")));
                        break;
                }
            }

        }

    }
}
