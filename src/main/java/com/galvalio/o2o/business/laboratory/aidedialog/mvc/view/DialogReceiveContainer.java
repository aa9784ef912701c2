/*
 * Custom layout for a received message. inflate builds it from a layout whose root must be this
 * class, and onFinishInflate finds its one text view, which the getter then exposes for a caller
 * to fill.
 */
package com.galvalio.o2o.business.laboratory.aidedialog.mvc.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mirero.base.utils.ViewInflater;
import com.mirero.galvalio.laboratory.R;

public class DialogReceiveContainer extends RelativeLayout {
    private TextView receiveText;

    public DialogReceiveContainer(Context context) {
        super(context);
    }

    public DialogReceiveContainer(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public DialogReceiveContainer(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public static DialogReceiveContainer inflate(Context context) {
        return (DialogReceiveContainer) ViewInflater.inflate(context, R.layout.aidedialog_message_receive);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        receiveText = (TextView) findViewById(R.id.text_receive);
    }

    /**
     * Returns null if called before inflation finishes, since the field is set only in
     * onFinishInflate.
     */
    public TextView getReceiveText() {
        return receiveText;
    }
}
