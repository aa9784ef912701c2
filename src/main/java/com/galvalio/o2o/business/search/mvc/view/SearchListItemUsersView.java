/*
 * Builds the row shown for a user in search results: after inflation it caches the round avatar,
 * the name, the share count and the fans text views. Getters hand these to the binder, and the
 * view itself holds no user data.
 */
package com.galvalio.o2o.business.search.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.o2o.R;
import com.galvalio.o2o.ffcommon.view.image.CircleAsyncImageView;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.utils.ViewInflater;

public class SearchListItemUsersView extends RelativeLayout implements ViewProvider {
	
	private CircleAsyncImageView head;
	private TextView userName;
	private TextView shareCount;
	private TextView fans;
	
	public SearchListItemUsersView(Context context,AttributeSet attrs) {
        super(context,attrs);
    }

    public static SearchListItemUsersView inflate(ViewGroup parent) {
        return ViewInflater.inflate(parent, R.layout.search_list_item_users_view);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // The views are looked up once here, so later binds of a recycled row reuse the cached
        // references instead of searching again.
        this.head = (CircleAsyncImageView) this.findViewById(R.id.iv_head);
        this.userName = (TextView) this.findViewById(R.id.tv_user_name);
        this.shareCount = (TextView) this.findViewById(R.id.tv_share_count);
        this.fans = (TextView) this.findViewById(R.id.tv_fans);
    }

	/**
	 * The getter names differ from the field names, but they return these same views.
	 */
	public CircleAsyncImageView getIvHead() {
		return head;
	}

	public TextView getTvUserName() {
		return userName;
	}

	public TextView getTvShareCount() {
		return shareCount;
	}

	public TextView getTvFans() {
		return fans;
	}
	
	@Override
	public View getView() {
		return this;
	}
}
