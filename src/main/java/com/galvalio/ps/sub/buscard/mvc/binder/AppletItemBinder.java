/*
 * Fills one TSMAppletItemView row from a bound card record: the card name, an open-state label,
 * the card image loaded with Glide, and a click listener that reports the record to
 * AppletSelectListener. A null record leaves the view untouched.
 */
package com.galvalio.ps.sub.buscard.mvc.binder;

import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.galvalio.ps.R;
import com.galvalio.ps.sub.buscard.model.BoundCitizenCardListModel;
import com.galvalio.ps.sub.buscard.mvc.view.TSMAppletItemView;
import com.mirero.mvc.BaseBinder;

/**
 * @title AppletItemBinder
 *
 */
public class AppletItemBinder extends BaseBinder<TSMAppletItemView, BoundCitizenCardListModel.Data> {

    AppletSelectListener listener;

    public AppletItemBinder(AppletSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public void bind(TSMAppletItemView itemView, BoundCitizenCardListModel.Data data) {
        if (data != null) {
            itemView.getCardName().setText(data.getApplyName());
            TextView textView = itemView.getOpenButton();
            // A type id of "4" hides the label completely. Any other value, null included, shows
            // it, with text chosen by the download flag.
            if ("4".equals(data.getMideTypeId())) {
                textView.setVisibility(View.GONE);
            } else {
                textView.setVisibility(View.VISIBLE);
                // "01" gets the opened text; any other value, null included, gets the not-opened
                // text.
                if ("01".equals(data.getIsDownload())) {
                    textView.setText(itemView.getResources().getString(R.string.card_applet_has_open));
                } else {
                    textView.setText(itemView.getResources().getString(R.string.card_applet_no_open));
                }
            }
            // A fresh listener is attached on every bind, so a recycled row reports the record it
            // now shows rather than an earlier one.
            itemView.setOnClickListener(new AppletClickListener(this, data));
            // The same default drawable serves as placeholder and on load error; dontAnimate turns
            // off the transition when the image is swapped into a reused row.
            Glide.with(itemView.getContext())
                    .load(data.getCardExtend1PicUrl())
                    .placeholder(R.drawable.citizen_card_list_item_default)
                    .error(R.drawable.citizen_card_list_item_default)
                    .dontAnimate()
                    .into(itemView.getCategoryCardImg());
            // The row is made visible only on the non-null path, so a null record keeps whatever
            // visibility the view already had.
            itemView.setVisibility(View.VISIBLE);
        }
    }

    public interface AppletSelectListener {
        void onAppletSelected(BoundCitizenCardListModel.Data data);
    }
    
}
