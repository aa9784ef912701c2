/*
 * Title-bar message entry that binds its count label and entry view after layout inflation and
 * serves itself as the ViewProvider view. Callers push the unread count in through setMessageCount
 * or toggle the label with setMessageCountVisable.
 */
package com.galvalio.o2o.business.profile.activity.title;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.o2o.R;
import com.mirero.mvc.ViewProvider;

public class ProfileTitleMessageEntryView extends RelativeLayout implements ViewProvider {
    private TextView countView;
    private View entryView;

    public ProfileTitleMessageEntryView(Context context) {
        super(context);
    }
    
    public ProfileTitleMessageEntryView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        bindViews();
    }
    
    private void bindViews() {
        countView = (TextView) findViewById(R.id.txt_new_message_count);
        entryView = findViewById(R.id.ift_profile_message_entry);
    }

    public void setMessageCount(int count) {
        // A count of zero or less only hides the label and leaves its last text in place, so a 5
        // followed by a 0 keeps the text 5, hidden.
        if (count <= 0) {
            countView.setVisibility(View.GONE);
        } else {
            countView.setVisibility(View.VISIBLE);
            countView.setText(String.valueOf(count));
        }
    }

    public void setMessageCountVisable(boolean isVisable) {
        countView.setVisibility(isVisable ? View.VISIBLE : View.GONE);
    }
    
    @Override
    public View getView() {
        return this;

    }
}
