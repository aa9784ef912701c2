/*
 * A shell container for a flash-sale and new-user block. It inflates its own layout and returns
 * itself as its view. The header container binds it to a BaihuoFlashBuyPresenter together with the
 * flash-sale data.
 */
package com.galvalio.o2o.business.baihuo.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.galvalio.o2o.R;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.utils.ViewInflater;

public class BaihuoFlashBuyAndNewUserContainer extends LinearLayout implements ViewProvider{

    public BaihuoFlashBuyAndNewUserContainer(Context context) {
        super(context);
    }

    public BaihuoFlashBuyAndNewUserContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    
    public static BaihuoFlashBuyAndNewUserContainer inflate(ViewGroup parent) {
        return (BaihuoFlashBuyAndNewUserContainer) ViewInflater.inflate(parent, R.layout.flashbuy_newuser_container);
    }
    
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initViews();
    }

    /**
     * Looks up no child views and sets no fields, so the call from onFinishInflate has no effect.
     */
    private void initViews() {
        
    }
  
    @Override
    public View getView() {
        return this;
    }

}
