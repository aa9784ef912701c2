/*
 * Phone number input for an order, with a clear button. After inflation it forces the field to one
 * line, shows the clear button whenever the field has text and hides it when the field is empty,
 * and empties the field when the button is tapped. Callers read the number through
 * getOrderPhoneNum.
 */
package com.galvalio.o2o.business.movie.mvc.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.galvalio.o2o.R;
import com.mirero.mvc.ViewProvider;

public class MovieOrderEditPhoneContainer extends LinearLayout implements ViewProvider {
    private EditText orderPhoneNum;
    private ImageView clearPhoneButton;

    public MovieOrderEditPhoneContainer(Context context) {
        super(context);
    }

    public MovieOrderEditPhoneContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MovieOrderEditPhoneContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        orderPhoneNum = (EditText) findViewById(R.id.et_order_phone_num);
        clearPhoneButton = (ImageView) findViewById(R.id.movie_order_clear_phone_num);

        // Keeps the entry to one line, so pressing Enter cannot add a line break to the number.
        orderPhoneNum.setSingleLine();
        orderPhoneNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Example: typing the first digit gives length 1, so the button becomes VISIBLE.
                // Deleting the last digit gives length 0, so the button goes GONE and stops taking
                // layout space.
                if (s.length() > 0) {
                    clearPhoneButton.setVisibility(VISIBLE);
                } else {
                    clearPhoneButton.setVisibility(GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        clearPhoneButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing fires onTextChanged with a zero-length sequence, which hides this same
                // button.
                orderPhoneNum.setText("");
            }
        });
    }

    public EditText getOrderPhoneNum() {
        return orderPhoneNum;
    }

    @Override
    public View getView() {
        return this;
    }
}
