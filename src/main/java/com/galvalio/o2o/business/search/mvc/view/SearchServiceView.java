/*
 * Builds a service entry for search results. After inflation it keeps an icon and two description
 * lines and returns them through getters; callers fill them. It is inflated from a Context rather
 * than a parent ViewGroup.
 */
package com.galvalio.o2o.business.search.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.o2o.R;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.utils.ViewInflater;

public class SearchServiceView extends RelativeLayout implements ViewProvider {

	private GalvalioImageView icon;

	private TextView desc1;

	private TextView desc2;

	public SearchServiceView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public static SearchServiceView inflate(Context parent) {
		return ViewInflater.inflate(parent, R.layout.search_service_view);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		// These lookups are the only place the fields get set, so the getters return null until
		// inflation has finished.
		this.icon = (GalvalioImageView) this.findViewById(R.id.icon);
		this.desc1 = (TextView) this.findViewById(R.id.tv_desc1);
		this.desc2 = (TextView) this.findViewById(R.id.tv_desc2);
	}

	public GalvalioImageView getIcon() {
		return icon;
	}

	public TextView getDesc1() {
		return desc1;
	}

	public TextView getDesc2() {
		return desc2;
	}

	@Override
	public View getView() {
		return this;
	}
}
