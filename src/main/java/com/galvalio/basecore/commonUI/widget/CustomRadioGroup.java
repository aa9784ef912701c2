package com.galvalio.basecore.commonUI.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.IdRes;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import com.mirero.mvc.ViewProvider;

/**
 * Radio group that finds RadioButtons at any nesting depth, not only direct children. At most one
 * stays checked, and its id is tracked in checkedId.
 */
public class CustomRadioGroup extends LinearLayout implements ViewProvider{

	private CheckedChangeCallback checkedChangeCallback;

	private CompoundButton.OnCheckedChangeListener checkedListener;

	private ChildChangeListener hierarchyListener;
	// holds the checked layoutId; -1 indicates that no button is checked
	private int checkedId = -1;
	// set while check states are changed internally, so button callbacks are ignored
	private boolean suppressCallback = false;


	/**
	 * {@inheritDoc}
	 */
	public CustomRadioGroup(Context context) {
		super(context);
		// Only this constructor forces vertical. The XML constructor keeps the orientation
		// LinearLayout reads from attributes.
		setOrientation(VERTICAL);
		initListeners();
	}

	/**
	 * {@inheritDoc}
	 */
	public CustomRadioGroup(Context context, AttributeSet attrs) {
		super(context, attrs);
		initListeners();
	}

	private void initListeners() {
		checkedListener = new CheckedChangeListener();
		hierarchyListener = new ChildChangeListener();
		// Registered through super, so the override below replaces only the user listener this one
		// forwards to.
		super.setOnHierarchyChangeListener(hierarchyListener);
	}

	/** {@inheritDoc} */
	@Override
	public void setOnHierarchyChangeListener(OnHierarchyChangeListener listener) {
		// the user listener is delegated to our pass-through listener
		hierarchyListener.listener = listener;
	}

	/**
	 * Rescans the whole subtree. Use it after buttons are added inside an already attached child
	 * group: the hierarchy listener only reports direct children of this layout.
	 */
	public void updateCheckedState() {
		findCheckedButton(this, this);
		attachListeners(this, this);
	}


	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();

		// checks the appropriate radio button as requested in the XML file
		if (checkedId != -1) {
			// Suppression keeps the button's own callback from running. The change is then
			// reported once through setCheckedId, with equal old and new ids.
			suppressCallback = true;
			setButtonChecked(checkedId, true);
			suppressCallback = false;
			setCheckedId(checkedId);
		}
	}

	/**
	 * 递归遍历布局，找到当前选中项
	 * @param parent
	 * @param view
	 */
	private void findCheckedButton(final ViewGroup parent, final View view){
		int count = 0;
		int i = 0;
		if(view instanceof RadioButton){
			RadioButton rb = (RadioButton)view;
			if(rb != null && rb.isChecked()){
				if(rb.getId() == -1){
					rb.setId(rb.hashCode());
				}
				// prevents from infinite recursion
				suppressCallback = true;
				// If several buttons start checked, the last one visited in traversal order stays
				// checked.
				if (checkedId != -1) {
					setButtonChecked(checkedId, false);
				}
				suppressCallback = false;
				setCheckedId(rb.getId());
			}
		}else if(view instanceof ViewGroup){
			ViewGroup vg = (ViewGroup)view;
			count = vg.getChildCount();
			for(i = 0;i < count;i++){
				View childView = vg.getChildAt(i);
				findCheckedButton(vg, childView);
			}
		}
	}

	@Override
	public void addView(View child, int index, ViewGroup.LayoutParams params) {
		// Scans before super.addView so a pre-checked child updates checkedId. The check listeners
		// are attached afterwards by the hierarchy listener.
		findCheckedButton(this, child);
		super.addView(child, index, params);
	}

	/**
	 * <p>Sets the selection to the radio button whose identifier is passed in
	 * parameter. Using -1 as the selection identifier clears the selection;
	 * such an operation is equivalent to invoking {@link #clearCheck()}.</p>
	 *
	 * @param id the unique id of the radio button to select in this group
	 *
	 * @see #getCheckedRadioButtonId()
	 * @see #clearCheck()
	 */
	public void check(@IdRes int id) {
		// don't even bother
		if (id != -1 && (id == checkedId)) {
			return;
		}
		suppressCallback = true;
		if (checkedId != -1) {
			setButtonChecked(checkedId, false);
		}

		if (id != -1) {
			setButtonChecked(id, true);
		}
		suppressCallback = false;

		setCheckedId(id);
	}

	/**
	 * The callback runs before checkedId changes, so it gets both the old and new id. It also
	 * fires when they are equal, e.g. clearCheck with nothing checked.
	 */
	private void setCheckedId(@IdRes int id) {
		if(checkedChangeCallback != null){
			checkedChangeCallback.onCheckedChanged(this, checkedId, id);
		}
		checkedId = id;
	}

	/**
	 * Searches this group's whole subtree by id. Does nothing if the id is not found or is not a
	 * RadioButton. The parameter shadows the field.
	 */
	private void setButtonChecked(int checkedId, boolean checked) {
		View checkedView = findViewById(checkedId);
		if (checkedView != null && checkedView instanceof RadioButton) {
			((RadioButton) checkedView).setChecked(checked);
		}
	}

	/**
	 * <p>Returns the identifier of the selected radio button in this group.
	 * Upon empty selection, the returned value is -1.</p>
	 *
	 * @return the unique id of the selected radio button in this group
	 *
	 * @see #check(int)
	 * @see #clearCheck()
	 */
	@IdRes
	public int getCheckedRadioButtonId() {
		return checkedId;
	}

	/**
	 * <p>Clears the selection. When the selection is cleared, no radio button
	 * in this group is selected and {@link #getCheckedRadioButtonId()} returns
	 * -1.</p>
	 *
	 * @see #check(int)
	 * @see #getCheckedRadioButtonId()
	 */
	public void clearCheck() {
		check(-1);
	}

	/**
	 * <p>Register a callback to be invoked when the checked radio button
	 * changes in this group.</p>
	 *
	 * @param listener the callback to call on checked state change
	 */
	public void setOnCheckedChangeListener(CheckedChangeCallback listener) {
		checkedChangeCallback = listener;
	}

	/** {@inheritDoc} */
	@Override
	public CustomRadioGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
		return new CustomRadioGroup.LayoutParams(getContext(), attrs);
	}

	/** {@inheritDoc} */
	@Override
	protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
		return p instanceof CustomRadioGroup.LayoutParams;
	}

	@Override
	protected LinearLayout.LayoutParams generateDefaultLayoutParams() {
		return new CustomRadioGroup.LayoutParams( LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
	}

	/**
	 * <p>This set of layout parameters defaults the width and the height of
	 * the children to {@link #WRAP_CONTENT} when they are not specified in the
	 * XML file. Otherwise, this class uses the value read from the XML file.</p>
	 *
	 * <p>See
	 * {@link android.R.styleable#LinearLayout_Layout LinearLayout Attributes}
	 * for a list of all child view attributes that this class supports.</p>
	 */
	public static class LayoutParams extends LinearLayout.LayoutParams {
		public LayoutParams(Context c, AttributeSet attrs) {
			super(c, attrs);
		}

		public LayoutParams(int w, int h) {
			super(w, h);
		}

		@Override
		protected void setBaseAttributes(TypedArray a,
										 int widthAttr, int heightAttr) {

			// A missing width or height falls back to WRAP_CONTENT instead of failing as in the
			// base LayoutParams.
			if (a.hasValue(widthAttr)) {
				width = a.getLayoutDimension(widthAttr, "layout_width");
			} else {
				width = WRAP_CONTENT;
			}

			if (a.hasValue(heightAttr)) {
				height = a.getLayoutDimension(heightAttr, "layout_height");
			} else {
				height = WRAP_CONTENT;
			}
		}

	}

	/**
	 * <p>Interface definition for a callback to be invoked when the checked
	 * radio button changed in this group.</p>
	 */
	public interface CheckedChangeCallback {
		/**
		 * <p>Called when the checked radio button has changed. When the
		 * selection is cleared, newCheckedId is -1.</p>
		 *
		 * @param group the group in which the checked radio button has changed
		 * @param lastCheckedId the identifier of the previously checked radio button
		 * @param newCheckedId the unique identifier of the newly checked radio button
		 */
		public void onCheckedChanged(CustomRadioGroup group, @IdRes int lastCheckedId, @IdRes int newCheckedId);
	}

	/**
	 * Any unsuppressed change, whether checked or unchecked, makes this button's id the recorded
	 * selection. isChecked is not examined.
	 */
	private class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
		public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
			if (!suppressCallback) {
				// Unchecking the previous button fires its callback synchronously. The flag makes
				// that nested call a no-op instead of re-entering here.
				suppressCallback = true;
				if (checkedId != -1) {
					setButtonChecked(checkedId, false);
				}
				suppressCallback = false;
				int id = buttonView.getId();
				setCheckedId(id);
			}
		}
	}

	/**
	 * <p>A pass-through listener acts upon the events and dispatches them
	 * to another listener. This allows this group to set its own internal
	 * hierarchy change listener without preventing the user to setup his.</p>
	 */
	private class ChildChangeListener implements ViewGroup.OnHierarchyChangeListener {
		private ViewGroup.OnHierarchyChangeListener listener;

		public void onChildViewAdded(View parent, View child) {
			attachListeners(parent, child);
			if (listener != null) {
				listener.onChildViewAdded(parent, child);
			}
		}

		private void detachListeners(View parent, View child){
			if(child instanceof RadioButton){
				((RadioButton) child).setOnCheckedChangeListener(null);
			}else if(child instanceof ViewGroup){
				ViewGroup vg = (ViewGroup) child;
				int count = vg.getChildCount();
				for(int i = 0;i < count;i++){
					View childView = vg.getChildAt(i);
					detachListeners(vg, childView);
				}
			}
		}

		public void onChildViewRemoved(View parent, View child) {
			detachListeners(parent, child);
			if (listener != null) {
				listener.onChildViewRemoved(parent, child);
			}
		}
	}

	/**
	 * 递归遍历布局，给RadioButton加上监听
	 * @param parent
	 * @param child
	 */
	private void attachListeners(View parent, View child){
		if(child instanceof RadioButton){
			// -1 means no id. Such buttons get their hashCode as id so findViewById and checkedId
			// can address them.
			if(child.getId() == -1){
				child.setId(child.hashCode());
			}
			((RadioButton) child).setOnCheckedChangeListener(checkedListener);
		}else if(child instanceof ViewGroup){
			ViewGroup vg = (ViewGroup) child;
			int count = vg.getChildCount();
			for(int i = 0;i < count;i++){
				View childView = vg.getChildAt(i);
				attachListeners(vg, childView);
			}
		}
	}

	@Override
	public View getView() {
		return this;
	}
}
