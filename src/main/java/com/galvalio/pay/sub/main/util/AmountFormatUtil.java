package com.galvalio.pay.sub.main.util;

import android.text.TextUtils;

import com.galvalio.o2o.business.pay.model.MyBankListModel;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.mirero.base.utils.ToastUtils2;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

/**
 * Amount helpers for the pay pages. Server amounts are in fen (1/100 yuan); the format methods
 * turn them into yuan text with two decimals ("1234" -> "12.34").
 */
public class AmountFormatUtil {

    private static final BigDecimal HUNDRED = new BigDecimal(100);

    private AmountFormatUtil() {
    }

    /**
     * fen -> yuan with two decimals. Empty or unparsable input gives "0.00".
     */
    public static String formatAmount(String fen) {
        if (TextUtils.isEmpty(fen)) {
            return "0.00";
        }
        try {
            return new BigDecimal(fen.trim()).divide(HUNDRED, 2, RoundingMode.HALF_UP).toPlainString();
        } catch (NumberFormatException e) {
            return "0.00";
        }
    }

    public static String formatAmount(long fen) {
        return formatLongAmount(fen);
    }

    public static String formatLongAmount(long fen) {
        return BigDecimal.valueOf(fen).divide(HUNDRED, 2, RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * Same as formatAmount(String).
     */
    public static String format(String fen) {
        return formatAmount(fen);
    }

    public static String format(long fen) {
        return formatLongAmount(fen);
    }

    /**
     * fen -> yuan for display: two decimals, trailing zeros dropped ("1200" -> "12", "1250" -> "12.5").
     */
    public static String formatDisplayAmount(String fen) {
        String yuan = formatAmount(fen);
        BigDecimal value = new BigDecimal(yuan).stripTrailingZeros();
        return value.scale() < 0 ? value.setScale(0).toPlainString() : value.toPlainString();
    }

    public static void showMessage(String message) {
        if (!TextUtils.isEmpty(message)) {
            ToastUtils2.show(message);
        }
    }

    /**
     * A bank card handed between pages as JSON ("extra_data").
     */
    public static MyBankListModel.Data parseBankCard(String json) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return new Gson().fromJson(json, MyBankListModel.Data.class);
        } catch (JsonSyntaxException e) {
            return null;
        }
    }

    public static List<MyBankListModel.Data> parseBankCardList(String json) {
        List<MyBankListModel.Data> cards = null;
        if (!TextUtils.isEmpty(json)) {
            try {
                cards = new Gson().fromJson(json, new TypeToken<List<MyBankListModel.Data>>() {
                }.getType());
            } catch (JsonSyntaxException e) {
                cards = null;
            }
        }
        return cards != null ? cards : new ArrayList<MyBankListModel.Data>();
    }

    public static String toBankCardJson(MyBankListModel.Data card) {
        return card == null ? null : new Gson().toJson(card);
    }
}
