package com.galvalio.o2o.business.trade.utils;

import android.text.TextUtils;
import android.util.Base64;

import com.galvalio.o2o.business.trade.model.ParkingCheckNoPasswordModel;
import com.galvalio.o2o.business.trade.model.ParkingGetBankCardModel;
import com.galvalio.o2o.business.trade.model.ParkingPayResultModel;

import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.List;

/**
 * Number parsing with fallbacks for the string amounts and ids the trade servers send, and the
 * helpers of the parking one-step payment (no-password check, default card, signing).
 */
public class CoordinateUtils {

    /** Sign type sent with signMsg: 2 is RSA, as in the other pay requests. */
    private static final String SIGN_TYPE = "2";
    private static final String SIGN_ALGORITHM = "SHA1WithRSA";
    private static final String RSA_PRIVATE_KEY = "RSA_PRIVATE_KEY_PLACEHOLDER";

    /** Pay result 10 is success. */
    private static final String PAY_RESULT_SUCCESS = "10";

    public static double parseDouble(String value, double defValue) {
        if (TextUtils.isEmpty(value)) {
            return defValue;
        }
        try {
            return Double.parseDouble(value.trim());
        } catch (NumberFormatException e) {
            return defValue;
        }
    }

    public static double toDouble(String value, double defValue) {
        return parseDouble(value, defValue);
    }

    public static double valueOrDefault(String value, double defValue) {
        return parseDouble(value, defValue);
    }

    public static long valueOrDefault(String value, long defValue) {
        return parseLong(value, defValue);
    }

    public static double convert(String value, double defValue) {
        return parseDouble(value, defValue);
    }

    /** A latitude or longitude given as text; defValue (for example -200) marks it as absent. */
    public static double parseCoordinate(String value, double defValue) {
        return parseDouble(value, defValue);
    }

    public static int parseInt(String value, int defValue) {
        if (TextUtils.isEmpty(value)) {
            return defValue;
        }
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return defValue;
        }
    }

    public static long parseLong(String value, long defValue) {
        if (TextUtils.isEmpty(value)) {
            return defValue;
        }
        try {
            return Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            return defValue;
        }
    }

    public static long parseLongOrDefault(String value, long defValue) {
        return parseLong(value, defValue);
    }

    /** Parses an integer or decimal count, e.g. "3" or "3.0". */
    public static double parseNumber(String value, double defValue) {
        return parseDouble(value, defValue);
    }

    /**
     * True when no-password payment is on and the pay scope with the given trade code is
     * selected.
     */
    public static boolean hasCode(ParkingCheckNoPasswordModel model, int tradeCode) {
        if (model == null || model.getData() == null || model.getData().getNoPwdStatus() != 1) {
            return false;
        }
        List<ParkingCheckNoPasswordModel.PayScopeVos> scopes = model.getData().getPayScopeVos();
        if (scopes == null) {
            return false;
        }
        for (ParkingCheckNoPasswordModel.PayScopeVos scope : scopes) {
            if (scope != null && scope.getTradeCode() == tradeCode && scope.getSelectStatus() == 1) {
                return true;
            }
        }
        return false;
    }

    /** The id of the default bank card (defaultFlag 1), or null if there is none. */
    public static String getBankCardId(ParkingGetBankCardModel model) {
        if (model == null || model.getData() == null) {
            return null;
        }
        for (ParkingGetBankCardModel.Data card : model.getData()) {
            if (card != null && card.getDefaultFlag() == 1) {
                return String.valueOf(card.getCardId());
            }
        }
        return null;
    }

    public static boolean isPaySuccess(ParkingPayResultModel model) {
        return model != null && model.getData() != null
                && PAY_RESULT_SUCCESS.equals(model.getData().getPayResult());
    }

    public static String getSignType() {
        return SIGN_TYPE;
    }

    /** RSA signature of content, Base64 encoded; empty if signing fails. */
    public static String sign(String content) {
        try {
            PKCS8EncodedKeySpec keySpec = new PKCS8EncodedKeySpec(Base64.decode(RSA_PRIVATE_KEY, Base64.DEFAULT));
            PrivateKey privateKey = KeyFactory.getInstance("RSA").generatePrivate(keySpec);
            Signature signature = Signature.getInstance(SIGN_ALGORITHM);
            signature.initSign(privateKey);
            signature.update(content.getBytes("UTF-8"));
            return Base64.encodeToString(signature.sign(), Base64.NO_WRAP);
        } catch (Exception e) {
            return "";
        }
    }
}
