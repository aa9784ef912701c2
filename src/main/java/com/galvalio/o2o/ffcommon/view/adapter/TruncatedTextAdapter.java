/*
 * Feeds a wheel picker with strings shortened to fit about a third of the screen width. getItem
 * returns null for an index outside the array and otherwise passes the item through truncate,
 * which needs the paint created by setTextSize; until setTextSize has been called every item comes
 * back as an empty string.
 */
package com.galvalio.o2o.ffcommon.view.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextPaint;

import com.galvalio.basecore.commonUI.datepicker.WheelAdapter;
import com.mirero.base.utils.ScreenUtils;

public class TruncatedTextAdapter implements WheelAdapter {

    private String[] items;
    private Context context;
    private int textSize;
    private Paint paint = null;

    public TruncatedTextAdapter(Context context, String[] items) {
        this.items = items;
        this.context = context;
    }

    public void setTextSize(int size) {
        textSize = size;

        // The paint is created only on the first call, so a later call updates textSize but leaves
        // the paint's own size as it was.
        ensurePaint();
    }

    @Override
    public String getItem(int index) {
        return ((index >= 0) && (index < getItemsCount())) ? truncate(items[index]) : null;
    }

    @Override
    public int getItemsCount() {
        return items.length;
    }

    @Override
    public int getMaximumLength() {
        return 5;
    }

    private void ensurePaint() {
        if (paint == null) {
            paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
            paint.setTextSize(textSize);

        }
    }

    private String truncate(String text) {
        String result = "";

        if ((text != null) && (text.length() > 0) && (paint != null) && (context != null)) {
            // Average character width in whole pixels, e.g. 4 characters measuring 100px give 25px
            // each.
            int measuredWidth = (int) paint.measureText(text) / text.length();
            int screenWidth = ScreenUtils.getScreenWidth(context) / 3;
            // With a 1080px screen, screenWidth is 360 and maxWidth is 360 / 25 = 14 characters.
            int maxWidth = screenWidth / measuredWidth;

            result = text;

            // Text of maxWidth or more characters keeps maxWidth - 2 of them plus an ellipsis,
            // e.g. 14 characters become 12 followed by "...".
            if ((text.length() >= maxWidth) && (maxWidth > 1)) {
                result = text.substring(0, maxWidth - 2) + "...";
            }

        }

        return result;
    }
}
