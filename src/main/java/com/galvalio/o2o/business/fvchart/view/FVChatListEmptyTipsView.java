/*
 * Provides the list's empty-state view, inflated from fvchat_list_empty_tips and exposed to
 * controllers as a ViewProvider.
 */
package com.galvalio.o2o.business.fvchart.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.galvalio.o2o.R;
import com.mirero.base.utils.ViewInflater;
import com.mirero.mvc.ViewProvider;

public class FVChatListEmptyTipsView extends LinearLayout implements ViewProvider {


    public FVChatListEmptyTipsView(Context context) {
        super(context);
    }

    public FVChatListEmptyTipsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The cast only succeeds if this class is the root element of fvchat_list_empty_tips.
     */
    public static FVChatListEmptyTipsView inflate(ViewGroup parent) {
        return (FVChatListEmptyTipsView) ViewInflater.inflate(parent, R.layout.fvchat_list_empty_tips);
    }


    @Override
    public View getView() {
        return this;
    }
}
