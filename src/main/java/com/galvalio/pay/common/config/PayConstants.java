/*
 * Shared constants for the payment module: network timeouts, server result codes, intent and
 * bundle keys, channel and transaction type codes, input lengths and numeric codes. The PayChannel
 * enum wraps the four channel strings. Every field is static final, and primitive or string
 * literal values are inlined into callers at compile time, so changing one means recompiling the
 * code that uses it.
 */
package com.galvalio.pay.common.config;

public class PayConstants {
    // timeouts
    public static final int TIME_OUT_CONNECT_IN_MILLS = 6 * 1000;
    /**
     * Both timeouts are in milliseconds: 6 * 1000 above gives a six second connect limit and 15 *
     * 1000 here gives a fifteen second socket limit.
     */
    public static final int TIME_OUT_SOCKET_IN_MILLS = 15 * 1000;

    // common error status code
    public static final int NET_STATUS_EXCEPTION_410 = 410;
    public static final int NET_STATUS_EXCEPTION_510 = 510;
    public static final int NET_STATUS_BANK_CARD_NOT_SUPPORT = 1112;

    public static final String EMPTY_STR = "";
    public static final String BOXING_SPLIT_CHAR = " ";
    public static final int PAY_CODE_LENGTH = 18;

    // intent action
    public static final String INTENT_ACTION_USER_CHANGED = "com.galvalio.o2o.USERCHANGED";
    public static final String SMS_BUNDLE = "SmsBundle";
    public static final String SMS_VERIFY_CODE = "smsVerifyCode";

    // cashier channel
    public static final String PAY_SUCCESS = "10";
    public static final String KYH_CHANNEL = "60";
    public static final String FFD_CHANNEL = "70";
    public static final String POCKET_MONEY_CHANNEL = "40";
    public static final String BANK_CARD_CHANNEL = "10";

    // pay password related
    public static final String PAY_PASSWORD_TYPE_RESET = "reset";
    public static final String PAY_PASSWORD_TYPE_UPDATE = "update";

    public static final int PAY_PASSWORD_LENGTH = 6;
    public static final int PAY_SMS_VERIFY_CODE_LENGTH = 6;

    /**
     * Password API codes sit in the 2000s and the one-pay codes below are 1131 and 1132, so both
     * sets can be tested against one result code without overlap.
     */
    public static final int PAY_PASSWORD_API_CODE_PASSWORD_EXISTED = 2006;
    public static final int PAY_PASSWORD_API_CODE_WRONG = 2003;
    public static final int PAY_PASSWORD_API_CODE_LOCK = 2004;

    public static final int PAY_ONEPAY_API_CODE_PASSWORD_WRONG = 1131;
    public static final int PAY_ONEPAY_API_CODE_PASSWORD_EMPTY = 1132;

    // bank card type
    public static final int BANK_CARD_TYPE_CREDIT = 1;
    /**
     * The card type values are 1 and 2, so 0 or any other value matches neither type.
     */
    public static final int BANK_CARD_TYPE_DEBIT = 2;

    // bank card
    public static final int CREDIT_CARD_CVV2_LENGTH = 3;

    // bank card is default or not
    public static final int BANK_CARD_DEFAULT_STATUS_NON_DEFAULT = 0;
    /**
     * Default status uses 0 for not default and 1 for default.
     */
    public static final int BANK_CARD_DEFAULT_STATUS_DEFAULT = 1;

    // identity card type
    public static final int IDENTITY_CARD_TYPE_ID_CARD = 0;
    /**
     * This has the same value 18 as PAY_CODE_LENGTH, but it is a separate constant, so changing
     * one leaves the other as it is.
     */
    public static final int INDENTITY_CARD_NUMBER_LENGTH = 18;

    public static final int ADD_BANK_CARD_TELPHONE_NUM_LENGTH = 11;

    // pay success lottery flag
    public static final String FLAG_SHOW_PAY_SUCCESS_LOTTERY = "1";
    /**
     * The lottery flags are the strings "1" and "0", so they are compared as text and not as
     * numbers.
     */
    public static final String FLAG_HIDE_PAY_SUCCESS_LOTTERY = "0";

    // Pay sort status

    public static final int PAY_SORT_INVALID_ID = -1;
    public static final int PAY_SORT_ONE_PAY = 1103;
    public static final int PAY_SORT_BALANCE = 1104;
    public static final int PAY_SORT_KUAI_YI_HUA = 1105;
    public static final int PAY_SORT_FEI_FAN_BAO = 1106;
    public static final int ONE_PAY_DEFAULT_MAX_RETRIES = 0;

    // Recharge trans types
    public static final String RECHARGE_TRANS_TYPE_NFC = "10";
    public static final String RECHARGE_TRANS_TYPE_ONLINE = "20";
    public static final String RECHARGE_TRANS_TYPE_REFUND = "11";
    public static final String RECHARGE_TRANS_TYPE_APPLET_INSTALL = "30";

    // Fei fan pay
    public static final String FFPAY_CSB_SIT_APPID = "YOUR_SIT_APP_ID";
    /**
     * SIT and PRODUCT values form parallel sets of an app id, a hex value and a public key,
     * matched by their name suffixes.
     */
    public static final String HEX_SIT = "YOUR_SIT_HEX_KEY";
    public static final String PUBLIC_KEY_SIT = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQC2S6LaYcMvAeAPvFLDmmyzcTv3T2DDDq8TDb7DFFLf/jCvYWVPOJMgct1JvY9LdywROMUPz9kHwBRYowJHkPOEW9ZqGSXfCtRFe64uD3LcSnZZrR721iseq/xkqb4VxwAsuAMNpXhBPo4r2cCHNB+flOT5D3O3Yjhgdl5XMLSjNwIDAQAB";
    public static final String FFPAY_CSB_PRODUCT_APPID = "YOUR_PRODUCT_APP_ID";
    public static final String HEX_PRODUCT = "YOUR_PRODUCT_HEX_KEY";
    public static final String PUBLIC_KEY_PRODUCT = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDchH5S4i374x/HSCgA9ylxMbtefmY5qHBaEBTVb8k+BoG0tZhKjam4+0AVE8pjFomyAOJYao/LBDJ07P4S9Tf8fhT6Z/L/i+hLUpRbPF/kbb1e7A83Py/EVWaRt1f83QrUkOjBfFZn/4iIHDXFGkiuTkjdjpBKjWtgUguqKt4IjwIDAQAB";
    public static final String RSA_PRIVATE_KEY = "YOUR_RSA_PRIVATE_KEY";

    public static final String SECRET_KEY = "secretkey";

    /**
     * Integer codes run from 4001 to 4033 but are neither contiguous nor in declaration order:
     * 4005 is absent and DA_LIAN is 4033. Every value is distinct, so all of them can appear
     * together as switch labels.
     */
    public static final int GONG_SHANG = 4001;
    public static final int ZHAO_SHANG = 4002;
    public static final int NONG_YE = 4003;
    public static final int JIAN_SHE = 4004;
    public static final int DA_LIAN = 4033;
    public static final int JIAO_TONG = 4006;
    public static final int GUANG_DA = 4009;
    public static final int XING_YE = 4007;
    public static final int MIN_SHENG = 4008;
    public static final int ZHONG_GUO = 4010;
    public static final int PING_AN = 4011;
    public static final int ZHONG_XIN = 4012;
    public static final int SHEN_FA = 4013;
    public static final int GUANG_FA = 4014;
    public static final int SHANG_HAI = 4015;
    public static final int PU_FA = 4016;
    public static final int YOU_ZHENG = 4017;
    public static final int HUA_XIA = 4019;
    public static final int NING_BO = 4022;
    public static final int SHANG_HAI_NONG_SHANG = 4025;
    public static final int JIANG_SU = 4032;
    public static final int YOU_ZHENG_CHU_XU = 4031;

    /**
     * Each constant is given one of the channel strings declared above, which is fixed at
     * construction and returned by getChannel. No lookup from a string back to a constant is
     * provided here.
     */
    public enum PayChannel {
        KYH(KYH_CHANNEL),
        FFD(FFD_CHANNEL),
        POCKET_MONEY(POCKET_MONEY_CHANNEL),
        BANK_CARD(BANK_CARD_CHANNEL);

        private final String channel;

        PayChannel(String channel) {
            this.channel = channel;
        }

        public String getChannel() {
            return channel;
        }

    }
}
