/*
 * A row view for one equity-card privilege, built from equity_card_privilege_item, that binds an
 * image and three text views once inflation finishes and returns them through getters so callers
 * can fill the row. The lookups happen only in onFinishInflate, so on an instance made with a
 * constructor and never inflated, every getter returns null.
 */
package com.galvalio.movie.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.movie.R;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.utils.ViewInflater;

public class EquityCardPrivilegeItemContainer extends RelativeLayout implements ViewProvider{
    public EquityCardPrivilegeItemContainer(Context context) {
        super(context);
    }

    public EquityCardPrivilegeItemContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The cast requires the layout's root element to be this class, or a ClassCastException is
     * thrown.
     */
    public static EquityCardPrivilegeItemContainer inflate(Context context){
        return (EquityCardPrivilegeItemContainer) ViewInflater.inflate(context, R.layout.equity_card_privilege_item);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initViews();
    }

    /**
     * Each id must name a widget of the cast type in the inflated layout; a missing id leaves that
     * field null.
     */
    private void initViews(){
        image = (GalvalioImageView) findViewById(R.id.iv_equity_card_privilege);
        title = (TextView) findViewById(R.id.tv_equity_card_privilege_title);
        content = (TextView) findViewById(R.id.tv_equity_card_privilege_content);
        label = (TextView) findViewById(R.id.tv_equity_card_privilege_label);
    }


    private TextView title;
    private TextView content;
    private TextView label;

    public TextView getCardPrivilegeTitle(){
        return title;
    }

    public TextView getCardPrivilegeContent(){
        return content;
    }

    public GalvalioImageView getCardPrivilegeIv(){
        return image;
    }

    public TextView getCardPrivilegeLabel(){
        return label;
    }

    private GalvalioImageView image;
}
