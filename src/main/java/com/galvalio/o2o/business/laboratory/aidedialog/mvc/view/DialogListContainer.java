/*
 * Custom layout holding a title text and a vertical ListView, built by inflating a layout whose
 * root must be this class. Both children are found once inflation finishes. The title is written
 * through setTitle, while the list is handed out for a caller to configure.
 */
package com.galvalio.o2o.business.laboratory.aidedialog.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mirero.base.utils.ViewInflater;
import com.mirero.galvalio.laboratory.R;

public class DialogListContainer extends RelativeLayout {
    private TextView titleText;
    private ListView verticalList;

    public DialogListContainer(Context context) {
        super(context);
    }

    public DialogListContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DialogListContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public static DialogListContainer inflate(Context context) {
        return (DialogListContainer) ViewInflater.inflate(context, R.layout.aidedialog_vertical_list);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        titleText = (TextView) findViewById(R.id.title_content);
        verticalList = (ListView) findViewById(R.id.vertical_list);
    }

    /**
     * Calling this before inflation finishes fails, since titleText is still null.
     */
    public void setTitle(String titleStr) {
        titleText.setText(titleStr);
    }

    public ListView getVerticalList() {
        return verticalList;
    }
}
