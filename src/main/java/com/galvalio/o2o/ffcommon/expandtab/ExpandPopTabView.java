/*
 * A horizontal bar of toggle-button tabs, each tied to a content view shown in one shared
 * PopupWindow. Adding a tab inflates a toggle, tags it with a sequential index and its indicator
 * view, and wraps the content in a coloured container stored in contentViews at that same index. A
 * toggle click reaches selectTab unless an OnPopupListener intercepts it; selectTab records the
 * index, and ensurePopup creates the window on first use and shows it while the toggle is checked.
 * Every dismissal ends in onDismiss, which notifies both callbacks, hides the indicator and
 * unchecks the toggle.
 */
package com.galvalio.o2o.ffcommon.expandtab;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.galvalio.o2ocommon.R;
import com.mirero.base.utils.ScreenUtils;

import java.util.ArrayList;

public class ExpandPopTabView extends LinearLayout implements PopupWindow.OnDismissListener {

	public interface OnPopupListener {
		void onPopupClick(View whichTabClicked);
	}

	public void setOnPopupListener(OnPopupListener listener) {
		this.popupListener = listener;
	}

	private Context context;
	/**
	 * Package-private so the tab click listener can read it; when non-null it replaces the default
	 * tab selection.
	 */
	OnPopupListener popupListener;

	private int leftMargin;
	private int rightMargin;

	/**
	 * Index i holds the container for the toggle whose Integer tag is i.
	 */
	private ArrayList<RelativeLayout> contentViews = new ArrayList<>();
	private PopupWindow popupWindow;

	private OnDismissCallback dismissCallback;
	private OnPopCancelListener popCancelListener;
	/**
	 * Index into contentViews of the container the popup shows, read from the selected toggle's
	 * tag.
	 */
	private int selectedIndex;
	private int screenWidth, screenHeight;
	/**
	 * Indicator of the last selected tab: shown with the popup, hidden on dismiss.
	 */
	private View selectedIndicator;

	/**
	 * For these attribute values, -1 means unset, and addTabWithSelection then keeps the toggle's
	 * default.
	 */
	private int toggleBgRes;
	private int toggleBgColor;
	private int toggleFontColor;
	private int popBgColor;
	private float toggleFontSize;
	private ToggleButton selectedButton;

	public ExpandPopTabView(Context context) {
		super(context);
		applyAttributes(context, null);
	}

	public ExpandPopTabView(Context context, AttributeSet attrs) {
		super(context, attrs);
		applyAttributes(context, attrs);
	}

	public ExpandPopTabView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		applyAttributes(context, attrs);
	}

	/**
	 * Margins are in dp and become px in addTabWithSelection, so they apply only to tabs added
	 * after they are set.
	 */
	public ExpandPopTabView(Context context, int leftMargin, int rightMargin) {
		super(context);
		applyAttributes(context, null);
		this.leftMargin = leftMargin;
		this.rightMargin = rightMargin;
	}

	public interface OnDismissCallback {
		public void onPopupDismissed();
	}

	public interface OnPopCancelListener {
		void onPopCancel();
	}

	public void setOnDismissListener(OnDismissCallback callback) {
		this.dismissCallback = callback;
	}

	public void setOnPopCancelListener(OnPopCancelListener listener) {
		this.popCancelListener = listener;
	}

	/**
	 * Restarts tab numbering so the next tab gets tag 0; tab buttons already added stay as
	 * children, and the popup window is kept.
	 */
	public void reset() {
		curTab = -1;
		contentViews.clear();
	}

	private void applyAttributes(Context context, AttributeSet attrs) {
		TypedArray a = null;
		try {
			// If reading fails, the stack trace is printed and fields keep whatever was assigned
			// before the failure.
			a = context.obtainStyledAttributes(attrs, R.styleable.ExpandPopTabView);
			toggleBgRes = a.getResourceId(R.styleable.ExpandPopTabView_tab_toggle_btn_bg,-1);
			toggleBgColor = a.getColor(R.styleable.ExpandPopTabView_tab_toggle_btn_color,-1);
			toggleFontColor = a.getColor(R.styleable.ExpandPopTabView_tab_toggle_btn_font_color,-1);
			popBgColor = a.getColor(R.styleable.ExpandPopTabView_tab_pop_bg_color,-1);
			toggleFontSize = a.getDimensionPixelSize(R.styleable.ExpandPopTabView_tab_toggle_btn_font_size,-1);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (a != null) {
				a.recycle();
			}
		}

		this.context = context;

		// The context must be an Activity or this cast throws; screen size later sizes the popup
		// and the bottom margin.
		screenWidth = ((Activity) this.context).getWindowManager()
				.getDefaultDisplay().getWidth();
		screenHeight = ((Activity) this.context).getWindowManager()
				.getDefaultDisplay().getHeight();

		setOrientation(LinearLayout.HORIZONTAL);

	}

	public int getLeftMargin() {
		return leftMargin;
	}

	public void setLeftMargin(int leftMargin) {
		this.leftMargin = leftMargin;
	}

	public int getRightMargin() {
		return rightMargin;
	}

	public void setRightMargin(int rightMargin) {
		this.rightMargin = rightMargin;
	}

	/**
	 * Pre-incremented in addTabWithSelection, so the first tab gets tag 0.
	 */
	private int curTab = -1;

	public void addTab(String tabName, ViewGroup contentView) {
		addTabWithSelection( tabName, contentView, false, -1);
	}

	public void addTabWithSelection( String tabName, ViewGroup contentView,boolean hasIndicator, int indicatorId) {
		RelativeLayout tabButton = (RelativeLayout) LayoutInflater.from(context).
				inflate(R.layout.com_expand_tab_toggle_button, this, false);
		final ToggleButton toggle = (ToggleButton) tabButton.findViewById(R.id.button);
		View indicator = tabButton.findViewById(R.id.indicator);

		// With an indicator, the toggle gets a fixed left drawable and no state listener;
		// otherwise its right arrow and text colour follow the checked state.
		if (hasIndicator && indicatorId != -1) {
			setLeftDrawable(toggle, indicatorId);
		} else {
			toggle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

				@Override
				public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
					if (isChecked) { //展开
						setRightDrawable(toggle, R.drawable.ic_forward_top);
						toggle.setTextColor(getResources().getColor(R.color.fc_2abfff));
					} else {        //折叠
						setRightDrawable(toggle, R.drawable.ic_forward_bottom);
						toggle.setTextColor(getResources().getColor(R.color.c2));
					}
				}
			});
		}

		// setBackgroundColor replaces the background drawable, so a configured colour wins over a
		// configured resource. The state listener above later overrides the configured font
		// colour.
		if (toggleBgRes != -1) {
			toggle.setBackgroundResource(toggleBgRes);
		}
		if (toggleBgColor != -1) {
			toggle.setBackgroundColor(toggleBgColor);
		}
		if (toggleFontColor != -1) {
			toggle.setTextColor(toggleFontColor);
		}
		if (toggleFontSize != -1) {
			toggle.setTextSize(TypedValue.COMPLEX_UNIT_PX, toggleFontSize);
		}

		toggle.setText(tabName);
		// For example, the third tab added gets tag 2, and selectTab then shows
		// contentViews.get(2).
		toggle.setTag(++curTab);
		toggle.setOnClickListener(tabClickListener);
		toggle.setTag(R.id.indicator, indicator);
		addView(tabButton);

		RelativeLayout container = new RelativeLayout(context);
		if (popBgColor != -1) {
			container.setBackgroundColor(popBgColor);
		} else {
			container.setBackgroundColor(getResources().getColor(R.color.color_search_b0));
		}
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

		if (leftMargin != 0) {
			lp.leftMargin = ScreenUtils.dpToPx(leftMargin);
		}
		if (rightMargin != 0) {
			lp.rightMargin = ScreenUtils.dpToPx(rightMargin);
		}
		// Leaves 20% of the screen below the content; on a 1920 px tall screen that is 384 px of
		// container, and clicks there dismiss the popup.
		lp.bottomMargin = (int) (screenHeight * 0.2);

		contentView.setBackgroundDrawable(getResources().getDrawable(R.drawable.expand_tab_listview_corner_bg));
		container.addView(contentView, lp);
		container.setOnClickListener(new ExpandPopTabView$3(this));

		contentViews.add(container);
	}

	private View.OnClickListener tabClickListener = new ExpandPopTabView$1(this);

	public void selectTab(View v) {
		ToggleButton tb = (ToggleButton) v;
		// The toggle has already flipped its checked state when this runs, so the popup is shown
		// only if this click checked it.
		selectedIndicator = (View) v.getTag(R.id.indicator);
		// Unchecks the previous tab so at most one toggle stays checked.
		if (selectedButton != null && selectedButton != tb) {
			selectedButton.setChecked(false);
		}
		selectedButton = tb;

		// v must be a toggle created by addTabWithSelection, since its tag must be an Integer.
		selectedIndex = (Integer) selectedButton.getTag();
		ensurePopup();
	}

	public void setToggleButtonText(String buttonText) {
		// Child 0 only confirms that some tab exists; the text goes to the selected toggle.
		RelativeLayout tab = (RelativeLayout) this.getChildAt(0);
		if (tab != null && selectedButton != null) {
			selectedButton.setText(buttonText);
		}
	}

	public void setToggleButtonTextSize(float size) {
		// Applies only to tabs added after this call.
		toggleFontSize = size;
	}

	private void ensurePopup() {
		if (popupWindow == null) {
			// Created once, full-screen, with the first selected tab's container; showPopup swaps
			// in other containers later.
			popupWindow = new PopupWindow(contentViews.get(selectedIndex), screenWidth, screenHeight);
			// A background together with outside-touchable lets touches outside the window dismiss
			// it.
			popupWindow.setBackgroundDrawable(new BitmapDrawable());
			popupWindow.setOutsideTouchable(true);
			popupWindow.setFocusable(true);
		}
		if (selectedButton.isChecked() && !popupWindow.isShowing()) {
			showPopup();
		}

		// Reset on every call, so dismissals from any source reach onDismiss.
		popupWindow.setOnDismissListener(this);
	}

	public PopupWindow getPopupWindow() {
		return popupWindow;
	}

	public boolean dismissPopup() {
		if (popupWindow != null && popupWindow.isShowing()) {
			popupWindow.dismiss();
			if (null != selectedButton) {
				selectedButton.setChecked(false);
			}
			return true;
		}
		return false;
	}

	public void showPopup() {
		ViewGroup tempContentView = contentViews.get(selectedIndex);
		if (popupWindow.getContentView() != tempContentView) {
			popupWindow.setContentView(tempContentView);
		}
		// On API 25 the popup is placed at this bar's bottom edge in window coordinates, and its
		// height fills the rest of the visible frame; for example, a frame bottom of 1800 and a
		// 120 px bar at y 200 give y 320 and height 1480.
		if(android.os.Build.VERSION.SDK_INT == 25) {
			View viewBottom = this.getRootView();
			Rect rect = new Rect();
			viewBottom.getWindowVisibleDisplayFrame(rect);
			 /*当前view的bottom是当前view的底部距离view顶部的长度，所以需要记录在当前view的距离顶部的长度*/
			int[] location = new int[2];
			this.getLocationInWindow(location);
			int y =  (location[1] + this.getHeight());
			int h = (rect.bottom -y);
			popupWindow.setHeight(h);
			popupWindow.showAtLocation(this, Gravity.NO_GRAVITY, 0,  y);
		}else if (android.os.Build.VERSION.SDK_INT == 24){
			int[] location = new int[2];
			this.getLocationOnScreen(location);
			int x = location[0];
			int y = location[1];
			popupWindow.showAtLocation(this, Gravity.NO_GRAVITY, 0, y + this.getHeight()+ (int) (1.0f * 0 + 0));
		} else
			popupWindow.showAsDropDown(this, 0, 0);
		if (selectedIndicator != null) {
			selectedIndicator.setVisibility(VISIBLE);
		}
	}

	@Override
	public void onDismiss() {
		if (dismissCallback != null) {
			dismissCallback.onPopupDismissed();
		}
		if (popCancelListener != null) {
			popCancelListener.onPopCancel();
		}
		if (selectedIndicator != null) {
			selectedIndicator.setVisibility(GONE);
		}
		// Resets the toggle, which restores its arrow and colour through the state listener.
		selectedButton.setChecked(false);
	}

	public void setRightDrawable(TextView radioButton, int resources) {
		if (radioButton != null) {
			Drawable drawable = getResources().getDrawable(resources);
			// setCompoundDrawables needs explicit bounds, so the drawable's minimum size is used.
			drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
			radioButton.setCompoundDrawables(null, null, drawable, null);
			radioButton.setCompoundDrawablePadding(5);
		}
	}

	public void setLeftDrawable(TextView radioButton, int resources) {
		if (radioButton != null) {
			Drawable drawable = getResources().getDrawable(resources);
			drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
			radioButton.setCompoundDrawables(drawable, null, null, null);
			radioButton.setCompoundDrawablePadding(3);
		}
	}
}
