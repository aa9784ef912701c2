/*
 * Binds the user's card list to the ListAbstractModel base with a five-minute cache (5 * 60 * 1000
 * = 300,000 ms), shorter than the hour most sibling models use. Before building the UserAPICard
 * request, it writes a fixed type, start offset and count into the caller's map.
 */
package com.mirero.app.cinema.model.list;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.mirero.app.cinema.dao.Card;
import com.mirero.app.cinema.model.columns.CardColumns;
import com.mirero.app.cinema.net.UserAPICard;
import com.mirero.sdk.model.ListAbstractModel;
import com.mirero.sdk.model.ModelResponse;

import de.greenrobot.dao.AbstractDaoMaster;

import java.util.List;
import java.util.Map;

public class CardModel
                extends
                ListAbstractModel<Card, UserAPICard, UserAPICard.UserAPICardResponse>
                implements CardColumns
{

    public static final long sDefaultCacheExpiredTime = 5 * 60 * 1000;

    public static final String sDefaultUrl = "usercardlist";

    public static final String VCOLUMN_CARD_TYPE = "type";

    public CardModel(Context context, SQLiteDatabase db, AbstractDaoMaster daoMaster) {
        super(context, db, daoMaster);
    }

    @Override
    protected long getCacheExpiredTime()
    {
        return sDefaultCacheExpiredTime;
    }

    @Override
    protected ModelResponse getProviderResponse()
    {
        return new Response();
    }

    @Override
    protected Class<Card> getDAOModelClassName()
    {
        return Card.class;
    }

    @Override
    protected List<Card> getAPIResponse(UserAPICard.UserAPICardResponse InfoAPIResponse)
    {
        return InfoAPIResponse.mList;
    }

    @Override
    protected UserAPICard newAPIInstance(Map<String, Object> paramters)
    {
        // Writes into the caller's own map, so any type, start or num already there is overwritten
        // and stays changed afterwards. The map must be non-null and mutable. Each request asks
        // for type 0, from offset 0, for up to 100 cards.
        paramters.put(VCOLUMN_CARD_TYPE, 0);
        paramters.put("start", 0);
        paramters.put("num", 100);
        return new UserAPICard(paramters);
    }

    /**
     * Empty inner subclass; each getProviderResponse call returns a new one.
     */
    public class Response extends ModelResponse
    {
    }
}
