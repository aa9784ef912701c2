/*
 * Shows a header row whose address-book text opens the address book screen. inflate builds the
 * header from its layout. After inflation, onFinishInflate finds the text and attaches a
 * UserFollowListHeaderView$1 that holds this header. getView returns the header itself to
 * ViewProvider callers.
 */
package com.galvalio.o2o.business.home2.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.o2o.R;
import com.mirero.base.utils.ViewInflater;
import com.mirero.mvc.ViewProvider;

public class UserFollowListHeaderView extends RelativeLayout implements ViewProvider {
    
    private TextView addressBookView;

    public UserFollowListHeaderView(Context context) {
        super(context);
    }

    public UserFollowListHeaderView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public UserFollowListHeaderView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public static UserFollowListHeaderView inflate(Context context) {
        return (UserFollowListHeaderView) ViewInflater.inflate(context, R.layout.user_follow_list_header_view);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        
        // bindViews must run before bindListeners, which dereferences addressBookView. A header
        // built with a constructor in code does not reach this hook and gets no listener.
        bindViews();
        bindListeners();
    }
    
    private void bindViews() {
        addressBookView = (TextView) findViewById(R.id.tv_open_address_book);
    }
    
    private void bindListeners() {
        addressBookView.setOnClickListener(new UserFollowListHeaderView$1(this));
    }

    @Override
    public View getView() {
        return this;
    }

}
