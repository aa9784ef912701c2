/*
 * A list item for picked-up red bags that serves itself as the ViewProvider view. After inflation,
 * it binds its image, name and distance children. It fills the image with the small red-bag
 * drawable from the egg category of network resources and sizes it by screen width through
 * ViewSizeUtils.
 */
package com.galvalio.o2o.business.arseekmonsters.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.o2o.business.arseekmonsters.enums.NetResCategory;
import com.galvalio.o2o.business.arseekmonsters.manager.NetResDrawableManager;
import com.galvalio.o2o.business.arseekmonsters.utils.ViewSizeUtils;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.utils.ViewInflater;
import com.mirero.galvalio.arseekmonsters.R;

/**
 * 拾取红包列表项View
 */
public class RedBagItemView extends RelativeLayout implements ViewProvider {

	private ImageView imageView;
	private TextView nameView;
	private TextView distanceView;
	
	public RedBagItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	/**
	 * These getters return null until onFinishInflate has run.
	 */
	public ImageView getImageView() {
		return imageView;
	}
	
	public TextView getName() {
		return nameView;
	}
	
	/**
	 * 获取红包距离用户的距离Tag
	 * @return TextView
	 */
	public TextView getDistance() {
		return distanceView;
	}
	
	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		
		imageView = ((ImageView) this.findViewById(R.id.arsm_item_red_bag_img));
		nameView = ((TextView) this.findViewById(R.id.name));
		distanceView = ((TextView) this.findViewById(R.id.distance));

		// Fetched by file name from the network resource manager under the egg category.
		Drawable temp2 = NetResDrawableManager.getInstance().getDrawableAt(NetResCategory.TYPE_RES_EGG, "redBagSmall.png");
		imageView.setImageDrawable(temp2);
		ViewSizeUtils.setViewSizeByScreenWidth(getContext(), imageView, 0.18125, 1.0);
	}
	
	public static RedBagItemView inflate(ViewGroup parent) {
        // The layout's root must be a RedBagItemView, or this cast throws.
        return (RedBagItemView) ViewInflater.inflate(parent, R.layout.arsm_red_bag_item);
    }

	@Override
	public View getView() {
		return this;
	}
}
