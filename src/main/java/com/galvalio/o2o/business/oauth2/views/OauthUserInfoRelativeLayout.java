/*
 * Root of the user-info block. After XML inflation it caches the round avatar image, the user name
 * text and the change-account text, and exposes them through getters so other code can fill them
 * and attach click handling. getView returns the layout itself.
 */
package com.galvalio.o2o.business.oauth2.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.o2o.R;
import com.galvalio.o2o.ffcommon.view.image.CircleAsyncImageView;
import com.mirero.mvc.ViewProvider;

public class OauthUserInfoRelativeLayout extends RelativeLayout implements ViewProvider {
	private CircleAsyncImageView avatarView;
	private TextView nameView;
	private TextView changeAccountView;
	
	public OauthUserInfoRelativeLayout(Context context) {
		super(context);
	}

	public OauthUserInfoRelativeLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public OauthUserInfoRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}
	
	/**
	 * The lookups wait until inflation finishes because the children don't exist before then, so
	 * every getter returns null until this has run.
	 */
	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		// Each cast assumes the layout XML gives this id to a view of this type; a mismatch throws
		// ClassCastException during inflation.
		avatarView = (CircleAsyncImageView) findViewById(R.id.oauth2_userinfo_header_icon);
		nameView = (TextView) findViewById(R.id.oauth2_userinfo_username);
		changeAccountView = (TextView) findViewById(R.id.oauth2_userinfo_change_account);
	}
	
	public CircleAsyncImageView getCircleAsyncImageView(){
		return avatarView;
	}
	
	public TextView getUserName(){
		return nameView;
	}
	
	public TextView getChangeAccount(){
		return changeAccountView;
	}

	@Override
	public View getView() {
		return this;
	}
}
