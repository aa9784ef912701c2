/*
 * Column name constants for a card record: id and cinema, type, sub-type and sub-type id, number
 * and password, dates and status, default and bound flags, balance, minimum recharge, value type,
 * product discount, supported films and products, plus city id and cinema name.
 */
package com.mirero.app.cinema.model.columns;

public interface CardColumns {

    String COLUMN_CARD_ID = "CardId";

    String COLUMN_CINEMA_ID = "CinemaId";

    /**
     * The stored names are plain "Type", "SubType" and "SubTypeId", without the CARD prefix that
     * the Java names carry.
     */
    String COLUMN_CARD_TYPE = "Type";

    String COLUMN_CARD_SUB_TYPE = "SubType";

    String COLUMN_CARD_SUB_TYPE_ID = "SubTypeId";

    String COLUMN_CARD_NUMBER = "CardNumber";

    String COLUMN_CARD_PASSWORD = "Password";

    String COLUMN_CARD_EFFT_DATE = "EfftDate";

    String COLUMN_CARD_STATUS = "Status";

    String COLUMN_CARD_ISSUE_DATE = "IssueDate";

    String COLUMN_CARD_IS_DEFAULT = "IsDefault";

    String COLUMN_CARD_BALANCE = "Balance";

    String COLUMN_CARD_MINIMUN_RECHARGE = "MinimunRecharge";

    String COLUMN_CARD_IS_BIND = "IsBind";

    String COLUMN_CARD_VALUE_TYPE = "ValueType";

    String COLUMN_CARD_PRODUCT_DISCOUNT = "ProductDiscount";

    String COLUMN_CARD_SUPPORT_FILMS = "SupportFilms";

    String COLUMN_CARD_SUPPORT_PRODUCT = "IsSupportProduct";
    
    String COLUMN_CITY_ID = "CityId";
    
    String COLUMN_CINEMA_NAME = "CinemaName";
    
}
