/*
 * Turns the FINISHED card-read event into an Intent with action READCARD_ACTION and hands it to
 * the subclass through onCardRead; every other event is ignored. The first event parameter is
 * taken as the BusCard. The card's exception flag and name decide which error text, if any, is
 * attached.
 */
package com.galvalio.ps.framework.nfc;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.galvalio.ps.R;
import com.galvalio.ps.framework.nfc.bean.BusCard;
import com.galvalio.ps.framework.nfc.reader.CardEventListener;

/**
 * 处理读卡事件并生成读卡结果 {@link Intent} 的简单实现。
 */
public abstract class CardReadReceiver implements CardEventListener {

    private final Context context;

    public CardReadReceiver(Context context) {
        this.context = context;
    }

    /**
     * 从读卡结果 {@link Intent} 中获取读卡结果实例。
     *
     * @param intent 读卡结果 Intent
     * @return 读卡结果
     */
    public static BusCard getBusCard(Intent intent) {
        // Returns null when the Intent carries no card, as happens when the FINISHED event came
        // without parameters.
        return intent.getParcelableExtra("READCARD_RESULT");
    }

    @Override
    public final void onEvent(SPEC.EVENT event, Object... params) {
        if (event == SPEC.EVENT.FINISHED) {
            // Missing or empty params leave card null, which builds an Intent holding only the
            // error text.
            BusCard card = (params != null && params.length > 0) ? (BusCard) params[0] : null;
            Intent i = buildResultIntent(card);
            onCardRead(i);
        }
    }

    private Intent buildResultIntent(BusCard card) {
        Intent i = new Intent("READCARD_ACTION");
        if (card != null) {
            if (card.isHasException()) {
                card.setErrorMsg(context.getString(R.string.nfc_reading_error));
            } else if (TextUtils.isEmpty(card.get_name())) {
                card.setErrorMsg(context.getString(R.string.nfc_card_unknown));
            } else {
                // Status 1 is set only for a card with no exception and a non-empty name. A failed
                // card is still attached under READCARD_RESULT, but without this status.
                i.putExtra("READCARD_STATUS", 1);
            }
            i.putExtra("READCARD_RESULT", card);
        } else {
            i.putExtra("READCARD_ERR", context.getString(R.string.nfc_reading_error));
        }
        return i;
    }

    /**
     * 处理读卡结果的回调方法；此方法尚需所在的调用应用自行实现。
     *
     * @param i 读卡结果 Intent
     */
    public abstract void onCardRead(Intent i);

}
