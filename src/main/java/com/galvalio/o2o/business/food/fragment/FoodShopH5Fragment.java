/*
 * Web page fragment for a food shop detail screen that, when hosted by FoodShopDetailH5Activity,
 * fades that activity's title bar in with the scroll position. When data is prepared, it casts the
 * host view to a right view creator, starts an async check on whether the shop is followed to set
 * the favourite icon, and loads a script URL.
 */
package com.galvalio.o2o.business.food.fragment;

import android.os.Bundle;
import android.view.View;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.brandpreferen.request.FollowRequest;
import com.galvalio.o2o.business.brandpreferen.model.CheckStausModel;
import com.galvalio.o2o.business.food.activity.FoodShopDetailH5Activity;
import com.galvalio.o2o.h5.ShadowH5Fragment;
import com.mirero.rpc.http.callback.ResponseCallback;

/**
 * 餐饮店铺H5Fragment.
 */
public class FoodShopH5Fragment extends ShadowH5Fragment {
	
	@Override
	protected void onInflated(View contentView, Bundle savedInstanceState) {
		super.onInflated(contentView, savedInstanceState);
		// shopActivity is set only for that host type; with any other host, scroll changes do
		// nothing.
		if(null!=getActivity()&&this.getActivity() instanceof FoodShopDetailH5Activity){
			shopActivity = (FoodShopDetailH5Activity) getActivity();	
		}
	}
	
	
	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		if(null!=shopActivity){
			// Below 300 the offset maps linearly to alpha, e.g. t 150 gives 0.5 and a bar alpha of
			// 127 after the int cast; from 300 on, everything is opaque with the plain background.
			if(t<300){
				float alpha = t/300.0F;
				// Zero or negative offsets are held at 0 so the bar stays fully transparent.
				if(!(alpha>0)){
					alpha=0;
				}
				//设置title bar的背景透明度
				shopActivity.setTitleBarBackgroundAlpha((int)(255*alpha));
				shopActivity.setTitleBarAlpha(alpha);
				shopActivity.setTitleBarBackground(R.drawable.home_base_title_back_shadow);
				//改变返回箭头的背景
				shopActivity.setShadowAlpha(alpha);		
			}else{
				shopActivity.setTitleBarBackgroundAlpha(255);
				shopActivity.setTitleBarBackground(R.drawable.home_base_title_back);
				shopActivity.setTitleBarAlpha(1.0F);
				shopActivity.setShadowAlpha(1.0F);
			}
		}
	}
	private FoodShopDetailH5Activity shopActivity;
    @Override
    public void onVisibilityChanged(View view, boolean visible) {
	}
    private String carterShopScript = "javascript:setTimeout(function(){try{share()}catch(e){};" +
    		"window.location.href='wandaappfeifan://carterShop'},0);";
    public FoodShopDetailH5Activity.RightViewCreator getRightViewCreator() {
        return (FoodShopDetailH5Activity.RightViewCreator) hostView;
    }
	FoodShopDetailH5Activity.RightViewCreator rightViewCreator;
	@Override
	protected void onPrepareData() {
		super.onPrepareData();
		// Assumes the host view implements RightViewCreator; the icon is bound before the script
		// is loaded.
		rightViewCreator = (FoodShopDetailH5Activity.RightViewCreator) hostView;
		bindCollectIcon(rightViewCreator);	
		// The script calls the page's share() when it exists, then navigates to a custom-scheme
		// URL.
		loadUrl(carterShopScript);
	}
	
	
	/** 已收藏时给收藏图标设置图片*/
	private void bindCollectIcon(
			final FoodShopDetailH5Activity.RightViewCreator rightViewCreator) {
		String mStoreId = getArguments().getString("mStoreId");
		FollowRequest request = new FollowRequest();
		request.setStoreId(mStoreId);
		// The store id comes from the "mStoreId" argument; type "2" is sent as given.
		request.setType("2");
		request.setCallback(new ResponseCallback<CheckStausModel>() {

			@Override
			public void onResponse(CheckStausModel response) {
				// The icon is switched only when isFollowed parses to 1 and is never reset
				// otherwise.
				boolean isFollowed = Integer.valueOf(response.getData().getIsFollowed())==1;
				if(isFollowed){
					rightViewCreator.getCollectImageView().setImageResource(R.drawable.liked_icon_68);
				}
			}
			
		}).build().executeAsync();
	}
}
