/*
 * Holds constants shared across the payment module: card types, default-card flags, input lengths,
 * pay-method sort ids, channel and server status codes, network timeouts, key strings and numeric
 * bank ids. The class has no state or methods beyond the nested PayChannel enum, which pairs each
 * channel with its string code. The same codes also exist as separate String constants
 * (KYH_CHANNEL, BANK_CARD_CHANNEL, POCKET_MONEY_CHANNEL), so the enum and the strings must be
 * changed together.
 */
package com.galvalio.pay.config;

public class PayConstants {

    /**
     * Card type values: credit is 1 here, and debit is 2 (BANK_CARD_TYPE_DEBIT further down).
     */
    public final static int BANK_CARD_TYPE_CREDIT = 1;

    /**
     * Default-card flag: 0 means not default, and the matching 1 is
     * BANK_CARD_DEFAULT_STATUS_DEFAULT further down.
     */
    public final static int BANK_CARD_DEFAULT_STATUS_NON_DEFAULT = 0;
    /**
     * Expected character counts: 18 for a pay code and 6 for a pay password.
     */
    public final static int PAY_CODE_LENGTH = 18;
    public final static int PAY_PASSWORD_LENGTH = 6;

    /**
     * Numeric sort ids for pay methods; PAY_SORT_INVALID_ID (-1) further down is the default id.
     */
    public final static int PAY_SORT_BALANCE = 1104;
    public final static int PAY_SORT_ONE_PAY = 1103;
    public final static int PAY_SORT_KUAI_YI_HUA = 1105;

    /**
     * Held as a String, so it has to be compared with equals rather than ==.
     */
    public final static String PAY_SUCCESS = "10";

    /**
     * Each constant carries its channel code, which getChannel returns; for example
     * BANK_CARD.getChannel() gives "10" and KYH.getChannel() gives "60".
     */
    public static enum PayChannel {
        KYH("60"), POCKET_MONEY("40"), BANK_CARD("10");

        private final String channel;

        PayChannel(String str) {
            channel = str;
        }

        public String getChannel() {
            return channel;
        }
    }



    public final static String KYH_CHANNEL = "60";
    public final static String BANK_CARD_CHANNEL = "10";


    /**
     * Broadcast action string; a receiver only gets the intent if its filter matches this exact
     * text.
     */
    public static final String INTENT_ACTION_USER_CHANGED = "com.galvalio.o2o.USERCHANGED";
    public static final String POCKET_MONEY_CHANNEL = "40";

    /**
     * Pay-password result codes: 2003 wrong, 2004 locked, 2006 password already exists.
     */
    public static final int PAY_PASSWORD_API_CODE_WRONG = 2003;
    public static final int PAY_PASSWORD_API_CODE_LOCK = 2004;
    public static final int PAY_PASSWORD_API_CODE_PASSWORD_EXISTED = 2006;
    public static final int PAY_ONEPAY_API_CODE_PASSWORD_WRONG = 1131; //上传的密码错误
    public static final int PAY_ONEPAY_API_CODE_PASSWORD_EMPTY = 1132; //上传的密码为空

    public static final int NET_STATUS_BANK_CARD_NOT_SUPPORT = 1112; //该卡bin暂不支持
    public static final int NET_STATUS_EXCEPTION_510 = 510;
    public static final int NET_STATUS_EXCEPTION_410 = 410;

    public final static int IDENTITY_CARD_TYPE_ID_CARD = 0;  //身份证


    public static final int PAY_SMS_VERIFY_CODE_LENGTH = 6; // 验证码的长度

    public static final String EMPTY_STR = "";

    public final static int BANK_CARD_DEFAULT_STATUS_DEFAULT = 1;

    public final static String PAY_PASSWORD_TYPE_UPDATE = "update";

    public final static String PAY_PASSWORD_TYPE_RESET = "reset";

    public final static int BANK_CARD_TYPE_DEBIT = 2;          //银行卡借记卡类型

    public final static int CREDIT_CARD_CVV2_LENGTH = 3; //信用卡cvv2 码 长度

    public final static int ADD_BANK_CARD_TELPHONE_NUM_LENGTH = 11; //添加银行卡手机号

    public final static int PAY_SORT_INVALID_ID = -1; //支付方式默认id
    public final static String SMS_BUNDLE = "SmsBundle";
    /**
     * Flag strings: "1" shows the lottery on the pay-success screen and "0" hides it.
     */
    public static final String FLAG_SHOW_PAY_SUCCESS_LOTTERY = "1";
    public static final String FLAG_HIDE_PAY_SUCCESS_LOTTERY = "0";
    public static final String BOXING_SPLIT_CHAR = " ";
    public static final int INDENTITY_CARD_NUMBER_LENGTH = 18;  //身份证长度
    public static final String SMS_VERIFY_CODE = "smsVerifyCode";
    /**
     * Zero, so by default a one-pay request is not retried.
     */
    public static final int ONE_PAY_DEFAULT_MAX_RETRIES = 0;
    /**
     * Timeouts in milliseconds: 6000 ms (6 s) to connect and 15000 ms (15 s) for the socket.
     */
    public static final int TIME_OUT_CONNECT_IN_MILLS = 6000;
    public static final int TIME_OUT_SOCKET_IN_MILLS = 15000;
    public static final String SECRET_KEY = "secretkey";
    /**
     * The HEX and PUBLIC_KEY constants each come in a SIT form and a PRODUCT form, told apart only
     * by the suffix.
     */
    public static final String HEX_SIT = "YOUR_HEX_KEY_SIT";
    public static final String HEX_PRODUCT = "YOUR_HEX_KEY_PRODUCT";
    public static final String PUBLIC_KEY_SIT = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQC2S6LaYcMvAeAPvFLDmmyzcTv3T2DDDq8TDb7DFFLf/jCvYWVPOJMgct1JvY9LdywROMUPz9kHwBRYowJHkPOEW9ZqGSXfCtRFe64uD3LcSnZZrR721iseq/xkqb4VxwAsuAMNpXhBPo4r2cCHNB+flOT5D3O3Yjhgdl5XMLSjNwIDAQAB";
    public static final String PUBLIC_KEY_PRODUCT = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDchH5S4i374x/HSCgA9ylxMbtefmY5qHBaEBTVb8k+BoG0tZhKjam4+0AVE8pjFomyAOJYao/LBDJ07P4S9Tf8fhT6Z/L/i+hLUpRbPF/kbb1e7A83Py/EVWaRt1f83QrUkOjBfFZn/4iIHDXFGkiuTkjdjpBKjWtgUguqKt4IjwIDAQAB";
    /**
     * Bank ids are ints that skip some values (4005 and 4018 have no constant here) and are not
     * listed in numeric order, e.g. JIANG_SU 4032 comes after DA_LIAN 4033.
     */
    public static final int GONG_SHANG = 4001;          // 工商银行
    public static final int ZHAO_SHANG = 4002;          // 招商银行
    public static final int NONG_YE = 4003;             // 农业银行
    public static final int JIAN_SHE = 4004;            // 建设银行
    public static final int JIAO_TONG = 4006;           // 交通银行
    public static final int XING_YE = 4007;             // 兴业银行
    public static final int MIN_SHENG = 4008;           // 民生银行
    public static final int GUANG_DA = 4009;            // 光大银行
    public static final int ZHONG_GUO = 4010;           // 中国银行
    public static final int PING_AN = 4011;             // 平安银行
    public static final int ZHONG_XIN = 4012;           // 中信银行
    public static final int SHEN_FA = 4013;             // 深发银行
    public static final int GUANG_FA = 4014;            // 广发银行
    public static final int SHANG_HAI = 4015;           // 上海银行
    public static final int PU_FA = 4016;               // 浦发银行
    public static final int YOU_ZHENG = 4017;           // 邮政银行
    public static final int HUA_XIA = 4019;             // 华夏银行
    public static final int NING_BO = 4022;             // 宁波银行
    public static final int DA_LIAN = 4033;             // 大连银行
    public static final int JIANG_SU = 4032;            // 江苏银行
    public static final int YOU_ZHENG_CHU_XU = 4031;    // 邮政储蓄
    public static final int SHANG_HAI_NONG_SHANG = 4025;// 上海农商银行
}
