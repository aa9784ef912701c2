/*
 * Shows two wheels side by side in a dialog, each backed by one of the two arrays given to the
 * constructor, and lets callers set and read each wheel's selected index or element. The
 * constructor stores the arrays and the OK listener before setting the layout. initView fills the
 * wheel and button fields that initData and setListener then use, so those two rely on it running
 * first. Cancel dismisses the dialog, while the OK click goes only to the caller's listener.
 */
package com.mirero.uicomp.widget.datepicker;

import android.app.Activity;
import android.view.View;
import android.widget.Button;

import com.mirero.uicomp.R;
import com.mirero.uicomp.widget.calendar.AbsDialog;

/**
 * 显示两个滚轮的对话框
 * 
 * @param <T>
 *            滚轮中显示的数据类型
 */
public class TwoWheelViewDialog<T> extends AbsDialog {
	private T mLeftBeanArray[];
	private T mRightBeanArray[];
	private WheelView wheelView_view1;
	private WheelView wheelView_view2;
	private Button button_cancel;
	private Button button_ok;
	private ArrayWheelAdapter<T> adapter;
	private ArrayWheelAdapter<T> adapter2;
	/** 确定按钮的监听事件 */
	private View.OnClickListener mListener;

	public TwoWheelViewDialog(Activity context, T leftBeans[], T rightBeans[],
			View.OnClickListener listener) {
		super(context, R.style.dialog_menu);
		this.mLeftBeanArray = leftBeans;
		this.mRightBeanArray = rightBeans;
		this.mListener = listener;
		setContentView(R.layout.datepicker_two_wheel_dialog);
		setProperty(1, 1);
	}

	/**
	 * 初始化界面ui
	 */
	@Override
	protected void initView() {
		wheelView_view1 = (WheelView) findViewById(R.id.wheelView_view1);
		wheelView_view2 = (WheelView) findViewById(R.id.wheelView_view2);
		wheelView_view1.TEXT_SIZE = 60;
		wheelView_view2.TEXT_SIZE = 60;
		//初始化按钮
		button_cancel = (Button) findViewById(R.id.wheel_button_cancel);
		button_ok = (Button) findViewById(R.id.wheel_button_ok);
	}

	@Override
	/**
	 * 初始化数据
	 */
	protected void initData() {
		// Reading length throws if the constructor was given a null array.
		adapter = new ArrayWheelAdapter<T>(mLeftBeanArray,
				mLeftBeanArray.length);
		wheelView_view1.setAdapter(adapter);
		adapter2 = new ArrayWheelAdapter<T>(mRightBeanArray,
				mRightBeanArray.length);
		wheelView_view2.setAdapter(adapter2);
	}

	@Override
	/**
	 * 设置监听事件
	 */
	protected void setListener() {
		wheelView_view1.addChangingListener(new OnWheelChangedListener() {

			@Override
			public void onChanged(WheelView wheel, int oldValue, int newValue) {

			}
		});
		// 添加确定按钮的监听事件
		button_ok.setOnClickListener(mListener);
		// 实现取消按钮的点击事件
		button_cancel.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dismiss();
			}
		});

	}

   
	/**
	 * Indexes outside the left array are ignored: with 5 items, -1 or 5 leaves the wheel where it
	 * was.
	 */
	public void setLeftSelectedIndex(int selectedIndex) {
		if (selectedIndex < 0 || selectedIndex >= mLeftBeanArray.length) {
			return;
		}
		//根据index设置wheel界面
		wheelView_view1.setCurrentItem(selectedIndex);
	}

	/**
	 * Same bounds rule as the left wheel, checked against the right array.
	 */
	public void setRightSelectedIndex(int selectedIndex) {
		if ((selectedIndex < 0) || (selectedIndex >= mRightBeanArray.length)) {
			return;
		}
		wheelView_view2.setCurrentItem(selectedIndex);
	}

	/**
	 * 获取左边滚轮当前选中的索引
	 * @return 当前选中的索引
	 */
	public int getLeftSelectedIndex() {
		// Returns the wheel's own value without checking it against the array.
		return wheelView_view1.getCurrentItem();
	}

	/**
	 * 获取右边滚轮当前选中的索引
	 * @return 当前选中的索引
	 */
	public int getRightSelectedIndex() {
		return wheelView_view2.getCurrentItem();
	}

	/**
	 * 获取左边滚轮当前选中的项
	 * @return 当前选中的项，索引越界时为null
	 */
	public T getLeftSelectedItem() {
		// Maps the wheel index back to its array element; with 3 elements, index 3 yields null,
		// which callers cannot tell apart from a null element.
		int currentSelectedIndex = wheelView_view1.getCurrentItem();
		// 判断索引是否在数组范围内
		if (currentSelectedIndex >= 0) {
			if (currentSelectedIndex < mLeftBeanArray.length) {
				return mLeftBeanArray[currentSelectedIndex];
			}
		}
		return null;
	}

	/**
	 * 获取右边滚轮当前选中的项
	 * @return 当前选中的项，索引越界时为null
	 */
	public T getRightSelectedItem() {
		// Same lookup and null rule as the left side, using the right array.
		int currentSelectedIndex = wheelView_view2.getCurrentItem();
		if (currentSelectedIndex >= 0) {
			if (currentSelectedIndex < mRightBeanArray.length) {
				return mRightBeanArray[currentSelectedIndex];
			}
		}
		return null;

	}
}
