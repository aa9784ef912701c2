/*
 * Card listing up to three recommended users in a grid, each with a follow toggle. setData copies
 * at most the first three models into dataList and binds them through the inner GridAdapter, which
 * builds RecommendGroupGridItemView cells. A follow tap stores the cell position in selectedIndex.
 * It then sends a follow request, or for a user already followed, asks for confirmation in a
 * dialog shown on the FragmentManager given to setFm. A successful response flips the model's
 * follow flag and refreshes the grid.
 */
package com.galvalio.o2o.business.home2.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.dialog.base.DialogClickListener;
import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.home2.activity.CommonBlogActivity;
import com.galvalio.o2o.business.home2.adapter.base.BaseListAdapter;
import com.galvalio.o2o.business.home2.api.SocialRequests;
import com.galvalio.o2o.business.home2.dialog.TwoBtnStyleDialog;
import com.galvalio.o2o.business.home2.model.ClickFollowResultModel;
import com.galvalio.o2o.business.home2.model.InterestUsersItemModel;
import com.galvalio.o2o.business.home2.utils.HomeStatTracker2;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.rpc.http.callback.DataCallback;

import java.util.ArrayList;
import java.util.List;

public class RecommendGroupItemView extends RelativeLayout implements
		ViewProvider {

	private ImageView closeView;

	private WrapGridview gridView;

	private TextView titleView;

	private FragmentManager fragmentManager;
	
	private GridAdapter adapter;
	
	/**
	 * Set on every follow tap. requestFollow reads it when the request is sent to pick the item
	 * that is changed.
	 */
	int selectedIndex;
	
	/**
	 * Cleared and refilled in place by setData, and read by requestFollow through selectedIndex.
	 */
	private List<InterestUsersItemModel> dataList = new ArrayList<>();
	
	public RecommendGroupItemView(Context context) {
		super(context);
	
	}

	public RecommendGroupItemView(Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
	}

	public RecommendGroupItemView(Context context, @Nullable AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/**
	 * Must be set before a user taps an already-followed cell, because the confirmation dialog is
	 * shown on this manager.
	 */
	public void setFm(FragmentManager fm){
		this.fragmentManager = fm;
	}
	
	@Override
	protected void onFinishInflate() {
		initViews();
		super.onFinishInflate();
	}

	private void initViews() {
		closeView = (ImageView) findViewById(R.id.iv_close);
		gridView = (WrapGridview) findViewById(R.id.grid_view);
		titleView = (TextView) findViewById(R.id.tv_promotion);
	}
	
	/**
	 * list must not be null. With five users, indices 0 to 2 are kept; with two users, both are
	 * copied as they are. The adapter is created once and reused, while setAdapter runs on every
	 * call.
	 */
	public void setData(List<InterestUsersItemModel> list){
		dataList.clear();
		if (list.size() > 3) {
			for (int i = 0; i < 3; i++) {
				dataList.add(list.get(i));
			}
		} else {
			
			dataList.addAll(list);
		}

		if (adapter == null) {
			adapter = new GridAdapter(getContext());
		}
		adapter.setData(dataList);
		gridView.setAdapter(adapter);
	}
	
	public ImageView getClose(){
		return closeView;
	}
	
	public TextView getTitle() {
		return titleView;
	}
	
	public WrapGridview getGridview() {
		return gridView;
	}

	@Override
	public View getView() {
	
		return this;
	}
	
	class GridAdapter extends BaseListAdapter<InterestUsersItemModel> {
	
		private Context context;
		

		public GridAdapter(Context context) {
			super(context);
			this.context = context;
		}

		@Override
		protected View createItemView(LayoutInflater inflate, int position,
				ViewGroup parent) {

			// Each call inflates a new cell; the given inflater and parent are not used.
			return RecommendGroupGridItemView.inflate(context);
		}

		@Override
		protected void bindItemView(int position, final InterestUsersItemModel model,
				View convertView, ViewGroup parent) {
			

			GalvalioImageView avator = ((RecommendGroupGridItemView) convertView)
					.getAvator();
			TextView name = ((RecommendGroupGridItemView) convertView).getName();
			ImageView action = ((RecommendGroupGridItemView) convertView)
					.getAction();

			// An empty avatar URL shows the gender placeholder directly. Otherwise the URL is
			// loaded, with the gender drawable passed along.
			if (TextUtils.isEmpty(model.getUser().getAvatar())) {
				avator.setImageResource(getAvatarRes(model.getUser().getGender()));
			} else {
				avator.loadImage(model.getUser().getAvatar(), getAvatarRes(model.getUser().getGender()));
			}

			name.setText(model.getUser().getNickName());
			
			if(model.isFollowTo()){
				action.setImageResource(R.drawable.home2_concern);
			}else{
				action.setImageResource(R.drawable.home2_follow);
			}

			avator.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					CommonBlogActivity.launch(v.getContext(), model.getUser().getPuid());
				}
			});

			action.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					HomeStatTracker2.logRecomAuthorAttention(position);

					// The index is stored before the dialog or request, because requestFollow
					// finds the item by selectedIndex rather than by the captured model.
					selectedIndex=position;
					if(model.isFollowTo()){
						showCancelFollowDialog();
					}else{
						requestFollow("1");
					}
						
				}
			});
		}
		
		/**
		 * Genders 0 and 1 and any unknown value give the man headshot; only 2 gives the woman
		 * headshot.
		 */
		private int getAvatarRes(int gender){
			int avatarRes = R.drawable.profile_headshot_man;;
			switch (gender){
	            case 0:
	            case 1:
	                 avatarRes = R.drawable.profile_headshot_man;;
	                break;
	            case 2:
	                 avatarRes = R.drawable.profile_headshot_woman;
	                break;
	            default:
	                break;
	        }
			return avatarRes;
			
		}
		
		final void showCancelFollowDialog(){
			final TwoBtnStyleDialog dialog = new TwoBtnStyleDialog();
			dialog.setCentered(true).setContent("是否取消关注").setLeftText("取消").setRightText("确认").setListener(new DialogClickListener() {
				
				@Override
				public void onDialogButtonClick(View v) {
					// Only the right-hand confirm button unfollows with status "0"; any button
					// press dismisses the dialog.
					if(v.getId()==R.id.tv_right_common_dialog){
						requestFollow("0");
					}
					dialog.dismissAllowingStateLoss();
				}
				
			});
			dialog.showD(fragmentManager);
		}

		/**
		 * status is "1" to follow and "0" to unfollow, as chosen by the tap handler and the
		 * dialog. The item is fetched when the request is sent, so the callback updates that item
		 * even if selectedIndex changes before the response arrives.
		 */
		private void requestFollow(final String status){
			final InterestUsersItemModel item = dataList.get(selectedIndex);
			SocialRequests.followUser(getContext(), item.getUser().getPuid(), status, new DataCallback() {
				
				@Override
				public void onDataCallback(Object data) {
					onFollowResult((ClickFollowResultModel) data);
				}
				
				public void onFollowResult(ClickFollowResultModel result){
					// A status of 0 means success, and the flag is flipped locally instead of
					// being reloaded. Any other status shows the result's message, and a null
					// result changes nothing.
					if(result!=null&&result.getStatus() == 0){
						boolean state=item.isFollowTo();
						item.setFollowTo(!state);
						GridAdapter.this.notifyDataSetChanged();
					}else if(result!=null){
						ToastUtils2.show(result.getMessage());
					}
				}
			});
		}
	}
}
