/*
 * Shows a full-width numeric keypad in a popup and copies each key press into six PIN slots that
 * the caller supplies, each slot a TextView paired with an ImageView. A click goes from onClick,
 * which wraps it in trace calls and an AspectJ join point, through EventDispatcher.aroundClick and
 * KeyboardClickClosure to the static handleClick. handleClick routes the click by view id to
 * appendDigit, deleteLast or dismiss. The typed digits are kept twice, in inputBuffer and in the
 * slot texts, and appendDigit, deleteLast and clearAll change both together. Callers read the
 * result with getPlainText, or with getEncryptedText, which encrypts it with the constructor's
 * key.
 */
package com.dalvonor.kuaiqian.framework.widget.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dalvonor.kuaiqian.framework.utils.ErrorLogger;
import com.dalvonor.kuaiqian.framework.utils.crypto.EncryptUtil;
import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.pay.R;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.util.ArrayList;
import java.util.List;

@NBSInstrumented
public class KeyboardPopupWindow extends PopupWindow implements View.OnClickListener {

    /**
     * Static description of the advised onClick, built once in the static initializer; onClick
     * pairs it with each call's target and view to form that call's join point.
     */
    private static JoinPoint.StaticPart onClickStaticPart = null;

    LayoutInflater inflater;
    private View keyboardView;
    /**
     * Key that getEncryptedText hands to EncryptUtil.encrypt; only the constructor sets it.
     */
    private String key = "";
    /**
     * Digits typed so far, in order; appendDigit adds one only when a PIN slot is free, so while
     * the slots are in step it holds at most six characters.
     */
    private StringBuilder inputBuffer = new StringBuilder();
    private List<TextView> textViews = new ArrayList<>();
    private List<ImageView> imageViews = new ArrayList<>();
    /**
     * Read on every appendDigit: true shows the typed digit in its slot text and hides the icon,
     * while false makes the text INVISIBLE (it keeps its space in the layout) and shows the icon
     * instead.
     */
    private boolean iconVisible = false;
    private Button digitButton1, digitButton2, digitButton3, digitButton4,
            digitButton5, digitButton6, digitButton7, digitButton8,
            digitButton9, digitButton0;
    private TextView pinText1, pinText2, pinText3, pinText4, pinText5,
            pinText6;
    private ImageView pinIcon1, pinIcon2, pinIcon3, pinIcon4, pinIcon5,
            pinIcon6, refreshIcon, deleteIcon;

    static {
        initJoinPoints();
    }

    // Builds the static join point for the advised onClick
    private static void initJoinPoints() {
        Factory factory = new Factory("KeyPopuowindow.java", KeyboardPopupWindow.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.dalvonor.kuaiqian.framework.widget.view.KeyPopuowindow", "android.view.View",
                        "v", "", "void"), 118);
    }

    /**
     * Both lists must hold at least six views, or the get calls below throw
     * IndexOutOfBoundsException; only the first six of each become slots. Their elements are added
     * to this window's own lists, so later changes to the caller's lists do not reach them.
     */
    public KeyboardPopupWindow(Context context, List<TextView> textViews, List<ImageView> imageViews, boolean iconVisible, String key) {
        super(context);
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        keyboardView = inflater.inflate(R.layout.keyboard_two, null);
        setContentView(keyboardView);
        setWidth(LayoutParams.MATCH_PARENT);
        setHeight(LayoutParams.WRAP_CONTENT);
        setIconVisible(iconVisible);

        setTouchable(true);
        setAnimationStyle(R.style.AnimBottom);
        setBackgroundDrawable(new ColorDrawable(0));
        // Touches outside the popup do not dismiss it, so within this class it closes only through
        // the refresh key.
        setOutsideTouchable(false);
        this.textViews.addAll(textViews);
        this.imageViews.addAll(imageViews);

        pinText1 = textViews.get(0);
        pinText2 = textViews.get(1);
        pinText3 = textViews.get(2);
        pinText4 = textViews.get(3);
        pinText5 = textViews.get(4);
        pinText6 = textViews.get(5);
        pinIcon1 = imageViews.get(0);
        pinIcon2 = imageViews.get(1);
        pinIcon3 = imageViews.get(2);
        pinIcon4 = imageViews.get(3);
        pinIcon5 = imageViews.get(4);
        pinIcon6 = imageViews.get(5);
        this.key = key;
        // Must run after the content view is inflated, because initButtons looks up its keys
        // inside keyboardView.
        initButtons();
    }

    /**
     * Finds the ten digit keys and the refresh and delete icons, labels the digits, then routes
     * all twelve views to this onClick.
     */
    private void initButtons() {
        digitButton1 = (Button) keyboardView.findViewById(R.id.button01Id);
        digitButton2 = (Button) keyboardView.findViewById(R.id.button02Id);
        digitButton3 = (Button) keyboardView.findViewById(R.id.button03Id);
        digitButton4 = (Button) keyboardView.findViewById(R.id.button04Id);
        digitButton5 = (Button) keyboardView.findViewById(R.id.button05Id);
        digitButton6 = (Button) keyboardView.findViewById(R.id.button06Id);
        digitButton7 = (Button) keyboardView.findViewById(R.id.button07Id);
        digitButton8 = (Button) keyboardView.findViewById(R.id.button08Id);
        digitButton9 = (Button) keyboardView.findViewById(R.id.button09Id);
        digitButton0 = (Button) keyboardView.findViewById(R.id.button10Id);
        refreshIcon = (ImageView) keyboardView.findViewById(R.id.refreshId);
        deleteIcon = (ImageView) keyboardView.findViewById(R.id.deleteId);

        // Labels must be set before any click, because handleClick reads the digit from the
        // clicked button's text, not from its id.
        fillDigits();

        refreshIcon.setOnClickListener(this);
        deleteIcon.setOnClickListener(this);
        digitButton1.setOnClickListener(this);
        digitButton2.setOnClickListener(this);
        digitButton3.setOnClickListener(this);
        digitButton4.setOnClickListener(this);
        digitButton5.setOnClickListener(this);
        digitButton6.setOnClickListener(this);
        digitButton7.setOnClickListener(this);
        digitButton8.setOnClickListener(this);
        digitButton9.setOnClickListener(this);
        digitButton0.setOnClickListener(this);
    }

    /**
     * Runs each click through the trace engine and EventDispatcher.aroundClick instead of handling
     * it here; handleClick runs only if the dispatcher proceeds the linked join point.
     */
    @Override
    public void onClick(View view) {
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
            EventDispatcher dispatcher = EventDispatcher.getInstance();
            // Order must match the casts in KeyboardClickClosure.run: window, clicked view, join
            // point.
            Object[] state = {this, view, joinPoint};
            dispatcher.aroundClick(new KeyboardClickClosure(state).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            // Any Throwable, checked or not, propagates unchanged; on this path onClickEventExit
            // is not called.
            throw rethrow(throwable);
        }
    }

    /**
     * Labels digitButton1 to digitButton9 with 1 to 9 and digitButton0 with 0. Because handleClick
     * reads these labels, reordering this list changes which digit each key enters without any
     * change to handleClick.
     */
    private void fillDigits() {
        List<String> numberList = new ArrayList<String>();
        numberList.add("1");
        numberList.add("2");
        numberList.add("3");
        numberList.add("4");
        numberList.add("5");
        numberList.add("6");
        numberList.add("7");
        numberList.add("8");
        numberList.add("9");
        numberList.add("0");

        digitButton1.setText("" + numberList.get(0));
        digitButton2.setText("" + numberList.get(1));
        digitButton3.setText("" + numberList.get(2));
        digitButton4.setText("" + numberList.get(3));
        digitButton5.setText("" + numberList.get(4));
        digitButton6.setText("" + numberList.get(5));
        digitButton7.setText("" + numberList.get(6));
        digitButton8.setText("" + numberList.get(7));
        digitButton9.setText("" + numberList.get(8));
        digitButton0.setText("" + numberList.get(9));
    }


    /**
     * Maps the clicked view's id to an action: a digit key appends its current label, refreshId
     * dismisses the popup without clearing the input, and deleteId removes the last digit; any
     * other id does nothing.
     */
    static final void handleClick(KeyboardPopupWindow keyboardPopupWindow, View v, JoinPoint joinPoint) {
        if (v.getId() == R.id.button01Id) {
            keyboardPopupWindow.appendDigit(keyboardPopupWindow.digitButton1.getText().toString());
        } else if (v.getId() == R.id.button02Id) {
            keyboardPopupWindow.appendDigit(keyboardPopupWindow.digitButton2.getText().toString());
        } else if (v.getId() == R.id.button03Id) {
            keyboardPopupWindow.appendDigit(keyboardPopupWindow.digitButton3.getText().toString());
        } else if (v.getId() == R.id.button04Id) {
            keyboardPopupWindow.appendDigit(keyboardPopupWindow.digitButton4.getText().toString());
        } else if (v.getId() == R.id.button05Id) {
            keyboardPopupWindow.appendDigit(keyboardPopupWindow.digitButton5.getText().toString());
        } else if (v.getId() == R.id.button06Id) {
            keyboardPopupWindow.appendDigit(keyboardPopupWindow.digitButton6.getText().toString());
        } else if (v.getId() == R.id.button07Id) {
            keyboardPopupWindow.appendDigit(keyboardPopupWindow.digitButton7.getText().toString());
        } else if (v.getId() == R.id.button08Id) {
            keyboardPopupWindow.appendDigit(keyboardPopupWindow.digitButton8.getText().toString());
        } else if (v.getId() == R.id.button09Id) {
            keyboardPopupWindow.appendDigit(keyboardPopupWindow.digitButton9.getText().toString());
        } else if (v.getId() == R.id.button10Id) {
            keyboardPopupWindow.appendDigit(keyboardPopupWindow.digitButton0.getText().toString());
        } else if (v.getId() == R.id.refreshId) {
            keyboardPopupWindow.dismiss();
        } else if (v.getId() == R.id.deleteId) {
            keyboardPopupWindow.deleteLast();

        }

    }

    /**
     * Fills the first empty slot, scanning 1 to 6, and appends the digit to inputBuffer; when all
     * six slots hold text the digit is dropped and neither changes. Example: slots 1 to 3 hold 4,
     * 5 and 6 and key 7 is pressed, so slot 4 shows 7 and the buffer becomes 4567.
     */
    private void appendDigit(String digit) {
        if ("".equals(pinText1.getText().toString())
                || pinText1.getText().toString() == null) {
            // Visibility is set at each fill, so a change to iconVisible affects only the digits
            // entered after it.
            if (isIconVisible()) {
                pinText1.setVisibility(View.VISIBLE);
                pinIcon1.setVisibility(View.GONE);
            } else {
                pinText1.setVisibility(View.INVISIBLE);
                pinIcon1.setVisibility(View.VISIBLE);
            }
            inputBuffer.append(digit);
            pinText1.setText(digit);
        } else if ("".equals(pinText2.getText().toString())
                || pinText2.getText().toString() == null) {
            if (isIconVisible()) {
                pinText2.setVisibility(View.VISIBLE);
                pinIcon2.setVisibility(View.GONE);
            } else {
                pinText2.setVisibility(View.INVISIBLE);
                pinIcon2.setVisibility(View.VISIBLE);
            }
            inputBuffer.append(digit);
            pinText2.setText(digit);
        } else if ("".equals(pinText3.getText().toString())
                || pinText3.getText().toString() == null) {
            if (isIconVisible()) {
                pinText3.setVisibility(View.VISIBLE);
                pinIcon3.setVisibility(View.GONE);
            } else {
                pinText3.setVisibility(View.INVISIBLE);
                pinIcon3.setVisibility(View.VISIBLE);
            }
            inputBuffer.append(digit);
            pinText3.setText(digit);
        } else if ("".equals(pinText4.getText().toString())
                || pinText4.getText().toString() == null) {
            if (isIconVisible()) {
                pinText4.setVisibility(View.VISIBLE);
                pinIcon4.setVisibility(View.GONE);
            } else {
                pinText4.setVisibility(View.INVISIBLE);
                pinIcon4.setVisibility(View.VISIBLE);
            }
            inputBuffer.append(digit);
            pinText4.setText(digit);
        } else if ("".equals(pinText5.getText().toString())
                || pinText5.getText().toString() == null) {
            if (isIconVisible()) {
                pinText5.setVisibility(View.VISIBLE);
                pinIcon5.setVisibility(View.GONE);
            } else {
                pinText5.setVisibility(View.INVISIBLE);
                pinIcon5.setVisibility(View.VISIBLE);
            }
            inputBuffer.append(digit);
            pinText5.setText(digit);
        } else if ("".equals(pinText6.getText().toString())
                || pinText6.getText().toString() == null) {
            if (isIconVisible()) {
                pinText6.setVisibility(View.VISIBLE);
                pinIcon6.setVisibility(View.GONE);
            } else {
                pinText6.setVisibility(View.INVISIBLE);
                pinIcon6.setVisibility(View.VISIBLE);
            }
            inputBuffer.append(digit);
            pinText6.setText(digit);
        }
    }

    /**
     * Encrypts the trimmed buffer through EncryptUtil with the key stored by the constructor; with
     * nothing typed it passes an empty string.
     */
    public String getEncryptedText() {
        return EncryptUtil.encrypt(key, inputBuffer.toString().trim());
    }

    public String getPlainText() {
        return inputBuffer.toString().trim();
    }

    /**
     * Removes the last digit from the buffer and clears the highest filled slot, scanning 6 down
     * to 1.
     */
    private void deleteLast() {
        try {
            // On an empty buffer the index is -1 and deleteCharAt throws; the exception is logged
            // and the slot scan still runs, finding no filled slot while the slots are in step
            // with the buffer.
            inputBuffer.deleteCharAt(inputBuffer.length() - 1);
        } catch (StringIndexOutOfBoundsException e) {
            ErrorLogger.log(e);
        }

        // Only the text is emptied and the icon hidden; the text view keeps the visibility
        // appendDigit gave it, and the empty text marks the slot free for the next appendDigit.
        if (!"".equals(pinText6.getText().toString())) {
            pinText6.setText("");
            pinIcon6.setVisibility(View.GONE);
        } else if (!"".equals(pinText5.getText().toString())) {
            pinText5.setText("");
            pinIcon5.setVisibility(View.GONE);
        } else if (!"".equals(pinText4.getText().toString())) {
            pinText4.setText("");
            pinIcon4.setVisibility(View.GONE);
        } else if (!"".equals(pinText3.getText().toString())) {
            pinText3.setText("");
            pinIcon3.setVisibility(View.GONE);
        } else if (!"".equals(pinText2.getText().toString())) {
            pinText2.setText("");
            pinIcon2.setVisibility(View.GONE);
        } else if (!"".equals(pinText1.getText().toString())) {
            pinText1.setText("");
            pinIcon1.setVisibility(View.GONE);
        }
    }

    /**
     * Empties the buffer and all six slots; delete(0, 0) on an empty buffer does not throw, so
     * with nothing typed this only resets the slots.
     */
    public void clearAll() {
        try {
            inputBuffer.delete(0, inputBuffer.length());
        } catch (StringIndexOutOfBoundsException e) {
            ErrorLogger.log(e);
        }
        pinText1.setText("");
        pinIcon1.setVisibility(View.GONE);
        pinText2.setText("");
        pinIcon2.setVisibility(View.GONE);
        pinText3.setText("");
        pinIcon3.setVisibility(View.GONE);
        pinText4.setText("");
        pinIcon4.setVisibility(View.GONE);
        pinText5.setText("");
        pinIcon5.setVisibility(View.GONE);
        pinText6.setText("");
        pinIcon6.setVisibility(View.GONE);
    }

    public boolean isIconVisible() {
        return iconVisible;
    }

    public void setIconVisible(boolean iconVisible) {
        this.iconVisible = iconVisible;
    }

    /**
     * Throws any Throwable without wrapping it, using an unchecked generic cast, so onClick need
     * not declare checked exceptions; the RuntimeException return type only lets callers write
     * throw rethrow(...), and the method never returns.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
