/*
 * A search bar with an input field, a clear icon and a back button, wired up once inflation
 * finishes. Every user action is forwarded to an optional SearchActionListener. Text edits reach
 * the listener only while suppressTextChange is false; setTextChangedListenerClosed sets that
 * flag, and a tap on the field or on the clear icon resets it. The back button hides the keyboard,
 * reports the current text, and 300 ms later finishes the hosting activity unless the bar has been
 * detached by then.
 */
package com.galvalio.o2o.business.coupon.views;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.search.click.KeyboardUtil;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.mvc.ViewProvider;

public class HappyBuySearchActionBar extends RelativeLayout implements ViewProvider {

	private ImageView ivClear;
	private RelativeLayout ivBackBtn;
	EditText etSearch;
	SearchActionListener actionListener;
	/**
	 * When true, text edits are not reported to the listener; taps on the field or the clear icon
	 * set it back to false.
	 */
	boolean suppressTextChange;
	/**
	 * Never reset to false once set.
	 */
	boolean detached = false;

	public HappyBuySearchActionBar(Context context) {
		super(context);
	}

	public HappyBuySearchActionBar(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setOnActionListener(SearchActionListener actionListener) {
		this.actionListener = actionListener;
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		bindViews();
		bindListeners();
	}

	private void bindViews() {
		ivClear = (ImageView) findViewById(R.id.iv_clear);
		etSearch = (EditText) findViewById(R.id.et_search);
		ivBackBtn = (RelativeLayout) findViewById(R.id.iv_back_btn);
		// The field takes focus as soon as it is bound.
		etSearch.requestFocus();
	}

	private void bindListeners() {
		etSearch.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				suppressTextChange = false;
				if (actionListener != null) {
					actionListener.onSearchClicked(etSearch.getText().toString());
				}
				setCursorVisible(true);
			}
		});

		etSearch.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// With no listener, or while suppressed, a change is dropped entirely rather than
				// held for later.
				if (actionListener == null || suppressTextChange) {
					return;
				}
				// Empty text is reported as null, so listeners see null rather than "" after
				// clearing.
				if (s != null && s.length() > 0) {
					actionListener.onSearchTextChanged(s.toString());
				} else {
					actionListener.onSearchTextChanged(null);
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});

		ivClear.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// The flag is cleared before setText, so the emptied field reaches the listener as
				// null.
				suppressTextChange = false;
				etSearch.setText("");
				setCursorVisible(true);
			}
		});

		ivBackBtn.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(final View v) {
				KeyboardUtil.hideKeyboard(etSearch);
				if (actionListener != null) {
					actionListener.onBackClicked(etSearch.getText().toString());
				}
				// getContext() must be an Activity, or the cast fails when the runnable runs after
				// the 300 ms delay.
				ToastUtils2.postDelayed(new Runnable() {

					@Override
					public void run() {
						if (!detached) {
							((Activity) getContext()).finish();
						}

					}
				}, 300L);
			}
		});
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		// Keeps the delayed back action from finishing the activity once detached.
		detached = true;
	}

	public void setTextChangedListenerClosed(boolean supplessTextChange) {
		this.suppressTextChange = supplessTextChange;
	}

	public EditText getEditText() {
		return etSearch;
	}

	public void setText(String text) {
		// Fires onSearchTextChanged through the watcher unless suppression is on.
		etSearch.setText(text);
	}

	public void setClearIconVisible(boolean visible) {
		ivClear.setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	@Override
	public View getView() { return this; }

	public void setCursorVisible(boolean visible) {
		etSearch.setCursorVisible(visible);
	}

	/**
	 * onSearchClicked and onBackClicked get the raw field text, which may be empty;
	 * onSearchTextChanged gets null for empty text.
	 */
	public static interface SearchActionListener {
		public void onSearchTextChanged(String text);
		public void onSearchClicked(String text);
		public void onBackClicked(String text);
	}

}
