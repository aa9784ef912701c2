/*
 * An edit field for payment amounts that holds input to six integer digits and two decimals and
 * reports each accepted value. The watcher added in the constructor reverts over-long input to the
 * last accepted text, trims extra decimals, normalizes the integer part, calls setText when the
 * text changed, and then passes lastText to the listener. lastText persists across edits; because
 * it is updated before setText, the re-entered watcher sees equal text and returns early.
 */
package com.galvalio.o2o.business.trade.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;

public class FlashPayInputEditView extends EditText {
	private OnInputChangeListener inputChangeListener;
	private String lastText = "";

	public FlashPayInputEditView(Context context, AttributeSet attrs) {
		super(context, attrs);
		addTextChangedListener(textWatcher);
	}

	private TextWatcher textWatcher = new TextWatcher() {

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {

		}

		@Override
		public void afterTextChanged(Editable s) {
			String value = s.toString();
			int index = value.indexOf(".");
			// More than six digits before the point, or more than six digits with no point,
			// reverts to lastText; e.g. 1234567 is rejected while 123456.78 is kept.
			if (index > 6 || (index < 0 && value.length() > 6)) {
				setText(lastText);
				return;
			}
			boolean overinput = false;
			if (index >= 0) {
				// Deletes in place everything past two decimal places; e.g. 12.345 becomes 12.34.
				if (value.length() - index - 1 > 2) {
					int end = index + 3;
					s.delete(end, value.length());
					overinput = true;
				}
			}
			String inputText = s.toString();
			if (lastText.equals(inputText)) {
				return;
			}

			if (TextUtils.isEmpty(inputText)) {
				lastText = inputText;
				notifyInputChanged(lastText);
				return;
			}

			int integer = 0;
			try {
				// Parsing drops leading zeros and the fraction; for unparsable text, integer stays
				// 0.
				integer = (int) Double.parseDouble(inputText);
			} catch (NumberFormatException e) {
			}

			/**
			 * 1.没有输入小数点 2.如果小数点后最多只允许输入两位
			 */
			if (index >= 0) {
				// Rebuilds the text from the parsed integer, so 007.5 becomes 7.5 and 05 becomes
				// 5, while input that starts with a point, such as .5, is kept as typed.
				if (!value.startsWith(".")) {
					lastText = integer + inputText.toString().substring(index);
				} else {
					lastText = inputText;
				}
			} else {
				lastText = String.valueOf(integer);
			}

			// setText re-enters this watcher, which returns at the equality check because the text
			// now equals lastText.
			if (overinput || !lastText.equals(inputText)) {
				setText(lastText);
			}

			notifyInputChanged(lastText);

		}
	};

	private void notifyInputChanged(String text) {
		if (inputChangeListener != null) {
			inputChangeListener.onInputChanged(text);
		}
	}

	public void setInputChangeListener(OnInputChangeListener inputChangeListener) {
		this.inputChangeListener = inputChangeListener;
	}

	@Override
	public void setError(CharSequence error) {
		super.setError(error);
	}

	/**
	 * 输入框变化回调
	 * 
	 */
	public interface OnInputChangeListener {
		void onInputChanged(String amt);
	}
}
