/*
 * A toggleable filter chip wrapping one inner Button. A tap flips its own selected flag, restyles
 * the button, then reports itself to an optional listener, which can read getFilterId and getType
 * to tell which filter changed. The inner button is found only in onFinishInflate, so instances
 * should come from inflate, and select, deselect and setText must wait until inflation has
 * finished.
 */
package com.galvalio.o2o.business.food.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.food.utils.FoodColorHelper;
import com.galvalio.o2o.stat.MethodStatTracker;
import com.mirero.base.utils.ViewInflater;

public class FoodFilterSelectViewButton extends LinearLayout implements View.OnClickListener {
    /**
     * Kept here rather than in View's selected state. select and deselect are the only writers,
     * and isSelected returns this flag.
     */
    private boolean selected = false;
    private Button button;
    private String filterId;
    private String type;
    private OnFilterButtonClickListener filterButtonClickListener;

    public FoodFilterSelectViewButton(Context context) {
        super(context);
    }

    public FoodFilterSelectViewButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FoodFilterSelectViewButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public FoodFilterSelectViewButton(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public void setOnFilterButtonClickListener(OnFilterButtonClickListener listener) {
        filterButtonClickListener = listener;
    }

    public static FoodFilterSelectViewButton inflate(Context context) {
        return ViewInflater.inflate(context, R.layout.food_filter_select_view_button);
    }

    /**
     * Overrides View.isSelected to report the flag set by select and deselect, so calling
     * setSelected on the view does not change what this returns.
     */
    @Override
    public boolean isSelected() {
        return selected;
    }

    public String getType() {
        return type;
    }

    public String getFilterId() {
        return filterId;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        bindViews();
    }

    private void bindViews() {
        button = (Button) findViewById(R.id.button);
        button.setOnClickListener(this);
    }

    /**
     * The selected style is white text on the selected drawable. deselect restores the title text
     * color and the default drawable. Neither method notifies the listener; only a tap does.
     */
    public void select() {
        selected = true;
        button.setTextColor(FoodColorHelper.getColor(R.color.white, getContext()));
        button.setBackground(getContext().getResources().getDrawable(R.drawable.food_filter_select_view_button_selected));
    }

    public void deselect() {
        selected = false;
        button.setTextColor(FoodColorHelper.getColor(R.color.food_main_title_text_color, getContext()));
        button.setBackground(getContext().getResources().getDrawable(R.drawable.food_filter_select_view_button_default));
    }

    /**
     * Overloads View.setId(int) with a String. It only stores the filter id and leaves the view's
     * own integer id unchanged.
     */
    public void setId(String id) {
        filterId = id;
    }

    public void setText(String text) {
        button.setText(text);
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    @MethodStatTracker
    public void onClick(View v) {
        // The state flips before the listener is called, so the listener sees the new value:
        // tapping an unselected button reports isSelected() as true.
        if (selected) {
            deselect();
        } else {
            select();
        }
        if (filterButtonClickListener != null) {
            filterButtonClickListener.onButtonClick(this);
        }
    }

    public interface OnFilterButtonClickListener {
        void onButtonClick(FoodFilterSelectViewButton button);
    }
}
