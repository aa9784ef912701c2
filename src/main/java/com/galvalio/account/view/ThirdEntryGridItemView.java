/*
 * Grid cell for a third-party login entry, inflated from layout_login_entry_item_view and handed
 * to the mvc layer through ViewProvider. bindModel places the model's icon above the entry text
 * and stores its LoginController, whose login() a tap then runs.
 */
package com.galvalio.account.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galvalio.account.R;
import com.galvalio.account.controller.LoginController;
import com.galvalio.account.model.LoginEntryModel;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.utils.ViewInflater;

/**
 * 登陆第三方登陆的gridview item 
 */

public class ThirdEntryGridItemView extends TextView implements ViewProvider{

	private TextView entryText;
	private LoginController loginController;
	
	public ThirdEntryGridItemView(Context context) {
		this(context, null, 0);
	}
	
	public ThirdEntryGridItemView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public ThirdEntryGridItemView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	
	public static ThirdEntryGridItemView inflate(ViewGroup parent) {
	    return (ThirdEntryGridItemView) ViewInflater.inflate(parent, R.layout.layout_login_entry_item_view);
	}
	
	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		initViews();
	}
	
	private void initViews() {
		// entryText is found only after inflation, and bindModel needs this to have run.
		entryText = (TextView) findViewById(R.id.txt_entry);
	}
	
	public void bindModel(LoginEntryModel model) {
		// A null model leaves the icon, controller and click handler from any earlier binding in
		// place.
		if (model != null) {
			entryText.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(model.getIconId()), null, null);
			loginController = model.getLoginController();
			entryText.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					NBSEventTraceEngine.onClickEventEnter(v, this);
					// The controller is read from the field at click time, so a later bindModel
					// retargets clicks without new wiring.
					if (loginController != null) {
					    loginController.login();
					}
					NBSEventTraceEngine.onClickEventExit();
				}
			});
		}
	}

    @Override
    public View getView() {
        return this;
    }

}
