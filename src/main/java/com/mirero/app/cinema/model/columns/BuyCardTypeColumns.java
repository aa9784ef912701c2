/*
 * Column name constants for a card type on sale, scoped by city and cinema, with a type, sub-type
 * and sub-type id.
 */
package com.mirero.app.cinema.model.columns;

public interface BuyCardTypeColumns {

    String COLUMN_BUY_CARD_CITY_ID = "CityId";

    String COLUMN_BUY_CARD_CINEMA_ID = "CinemaId";

    String COLUMN_BUY_CARD_TYPE = "BuyCardType";

    String COLUMN_BUY_CARD_SUB_TYPE = "BuyCardSubType";

    String COLUMN_BUY_CARD_SUB_TYPE_ID = "BuyCardSubTypeId";

}
