/*
 * Holds the string names of analytics events, grouped by screen or feature, plus a guard that
 * stops the class from initializing anywhere but its declared package. Every public field is a
 * static final String set from a literal, so callers read its value at compile time and pass it on
 * as a plain string. Nothing here sends, validates or deduplicates events, and no type ties a call
 * site to this set. Most values repeat their field name, but several differ in prefix, spelling or
 * letter case, so the value, not the name, is what a receiver sees.
 */
package com.galvalio.basecore.util;

/**
 * Each public field below is a constant variable, so javac copies its value into every class that
 * reads it. After changing a value, recompile all such classes, or they keep sending the old
 * string. The same property lets the fields serve as case labels in a String switch, where two
 * fields with equal values cannot appear in the same switch.
 */
public class EventUtils {
    /**
     * This is a literal, so it stays fixed at compile time whatever package the class later ends
     * up in. It is the expected value that the static block compares against.
     */
    private static final String PACKAGE_NAME = "com.galvalio.basecore.util";
    /**
     * This is read from the class at run time, so it reflects the package the class is actually
     * loaded under. It is declared above the static block because Java rejects reading a static
     * field by simple name in an initializer placed before its declaration.
     */
    private static final String CLASS_PATH = EventUtils.class.getPackage().getName();

    static {
        // This runs once, when the class is initialized. Reading the constant fields below does
        // not trigger initialization, since their values are inlined; reflection such as
        // Field.get, Class.forName with initialization, or creating an instance does. If the
        // runtime package differs from the literal, for example after the class is moved without
        // updating the literal, initialization fails here.
        if (!CLASS_PATH.equals(PACKAGE_NAME)) {
            // The JVM wraps this exception in an ExceptionInInitializerError on first access. Any
            // later use of the class in the same class loader gets NoClassDefFoundError, so the
            // check is not retried.
            throw new IllegalStateException("Someone is reflect this class, you should not change the class path");
        }
    }
    //------------------------------之后请按这个格式写，方便自己查询　-----------------------------

    public static final String PUB_LOGSUCCHOME_SW = "PUB_LOGSUCCHOME_SW";
    /**
     * Through the reset events below, the names shorten LOGIN to LOG while the values keep LOGIN;
     * for example, this field sends PUB_LOGINVERIFY_SW. Search logs or server-side rules by the
     * value string.
     */
    public static final String PUB_LOGVERIFY_SW = "PUB_LOGINVERIFY_SW";
    public static final String PUB_LOGVERIFY_VERIFY = "PUB_LOGINVERIFY_VERIFY";
    public static final String PUB_LOGVERIFY_VERIFYSKIP = "PUB_LOGINVERIFY_VERIFYSKIP";
    public static final String PUB_LOGVERIFY_WRONGREMIND = "PUB_LOGINVERIFY_WRONGREMIND";
    public static final String PUB_LOGRESET_CONFIRM = "PUB_LOGINRESET_CONFIRM";
    public static final String PUB_LOGRESET_MERGESW = "PUB_LOGINRESET_MERGESW";
    public static final String PUB_LOGRESET_RETURN = "PUB_LOGINRESET_RETURN";
    public static final String PUB_LOGRESET_SW = "PUB_LOGINRESET_SW";
    public static final String PUB_LOGRESET_WRONGPASSREMIND = "PUB_LOGINRESET_WRONGPASSREMIND";
    /**
     * From here to the end of this group, the values match their names exactly, so a reported
     * string can be searched straight back to its field.
     */
    public static final String PUB_FASTACCOUNTLOGINHOME_LOGIN = "PUB_FASTACCOUNTLOGINHOME_LOGIN";
    public static final String PUB_FASTACCOUNTLOGINHOME_SW = "PUB_FASTACCOUNTLOGINHOME_SW";
    public static final String PUB_FASTLOGINHOME_LOGIN = "PUB_FASTLOGINHOME_LOGIN";
    public static final String PUB_FASTLOGINHOME_PASSWORD = "PUB_FASTLOGINHOME_PASSWORD";
    public static final String PUB_FASTLOGINHOME_SW = "PUB_FASTLOGINHOME_SW";
    public static final String PUB_LOGINHOME_SW ="PUB_LOGINHOME_SW";
    public static final String PUB_LOGINVERIFY_PASSWORD ="PUB_LOGINVERIFY_PASSWORD";
    public static final String PUB_REGHOME_LOGIN = "PUB_REGHOME_LOGIN";
    public static final String PUB_REGHOME_MERGESW = "PUB_REGHOME_MERGESW";
    public static final String PUB_REGHOME_NOTMERGE = "PUB_REGHOME_NOTMERGE";
    public static final String PUB_REGHOME_SW = "PUB_REGHOME_SW";
    public static final String PUB_REGHOME_VERIFY = "PUB_REGHOME_VERIFY";






    /**
     * Unlike the rest of this group, this value and the next drop the TJ_ prefix their names
     * carry, so a receiver matching on TJ_USER_OPEN_APP would not see this event.
     */
    public static final String TJ_USER_OPEN_APP = "USER_OPEN_APP";    //用户主动打开APP
    public static final String TJ_SYSTEM_OPEN_APP = "SYSTEM_OPEN_APP";    //投票用户打开APP
    /**
     * REGISYTER is spelled the same in name and value, so any lookup by value must use that exact
     * spelling.
     */
    public static final String TJ_REGISYTER_BUTTON = "TJ_REGISYTER_BUTTON";    //注册按钮
    public static final String TJ_SIGN_IN_BUTTON = "TJ_SIGN_IN_BUTTON";    //签到按钮
    public static final String TJ_FORGET_PASSWORD_CONFIRM = "TJ_FORGET_PASSWORD_CONFIRM";        //确认修改
    public static final String TJ_PAYMENT_SUBMIT_ORDER_CONFIRM_PAY = "TJ_PAYMENT_SUBMIT_ORDER_CONFIRM_PAY";    //支付事件
    public static final String TJ_INDIVIDUAL_CENTER_SET_SMALL_NON_PASSWORD_PAY = "TJ_INDIVIDUAL_CENTER_SET_SMALL_NON_PASSWORD_PAY";    //开启小额免密支付
    public static final String TJ_INDIVIDUAL_CENTER_SET_PAY_PASSWORD_MANAGEMENT_MODIFY = "TJ_INDIVIDUAL_CENTER_SET_PAY_PASSWORD_MANAGEMENT_MODIFY";    //修改支付密码
    public static final String TJ_INDIVIDUAL_CENTER_SET_LOGIN_PASSWORD_MANAGEMENT_MODIFY = "TJ_INDIVIDUAL_CENTER_SET_LOGIN_PASSWORD_MANAGEMENT_MODIFY";    //修改登录密码
    public static final String TJ_INDIVIDUAL_CENTER_MY_BANK_ADD_NEXT = "TJ_INDIVIDUAL_CENTER_MY_BANK_ADD_NEXT";    //添加银行卡下一步
    public static final String TJ_INDIVIDUAL_CENTER_MY_BANK_DETAIL_UNBOUND = "TJ_INDIVIDUAL_CENTER_MY_BANK_DETAIL_UNBOUND";                //银行卡详情解除绑定
    public static final String TJ_INDIVIDUAL_CENTER_SET_PAY_PASSWORD_MANAGEMENT_FORGET = "TJ_INDIVIDUAL_CENTER_SET_PAY_PASSWORD_MANAGEMENT_FORGET";    //支付密码忘记密码


    /**
     * The annotation only silences compiler or IDE warnings about the field; it changes neither
     * its value nor its visibility.
     */
    @SuppressWarnings("unused")
    public static final String CLOSE_APP = "CLOSE_APP"; //关闭APP事件
    /**飞凡会员卡*/
    public static final String FFAN_CARD_HQLC = "ffan_card_hqlc";//活期理财
    /**
     * The values in this group are lower case while the names are upper case. String.equals and a
     * String switch are case-sensitive, so a receiver must compare against the lower-case text.
     */
    public static final String FFAN_CARD_XNK = "ffan_card_xnk"; //虚拟卡
    public static final String FFAN_CARD_SDLJ= "ffan_card_sdlj";//手机闪电充
    public static final String FFAN_CARD_FD= "ffan_card_fd";//全网零售
    public static final String FFAN_CARD_JF= "ffan_card_jf";//全网零售
    public static final String FFAN_CARD_DQLC= "ffan_card_dqlc";//定期理财
    public static final String FFAN_CARD_HJQY= "ffan_card_hjqy";//全网零售
    public static final String FFAN_CARD_ZD= "ffan_card_zd";//全网零售
    public static final String FFAN_CARD_JQ= "ffan_card_jq";//全网零售
    public static final String FFAN_CARD_FKM= "ffan_card_fkm";//全网零售
    public static final String FFAN_CARD_YHK= "ffan_card_yhk";//全网零售
    public static final String FFAN_CARD_LHK= "ffan_card_lhk";//全网零售


    /**我的飞凡会员卡*/
    public static final String CARD_MY_CARD = "CARD_MY_CARD";
    public static final String CARD_MYCARD_MYINTRST = "CARD_MYCARD_MYINTRST";
    public static final String CARD_MYCARD_PINMONEY = "CARD_MYCARD_PINMONEY";
    public static final String CARD_MYCARD_BANKCARD = "CARD_MYCARD_BANKCARD";
    public static final String CARD_MYCARD_CODE = "CARD_MYCARD_CODE";

    public static final String MY_SIGN = "MY_SIGN";


    /**飞凡光能会员卡*/
    public static final String CARD_PINMONEY_RECHARGE = "CARD_PINMONEY_RECHARGE";
    public static final String CARD_PINMONEY_CASH = "CARD_PINMONEY_CASH";
    public static final String CARD_PINMONEY_BILL = "CARD_PINMONEY_BILL";


    /**定向卡*/
    public static final String CARD_FFCARD_CARD = "CARD_FFCARD_CARD";
    public static final String CARD_FFCARD_AD = "CARD_FFCARD_AD";
    public static final String CARD_FFCARD_VRFCODE = "CARD_FFCARD_VRFCODE";
    public static final String CARD_FFCARD_BJCARD= "CARD_FFCARD_BJCARD";
    public static final String CARD_FFCARD_BANK= "CARD_FFCARD_BANK";

    /**光能充值*/
    public static final String CARD_PAYCHOICE_PINMONEY = "CARD_PAYCHOICE_PINMONEY";
    public static final String CARD_PAYCHOICE_WECHAT = "CARD_PAYCHOICE_WECHAT";
    public static final String CARD_PAYCHOICE_CFT = "CARD_PAYCHOICE_CFT";
    public static final String CARD_PAYCHOICE_QUICKPAY = "CARD_PAYCHOICE_QUICKPAY";


    public static final String CARD_PAYDETAIL_PINMONEY= "CARD_PAYDETAIL_PINMONEY";
    public static final String CARD_PAYDETAIL_QUICKPAY = "CARD_PAYDETAIL_QUICKPAY";

    public static final String CARD_PAYONLINE_LETTERY= "CARD_PAYONLINE_LETTERY";
    public static final String CARD_PAYOFFLINE_LETTERY= "CARD_PAYOFFLINE_LETTERY";


    /**快捷支付*/
    public static final String CARD_MYBANKCARD_ADD = "CARD_MYBANKCARD_ADD";

    public static final String CARD_QUICKPAY_BANKCARD = "CARD_QUICKPAY_BANKCARD";

    public static final String CARD_ADDBAND = "CARD_ADDBAND";
    public static final String CARD_ADDBAND_NEXT = "CARD_ADDBAND_NEXT";

    public static final String CARD_CHGBANKCARD_ADDCARD = "CARD_CHGBANKCARD_ADDCARD";

    public static final String SD_REDPACK = "SD_REDPACK";
    public static final String SD_REDPACK_CLOSE = "SD_REDPACK_CLOSE";
    public static final String SD_REDPACK_RULES= "SD_REDPACK_RULES";
    public static final String SD_REDPACK_GET = "SD_REDPACK_GET";
    public static final String SD_HOMEPAGE_REDPACK = "SD_HOMEPAGE_REDPACK";

    public static final String HOME_PAGE_SCAN = "HOME_PAGE_SCAN";
    public static final String ORDER_MYORDER_INDEX = "ORDER_MYORDER_INDEX";
    public static final String ORDER_AFFIRM_INDEX = "ORDER_AFFIRM_INDEX";
    public static final String ORDER_PAYMENT_INDEX = "ORDER_PAYMENT_INDEX";
    public static final String ORDER_PAYSUCCESS_INDEX = "ORDER_PAYSUCCESS_INDEX";
    public static final String ORDER_PAYSUCCESS_ORDERREVIEW = "ORDER_PAYSUCCESS_ORDERREVIEW";
    public static final String ORDER_PAYSUCCESS_BROWSE = "ORDER_PAYSUCCESS_BROWSE";

    public static final String ORDER_RETURN_INDEX = "ORDER_RETURN_INDEX";
    public static final String ORDER_MYRETURN_INDEX = "ORDER_MYRETURN_INDEX";
    public static final String ORDER_RETURNCONFIRM_INDEX = "ORDER_RETURNCONFIRM_INDEX";
    public static final String ORDER_RETURNCONFIRM_SUBMIT = "ORDER_RETURNCONFIRM_SUBMIT";
    public static final String ORDER_RETURNCONFIRM_ABANDON = "ORDER_RETURNCONFIRM_ABANDON";

    /**
     * The value ends in lower-case subscription while the name is all capitals, so exact-case
     * matching is needed here as well.
     */
    public static final String MY_MYSUBSCRIPTION = "MY_MYsubscription";
    public static final String MY_ENTRY = "MY_ENTRY";
    public static final String MY_SUBSCRIBER = "MY_SUBSCRIBER";
    public static final String MY_TICKET = "MY_TICKET";
    public static final String MY_PARK = "MY_PARK";
    public static final String MY_COMMENT = "MY_COMMENT";

    public static final String MY_QUEUE = "MY_QUEUE";
    public static final String MY_RESERVE = "MY_RESERVE";
    public static final String MY_ORDER = "MY_ORDER";
    public static final String MY_RETURN_MONEY = "MY_RETURN_MONEY";

    public static final String MY_BANK_CARD = "MY_BANK_CARD";
    public static final String MY_SET = "MY_SET";
    public static final String MY_FEEDBACK = "MY_FEEDBACK";
    public static final String MY_FFAN_MEM = "MY_FFAN_MEM";
    public static final String MY_REGISTER = "MY_REGISTER";

    public static final String MY_MESSAGE = "MY_MESSAGE";

    /* ****************************************************************************
     * 统计部分逻辑
    ******************************************************************************/
    /** 首页 */
    public static final String HOME_PAGE = "HOME_PAGE"; // 首页
    public static final String HOME_PAGE_SELECT_CITY = "HOME_PAGE_SELECT_CITY"; // 切换城市

    /** 自有品牌 */
    public static final String BRAND_INDEX_NAVIGATION = "BRAND_INDEX_navigation"; // 品牌页导航栏
    public static final String BRAND_INDEX = "BRAND_INDEX"; // 品牌首页
    public static final String BRAND_BRANDSTORY = "BRAND_BRANDSTORY"; // 品牌故事
    public static final String BRAND_BRANDLOGO = "BRAND_BRANDLOGO"; // 品牌Logo

    /** 品牌馆 */
    public static final String BRANDCOLLECTION_BRANDSTORY = "BRANDCollection_BRANDSTORY"; // 品牌故事
    /**
     * The values in this group keep the mixed-case prefix BRANDCollection, and the subscribe,
     * subscribed and introduction values also end in lower case. The BRAND_INDEX_NAVIGATION value
     * in the group above likewise ends in lower case.
     */
    public static final String BRANDCOLLECTION_BRANDSTORYMORE = "BRANDCollection_BRANDSTORYMORE"; // 品牌故事查看全部
    public static final String BRANDCOLLECTION_SUBSCRIBE = "BRANDCollection_subscribe"; // 订阅按钮
    public static final String BRANDCOLLECTION_SHOP = "BRANDCollection_SHOP"; // 品牌馆逛按钮
    public static final String BRANDCOLLECTION_SUBSCRIBED = "BRANDCollection_subscribed"; // 已订阅
    public static final String BRANDCOLLECTION_INTRODUCTION = "BRANDCollection_introduction"; // 品牌馆介绍


    /** 室内地图*/
    public static final String INDOOR_MAP_ROUTE = "INDOOR_MAP_ROUTE"; //规划路线
    public static final String INDOOR_MAP_SEARCH = "INDOOR_MAP_SEARCH"; //搜索
    public static final String INDOOR_MAP_DETAIL = "INDOOR_MAP_DETAIL"; //点击推荐详情

    /**搜索**/
    public  static final  String SEARCH_SWITCH = "SEARCH_SWITCH";//SEARCH_SWITCH为展现搜索框时统计，
    public  static final  String SEARCH_HOTWORDS = "SEARCH_HOTWORDS";
    public  static final  String SEARCH_SORT = "SEARCH_SORT";
    /**
     * SERACH is spelled the same in name and value, so code or logs searched for
     * SEARCH_STORE_FLOOR will not find this event.
     */
    public  static final  String SERACH_STORE_FLOOR = "SERACH_STORE_FLOOR";
    public  static final  String SEARCH_STORE_ITEM = "SEARCH_STORE_ITEM";
    public  static final  String SEARCH_STORE_GOWHERE = "SEARCH_STORE_GOWHERE";//点击搜索结果行上的“去这里”
    public  static final  String SEARCH_CATEGORY = "SEARCH_CATEGORY";
    public  static final  String SEARCH_CIRCLE = "SEARCH_CIRCLE";
    public  static final  String SEARCH_GENERALCOUPON = "SEARCH_GENERALCOUPON";
    public  static final  String SEARCH_LIST_GENERALCOUPON = "SEARCH_LIST_GENERALCOUPON";
    public  static final  String SEARCH_SERVICE_COUPON = "SEARCH_SERVICE_COUPON";//详情所对应的字段名待定

    /** 一键红包*/
    public static final String SD_DUP_DELAY = "SD_DUP_DELAY";                  //分享红包页面点击摇一摇延迟
    public static final String SD_SUCC_SHARE = "SD_SUCC_SHARE";                //用户分享红包成功
    public static final String SD_SUCC_USE = "SD_SUCC_USE";                           //用户使用红包成功

    /** 摇一摇优惠券*/
    public static final String SHAKE_CHEACK_HISTORY = "SHAKE_CHEACK_HISTORY";
    /**
     * This value writes HOMEPAGE without an underscore, as SD_HOMEPAGE_REDPACK does, while the
     * other home page events use HOME_PAGE. A prefix filter for home page events must try both
     * forms.
     */
    public static final String HOMEPAGE_SHAKE_FX = "HOMEPAGE_SHAKE_FX";
    /**
     * These shake events share the PLAZA_DETAIL_ prefix with the plaza detail group further down,
     * so a prefix filter on PLAZA_DETAIL_ picks them up too.
     */
    public static final String PLAZA_DETAIL_SHAKE = "PLAZA_DETAIL_SHAKE";
    public static final String PLAZA_DETAIL_SHAKE_HISTORY = "PLAZA_DETAIL_SHAKE_HISTORY";
    public static final String PLAZA_DETAIL_SHAKE_PAGE = "PLAZA_DETAIL_SHAKE_PAGE";
    public static final String PLAZA_DETAIL_SHAKE_RES_CHECK = "PLAZA_DETAIL_SHAKE_RES_CHECK";

    /** 乐活活动*/
    public static final String LEHUO_ACTIVITY_LIST = "LEHUO_ACTIVITY_LIST";
    /**
     * LEHUO_ is also the prefix of the group further down under another heading, so a filter on
     * LEHUO_ collects both groups together.
     */
    public static final String LEHUO_ACTIVITY_DETAIL = "LEHUO_ACTIVITY_DETAIL";
    /** 全部优惠券*/
    public static final String SHAKE_ALL = "SHAKE_ALL";
    public static final String SHAKE_ALL_GET = "SHAKE_ALL_GET";
    public static final String SHAKE_ALL_SHAKE = "SHAKE_ALL_SHAKE";



    //广场优惠活动列表
    public static final String PROMOTION_LIST = "PROMOTION_LIST";
    public static final String PROMOTION_LIST_DETAIL = "PROMOTION_LIST_DETAIL";
    public static final String PROMOTION_LIST_PLAZA_SELECT = "PROMOTION_LIST_PLAZA_SELECT";//广场选择
    public static final String PROMOTION_LIST_TIME_SELECT = "PROMOTION_LIST_TIME_SELECT";//时间选择
    public static final String PROMOTION_LIST_PURCHASE_IMMEDIATELY = "PROMOTION_LIST_PURCHASE_IMMEDIATELY";//立即抢购
    public static final String PROMOTION_LIST_ACTIVITY_DESCRIPTION = "PROMOTION_LIST_ACTIVITY_DESCRIPTION";//活动说明

    //乐惠
    public static final String LEHUO_BANNER = "LEHUO_BANNER"; //banner
    public static final String LEHUO_COUPON_LIST= "LEHUO_COUPON_LIST"; //优惠券列表
    public static final String LEHUO_COUPON_DETAIL= "LEHUO_COUPON_DETAIL"; //优惠券详情
    public static final String LEHUO_PROMOTION_LIST= "LEHUO_PROMOTION_LIST"; //促销列表
    public static final String LEHUO_PROMOTION_DETAIL= "LEHUO_PROMOTION_DETAIL"; // 促销详情
    public static final String LEHUO_SHOPPING_CHANNEL= "LEHUO_SHOPPING_CHANNEL"; // 购物频道
    public static final String LEHUO_MOVIE_CHANNEL= "LEHUO_MOVIE_CHANNEL"; //影城频道
    public static final String LEHUO_FOOD_CHANNEL= "LEHUO_FOOD_CHANNEL"; // 餐饮频道
    public static final String LEHUO_PARENTING_CHANNEL= "LEHUO_PARENTING_CHANNEL"; //亲子频道


    //会员
    public static final String MSG_MEMBER_LIST = "MSG_MEMBER_LIST";
    public static final String MSG_MEMBER_DETAIL = "MSG_MEMBER_LIST";
    public static final String MSG_MEMBER_POINT = "MSG_MEMBER_POINT";
    public static final String MSG_MEMBER_RIGHT = "MSG_MEMBER_LIST";
    public static final String MSG_MEMBER_APPLY = "MSG_MEMBER_LIST";
    public static final String MSG_MEMBER_APPLYLIST = "MSG_MEMBER_LIST";

    //排队取号
    public static final String CATERING_QUEUING_LIST = "CATERING_QUEUING_LIST";
    public static final String CATERING_QUEUING_LIST_STORE = "CATERING_QUEUING_LIST_STORE";
    public static final String CATERING_QUEUING_TAKE = "CATERING_QUEUING_TAKE";
    public static final String CATERING_QUEUING_MINE = "CATERING_QUEUING_MINE";
    public static final String CATERING_QUEUING_MINE_CANCEL = "CATERING_QUEUING_MINE_CANCEL";
    public static final String CATERING_QUEUING_MINE_TONG = "CATERING_QUEUING_MINE_TONG";

    //新用户专区
    public static final String NEW_USER_AREA_LIST = "NEW_USER_AREA_LIST";
    /**
     * These suffixes match the description and purchase events of the promotion list group. Only
     * the prefix tells the two screens apart, so keep it distinct when adding events.
     */
    public static final String NEW_USER_AREA_ACTIVITY_DESCRIPTION = "NEW_USER_AREA_ACTIVITY_DESCRIPTION";//活动说明
    public static final String NEW_USER_AREA_PURCHASE_IMMEDIATELY = "NEW_USER_AREA_PURCHASE_IMMEDIATELY";//立即抢购

    /**优惠券列表点击领取*/
    public static final String COUPON_LIST_GET = "COUPON_LIST_GET";

    //广场详情
    public static final String PLAZA_DETAIL_NEW_USER_AREA = "PLAZA_DETAIL_NEW_USER_AREA";
    public static final String PLAZA_DETAIL_NEW_USER_AREA_MORE = "PLAZA_DETAIL_NEW_USER_AREA_MORE";
    public static final String PLAZA_DETAIL_NEW_USER_AREA_PRODUCT = "PLAZA_DETAIL_NEW_USER_AREA_PRODUCT";

    //广场

    public static final String PLAZA_DETAIL_WIFI = "PLAZA_DETAIL_WIFI";
    public static final String PLAZA_DETAIL_ACTIVITY_LIST = "PLAZA_DETAIL_ACTIVITY_LIST";
    public static final String PLAZA_DETAIL_ACTIVITY_DETAIL = "PLAZA_DETAIL_ACTIVITY_DETAIL";
    public static final String PLAZA_DETAIL_INDOOR_MAP = "PLAZA_DETAIL_INDOOR_MAP";
    public static final String PLAZA_DETAIL_PARKING = "PLAZA_DETAIL_PARKING";
    public static final String PLAZA_DETAIL_QUEUE = "PLAZA_DETAIL_QUEUE";
    public static final String PLAZA_DETAIL_FIND_STORE = "PLAZA_DETAIL_FIND_STORE";
    public static final String PLAZA_DETAIL_BANNER = "PLAZA_DETAIL_BANNER";
    public static final String PLAZA_DETAIL_MOVIE = "PLAZA_DETAIL_MOVIE";
    /**
     * This value, like LEHUO_PROMOTION_LIST, contains PROMOTION_LIST. A substring filter for that
     * text therefore also catches these events, while a startsWith filter on PROMOTION_LIST does
     * not.
     */
    public static final String PLAZA_DETAIL_PROMOTION_LIST = "PLAZA_DETAIL_PROMOTION_LIST";
    public static final String PLAZA_DETAIL_PROMOTION_DETAIL = "PLAZA_DETAIL_PROMOTION_DETAIL";

    //广场列表
    public static final String PLAZA_LIST_OUTDOOR_MAP = "PLAZA_LIST_OUTDOOR_MAP";
    public static final String PLAZA_LIST_SEARCH = "PLAZA_LIST_SEARCH";
    /**
     * The PLAZA_LIST_ and PLAZA_DETAIL_ values diverge only after PLAZA_, so a PLAZA_ prefix
     * filter collects the list, detail and shake events together.
     */
    public static final String PLAZA_LIST_SELECT = "PLAZA_LIST_SELECT";


    /**
     * 商品详情立即购买
     */
    public static final String PRODUCT_DETAIL_BUY_IMMEDIATELY = "PRODUCT_DETAIL_BUY_IMMEDIATELY";


    /***********************************************************************************
     * 统计部分
     ***********************************************************************************/
    public static final String RX_ONCLICK_TAG = "onClickTag";
}
