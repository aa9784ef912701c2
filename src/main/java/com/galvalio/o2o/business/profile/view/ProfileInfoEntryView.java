/*
 * Wraps a row that shows a count beside a label and hands both text views to the caller to fill.
 * The view serves itself through ViewProvider. Both lookups happen only when inflation finishes,
 * so the getters return null before then, or if the view is built in code without its layout.
 */
package com.galvalio.o2o.business.profile.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.o2o.R;
import com.mirero.mvc.ViewProvider;

public class ProfileInfoEntryView extends LinearLayout implements ViewProvider {
    
    private TextView countTextView;
    private TextView entryTextView;
    
    public ProfileInfoEntryView(Context context) {
        super(context);
    }

    public ProfileInfoEntryView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ProfileInfoEntryView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
    
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Child views exist only once inflation is done, so the lookup has to wait until here.
        initViews();
    }

    private void initViews() {
        countTextView = (TextView)findViewById(R.id.txt_user_entry_count);
        entryTextView = (TextView)findViewById(R.id.txt_user_entry_str);
    }
    
    public TextView getCountTextView() {
        return countTextView;
    }
    
    public TextView getEntryTextView() {
        return entryTextView;
    }
    
    @Override
    public View getView() {
        return this;
    }
}
