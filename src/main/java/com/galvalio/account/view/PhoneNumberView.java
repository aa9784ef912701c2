/*
 * A phone-number field that groups digits as "3 4 4" while the user types. It keeps spaces at
 * positions 3 and 8, to a maximum of 13 characters. A text watcher rebuilds the text on each
 * change, writes it back if different, and places the caret. It then updates the clear button and
 * notifies the listener. getUserName returns the number with all whitespace removed. setPhone and
 * setPhoneSilently fill the field, and resetState restores the icon, label and clear button.
 */
package com.galvalio.account.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.account.R;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

public class PhoneNumberView extends RelativeLayout {

    public interface TextChangeListener{
        // Listeners implement one of these names; each passes on to the next.
        default void onTextChanged3(Editable editable) {
            // The view calls only onTextChanged3. Each default forwards to the next, so a listener
            // may override any one of the three names.
            onPhoneChanged(editable);
        }

        default void onPhoneChanged(Editable editable) {
            onTextChanged(editable);
        }

        default void onTextChanged(Editable editable) {
        }
    }

    private EditText phoneEdit;
    private RelativeLayout clearButton;
    private TextChangeListener textChangeListener;
    private TextView phoneText;
    private ImageView phoneIcon;
    /**
     * This exposes the raw EditText, whose text still contains the separating spaces.
     */
    public EditText getEditUserName() {
        return phoneEdit;
    }
    public PhoneNumberView(Context context) {
        super(context);
    }

    public PhoneNumberView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        phoneEdit = (EditText) findViewById(R.id.edit_phone_number);
        clearButton = (RelativeLayout) findViewById(R.id.rl_icon_clear);
        phoneText = (TextView) findViewById(R.id.tv_phone_text);
        phoneIcon = (ImageView) findViewById(R.id.phone_icon);
        clearButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                phoneEdit.requestFocus();
                phoneEdit.setText("");
                clearButton.setVisibility(GONE);
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        phoneEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // An empty result, such as after the clear button, skips formatting and leaves the
                // caret alone.
                if(!TextUtils.isEmpty(s)){
                    // step is the number of inserted characters plus any spaces the rebuild will
                    // add. An insert that crosses position 3 or 8 gains one; one spanning past
                    // both 3 and 7 gains two. So the caret index lands after the new text.
                    int step = count;
                    if (start <= 3 && start + count > 3)
                        step = count + 1;
                    if (start <= 3 && start + count > 7)
                        step = step + 1;
                    if (start > 3 && start <= 8 && start + count > 8)
                        step = step + 1;
                    //获取新的光标位置
                    int index = step + start;

                    StringBuilder sb = new StringBuilder();
                    for (int i = 0; i < s.length(); i++) {
                        // Backspace over a separator also drops the digit before it. From "138 1"
                        // with the caret after the space, s arrives as "1381" with start 3 and
                        // before 1. Skipping index 2 gives "131" with the caret at 2.
                        if ((start == 3 || start == 8) && before == 1 && i == start - 1) {
                            //当删除一个数字的时候，光标需要前移一格
                            index--;
                        } else if (i == 3 || i == 8 || s.charAt(i) != ' ') {//如果文本框内的字符有空格，拼接sb的时候跳过
                            sb.append(s.charAt(i));
                            //当sb的长度为4  或者9的时候，在最后一个字符前插入一个空格分隔符
                            if ((sb.length() == 4 || sb.length() == 9) && sb.charAt(sb.length() - 1) != ' ') {
                                sb.insert(sb.length() - 1, ' ');
                            }

                        }
                    }

                    // A caret right after a separator is moved before it.
                    if (index == 4 || index == 9) {
                        //如果光标在这个位置，需要前移一格
                        index--;
                    }
                    String newString = sb.toString();
                    // setText re-enters this method. On the second pass the rebuilt text equals
                    // the input and has no trailing space, so the loop stops. Trimming the
                    // trailing space matters for the same reason: "138 " would otherwise be
                    // rebuilt as "138 " forever. For example, deleting "1" from "138 1" leaves
                    // "138".
                    if (!sb.toString().equals(s.toString()) || (sb.length() > 0 && sb.charAt(sb.length() - 1) == ' ')) {
                        //把sb。刨除末尾的空格，作为输入框的文字  否则会无限调回本方法 onTextChanged（）
                        if (sb.length() > 0 && sb.charAt(sb.length() - 1) == ' ') {
                            newString = sb.substring(0, sb.length() - 1);
                        }
                        phoneEdit.setText(newString);
                    }

                    //如果光标位置大于新串的长度，将光标移到最后
                    if (index > newString.length()) {
                        index = newString.length();
                    }
                    //光标位置最大为13
                    if (index > 13) {
                        index = 13;
                    }
                    phoneEdit.setSelection(index);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if(TextUtils.isEmpty(s.toString())){
                    clearButton.setVisibility(GONE);
                }else{
                    clearButton.setVisibility(VISIBLE);
                }
                if(textChangeListener != null){
                    // The listener sees the formatted text, spaces included.
                    textChangeListener.onTextChanged3(s);
                }
            }
        });
    }

    public void setPhone(String phone){
        if(TextUtils.isEmpty(phone)){
            phoneEdit.setText("");
            clearButton.setVisibility(GONE);
        }else{
            phoneEdit.setText(phone);
            clearButton.setVisibility(VISIBLE);
        }
    }

    /**
     * This differs from setPhone only by skipping the explicit clear-button update. setText still
     * runs the watcher, which sets the clear button and notifies the listener anyway.
     */
    public void setPhoneSilently(String phone){
        if(TextUtils.isEmpty(phone)){
            phoneEdit.setText("");
        }else{
            phoneEdit.setText(phone);
        }
    }

    public String getUserName(){
        if(phoneEdit!=null){
            Editable text = phoneEdit.getText();
            if(text!=null){
                String phone = text.toString();
                if(!TextUtils.isEmpty(phone)){
                    // All whitespace is removed, so "138 1234 5678" becomes "13812345678". A
                    // missing view or empty text gives "".
                    return phone.replaceAll("\\s+","");
                }
            }
        }
        return "";
    }

    /**
     * The phone label is hidden and the icon and clear button are reset, whatever text is in the
     * field.
     */
    public void resetState(){
        phoneText.setVisibility(View.GONE);
        phoneIcon.setVisibility(View.VISIBLE);
        clearButton.setVisibility(View.GONE);
    }

    public void setOnTextChangedListener(TextChangeListener textChangedListener){
        this.textChangeListener = textChangedListener;
    }
}
