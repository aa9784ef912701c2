/*
 * Provides the phone number input of the order view together with a clear icon. onFinishInflate
 * finds both views, restricts the EditText to one line and attaches a TextWatcher that toggles the
 * icon. It then gives the icon a click listener constructed with this container. Callers read or
 * change the number through getOrderPhoneNum.
 */
package com.galvalio.movie.mvc.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.galvalio.movie.R;
import com.mirero.mvc.ViewProvider;

public class MovieOrderEditPhoneContainer extends LinearLayout implements ViewProvider {
    EditText phoneNum;
    private ImageView clearPhoneNumIv;
    public MovieOrderEditPhoneContainer(Context context) {
        super(context);
    }
    public MovieOrderEditPhoneContainer(Context context, AttributeSet attr) {
        super(context, attr);
    }

    public MovieOrderEditPhoneContainer(Context context, AttributeSet attr, int defStyle) {
        super(context, attr, defStyle);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        phoneNum = (EditText) findViewById(R.id.et_order_phone_num);
        clearPhoneNumIv = (ImageView) findViewById(R.id.movie_order_clear_phone_num);
        phoneNum.setSingleLine();
        // The watcher fires only on changes, including ones made with setText, so the icon's state
        // before the first change comes from the layout.
        phoneNum.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // the clear button is only shown while there is text
                if(s.length() >0){
                    clearPhoneNumIv.setVisibility(VISIBLE);
                }else{
                    // GONE rather than INVISIBLE frees the icon's space in the row when the field
                    // is empty.
                    clearPhoneNumIv.setVisibility(GONE);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        clearPhoneNumIv.setOnClickListener(new MovieOrderEditPhoneContainer$2(this));
    }


    public EditText getOrderPhoneNum() {
        return phoneNum;
    }

    @Override
    public View getView() {
        return this;
    }

}
