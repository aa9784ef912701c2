package com.galvalio.movie.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.movie.R;
import com.galvalio.movie.model.EquityActiveModel;

import java.util.List;

/**
 * Shown after a code activated member cards: one row per card (its name opens the details, the
 * buy link opens ticket buying) and the buttons that close the dialog.
 */
public class EquityCardSuccessDialogFragment extends DialogFragment {

    /** Called with the card's urls when the user picks a card or its buy link. */
    public interface ActivateActionListener {
        void onBuy(String url);

        void onShowDetail(String url, String status);
    }

    /** Told which card or order the dialog was closed for. */
    public interface OnCloseCallback {
        void onClose(String cardId);

        void onCloseWithIds(String orderId, String payOrderId);
    }

    /** Read by the close buttons' listeners. */
    OnCloseCallback callback;
    String cardId;
    String orderId;
    String payOrderId;

    private List<EquityActiveModel.DataBean> data;
    private ActivateActionListener activateActionListener;
    private LinearLayout cardContainer;
    private TextView orderButton;

    public static EquityCardSuccessDialogFragment newInstance() {
        return new EquityCardSuccessDialogFragment();
    }

    public void setActivateActionListener(ActivateActionListener listener) {
        this.activateActionListener = listener;
    }

    public void setOnCloseCallback(OnCloseCallback callback) {
        this.callback = callback;
    }

    /**
     * May come after show(): the rows are built now when the view exists, else in onCreateView.
     * The first card gives the ids reported on close.
     */
    public void setData(List<EquityActiveModel.DataBean> data) {
        this.data = data;
        if (data != null && !data.isEmpty()) {
            EquityActiveModel.DataBean first = data.get(0);
            cardId = first.getId();
            orderId = first.getOrder_id();
            payOrderId = first.getPay_order_id();
        }
        if (cardContainer != null) {
            bindCards();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (getDialog() != null) {
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        int padding = dp(16);
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.setPadding(padding, padding, padding, padding);

        cardContainer = new LinearLayout(getContext());
        cardContainer.setOrientation(LinearLayout.VERTICAL);
        root.addView(cardContainer);

        LinearLayout buttons = new LinearLayout(getContext());
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        buttons.setGravity(Gravity.END);
        buttons.setPadding(0, padding, 0, 0);
        TextView closeButton = button(getString(android.R.string.cancel));
        closeButton.setOnClickListener(new EquityCardSuccessDialogFragment$1(this));
        buttons.addView(closeButton);
        orderButton = button(getString(android.R.string.ok));
        orderButton.setOnClickListener(new EquityCardSuccessDialogFragment$2(this));
        buttons.addView(orderButton);
        root.addView(buttons);

        bindCards();
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        cardContainer = null;
        orderButton = null;
    }

    private void bindCards() {
        cardContainer.removeAllViews();
        // The order button only makes sense when the activation produced an order.
        orderButton.setVisibility(TextUtils.isEmpty(orderId) ? View.GONE : View.VISIBLE);
        if (data == null) {
            return;
        }
        for (EquityActiveModel.DataBean card : data) {
            TextView name = new TextView(getContext());
            name.setTextSize(16);
            name.setTextColor(Color.BLACK);
            name.setPadding(0, dp(8), 0, dp(4));
            name.setText(TextUtils.isEmpty(card.getExpiry_text()) ? card.getName() : card.getName() + "\n" + card.getExpiry_text());
            name.setOnClickListener(new CardActionClick(card, false));
            cardContainer.addView(name);
            if (!TextUtils.isEmpty(card.getBuy_url())) {
                TextView buy = button(getString(R.string.equity_buy_ticket_privilege));
                buy.setOnClickListener(new CardActionClick(card, true));
                cardContainer.addView(buy);
            }
        }
    }

    /** Named rather than anonymous: the numbered listener classes of this dialog are files of their own. */
    private class CardActionClick implements View.OnClickListener {
        private final EquityActiveModel.DataBean card;
        private final boolean buy;

        CardActionClick(EquityActiveModel.DataBean card, boolean buy) {
            this.card = card;
            this.buy = buy;
        }

        @Override
        public void onClick(View v) {
            if (activateActionListener == null) {
                return;
            }
            if (buy) {
                activateActionListener.onBuy(card.getBuy_url());
            } else {
                activateActionListener.onShowDetail(card.getDetail_url(), card.getStatus());
            }
        }
    }

    private TextView button(String text) {
        TextView button = new TextView(getContext());
        button.setText(text);
        button.setTextSize(15);
        button.setTextColor(Color.parseColor("#FF5A5F"));
        button.setPadding(dp(12), dp(8), dp(12), dp(8));
        return button;
    }

    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}
