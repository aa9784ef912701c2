/*
 * Shows the transaction log of a BusCard passed as a Parcelable argument. When loading starts,
 * renderRecords either shows the empty view with an icon and text or fills a container with one
 * divider and one record row per log entry.
 */
package com.galvalio.ps.sub.buscard.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.o2o.base.fragment.FFBaseAsyncFragment;
import com.galvalio.ps.R;
import com.galvalio.ps.common.util.BusCardViews;
import com.galvalio.ps.framework.nfc.bean.BusCard;

import java.util.ArrayList;

public class BusCardTradeRecordFragment extends FFBaseAsyncFragment {

    private BusCard card;

    private LinearLayout recordContainer;

    private LinearLayout emptyView;

    private ImageView emptyImage;

    private TextView emptyText;

    public static Bundle createArguments(BusCard busCard) {
        Bundle bundle = new Bundle();
        // This key must match the one onCreate reads; without it, card stays null and the empty
        // view shows.
        bundle.putParcelable("cardInfo", busCard);
        return bundle;
    }
    
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            card = arguments.getParcelable("cardInfo");
        }
    }

    @Override
    protected void onInflated(View inflatedView, Bundle savedInstanceState) {
        recordContainer = (LinearLayout) inflatedView.findViewById(R.id.ll_trade_record);
        emptyView = (LinearLayout) inflatedView.findViewById(R.id.galvalio_empty_view);
        emptyImage = (ImageView) inflatedView.findViewById(R.id.empty_view_image);
        emptyText = (TextView) inflatedView.findViewById(R.id.empty_view_text);

    }

    @Override
    protected int getTitleResId() {
        return R.string.bus_card_trade_record_title;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.bus_card_trade_record;
    }

    @Override
    protected void onStartLoading() {
        renderRecords();
    }

    private void renderRecords() {
        // This stays null when there is no card, so a missing card and an empty log both reach the
        // empty branch.
        ArrayList<BusCard.CardTranLog> records = null;
        if (card != null) {
            records = card.getCardTranLogs();
        }
        if (records == null || records.isEmpty()) {
            emptyView.setVisibility(View.VISIBLE);
            emptyImage.setImageResource(R.drawable.record_icon);
            emptyText.setText(getString(R.string.record_text_no_more));
        } else {
            // The container is cleared first, so rendering again does not append duplicate rows.
            recordContainer.removeAllViews();
            for (BusCard.CardTranLog record : records) {
                // A one-unit divider goes before every record. For three records the container
                // holds six views, starting with a divider.
                recordContainer.addView(BusCardViews.createDividerView(getActivity(), 1));
                recordContainer.addView(BusCardViews.createTradeRecordView(getActivity(), record));
            }
        }
    }
}
