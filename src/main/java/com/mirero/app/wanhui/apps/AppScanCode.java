/*
 * Scans a code with a CaptureActivity fragment and routes the decoded text.
 * getScanCodeResult(String, long, String) first tries a member-card jump, then a prefix match
 * against a remote QR whitelist, and otherwise treats the text as a URL to confirm or as plain
 * text. Plain text is stored and shown by the AppScanCodeResult fragment, which reads it back
 * through the no-argument getScanCodeResult. Both fragments use the same stub, keyed by
 * FRAGMENT_SCANCODE and FRAGMENT_RESULT, and cancel paths start this activity again so the scanner
 * comes back.
 */
package com.mirero.app.wanhui.apps;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;
import com.mirero.app.wanhui.R;
import com.mirero.app.wanhui.model.Global;
import com.mirero.app.wanhui.utils.RedirectUtils;
import com.galvalio.basecore.util.StringUtils;
import com.mirero.sdk.zxing.CaptureActivity;
import com.mirero.sdk.zxing.CaptureActivityOfResult;

public class AppScanCode extends BaseApp implements View.OnClickListener, CaptureActivityOfResult, AppScanCodeResult.OnScanCodeResultChangeListener {

	/**
	 * Fragment ids used by the switch; getPrimaryFragmentClass throws for any other id.
	 */
	private static final int FRAGMENT_SCANCODE = 1;
	private static final int FRAGMENT_RESULT = 2;
	
	private TextView mTitleView;
	private ImageButton mLeftBtn;
	
	/**
	 * Holds the last text sent to the result fragment; it stays null until jumpToResult takes its
	 * plain-text branch.
	 */
	private String mScanCodeResult;
	private SparseArray<String> mQRWhiteList;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.app_scancode);

		mLeftBtn = (ImageButton)findViewById(R.id.title_bar_left_btn);
		mLeftBtn.setVisibility(View.VISIBLE);
		mLeftBtn.setOnClickListener(this);

		mTitleView = (TextView)findViewById(R.id.title_bar_title);
		mTitleView.setText(R.string.scancode_title);
		
		// The whitelist is read once here, and checkWhiteList later reads its size without a null
		// check.
		mQRWhiteList = Global.getInst().mRemoteModel.mQRWhiteList;
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		// The scan callback is registered only if the scanner fragment is the current one when
		// this runs.
		if (null != mCurrentPrimaryFragment) {
			if (mCurrentPrimaryFragment instanceof CaptureActivity) {
				((CaptureActivity)mCurrentPrimaryFragment).setCaptureActivityOfResult(this);
			}
		}
	}
	
	@Override
	protected Class<? extends Fragment> getPrimaryFragmentClass(int fragmentId) {
		Class<? extends Fragment> clazz;
		switch (fragmentId) {
            case FRAGMENT_SCANCODE:
                clazz = CaptureActivity.class;
                break;
            case FRAGMENT_RESULT:
                clazz = AppScanCodeResult.class;
                break;
            default:
                throw new IllegalArgumentException();
        }
		return clazz;
	}

	@Override
	protected Bundle getPrimaryFragmentArguments(int fragmentId) {
		Bundle bundle = new Bundle();
		switch (fragmentId) {
            case FRAGMENT_SCANCODE:
                // Only the scanner gets arguments (tip text, 16 as text size, tip icon hidden);
                // the result fragment receives an empty bundle.
                bundle.putBoolean("is_invisible_tip_icon", true);
                bundle.putString("scan_code_tip", getResources().getString(R.string.scancode_tip));
                bundle.putInt("scan_code_tip_text_size", 16);
                break;
            default:
                break;
        }
		return bundle;
	}
	
	@Override
	protected int getPrimaryFragmentStubId(int fragmentId) {
        return R.id.fragment_stub;
	}
	
	@Override
	protected void initPrimaryFragment() {
		switchPrimaryFragment(FRAGMENT_SCANCODE);
	}
	
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// When a new intent reaches this activity, the screen goes back to the scanner, e.g. after
		// a dialog's cancel starts AppScanCode again.
		switchPrimaryFragment(FRAGMENT_SCANCODE);
	}

	@Override
	public void getScanCodeResult(String result, long flag, String codeType) {
		// A null or empty scan shows a toast and closes the activity without trying any jump.
		if (TextUtils.isEmpty(result)) {
			Toast.makeText(getApplicationContext(), R.string.scancode_no_result, Toast.LENGTH_SHORT).show();
			finish();
			return;
		}
		
		try {
			// Checks run in order: a member card closes the activity; a whitelisted code tries
			// parseQrCodeThenJump, and if that fails it falls back to RedirectUtils.jump with type
			// 104 and the activity stays open. Anything else goes to jumpToResult with type 101.
			// Any exception in these steps also falls back to jumpToResult with 101.
			if (RedirectUtils.parseMemberCardThenJump(this, result)) {
				finish();
			} else if (checkWhiteList(result)){
			    boolean ret = RedirectUtils.parseQrCodeThenJump(this, result);
			    if (!ret) {
			        RedirectUtils.jump(this, 104, result, null);
			    } else {
				finish();
			}
			} else {
				jumpToResult(result, 101);
			}
		} catch (Exception e) {
			jumpToResult(result, 101);
		}
		
	}

	private void jumpToResult(final String result, final int redirectType) {
		// When getUrl finds a URL in the text, the user confirms it in a dialog first; otherwise
		// the raw text is shown on the result fragment.
		final String url = StringUtils.getUrl(result);
        if (url != null) {
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle(getString(R.string.dialog_title_tip))
					.setMessage(getString(R.string.scancode_open_url_inquire ,url))
					.setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // If the jump reports failure, a malformed-URL toast appears and the
                            // scanner is started again.
                            if (!RedirectUtils.jump(AppScanCode.this, redirectType,url, null)) {
                                Toast.makeText(AppScanCode.this, R.string.scancode_url_malformed, Toast.LENGTH_SHORT).show();
                                startActivity(new Intent(AppScanCode.this, AppScanCode.class));
                            }
                        }
						
					})
					.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            startActivity(new Intent(AppScanCode.this, AppScanCode.class));
                        }
						
					});
			builder.create().show();
		} else {
			// This must be set before the switch, because the result fragment reads it through
			// getScanCodeResult while creating its view.
			mScanCodeResult = result;
            switchPrimaryFragment(FRAGMENT_RESULT);
		}
	}

	/**
     * 前缀匹配扫描结果，在QRWhiteList内则true，否则false
     */
	private boolean checkWhiteList(String result) {
	    // Entries are fetched with keys 0 to size-1, e.g. result "abc123" matches an entry "abc"
	    // and returns true on the first match.
	    int len = mQRWhiteList.size();
	    for (int i = 0; i < len; ++i) {
	        String temp = mQRWhiteList.get(i);
	        if (result.startsWith(temp)) {
	            return true;
	        }
	    }
	    return false;
    }

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
            case R.id.title_bar_left_btn:
                finish();
                break;
            default:
                break;
		}
	}
	
	public static Intent buildIntent(Context context) {
        Intent intent = new Intent(context, AppScanCode.class);
        // Asks the system to bring an existing instance of this activity to the front rather than
        // only stacking a new one.
        intent.addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
        return intent;
    }

	@Override
	public String getScanCodeResult() {
		return mScanCodeResult;
	}
	
}
