/*
 * Row view that shows one card-type image. inflate builds it from
 * online_recharge_sh_cardtype_view, onFinishInflate binds the ImageView once, and callers set the
 * picture through getmCardTypeImg.
 */
package com.galvalio.ps.sub.onlinerecharge.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.galvalio.ps.R;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.utils.ViewInflater;

public class OnlineCardTypeItemView extends LinearLayout implements ViewProvider {
    private ImageView cardTypeImg;

    public OnlineCardTypeItemView(Context context) {
        super(context);
    }

    public OnlineCardTypeItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public View getView() {
        return this;
    }

    /**
     * The cast succeeds only when the root element of that layout is this class; any other root
     * throws ClassCastException.
     */
    public static OnlineCardTypeItemView inflate(ViewGroup parent) {
        return (OnlineCardTypeItemView) ViewInflater.inflate(parent, R.layout.online_recharge_sh_cardtype_view);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Children exist only once inflation has finished, so binding here lets findViewById see
        // them. An instance built through a constructor without inflation keeps cardTypeImg null.
        bindViews();
    }

    private void bindViews() {
        cardTypeImg = (ImageView) findViewById(R.id.card_type_img);
    }

    public ImageView getmCardTypeImg() {
        return cardTypeImg;
    }

}
