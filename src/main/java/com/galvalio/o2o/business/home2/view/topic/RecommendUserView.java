/*
 * A card showing at most three recommended users in a grid, with a close icon and a control that
 * loads another set. onFinishInflate finds the child views, creates GridAdapter over the shared
 * interestUsers list and attaches HideClickListener and UpdateClickListener. setData and
 * onDataLoaded refill that list and toggle visibility until a close sets dismissed. Follow taps
 * store the cell in selectedIndex, which sendFollowRequest reads, sometimes after a dialog shown
 * with the FragmentManager from setFm.
 */
package com.galvalio.o2o.business.home2.view.topic;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.dialog.base.DialogClickListener;
import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.home2.adapter.base.BaseListAdapter;
import com.galvalio.o2o.business.home2.api.SocialRequests;
import com.galvalio.o2o.business.home2.dialog.TwoBtnStyleDialog;
import com.galvalio.o2o.business.home2.model.ClickFollowResultModel;
import com.galvalio.o2o.business.home2.model.InterestUsersItemModel;
import com.galvalio.o2o.business.home2.model.RecommendUserListDataModel;
import com.galvalio.o2o.business.home2.utils.HomeStatTracker2;
import com.galvalio.o2o.business.home2.view.RecommendGroupGridItemView;
import com.galvalio.o2o.business.home2.view.WrapGridview;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.rpc.http.callback.DataCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * 此view为推荐用户
 */
public class RecommendUserView extends LinearLayout implements ViewProvider {

    private ImageView closeIcon;
    private WrapGridview gridView;
    private TextView promotionText;
    private TextView updateUserText;
    private GridAdapter adapter;

    /**
     * The same list instance is handed to the adapter; setData clears and refills it in place
     * instead of replacing it.
     */
    private List<InterestUsersItemModel> interestUsers = new ArrayList<>();
    /**
     * showCancelFollowDialog needs this, so setFm must be called before the first unfollow tap.
     */
    private FragmentManager fragmentManager;
    /**
     * Written by FollowClickListener before each follow or unfollow request; it indexes
     * interestUsers.
     */
    int selectedIndex;
    /**
     * Once true, setData ignores all input for the rest of this view's life.
     */
    boolean dismissed = false;

    public RecommendUserView(Context context) {
        super(context);
    }

    public RecommendUserView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public RecommendUserView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Views are found before listeners are attached, because initListeners uses closeIcon and
        // updateUserText. adapter stays null until this runs, so setData must not be called before
        // inflation ends.
        initViews();
        initListeners();
    }

    private void initViews() {
        closeIcon = (ImageView) this.findViewById(R.id.iv_close);
        gridView = (WrapGridview) this.findViewById(R.id.grid_view);
        promotionText = (TextView) this.findViewById(R.id.tv_promotion);
        updateUserText = (TextView) this.findViewById(R.id.tv_update_user);

        adapter = new GridAdapter(getContext());
        adapter.setData(interestUsers);
        gridView.setAdapter(adapter);
    }

    private void initListeners() {
        closeIcon.setOnClickListener(new HideClickListener(this));
        updateUserText.setOnClickListener(new UpdateClickListener(this));
    }

    public void setFm(FragmentManager fm) {
        this.fragmentManager = fm;
    }

    public void setData(List<InterestUsersItemModel> data) {
        if (dismissed) {
            return;
        }
        // Null or empty data hides the card but leaves the previous users in the list.
        if (data != null && !data.isEmpty()) {
            interestUsers.clear();
            HomeStatTracker2.logRecomAuthorAttentionSwitch();
            //每次只展示三个用户
            if (data.size() > 3) {
                for (int i = 0; i < 3; i++) {
                    interestUsers.add(data.get(i));
                }
            } else {
                interestUsers.addAll(data);
            }

            // Set again after refilling so the adapter picks up the new contents.
            adapter.setData(interestUsers);
            this.getView().setVisibility(View.VISIBLE);
        } else {
            this.getView().setVisibility(View.GONE);
        }
    }

    final void onDataLoaded(RecommendUserListDataModel result) {
        // Only a successful, non-empty response reaches setData. A failure or an empty list leaves
        // the shown users and the visibility as they were, so this path never hides the card.
        if (result != null && ResponseUtils.isSuccess(result.getStatus())) {
            List<InterestUsersItemModel> data = result.getData();
            if (data != null && data.size() > 0) {
                setData(data);
            }
        }
    }

    public ImageView getClose() {
        return closeIcon;
    }

    public TextView getTitle() {
        return promotionText;
    }

    public TextView getUpdateRecommendUser() {
        return updateUserText;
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
        protected View createItemView(LayoutInflater inflater, int viewType, ViewGroup container) {
            return RecommendGroupGridItemView.inflate(context);
        }

        @Override
        protected void bindItemView(int position, final InterestUsersItemModel data, View view, ViewGroup container) {

            GalvalioImageView avator = ((RecommendGroupGridItemView) view).getAvator();
            TextView name = ((RecommendGroupGridItemView) view).getName();
            ImageView action = ((RecommendGroupGridItemView) view).getAction();
            // TextUtils.isEmpty is true for both null and "", so either one falls back to the
            // default icon.
            if (TextUtils.isEmpty(data.getUser().getAvatar())) {
                avator.setImageResource(R.drawable.home2_blog_default_icon);
            } else {
                avator.loadImage(data.getUser().getAvatar(), R.drawable.home2_blog_default_icon);
            }
            name.setText(data.getUser().getNickName());
            // The icon shows the current follow state; sendFollowRequest flips that state and
            // calls notifyDataSetChanged to rebind.
            if (data.isFollowTo()) {
                action.setImageResource(R.drawable.home2_concern);
            } else {
                action.setImageResource(R.drawable.home2_follow);
            }
            // Each bind sets new listeners, replacing those of a recycled cell, so the position
            // and data they carry match what the cell now shows.
            avator.setOnClickListener(new AvatarClickListener(this, data));
            action.setOnClickListener(new FollowClickListener(this, position, data));
        }

        final void showCancelFollowDialog() {
            final TwoBtnStyleDialog dialog = new TwoBtnStyleDialog();
            dialog.setCentered(true)
                    .setContent("是否取消关注")
                    .setLeftText("取消")
                    .setRightText("确认")
                    .setListener(new DialogClickListener() {
                        @Override
                        public void onDialogButtonClick(View v) {
                            // Only the right-hand button sends the unfollow, while any button
                            // closes the dialog.
                            switch (v.getId()) {
                                case R.id.tv_right_common_dialog:
                                    sendFollowRequest("0");
                                    break;
                            }

                            // dismissAllowingStateLoss does not throw if the host state has
                            // already been saved.
                            dialog.dismissAllowingStateLoss();
                        }
                    });
            dialog.showD(fragmentManager);
        }

        void sendFollowRequest(String type) {
            // selectedIndex must be below interestUsers.size(). Type "1" comes from
            // FollowClickListener for a new follow, and "0" from the unfollow dialog.
            final InterestUsersItemModel item = interestUsers.get(selectedIndex);
            SocialRequests.followUser(getContext(), item.getUser().getPuid(), type, new DataCallback() {
                @Override
                public void onDataCallback(Object data) {
                    handleFollowResult((ClickFollowResultModel) data);
                }

                public void handleFollowResult(ClickFollowResultModel result) {
                    // Status 0 counts as success. A null result does nothing, and any other status
                    // shows the server message as a toast.
                    if (result != null && result.getStatus() == 0) {
                        // The item captured when the request was sent is updated.
                        boolean isFollowTo = item.isFollowTo();
                        // The value is toggled rather than set, so one handler serves both follow
                        // and unfollow.
                        item.setFollowTo(!isFollowTo);
                        notifyDataSetChanged();
                    } else if (result != null) {
                        ToastUtils2.show(result.getMessage());
                    }
                }
            });
        }

        /**
         * Lets listeners in other classes reach selectedIndex and dismissed.
         */
        RecommendUserView getRecommendUserView() {
            return RecommendUserView.this;
        }

    }

}
