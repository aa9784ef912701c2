/*
 * Shows two wheels filled from two arrays and reports the pair of items the user picks. The
 * constructor stores the arrays. initViews finds the wheels and buttons, initAdapters wraps each
 * array in an ArrayWheelAdapter, and bindListeners attaches the OK and cancel listeners that read
 * these fields. initViews must run before the other two, because they use the views it sets.
 */
package com.galvalio.basecore.commonUI.datepicker;

import android.content.Context;
import android.widget.Button;

import com.galvalio.basecore.R;

/**
 * 两轮选择器对话框
 */
public class TwoWheelViewDialog<T> extends BaseWheelDialog
{
    /**
     * These fields are package-visible so OkClickListener can read the wheel positions, adapters
     * and arrays directly.
     */
    WheelView yearWheel;
    WheelView monthWheel;
    ArrayWheelAdapter<T> yearAdapter;
    ArrayWheelAdapter<T> monthAdapter;

    private Button cancelButton;
    private Button okButton;

    OnSelectListener listener;

    /**
     * items1 fills the first (year) wheel and items2 the second. Both must be non-null, because
     * initAdapters reads their lengths.
     */
    T[] items1;
    T[] items2;

    public TwoWheelViewDialog(Context context,T[] items1,T[] items2)
    {
        super(context, R.style.dialog_menu);
        this.items1 = items1;
        this.items2 = items2;
        this.setContentView(R.layout.datepicker_two_wheel_dialog2);
        this.setSize(1, 1);
    }

    @Override
    protected void initViews(){
        yearWheel = (WheelView) findViewById(R.id.wheelView_view1);
        monthWheel = (WheelView) findViewById(R.id.wheelView_view2);
        yearWheel.setTextSize(50);
        monthWheel.setTextSize(50);
        yearWheel.setLabel("年");
        monthWheel.setLabel("月");
        cancelButton = (Button) findViewById(R.id.btn_cancel);
        okButton = (Button) findViewById(R.id.btn_ok);
    }

    @Override
    protected void initAdapters(){
        yearAdapter = new ArrayWheelAdapter<T>(items1,items1.length);
        yearWheel.setAdapter(yearAdapter);
        monthAdapter = new ArrayWheelAdapter<T>(items2,items2.length);
        monthWheel.setAdapter(monthAdapter);
    }

    @Override
    protected void bindListeners() {
        // This change listener does nothing, so moving the year wheel does not alter the month
        // wheel.
        yearWheel.addChangingListener(new OnWheelChangedListener()
        {
			@Override
			public void onChanged(WheelView wheel, int oldValue, int newValue)
			{
			}

        });

        okButton.setOnClickListener(new OkClickListener(this));

        cancelButton.setOnClickListener(new CancelClickListener(this));
    }

    /**
     * The listener is set before show, so an OK click made while the dialog is showing can report
     * to it.
     */
    public void showWithListener(OnSelectListener listener)
    {
    	this.setListener(listener);
        show();
    }

    public void setListener(OnSelectListener listener)
    {
        this.listener = listener;
    }

    public T getSelectedItem1()
    {
        int itemIndex = yearWheel.getCurrentItem();
        // An index outside the array gives null instead of throwing. For example, index 5 with
        // three items returns null.
        return itemIndex>=0 && itemIndex<items1.length ? items1[itemIndex] : null;
    }

    public T getSelectedItem2()
    {
        int itemIndex = monthWheel.getCurrentItem();
        return itemIndex>=0 && itemIndex<items2.length ? items2[itemIndex] : null;
    }

    public static interface OnSelectListener<T>
    {
        public void onSelected(T option1,T option2);
    }
}
