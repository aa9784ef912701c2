/*
 * Fills one BusCardDefaultItemView row from a bound card record: the card name, a default-card
 * check box and label colour, the card image loaded with Glide, and a click listener that reports
 * the record to CardSelectListener. A null record leaves the view untouched.
 */
package com.galvalio.ps.sub.buscard.mvc.binder;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.galvalio.ps.R;
import com.galvalio.ps.sub.buscard.model.BoundCitizenCardListModel;
import com.galvalio.ps.sub.buscard.mvc.view.BusCardDefaultItemView;
import com.mirero.mvc.BaseBinder;

/**
 * 
 * @title BusCardItemBinder
 *
 */
public class BusCardItemBinder extends BaseBinder<BusCardDefaultItemView, BoundCitizenCardListModel.Data> {

    CardSelectListener listener;

    public BusCardItemBinder(CardSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public void bind(BusCardDefaultItemView itemView, BoundCitizenCardListModel.Data data) {
        if (data != null) {
            itemView.getCardName().setText(data.getApplyName());
            CheckBox checkBox = itemView.getDefaultCardRb();
            TextView textView = itemView.getDefaultCardText();
            // Both branches set the check box and the label colour, so a recycled row never keeps
            // the previous card's default state.
            if (data.isDefaultCard()) {
                checkBox.setChecked(true);
                textView.setTextColor(itemView.getContext().getResources().getColor(R.color.color_blue_light));
            } else {
                checkBox.setChecked(false);
                textView.setTextColor(itemView.getContext().getResources().getColor(R.color.c2));
            }
            // A new listener is attached on every bind, so a tap reports the record the row
            // currently shows.
            itemView.setOnClickListener(new CardClickListener(this, data));
            // The same default drawable is used while loading and on error; dontAnimate turns off
            // the transition when a reused row gets a new image.
            Glide.with(itemView.getContext())
                    .load(data.getCardExtend1PicUrl())
                    .placeholder(R.drawable.citizen_card_list_item_default)
                    .error(R.drawable.citizen_card_list_item_default)
                    .dontAnimate()
                    .into(itemView.getCategoryCardImg());
            // Visibility is set only when data is non-null; with null data the row keeps its
            // previous state.
            itemView.setVisibility(View.VISIBLE);
        }
    }

    public interface CardSelectListener {
        void onCardSelected(BoundCitizenCardListModel.Data data);
    }
    
}
