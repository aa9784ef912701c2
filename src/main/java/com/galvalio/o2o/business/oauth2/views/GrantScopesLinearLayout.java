/*
 * Root of the grant-scopes section. Once inflated from XML, it looks up its grant text and its
 * permission container, and hands both out through getters. ViewProvider.getView returns the
 * layout itself, so callers can add it wherever a view is expected.
 */
package com.galvalio.o2o.business.oauth2.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.o2o.R;
import com.mirero.mvc.ViewProvider;

public class GrantScopesLinearLayout extends LinearLayout implements ViewProvider {
	private TextView grantText;
	private LinearLayout permissionContainer;
	
	public GrantScopesLinearLayout(Context context) {
		super(context);
	}

	public GrantScopesLinearLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public GrantScopesLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}
	
	/**
	 * Child views exist only after inflation finishes, so the lookups happen here. If the layout
	 * is built with new instead of being inflated, both getters return null.
	 */
	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		initViews();
	}

	private void initViews() {
		grantText = (TextView) findViewById(R.id.oauth2_grant_txt);
		permissionContainer = (LinearLayout) findViewById(R.id.oauth2_permissions_container);
	}
	
	public TextView getGrantText() {
		return grantText;
	}
	
	public LinearLayout getPermissionContainer(){
		return permissionContainer;
	}

	
	@Override
	public View getView() {
		return this;
	}
}
