package com.galvalio.pay.mvc.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.galvalio.basecore.base.adapter.BaseListAdapter;
import com.galvalio.pay.model.CitizenCardListModel;
import com.galvalio.pay.mvc.view.CardItemCallbacks;
import com.galvalio.pay.mvc.view.CitizenCardItemView;
import com.mirero.mvc.BaseBinder;
import com.mirero.mvc.ViewProvider;

/**
 * Citizen card rows. A tap on a row reports its card to the item listener. The apply button
 * shows only when an apply listener is given; the balance and recharge buttons only for a bound
 * card and when their listener is given.
 */
public class CardListAdapter extends BaseListAdapter<CitizenCardListModel.CardInfo> {

    private final CardItemCallbacks.CardItemClickListener itemClickListener;
    private final View.OnClickListener applyClickListener;
    private final CardItemCallbacks.CardItemClickListener balanceClickListener;
    private final CardItemCallbacks.CardItemClickListener rechargeClickListener;

    public CardListAdapter(CardItemCallbacks.CardItemClickListener itemClickListener,
                           View.OnClickListener applyClickListener,
                           CardItemCallbacks.CardItemClickListener balanceClickListener,
                           CardItemCallbacks.CardItemClickListener rechargeClickListener) {
        this.itemClickListener = itemClickListener;
        this.applyClickListener = applyClickListener;
        this.balanceClickListener = balanceClickListener;
        this.rechargeClickListener = rechargeClickListener;
    }

    @Override
    protected ViewProvider createItemView(ViewGroup parent, int viewType) {
        return CitizenCardItemView.inflate(parent, false);
    }

    @Override
    protected BaseBinder createBinder(int viewType) {
        return new CardBinder();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = super.getView(position, convertView, parent);
        if (view instanceof CitizenCardItemView) {
            CitizenCardItemView itemView = (CitizenCardItemView) view;
            boolean lastItem = position == getCount() - 1;
            itemView.setLastItem(lastItem);
            if (itemView.getDividerLayout() != null) {
                itemView.getDividerLayout().setVisibility(lastItem ? View.GONE : View.VISIBLE);
            }
        }
        return view;
    }

    private class CardBinder extends BaseBinder<CitizenCardItemView, CitizenCardListModel.CardInfo> {

        @Override
        public void bind(CitizenCardItemView view, final CitizenCardListModel.CardInfo card) {
            if (card == null) {
                return;
            }
            if (view.getCardName() != null) {
                view.getCardName().setText(card.getName());
            }
            setNumber(view.getPcardNum(), card.getPcardNo());
            setNumber(view.getTcardNum(), card.getTcardNo());
            if (view.getCategoryCardImg() != null && !TextUtils.isEmpty(card.getSmallCardImgUrl())) {
                Glide.with(view.getContext()).load(card.getSmallCardImgUrl()).into(view.getCategoryCardImg());
            }
            if (view.getApplyNowBtn() != null) {
                view.getApplyNowBtn().setVisibility(applyClickListener != null ? View.VISIBLE : View.GONE);
                view.getApplyNowBtn().setOnClickListener(applyClickListener);
            }
            bindCardButton(view.getBalance(), card, balanceClickListener);
            bindCardButton(view.getRecharge(), card, rechargeClickListener);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(card);
                    }
                }
            });
        }

        private void setNumber(android.widget.TextView numberView, String number) {
            if (numberView == null) {
                return;
            }
            numberView.setText(number);
            numberView.setVisibility(TextUtils.isEmpty(number) ? View.GONE : View.VISIBLE);
        }

        private void bindCardButton(View button, final CitizenCardListModel.CardInfo card,
                                    final CardItemCallbacks.CardItemClickListener listener) {
            if (button == null) {
                return;
            }
            if (listener == null || !card.isBound()) {
                button.setVisibility(View.GONE);
                button.setOnClickListener(null);
                return;
            }
            button.setVisibility(View.VISIBLE);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClick(card);
                }
            });
        }
    }
}
