/*
 * Builds one tab header from a layout and sets its title and click listener. setSelected marks the
 * title selected and shows its bottom line only for the chosen tab.
 */
package com.galvalio.ps.sub.lifepayment.views;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.ps.R;

public class RecordTabHeader {
    private FrameLayout container;
    private TextView titleText;
    private View bottomLine;

    public RecordTabHeader(Context context, View.OnClickListener clickListener, String title) {
        container = (FrameLayout) View.inflate(context, R.layout.life_payment_record_tab_header,
                null);
        titleText = (TextView) container.findViewById(R.id.tab_header_tv);
        titleText.setText(title);
        bottomLine = container.findViewById(R.id.tab_bottom_line_view);
        // Width 0 with weight 1 shares a horizontal LinearLayout equally, so three headers in a
        // 900 px row get 300 px each.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT,1);
        container.setLayoutParams(params);
        // Only the title text receives clicks, not the whole container.
        titleText.setOnClickListener(clickListener);
    }

    public View getView(){
        return container;
    }
    
    public void setSelected(boolean selected){
        titleText.setSelected(selected);
        if(selected){
            bottomLine.setVisibility(View.VISIBLE);
        }else{
            bottomLine.setVisibility(View.GONE);
        }
    }
}
