/*
 * Acts as an alert dialog in its own activity: onCreate inflates the alert layout, finds the icon,
 * title, message and three button views, and hides every button. Each button setter shows its
 * button and, on click, runs the caller's listener and then finishes the activity. All setters use
 * fields set in onCreate, so they must run after it.
 */
package com.mirero.uicomp.widget.dialogactivity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.mirero.uicomp.R;

/**
 * 
 * A dialog display 对话框显示
 */
public class DialogActivity extends Activity {

	private TextView mTitleTextView, mMessageTextView;
	private ImageView mIcon; // 图标
	private Button mPositiveButton, mNegativeButton, mNeutralButton;

	@Override
	public void setTitle(int titleId) {
		// Overrides Activity's setTitle to write into the layout's title view instead; before
		// onCreate the field is null and this throws.
		mTitleTextView.setText(titleId);
	}

	public void setMessage(int messageId) {
		mMessageTextView.setText(messageId);
	}

	public void setMessage(String string) {
		mMessageTextView.setText(string);
	}

	public void setIcon(int iconId) {
		mIcon.setImageResource(iconId);
	}

	/**
	 * 显示确定按钮，点击后回调监听并关闭对话框
	 */
	public void setPositiveButton(int stringResId,
			final View.OnClickListener listener) {
		mPositiveButton.setText(stringResId);
		mPositiveButton.setVisibility(View.VISIBLE);
		mPositiveButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (listener != null) {
					// The listener receives null, not the clicked button, so it must not rely on
					// its view argument.
					listener.onClick(null);
				}
				// Finishing after the callback lets the listener run while the activity is still
				// alive.
				DialogActivity.this.finish();
			}
		});
	}

	/**
	 * 显示取消按钮，点击后回调监听并关闭对话框
	 */
	public void setNegativeButton(int stringResId,
			final View.OnClickListener listener) {
		mNegativeButton.setText(stringResId);
		mNegativeButton.setVisibility(View.VISIBLE);
		mNegativeButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (listener != null) {
					listener.onClick(null);
				}
				// 当对话框结束时释放掉调用finish()方法
				DialogActivity.this.finish();
			}
		});
	}

	public void setNeutralButton(int stringResId,
			final View.OnClickListener listener) {
		mNeutralButton.setText(stringResId);
		mNeutralButton.setVisibility(View.VISIBLE);
		mNeutralButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (listener != null) {
					listener.onClick(null);
				}
				DialogActivity.this.finish();
			}
		});
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.alert_dialog);
		// 初始化控件
		mIcon = (ImageView) findViewById(android.R.id.icon);
		mTitleTextView = (TextView) findViewById(R.id.alertTitle);
		mMessageTextView = (TextView) findViewById(android.R.id.message);
		// The positive field takes button2 and the negative field takes button1.
		mPositiveButton = (Button) findViewById(android.R.id.button2);
		mNegativeButton = (Button) findViewById(android.R.id.button1);
		mNeutralButton = (Button) findViewById(android.R.id.button3);
		// 默认隐藏所有按钮
		mPositiveButton.setVisibility(View.GONE);
		mNegativeButton.setVisibility(View.GONE);
		mNeutralButton.setVisibility(View.GONE);
	}

}
