package com.galvalio.pay.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.galvalio.basecore.base.fragment.BaseFragment;
import com.galvalio.pay.R;
import com.galvalio.pay.activity.AddBankCardActivity;
import com.galvalio.pay.activity.JudgeSimCardActivity;
import com.galvalio.pay.activity.SetPayPasswordActivity;
import com.galvalio.pay.model.SimCardJudgeModel;
import com.galvalio.pay.sub.bankcard.activity.InputPayPasswordActivity;
import com.galvalio.pay.type.FragmentItem;
import com.galvalio.pay.model.MyBankListResultModel;
import com.galvalio.pay.sub.main.util.AmountFormatUtil;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * Amount text and the bank card JSON handed between the pay pages. Server amounts are in fen;
 * the format methods give yuan with two decimals ("1234" -> "12.34").
 */
public class AmountFormatUtils {

    // Same code as the callers' set-password results.
    private static final int REQUEST_SET_PASSWORD = 1009;
    private static final int REQUEST_VERIFY_PASSWORD = 1014;
    private static final int REQUEST_ADD_BANK_CARD = 1006;

    private AmountFormatUtils() {
    }

    public static String formatAmount(String fen) {
        return AmountFormatUtil.formatAmount(fen);
    }

    public static String formatAmount(long fen) {
        return AmountFormatUtil.formatAmount(fen);
    }

    public static String format(String fen) {
        return AmountFormatUtil.formatAmount(fen);
    }

    public static String format(long fen) {
        return AmountFormatUtil.formatAmount(fen);
    }

    /**
     * A card list as one JSON extra.
     */
    public static String format(List<MyBankListResultModel.MyBankCard> cards) {
        return cards == null ? null : new Gson().toJson(cards);
    }

    public static String serializeCard(MyBankListResultModel.MyBankCard card) {
        return card == null ? null : new Gson().toJson(card);
    }

    /**
     * A card from its JSON extra; null when empty or not a card.
     */
    public static MyBankListResultModel.MyBankCard parseBankCard(String json) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return new Gson().fromJson(json, MyBankListResultModel.MyBankCard.class);
        } catch (JsonSyntaxException e) {
            return null;
        }
    }

    /**
     * A card list from its JSON extra; never null.
     */
    public static List<MyBankListResultModel.MyBankCard> parseCards(String json) {
        List<MyBankListResultModel.MyBankCard> cards = null;
        if (!TextUtils.isEmpty(json)) {
            try {
                cards = new Gson().fromJson(json, new TypeToken<List<MyBankListResultModel.MyBankCard>>() {
                }.getType());
            } catch (JsonSyntaxException e) {
                cards = null;
            }
        }
        return cards != null ? cards : new ArrayList<MyBankListResultModel.MyBankCard>();
    }

    public static void startActivity(Context context, Class<?> activity, Bundle extras) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, activity);
        if (extras != null) {
            intent.putExtras(extras);
        }
        context.startActivity(intent);
    }

    public static void startSetPassword(Fragment fragment) {
        SetPayPasswordActivity.startForResult(fragment, REQUEST_SET_PASSWORD);
    }

    /**
     * The pay password is checked before a card is added; the result comes back under 1014.
     */
    public static void startVerifyPassword(BaseFragment fragment) {
        InputPayPasswordActivity.startForResult(fragment, fragment.getString(R.string.verify_user_pwd), null,
                REQUEST_VERIFY_PASSWORD);
    }

    /**
     * The add card flow from its first step; the result comes back under 1006.
     */
    public static void startAddBankCard(Fragment fragment) {
        AddBankCardActivity.startAddBankCard(fragment, FragmentItem.INPUT_BANK_CARD_NUM, REQUEST_ADD_BANK_CARD);
    }

    /**
     * The SIM bus card page: the SIM applets are checked first, with the server's judgement of
     * the card passed along.
     */
    public static void openSimBusCard(Activity activity, SimCardJudgeModel judgeModel) {
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, JudgeSimCardActivity.class);
        intent.putExtra("simCardJudgeModel", judgeModel);
        activity.startActivity(intent);
    }

    public static void startSimCardPage(Activity activity, SimCardJudgeModel judgeModel) {
        openSimBusCard(activity, judgeModel);
    }
}
