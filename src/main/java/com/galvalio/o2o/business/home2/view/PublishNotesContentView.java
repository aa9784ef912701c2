/*
 * Binds a note-publishing form: a title field capped at 30 characters with a remaining-count
 * label, a content field with an entered-count label, a link/emoji toolbar and an address row.
 * onFinishInflate looks up the child views and wires the listeners, so the getters return null
 * until inflation finishes. Each title edit posts a NotesEventModel with the trimmed length on the
 * EventBus, and focus changes go to the optional FocusStateListener. Title focus hides the link
 * toolbar and content focus shows it again. Callers read the fields through the getters and check
 * them with isTitleValid and isContentValid before publishing.
 */
package com.galvalio.o2o.business.home2.view;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.location.LocationManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.basecore.event.EventBus;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.home2.model.NotesEventModel;
import com.galvalio.o2o.business.home2.utils.HomeStatTracker2;
import com.galvalio.o2o.business.home2.widget.AtEmojiEditText;
import com.mirero.base.utils.NetworkUtils;
import com.mirero.base.utils.ResourceUtils;
import com.mirero.base.utils.ToastUtils2;

public class PublishNotesContentView extends LinearLayout {
	
	private TextView tvCount;
	private EditText etTitle;

	private AtEmojiEditText etContent;

	private LinearLayout layoutLink;
	
	private ImageView emojiView;
	
	private ImageView linkView;
	
	private FrameLayout contentContainer;

	private TextView tvContentCount;
	
	private RelativeLayout addAddressLayout;
	
	private TextView tvUserAddress;
	
	private ObjectAnimator animator;
	
	public PublishNotesContentView(Context context) {
		super(context);
	}

	public PublishNotesContentView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public PublishNotesContentView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		etTitle = (EditText) findViewById(R.id.et_title);
		etContent = (AtEmojiEditText) findViewById(R.id.et_comment);
		etContent.setUseSystemDefault(false);
		tvCount = (TextView) findViewById(R.id.tv_count);
		tvContentCount = (TextView) findViewById(R.id.tv_content_count);
		layoutLink = (LinearLayout) findViewById(R.id.layout_link);
		addAddressLayout = (RelativeLayout) findViewById(R.id.add_address);
		tvUserAddress = (TextView) findViewById(R.id.tv_user_address);
		contentContainer = (FrameLayout) findViewById(R.id.content_container);
		emojiView = (ImageView) findViewById(R.id.im_emoji);
		linkView = (ImageView) findViewById(R.id.im_link);
		// Starts the remaining-count label at the full 30-character allowance, which matches an
		// empty title.
		tvCount.setText("30");
		etTitle.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				HomeStatTracker2.logPublishTitle();
			}
		});
		etTitle.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if(hasFocus)
				{
					// The link/emoji toolbar is meant only for the content field, so it is hidden
					// here and shown again by etContent's focus listener.
					layoutLink.setVisibility(View.GONE);
					HomeStatTracker2.logPublishTitle();
				}
				// 0 when the title gains focus, 1 when it loses it
				int focusState = hasFocus ? 0 : 1;
				if(focusStateListener != null){
					focusStateListener.onFocusStateChanged(focusState);
				}
			}
		});
		
		
		etTitle.addTextChangedListener(new TextWatcher() {
			
			// Set in beforeTextChanged and read in afterTextChanged to decide whether the title
			// went over 30 characters.
			private CharSequence temp;
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				temp = s;
			}
			
			@Override
			public void afterTextChanged(Editable s) {
				// The remaining count uses the trimmed length, so spaces at either end use up none
				// of the allowance shown. For example, "abc  " shows 27. Pasting 35 characters
				// first shows -5, and the cut below then runs this watcher again with 30
				// characters, which shows 0.
				int number = 30 - s.toString().trim().length();
				tvCount.setText(number + "");

				if (temp.length() > 30) {
					// Deleting from index 30 to the end keeps the first 30 characters. setText
					// then triggers this watcher again, and setSelection(30) puts the cursor after
					// the kept text.
					s.delete(30, temp.length());
					etTitle.setText(s);
					etTitle.setSelection(30);
				}
				// Posted after every title change, including the re-entry caused by the cut, so
				// subscribers see the trimmed length of the final text.
				NotesEventModel eventModel = new NotesEventModel();
				eventModel.type = "publish_title_num_tag";
				eventModel.length = s.toString().trim().length();
				EventBus.getInstance().post("publish_note_event_tag", eventModel);
			}
		});
		
		etContent.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}
			
			@Override
			public void afterTextChanged(Editable s) {
				// Counts trimmed characters, so content that is only whitespace hides the label
				// just as empty content does.
				int number = s.toString().trim().length();
				if(number == 0){
					tvContentCount.setVisibility(View.INVISIBLE);
				}else{
					tvContentCount.setText("已输入" + number + "字");
					tvContentCount.setVisibility(View.VISIBLE);
				}
				
			}
		});
		
		etContent.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if(hasFocus)
				{
					layoutLink.setVisibility(View.VISIBLE);
					// Shows the cursor and keeps focus on the content field before logging the
					// content tap.
					etContent.setCursorVisible(true);
					etContent.requestFocus();
					HomeStatTracker2.logPublishContent();
				}
			}
		});
		
		etTitle.setOnTouchListener(new View.OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {

				// Touch focus is turned back on at every touch so a tap can focus the title.
				// Returning false lets the EditText handle the touch as usual.
				etTitle.setFocusableInTouchMode(true);
				return false;
			}
		});
	}
	
	/**
	 * Optional. While it is null, title focus changes are only logged.
	 */
	private FocusStateListener focusStateListener;
	
	public void setEditTextFocusChangeListener(FocusStateListener listener){
		focusStateListener = listener;
	}
	
	/**
	 * Implemented by the host to react to title focus; the state codes are produced by the title's
	 * focus listener.
	 */
	public static interface FocusStateListener {
		void onFocusStateChanged(int state);
	}
	
	public EditText getEtTitle() {
		return etTitle;
	}

	public AtEmojiEditText getEtContent() {
		return etContent;
	}
	
	public LinearLayout getmLayoutLink() {
		return layoutLink;
	}
	
	public ImageView getEmoji() {
		return emojiView;
	}

	public ImageView getLink() {
		return linkView;
	}
	
	public FrameLayout getContainer() {
		return contentContainer;
	}
	
	public RelativeLayout getAddAdressLayout(){
		return addAddressLayout;
	}
	
	public TextView getTvContentCountWord(){
		return tvContentCount;
	}
	
	public TextView getUserAdressView(){
		return tvUserAddress;
	}
	
	/**
	 * A trimmed length under 2 fails first, then an untrimmed length over 30 fails, and each
	 * failure shows a toast. For example, " a " trims to 1 and fails. A null field or null text
	 * returns false without a toast.
	 */
	public boolean isTitleValid(){
		boolean isValid = false;
		if(getEtTitle() != null && getEtTitle().getText() != null){
			String title = getEtTitle().getText().toString();
			if(title.trim().length() < 2){
				ToastUtils2.show("标题太短，加几个字吧！");
			}else if(title.length() > 30){
				ToastUtils2.show("亲，标题字数不能大于30字哦");
			}else{
				isValid = true;
			}
		}
		return isValid;
	}
	
	/**
	 * Needs a trimmed length of at least 5; a null field or null text returns false with no toast.
	 */
	public boolean isContentValid(){
		boolean isValid = false;
		if(getEtContent() != null && getEtContent().getText() != null){
			String content = getEtContent().getText().toString();
			if(content.trim().length() < 5){
				ToastUtils2.show("内容有点少，再加点吧！");
			}else{
				isValid = true;
			}
		}
		return isValid;
	}

	public String getTitleText() {
		return getEtTitle() != null && getEtTitle().getText() != null ? getEtTitle().getText().toString() : null;
	}

	/**
	 * Reads AtEmojiEditText's own getTextString instead of getText, unlike getTitleText.
	 */
	public String getTopicText() {
		return  getEtContent() != null ?  getEtContent().getTextString() : null;
	}
	
	/**
	 * Returns null when the address label is empty or still shows the text_add_place placeholder,
	 * so only an address that was actually set is returned.
	 */
	public String getLocationText(){
		String locationAddress = null;
		if (getUserAdressView() != null && !TextUtils.isEmpty(getUserAdressView().getText())){
			String currentText = getUserAdressView().getText().toString();
			if (!ResourceUtils.getString(R.string.text_add_place).equals(currentText)){
				locationAddress = getUserAdressView().getText().toString();
			}
		}
		return locationAddress;
	}
	
	/**
	 * True when the GPS provider is enabled or NetworkUtils reports a network. Any exception, such
	 * as a null context or a missing location service, yields false.
	 */
	public boolean isLocationEnabled(Context context) {
        try {  
            LocationManager locationManager = (LocationManager) context  
                    .getSystemService(Context.LOCATION_SERVICE);  
            boolean gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
            boolean networkEnabled = NetworkUtils.isNetworkAvailable();
            NetworkUtils.isNetworkAvailable();
            return gpsEnabled || networkEnabled;  
        } catch (Exception e) {  
            return false;  
        }  
    }  
	
	 public void cancelAnimator(){
	        if (this.animator != null) {
	            this.animator = null;
	        }
	    }

}
