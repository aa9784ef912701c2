/*
 * Builds one discount-rule row for a flash pay screen. Builder.build inflates the row, sets its
 * title, then binds the rule through bindRule when a description exists or greys the row out
 * through disable, and finally applies icon and divider visibility. Child views are found once in
 * onFinishInflate, after which the radio button reports its checked state to the discount text
 * view.
 */
package com.galvalio.o2o.business.trade.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.trade.mvc.view.DiscountStateView;
import com.mirero.base.config.AppContextHolder;

/**
 * Single discount rule row of the flash pay screen.
 */
public class FlashPayRuleItemView extends RelativeLayout{

    private ImageView discountIcon;
    private TextView ruleName;
    FlashPayRadioButton radioButton;
    private DiscountStateView discountState;
    private View divider;
    /**
     * Click handler for the whole row; bindRule installs it and disable removes it, so a disabled
     * row ignores taps.
     */
    private OnClickListener clickListener = new FlashPayRuleItemView$1(this);

    public FlashPayRuleItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Children exist only once inflation has finished, so the lookups and the listener link happen
     * here rather than in the constructor.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        initViews();
        bindListeners();
    }

    private void initViews() {
        discountIcon = (ImageView) findViewById(R.id.rule_icon);
        ruleName = (TextView) findViewById(R.id.rule_desc);
        radioButton = (FlashPayRadioButton) findViewById(R.id.sb_radio);
        discountState = (DiscountStateView) findViewById(R.id.rule_discount);
        divider = findViewById(R.id.divider);
    }

    private void bindListeners() {
        radioButton.setCheckedListener(discountState);
    }

    public TextView getRuleNameView() {
        return ruleName;
    }

    public FlashPayRadioButton getRadioButton() {
        return radioButton;
    }

    public TextView getDiscount() {
        return discountState;
    }

    public View getDivider() {
        return divider;
    }

    /**
     * The button is unchecked, disabled, stripped of both listeners and hidden while keeping its
     * space. The cannot-be-used label in color c4 is written after the listeners are cleared, so
     * it is the last value this method puts in the text.
     */
    public void disable() {
        radioButton.setChecked(false);
        radioButton.setEnabled(false);
        radioButton.setDoubleCheckListener(null);
        radioButton.setCheckedListener(null);
        discountState.setTextColor(AppContextHolder.getInstance().getResources().getColor(R.color.c4));
        discountState.setText(R.string.label_discount_can_not_be_used);
        radioButton.setVisibility(View.INVISIBLE);
        setOnClickListener(null);
    }

    /**
     * Reverses every change disable makes, so one view can move between both states. The button's
     * view id becomes the given id, which callers can use to tell rules apart; lookups by
     * R.id.sb_radio run only once, so the field still reaches it.
     */
    public void bindRule(String content, int id, FlashPayRadioButton.OnDoubleCheckListener radioListener) {
        discountState.setTextColor(AppContextHolder.getInstance().getResources().getColor(R.color.flash_pay_edit_hint_color));
        discountState.setText(content);
        radioButton.setVisibility(View.VISIBLE);
        radioButton.setChecked(false);
        radioButton.setEnabled(true);
        radioButton.setId(id);
        radioButton.setDoubleCheckListener(radioListener);
        radioButton.setCheckedListener(discountState);
        setOnClickListener(clickListener);
    }

    public void setDiscountIconVisibility(boolean visible) {
        if (visible) {
            discountIcon.setVisibility(View.VISIBLE);
        } else {
            discountIcon.setVisibility(View.INVISIBLE);
        }
    }

    public void setBottomLineVisibility(boolean visible) {
        if (visible) {
            divider.setVisibility(View.VISIBLE);
        } else {
            // GONE, unlike the icon's INVISIBLE, also gives up the divider's space.
            divider.setVisibility(View.GONE);
        }
    }

    /**
     * The layout root must be this class for the cast to succeed; with a null parent the root's
     * layout parameters are not applied.
     */
    private static FlashPayRuleItemView inflateItem(Context context) {
        return (FlashPayRuleItemView) LayoutInflater.from(context).inflate(R.layout.flash_pay_rule_item, null);
    }

    /**
     * Collects settings and applies them only in build; the defaults are a null title and
     * description, item id 0, no listener, a hidden icon and a visible divider.
     */
    public static class Builder {

        private String title;
        private String desc;
        private int itemId;
        private boolean discountIconVisible;
        private FlashPayRadioButton.OnDoubleCheckListener radioListener;
        private boolean bottomLineVisible = true;

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setDesc(String desc) {
            this.desc = desc;
            return this;
        }

        public Builder setItemId(int itemId) {
            this.itemId = itemId;
            return this;
        }

        public Builder setRadioListener(FlashPayRadioButton.OnDoubleCheckListener radioListener) {
            this.radioListener = radioListener;
            return this;
        }

        public FlashPayRuleItemView build(Context context) {
            FlashPayRuleItemView itemView = FlashPayRuleItemView.inflateItem(context);
            itemView.getRuleNameView().setText(title);
            // Without a description the rule cannot be selected
            if (!TextUtils.isEmpty(desc)) {
                itemView.bindRule(desc, itemId, radioListener);
            } else {
                // A null or empty desc lands here, and itemId and radioListener are then unused.
                itemView.disable();
            }

            itemView.setDiscountIconVisibility(discountIconVisible);
            itemView.setBottomLineVisibility(bottomLineVisible);

            return itemView;
        }

        public Builder setBottomLineVisible(boolean bottomLineVisible) {
            this.bottomLineVisible = bottomLineVisible;
            return this;
        }

        public void setDiscountIconVisible(boolean discountIconVisible) {
            this.discountIconVisible = discountIconVisible;
        }
    }
}
