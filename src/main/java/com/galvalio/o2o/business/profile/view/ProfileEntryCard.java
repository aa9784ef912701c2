/*
 * Wraps an entry card whose one looked-up child, the tickets info entry view, is found after
 * inflation and returned by getTicketsView; getView returns the card itself.
 */
package com.galvalio.o2o.business.profile.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.galvalio.o2o.R;
import com.mirero.mvc.ViewProvider;

public class ProfileEntryCard extends RelativeLayout implements ViewProvider {

    private ProfileInfoEntryView ticketsView;

    public ProfileEntryCard(Context context) {
        super(context);
    }

    public ProfileEntryCard(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ProfileEntryCard(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initViews();
    }

    private void initViews() {
        // Null if the layout lacks this id, and before inflation finishes.
        ticketsView = (ProfileInfoEntryView) findViewById(R.id.main_my_info_tickets_view);
    }

    public ProfileInfoEntryView getTicketsView() {
        return ticketsView;
    }

    @Override
    public View getView() {
        return this;
    }
}
