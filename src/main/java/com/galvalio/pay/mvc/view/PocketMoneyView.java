/*
 * Pocket money panel that binds twelve child widgets: balance and gold amounts, cash, withdraw and
 * recharge entries, a freezing tips block and an agreement row with a checkbox. It has no inflate
 * helper, so it must come from an XML layout whose inflation calls onFinishInflate; until then
 * every getter returns null. All text filling, click handling and visibility changes happen in
 * callers through the getters.
 */
package com.galvalio.pay.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.pay.R;
import com.mirero.mvc.BaseView;

public class PocketMoneyView extends RelativeLayout implements BaseView {

    private ImageView pocketHelp;
    private TextView pocketMoneyRemain;
    /**
     * The whole tips block is typed as RelativeLayout, so the layout must declare that class there
     * or the cast in bindViews throws.
     */
    private RelativeLayout freezingTipsLayout;
    private TextView pocketShoppingGold;
    private TextView pocketMoneyShoppingExpire;
    private TextView pocketCash;
    private TextView pocketWithdraw;
    private TextView pocketPromotionDesc;
    private TextView pocketRecharge;
    private LinearLayout pocketAgreedLayout;
    /**
     * The checkbox and its text are exposed apart from their enclosing layout, so callers can read
     * the check state separately from showing or hiding the whole agreement row.
     */
    private CheckBox pocketAgreeSelected;
    private TextView pocketAgreeContent;

    public ImageView getPocketHelp() {
        return pocketHelp;
    }

    public TextView getPocketMoneyRemain() {
        return pocketMoneyRemain;
    }

    public RelativeLayout getFreezingTipsLayout() {
        return freezingTipsLayout;
    }

    public TextView getPocketShoppingGold() {
        return pocketShoppingGold;
    }

    public TextView getPocketMoneyShoppingExpire() {
        return pocketMoneyShoppingExpire;
    }

    public TextView getPocketCash() {
        return pocketCash;
    }

    public TextView getPocketWithdraw() {
        return pocketWithdraw;
    }

    public TextView getPocketPromotionDesc() {
        return pocketPromotionDesc;
    }

    public TextView getPocketRecharge() {
        return pocketRecharge;
    }

    public LinearLayout getPocketAgreedLayout() {
        return pocketAgreedLayout;
    }

    public CheckBox getPocketAgreeSelected() {
        return pocketAgreeSelected;
    }

    public TextView getPocketAgreeContent() {
        return pocketAgreeContent;
    }

    public PocketMoneyView(Context context) {
        super(context);
    }

    public PocketMoneyView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The children are attached only once inflation finishes, so the lookups cannot move into
        // the constructors.
        bindViews();
    }

    @Override
    public View getView() {
        return this;
    }

    /**
     * Each cast must match the widget class declared in the layout. A missing id leaves its field
     * null rather than failing here, and the order of the lookups does not matter.
     */
    private void bindViews(){
        pocketHelp = (ImageView)findViewById(R.id.pocket_help);
        pocketMoneyRemain = (TextView)findViewById(R.id.pocket_money_remain_num);
        freezingTipsLayout = (RelativeLayout)findViewById(R.id.pocket_freezing_tips_layout);
        pocketShoppingGold = (TextView)findViewById(R.id.pocket_shopping_gold);
        pocketMoneyShoppingExpire = (TextView)findViewById(R.id.pocket_money_shopping_expire);

        pocketCash = (TextView)findViewById(R.id.pocket_cash);
        pocketWithdraw = (TextView)findViewById(R.id.pocket_withdraw);
        pocketPromotionDesc = (TextView)findViewById(R.id.pocket_promotion_desc) ;
        pocketRecharge = (TextView)findViewById(R.id.pocket_recharge);
        pocketAgreeSelected = (CheckBox) findViewById(R.id.pocket_agree_selected);

        pocketAgreedLayout = (LinearLayout)findViewById(R.id.pocket_agreed_layout);
        pocketAgreeContent = (TextView) findViewById(R.id.pocket_agree_content);
    }
}
