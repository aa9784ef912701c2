/*
 * Fills a food record row. It shows the first two datetime entries on two lines. It then shows
 * either a read-only title with a bold, coloured count, or a reward title with an arrow and a
 * click listener that opens the coupon page.
 */
package com.galvalio.o2o.business.home.controller;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.home.model.MyFoodRecordModel;
import com.galvalio.o2o.business.home.view.MyFoodRecordItemView;
import com.mirero.mvc.BaseBinder;
import com.mirero.base.utils.ResourceUtils;

public class FoodRecordBinder extends BaseBinder<MyFoodRecordItemView, MyFoodRecordModel.Data.Record> {

    @Override
    public void bind(MyFoodRecordItemView itemView, MyFoodRecordModel.Data.Record record) {
        if (record != null) {
            // With fewer than two entries, the time text is left as it was.
            if (record.datetime != null && record.datetime.size() > 1) {
                String timeString = record.datetime.get(0) + "\n" + record.datetime.get(1);
                itemView.getTime().setText(timeString);
            }

            // Only a type-1 record with no URL gets the read-only form. Every other record is
            // clickable, whatever its URL.
            if (1 == record.type && TextUtils.isEmpty(record.url)) {
                itemView.getArrow().setVisibility(View.GONE);
                // Removes any listener set earlier on this view, so the row does not respond to
                // taps.
                itemView.setOnClickListener(null);
                SpannableString string = new SpannableString(ResourceUtils.getString(R.string.food_record_read_title, new Object[]{record.num}));
                // Style the count, which starts at offset 4 of the title
                string.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")),4,4 + record.num.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                // This uses the same range as the colour span. For num "12" it covers indices 4
                // and 5, with end index 6 exclusive. num must be non-null on this path.
                string.setSpan(new StyleSpan(Typeface.BOLD),4,4 + record.num.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                itemView.getTitle().setText(string);
            } else {
                itemView.getTitle().setText(ResourceUtils.getString(R.string.food_record_read_reward, new Object[]{record.content}));
                itemView.getArrow().setVisibility(View.VISIBLE);
                itemView.setOnClickListener(new FoodRecordClickListener(this, record));
            }
        }
    }
}
