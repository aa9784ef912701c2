/*
 * Holds string keys grouped by app area (tab bar, home, coupons, activities, products, food,
 * stores, card, my, share, orders, seat preview, plaza guide, Wi-Fi, film tickets, discounts, seat
 * selection, payment, KTV, parking, QR code, introduction, register) so callers name a field
 * instead of retyping a literal. There are only static fields and no methods, so there is no
 * shared mutable logic and no call order: a caller just reads a field. Most values are the field
 * name in upper case, but several groups hold lower-case snake-case values, so the literal, not
 * the field name, is what any string comparison sees.
 */
package com.mirero.app.wanhui.constant;

/**
 * Nothing is computed here; every field is a public static String set from a literal, so reading
 * one has no side effects and needs no prior setup.
 */
public class StatConstants {
    // Tab 栏
    public static final String TAB_HOME = "TAB_HOME";
    /**
     * A static final String set from a literal is a compile-time constant, so javac copies the
     * value into every class that reads it; after changing a value, all users must be recompiled
     * or they keep the old string.
     */
    public static final String TAB_FOOD = "TAB_FOOD";
    public static final String TAB_ACTIVITY = "TAB_ACTIVITY";
    public static final String TAB_COUPON = "TAB_COUPON";
    public static final String TAB_MY = "TAB_MY";

    /**
     * Home keys mostly repeat their name as their value, e.g. HOME_AD holds "HOME_AD", so a
     * case-sensitive check for the value prefix "HOME_" picks up those entries.
     */
    public static final String HOME_AD = "HOME_AD";
    public static final String HOME_CALVOTOR = "HOME_CALVOTOR";
    public static final String HOME_HOT_CALVOTOR = "HOME_HOT_CALVOTOR";
    public static final String HOME_HOT_CALVOTOR_MORE = "HOME_HOT_CALVOTOR_MORE";
    public static final String HOME_HOT_ACTIVITY = "HOME_HOT_ACTIVITY";
    public static final String HOME_HOT_ACTIVITY_MORE = "HOME_HOT_ACTIVITY_MORE";
    /**
     * This value is lower case, unlike its neighbours, so a case-sensitive
     * value.startsWith("HOME_") is false for "home_activity_click_item" and the entry would not be
     * grouped with the other home keys.
     */
    public static final String HOME_ACTIVITY_CLICK_ITEM = "home_activity_click_item";
    public static final String HOME_AR = "HOME_AR";
    public static final String HOME_COUPON = "HOME_COUPON";
    public static final String HOME_COUPON_MORE = "HOME_COUPON_MORE";
    public static final String HOME_PRODUCT = "HOME_PRODUCT";
    public static final String HOME_PRODUCT_MORE = "HOME_PRODUCT_MORE";
    public static final String HOME_PRODUCT_LIST = "HOME_PRODUCT_LIST";
    public static final String HOME_FOOD = "HOME_FOOD";
    public static final String HOME_FOOD_MORE = "HOME_FOOD_MORE";
    public static final String HOME_WEEKLY_RECOMMEND = "HOME_WEEKLY_RECOMMEND";
    public static final String HOME_MEMBER_CARD = "HOME_MEMBER_CARD";
    public static final String HOME_WIFI = "HOME_WIFI";
    public static final String HOME_PARKING = "HOME_PARKING";
    public static final String HOME_QRCODE = "HOME_QRCODE";
    public static final String HOME_KTV = "HOME_KTV";
    public static final String HOME_STORE = "HOME_STORE";
    public static final String HOME_SWITCH_PLAZA = "HOME_SWITCH_PLAZA";
    /**
     * The same lower-case exception applies here: equals("HOME_MY_TICKETS") is false for this
     * value, while equalsIgnoreCase("HOME_MY_TICKETS") is true.
     */
    public static final String HOME_MY_TICKETS = "home_my_tickets";

    /**
     * Values equal the field names, so renaming a field through an IDE leaves the stored string
     * unchanged unless the literal is edited too.
     */
    public static final String COUPON_AD = "COUPON_AD";
    public static final String COUPON_LIST_ITEM = "COUPON_LIST_ITEM";
    public static final String COUPON_CATEGORY = "COUPON_CATEGORY";
    public static final String COUPON_SORT = "COUPON_SORT";
    
    /**
     * The hot, coming-soon and latest lists each get a *_LIST_ITEM key and an ACTIVITY_TAB_* key,
     * giving three pairs whose six values are all different.
     */
    public static final String ACTIVITY_AD = "ACTIVITY_AD";
    public static final String ACTIVITY_HOT_LIST_ITEM = "ACTIVITY_HOT_LIST_ITEM";
    public static final String ACTIVITY_COMING_SOON_LIST_ITEM = "ACTIVITY_COMING_SOON_LIST_ITEM";
    public static final String ACTIVITY_LATEST_LIST_ITEM = "ACTIVITY_LATEST_LIST_ITEM";
    public static final String ACTIVITY_TAB_HOT = "ACTIVITY_TAB_HOT";
    public static final String ACTIVITY_TAB_COMING_SOON = "ACTIVITY_TAB_COMING_SOON";
    public static final String ACTIVITY_TAB_LATEST = "ACTIVITY_TAB_LATEST";
    
    /**
     * Only the ad and the three tabs live here; the home product entries (HOME_PRODUCT,
     * HOME_PRODUCT_MORE, HOME_PRODUCT_LIST) are separate values in the home group.
     */
    public static final String PRODUCT_AD = "PRODUCT_AD";
    public static final String PRODUCT_TAB_HOT = "PRODUCT_TAB_HOT";
    public static final String PRODUCT_TAB_PROMOTION = "PRODUCT_TAB_PROMOTION";
    public static final String PRODUCT_TAB_NEW = "PRODUCT_TAB_NEW";
    
    /**
     * FOOD_TAB_* keys name the four food tabs, while the FOOD_RESTAURANT_TAB_* keys below name
     * tabs inside a single restaurant; the two sets share no values.
     */
    public static final String FOOD_AD = "FOOD_AD";
    public static final String FOOD_TAB_COUPON = "FOOD_TAB_COUPON";
    public static final String FOOD_TAB_DEAL = "FOOD_TAB_DEAL";
    public static final String FOOD_TAB_RESTAURANT = "FOOD_TAB_RESTAURANT";
    public static final String FOOD_TAB_ACTIVITY = "FOOD_TAB_ACTIVITY";
    public static final String FOOD_DEAL_LIST_ITEM = "FOOD_DEAL_LIST_ITEM";
    public static final String FOOD_COUPON_LIST_ITEM = "FOOD_COUPON_LIST_ITEM";
    public static final String FOOD_RESTAURANT_LIST_ITEM = "FOOD_RESTAURANT_LIST_ITEM";
    public static final String FOOD_RESTAURANT_LIST_HEADER = "FOOD_RESTAURANT_LIST_HEADER";
    public static final String FOOD_RESTAURANT_RESERVATION = "FOOD_RESTAURANT_RESERVATION";
    public static final String FOOD_RESTAURANT_TAB_COUPON = "FOOD_RESTAURANT_TAB_COUPON";
    public static final String FOOD_RESTAURANT_TAB_ALL_DISHES = "FOOD_RESTAURANT_TAB_ALL_DISHES";
    public static final String FOOD_RESTAURANT_TAB_TAKEOUT_DISHES = "FOOD_RESTAURANT_TAB_TAKEOUT_DISHES";
    public static final String FOOD_RESTAURANT_TAB_ACTIVITY = "FOOD_RESTAURANT_TAB_ACTIVITY";
    public static final String FOOD_RESTAURANT_TAB_DEAL = "FOOD_RESTAURANT_TAB_DEAL";
    /**
     * The three CALL_FROM keys differ only by their source suffix (list header, reservation,
     * takeout), while FOOD_TAKEOUT_CALL_STORE uses another prefix, so a
     * startsWith("FOOD_RESTAURANT_CALL_FROM_") test matches three of the four call keys, not all
     * four.
     */
    public static final String FOOD_RESTAURANT_CALL_FROM_LIST_HEADER = "FOOD_RESTAURANT_CALL_FROM_LIST_HEADER";
    public static final String FOOD_RESTAURANT_CALL_FROM_RESERVATION = "FOOD_RESTAURANT_CALL_FROM_RESERVATION";
    public static final String FOOD_RESTAURANT_CALL_FROM_TAKEOUT = "FOOD_RESTAURANT_CALL_FROM_TAKEOUT";
    public static final String FOOD_TAKEOUT_CALL_STORE = "FOOD_TAKEOUT_CALL_STORE";
    public static final String FOOD_ACTIVITY_LIST_ITEM = "FOOD_ACTIVITY_LIST_ITEM";
    
    /**
     * Activity, coupon and product each get one STORE_*_LIST_ITEM key and one STORE_TAB_* key;
     * STORE_LIST_ITEM alone has no matching tab.
     */
    public static final String STORE_LIST_ITEM = "STORE_LIST_ITEM";
    public static final String STORE_ACTIVITY_LIST_ITEM = "STORE_ACTIVITY_LIST_ITEM";
    public static final String STORE_COUPON_LIST_ITEM = "STORE_COUPON_LIST_ITEM";
    public static final String STORE_PRODUCT_LIST_ITEM = "STORE_PRODUCT_LIST_ITEM";
    public static final String STORE_TAB_ACTIVITY = "STORE_TAB_ACTIVITY";
    public static final String STORE_TAB_COUPON = "STORE_TAB_COUPON";
    public static final String STORE_TAB_PRODUCT = "STORE_TAB_PRODUCT";
    
    // Card 动作
    public static final String CARD_COUPON = "CARD_COUPON";
    public static final String CARD_PRIVILEGE = "CARD_PRIVILEGE";
    public static final String CARD_POINTS = "CARD_POINTS";
    public static final String CARD_PLAN = "CARD_PLAN";

    // 我的模块
    public static final String MEMBER_CARD = "MEMBER_CARD";
    /**
     * PUSH is a bare word with no group prefix, so prefix matching will not place it with
     * MEMBER_CARD or with the MY_ keys below.
     */
    public static final String PUSH = "PUSH";

    public static final String MY_CINEMA_TICKET = "MY_CINEMA_TICKET";
    public static final String MY_KTV_ORDER = "MY_KTV_ORDER";

    public static final String MY_MEMBER_CARD = "MY_MEMBER_CARD";
    public static final String MY_TICKET_PACKAGE = "MY_TICKET_PACKAGE";
    public static final String MY_POINTS_DETAIL = "MY_POINTS_DETAIL";
    public static final String MY_REGISTER = "MY_REGISTER";
    public static final String MY_LOGIN = "MY_LOGIN";
    public static final String MY_LOGOUT = "MY_LOGOUT";
    public static final String MY_CHANGE_PASSWORD = "MY_CHANGE_PASSWORD";
    /**
     * MY_OFFLINE_ORDER_SHOW and MY_OFFLINE_ORDERS_SHOW further down differ by one letter in both
     * name and value, so they are two separate keys; the same holds for the two RECOMMEND keys.
     */
    public static final String MY_OFFLINE_ORDER_SHOW = "MY_OFFLINE_ORDER_SHOW";
    public static final String MY_OFFLINE_ORDER_RECOMMEND = "MY_OFFLINE_ORDER_RECOMMEND";

    public static final String MY_PAY_PASSWORD = "MY_PAY_PASSWORD";
    public static final String MY_PAY_PASSWORD_FORGET = "MY_PAY_PASSWORD_FORGET";
    public static final String MY_PAY_PASSWORD_CHANGE = "MY_PAY_PASSWORD_CHANGE";

    public static final String MY_PROFILE_DETAIL = "MY_PROFILE_DETAIL";

    public static final String MY_MESSAGE = "MY_MESSAGE";
    public static final String MY_OFFLINE_ORDERS_SHOW = "MY_OFFLINE_ORDERS_SHOW";
    public static final String MY_OFFLINE_ORDERS_RECOMMEND = "MY_OFFLINE_ORDERS_RECOMMEND";
    public static final String MY_OFFLINE_ORDERS = "MY_OFFLINE_ORDERS";
    public static final String MY_ORDER_MANAGEMENT = "MY_ORDER_MANAGEMENT";

    /**
     * These hold "MY_PAYPWD", "MY_PAYPWD_FIRST" and "MY_PAYPWD_FINISH", which differ from the
     * MY_PAY_PASSWORD* values above, so the two groups are not interchangeable.
     */
    public static final String MY_PAYPWD = "MY_PAYPWD";
    public static final String MY_PAYPWD_FIRST = "MY_PAYPWD_FIRST";
    public static final String MY_PAYPWD_FINISH = "MY_PAYPWD_FINISH";

    public static final String SCHEME = "SCHEME";    

    // 分享
    public static final String SHARE_TO_WEIXIN_TIMELINE = "SHARE_TO_WEIXIN_TIMELINE";
    /**
     * The four share keys all start with "SHARE_TO_"; note that
     * "SHARE_TO_WEIXIN_TIMELINE".startsWith("SHARE_TO_WEIXIN") is true, so a prefix test for
     * WEIXIN matches both Weixin keys.
     */
    public static final String SHARE_TO_WEIXIN = "SHARE_TO_WEIXIN";
    public static final String SHARE_TO_QQ = "SHARE_TO_QQ";
    public static final String SHARE_TO_SINA_WEIBO = "SHARE_TO_SINA_WEIBO";
    
    // 订单管理
    public static final String ORDER_CHANGE_MOBILE = "order_change_mobile";
    /**
     * Order keys use lower-case values starting with "order_", so they never collide with the
     * upper-case keys of other groups even when the words overlap.
     */
    public static final String ORDER_SELECT_DISCOUNTS = "order_select_discounts";
    public static final String ORDER_ENTER_DISCOUNT_LIST = "order_enter_discount_list";
    public static final String ORDER_SELECT_PRODUCTS = "order_select_products";
    public static final String ORDER_ENTER_PRODUCT_LIST = "order_enter_product_list";
    public static final String ORDER_PREVIEW_SEAT = "order_preview_seat"; 

    // 座位图
    public static final String PREVIEW_SEAT_SATISFIED = "preview_seat_satisfied";   // 满意
    /**
     * These values start with "preview_seat_", the same text that ends ORDER_PREVIEW_SEAT's value
     * "order_preview_seat", so a contains("preview_seat") check matches all four entries.
     */
    public static final String PREVIEW_SEAT_UNSATISFIED = "preview_seat_unsatisfied";   // 不满意
    public static final String PREVIEW_SEAT_CANCEL = "preview_seat_cancel"; 

    // 广场指引
    public static final String PLAZA_GUIDE = "PLAZA_GUIDE";
    /**
     * PLAZA_AR_TO_MAP and PLAZA_MAP_TO_AR hold distinct values, so the direction of a switch
     * between AR and map is carried by which key is used.
     */
    public static final String PLAZA_AR_DEMO = "PLAZA_AR_DEMO";
    public static final String PLAZA_FLOOR = "PLAZA_FLOOR";
    public static final String PLAZA_AR_DETAIL = "PLAZA_AR_DETAIL";
    public static final String PLAZA_AR_ROTATE = "PLAZA_AR_ROTATE";
    public static final String PLAZA_AR_TO_MAP = "PLAZA_AR_TO_MAP";
    public static final String PLAZA_MAP_SEARCH = "PLAZA_MAP_SEARCH";
    public static final String PLAZA_MAP_TO_AR = "PLAZA_MAP_TO_AR";  
    public static final String PLAZA_SOLIDIFY = "PLAZA_SOLIDIFY";
    
    //WIFI
    public static final String WIFI_PORTAL_AUTH = "WIFI_PORTAL_AUTH";
    /**
     * WIFI_PORTAL_AUTH_SUCCESS and WIFI_PORTAL_AUTH_FAIL both start with the value of
     * WIFI_PORTAL_AUTH, so startsWith("WIFI_PORTAL_AUTH") matches all three while
     * WIFI_CONNECT_FAIL stays apart.
     */
    public static final String WIFI_PORTAL_AUTH_SUCCESS = "WIFI_PORTAL_AUTH_SUCCESS";
    public static final String WIFI_PORTAL_AUTH_FAIL = "WIFI_PORTAL_AUTH_FAIL";      
    public static final String WIFI_CONNECT_FAIL = "WIFI_CONNECT_FAIL";    
    
    //电影票
    public static String MANUAL_SWITCH_CINEMA = "manual_switch_cinema";
    /**
     * Fields in this group without final are ordinary static variables, not compile-time
     * constants: they cannot be used as switch case labels, are read at run time rather than
     * copied into callers, and can be reassigned.
     */
    public static String MANUAL_SWITCH_CITY = "manual_switch_city";
    public static String MANUAL_REFRESH_GPS_IN_CITYLIST = "manual_refresh_gps_in_citylist";
    /**
     * Being final, this key and the other final ones in the group (FILM_DETAIL_CLICK_SELECT_SHOW,
     * SHOW_SELECT_SEAT_NOTTODAY, SHOW_SELECT_SEAT_TODAY, SHOW_CLICK_CINEMA_DETAIL) are the only
     * film-ticket keys usable as switch case labels.
     */
    public static final String SHOW_CHANGE_CINEMA = "show_change_cinema";
    public static String HOME_TICKET_TAB_COMINGSOON = "home_ticket_tab_comingsoon";
    public static String HOME_TICKET_TAB_HOTFILM = "home_ticket_tab_hotfilm";
    public static String HOME_TICKET_MANUAL_REFRESH = "home_ticket_manual_refresh";
    public static String HOME_TICKET_CLICK_BUY_ACTION = "home_ticket_click_buy_action";
    public static String HOME_TICKET_CLICK_HOTFILM_ITEM = "home_ticket_click_hotfilm_item";
    public static String HOME_TICKET_CLICK_COMINGSOON_ITEM = "home_ticket_click_comingsoon_item";
    public static String SHOW_CLICK_SELECT_SEAT = "show_click_select_seat";
    public static final String FILM_DETAIL_CLICK_SELECT_SHOW = "film_detail_click_select_show";
    public static String FILM_DETAIL_CLICK_PRESALE = "film_detail_click_presale";
    public static String FILM_DETAIL_CLICK_TRAILER = "film_detail_click_trailer";
    public static String FILM_DETAIL_PLAY_TRAILER = "film_detail_play_trailer";
    public static String FILM_DETAIL_PLAY_TRAILER_WITHOUT_WIFI = "film_detail_play_trailer_without_wifi";
    public static String FILM_DETAIL_VIEW_POSTER = "film_detail_view_poster";
    public static final String SHOW_SELECT_SEAT_NOTTODAY = "show_select_seat_nottoday";
    public static final String SHOW_SELECT_SEAT_TODAY = "show_select_seat_today";
    public static final String SHOW_CLICK_CINEMA_DETAIL = "show_click_cinema_detail";
    
    /**
     * Discount keys are lower case with the "discount_click_" prefix, so all four share that
     * prefix.
     */
    public static final String DISCOUNT_CLICK_HELP = "discount_click_help";
    public static final String DISCOUNT_CLICK_ADD = "discount_click_add";
    public static final String DISCOUNT_CLICK_BACK = "discount_click_back";
    public static final String DISCOUNT_CLICK_USE_NOTHING = "discount_click_use_nothing";
    
    /**
     * Zoom in and out, and previous and next, come as pairs with distinct values;
     * SELECT_SEAT_CANCEL_SEAT and SELECT_SEAT_CHANGE_SHOW stand alone.
     */
    public static final String SELECT_SEAT_CLICK_ZOOMIN = "select_seat_click_zoomin";
    public static final String SELECT_SEAT_CLICK_ZOOMOUT = "select_seat_click_zoomout";
    public static final String SELECT_SEAT_CLICK_PREV = "select_seat_click_prev";
    public static final String SELECT_SEAT_CLICK_NEXT = "select_seat_click_next";
    public static final String SELECT_SEAT_CANCEL_SEAT = "select_seat_cancel_seat";
    public static final String SELECT_SEAT_CHANGE_SHOW = "select_seat_change_show";
    
    //支付    
    public static final String PAY_ALI = "pay_ali";
    /**
     * PAY_ALI and PAY_ALI_WEB differ only by the "_web" suffix, so startsWith("pay_ali") matches
     * both, and so does startsWith("pay_") for all four payment keys.
     */
    public static final String PAY_ADD_DEBIT_CARD = "pay_add_debit_card";
    public static final String PAY_DEBIT_CARD = "pay_debit_card";
    public static final String PAY_ALI_WEB = "pay_ali_web";

    //KTV
    public static final String KTV_SOTRE_ACTIVITY ="KTV_SOTRE_ACTIVITY" ;
    /**
     * Each KTV value repeats its field name exactly, in upper case, so the name-equals-value
     * pattern holds across the whole KTV group.
     */
    public static final String KTV_SELECT_STORE  ="KTV_SELECT_STORE" ;
    public static final String KTV_STORE_COUPON  ="KTV_STORE_COUPON" ;
    public static final String KTV_CHANGE_DATE  ="KTV_CHANGE_DATE" ;
    public static final String KTV_CHANGE_CELLNUM  ="KTV_CHANGE_CELLNUM" ;
    public static final String KTV_CHANGE_CITY  ="KTV_CHANGE_CITY" ;
    public static final String KTV_STOREDETAIL_BACK  ="KTV_STOREDETAIL_BACK" ;
    public static final String KTV_CHANNALPAGE_BACK  ="KTV_CHANNALPAGE_BACK" ;
    public static final String KTV_CALL_TEL  ="KTV_CALL_TEL" ;
    public static final String KTV_STORE_MAP  ="KTV_STORE_MAP" ;
    public static final String KTV_ORDER_BUTTON  ="KTV_ORDER_BUTTON" ;
    public static final String KTV_ORDER_SUBMIT  ="KTV_ORDER_SUBMIT" ;
    public static final String KTV_ORDERINFO_BACK  ="KTV_ORDERINFO_BACK" ;
    public static final String KTV_CHANGE_STORE  ="KTV_CHANGE_STORE" ;
    public static final String KTV_MYKTVORDER_BUTTON  ="KTV_MYKTVORDER_BUTTON" ;
    public static final String KTV_ENTER_STOREDETAIL  ="KTV_ENTER_STOREDETAIL" ;
    public static final String KTV_SELECT_DATE  ="KTV_SELECT_DATE" ;
    public static final String KTV_FIRSTPAGE_BUTTON  ="KTV_FIRSTPAGE_BUTTON" ;
    
    //继续原订单
    public static final String GOON_WITH_THE_ORIGINAL_ORDER  ="goon_with_the_original_order" ;
    
   //停车
    public static final String PARKING_LOCATION  ="PARKING_LOCATION" ;
    /**
     * PARKING_LOCATE_YES and PARKING_LOCATE_NO form a yes/no pair; neither starts with
     * PARKING_LOCATION's value, since "PARKING_LOCATE" and "PARKING_LOCATION" differ after
     * "PARKING_LOCAT".
     */
    public static final String PARKING_LOCATE_YES  ="PARKING_LOCATE_YES" ;
    public static final String PARKING_LOCATE_NO  ="PARKING_LOCATE_NO" ;
    public static final String PARKING_CAR_LOCATION  ="PARKING_CAR_LOCATION" ;
    public static final String PARKING_CONFIRM  ="PARKING_CONFIRM" ;
    public static final String PARKING_COMPLETE  ="PARKING_COMPLETE" ;
    public static final String PARKING_CHANGE  ="PARKING_CHANGE" ;
    public static final String PARKING_FLOOR  ="PARKING_FLOOR" ;
    public static final String PARKING_PATH  ="PARKING_PATH" ;
    public static final String PARKING_START  ="PARKING_START" ;
    
  //二维码
    public static final String QRCODE  ="QRCODE" ;
    /**
     * CODE_REFRESH carries no QRCODE prefix, so grouping by the value "QRCODE" will not include
     * it.
     */
    public static final String CODE_REFRESH  ="CODE_REFRESH" ;
 
 //新手引导
    public static final String INTRODUCTION_ONE  ="INTRODUCTION_ONE" ;
    /**
     * Sorting these values alphabetically does not give step order: "INTRODUCTION_CONFIRM" <
     * "INTRODUCTION_FOURTH" < "INTRODUCTION_ONE" < "INTRODUCTION_THREE" < "INTRODUCTION_TWO".
     */
    public static final String INTRODUCTION_TWO  ="INTRODUCTION_TWO" ;
    public static final String INTRODUCTION_THREE  ="INTRODUCTION_THREE" ;
    public static final String INTRODUCTION_FOURTH  ="INTRODUCTION_FOURTH" ;
    public static final String INTRODUCTION_CONFIRM  ="INTRODUCTION_CONFIRM" ;

    // 注册
    public static final String REGISTER_SMS = "REGISTER_SMS";       
    /**
     * Register keys all start with "REGISTER_", including REGISTER_LOGIN, whose value differs from
     * MY_LOGIN's "MY_LOGIN".
     */
    public static final String REGISTER_REACQUIRE = "REGISTER_REACQUIRE";
    public static final String REGISTER_FREE = "REGISTER_FREE";
    public static final String REGISTER_WEIXIN_LOGIN = "REGISTER_WEIXIN_LOGIN";
    public static final String REGISTER_LOGIN = "REGISTER_LOGIN";
    public static final String REGISTER_FIND_PASSWORD = "REGISTER_FIND_PASSWORD";
    public static final String REGISTER_RESET_PASSWORD = "REGISTER_RESET_PASSWORD";
    public static final String REGISTER_SUBMIT = "REGISTER_SUBMIT";

    /**
     * JHOME values are distinct from the HOME values, yet "JHOME_AD".endsWith("HOME_AD") is true
     * while "JHOME_AD".startsWith("HOME_") is false, so suffix matching mixes the two groups and
     * prefix matching keeps them apart.
     */
    public static final String JHOME_AD = "JHOME_AD";
    public static final String JHOME_KTV = "JHOME_KTV";
    public static final String JHOME_CALVOTOR = "JHOME_CALVOTOR";
    public static final String JHOME_MEMBER_CARD = "JHOME_MEMBER_CARD";
    public static final String JHOME_ACTIVITY = "JHOME_ACTIVITY";
    public static final String JHOME_MY = "JHOME_MY";
}
