/*
 * Shows the user's food-record page. onStartLoading shows a spinner and fires
 * UserFoodRecordRequest, whose callback feeds bindData. bindData hides the spinner, fills in the
 * avatar and nickname, and picks the read-stats or no-read text from the record's uv count. It
 * then shows either the record list or an empty image. A null model or null data goes to
 * showEmptyState instead, which fills the header but leaves the list's visibility as it was.
 */
package com.galvalio.o2o.business.home.fragment;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.basecore.base.fragment.AsyncLoadFragment;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.home.adapter.MyFoodRecordAdapter;
import com.galvalio.o2o.business.home.model.MyFoodRecordModel;
import com.galvalio.o2o.business.home.request.UserFoodRecordRequest;
import com.galvalio.o2o.business.home.utils.AvatarLoader;
import com.galvalio.o2o.business.home.utils.HomeTrackUtils;
import com.galvalio.o2o.ffcommon.view.image.CircleAsyncImageView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.RefreshableListView;
import com.mirero.account.WandaAccountManager;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.ResourceUtils;
import com.mirero.rpc.http.callback.DataCallback;

/**
 * Description : 美食记录页面
 */

public class MyFoodRecordFragment extends AsyncLoadFragment {

    private LinearLayout loadingView;
    private CircleAsyncImageView avatarView; //用户头像
    private TextView nameView; //用户姓名
    private TextView titleView; //阅读数量
    private TextView desView; //阅读百分比描述
    private RefreshableListView listView;
    private ImageView emptyView; //空数据显示

    private MyFoodRecordAdapter adapter;


    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        loadingView = (LinearLayout) contentView.findViewById(R.id.ll_loading_view);
        avatarView = (CircleAsyncImageView) contentView.findViewById(R.id.mfr_avatar);
        nameView = (TextView) contentView.findViewById(R.id.mfr_name);

        titleView = (TextView) contentView.findViewById(R.id.mfr_title);
        desView = (TextView) contentView.findViewById(R.id.mfr_des);

        listView = (RefreshableListView) contentView.findViewById(R.id.mfr_list_view);
        emptyView = (ImageView) contentView.findViewById(R.id.mfr_empty);
        //disable listview pull refresh
        listView.setMode(PullToRefreshBase.Mode.DISABLED);

        adapter = new MyFoodRecordAdapter();
        listView.setAdapter(adapter);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.my_food_record_fragment;
    }

    @Override
    protected void onStartLoading() {
        // Loading starts only here, because pull-to-refresh is disabled on the list.
        loadData();
    }

    private void loadData(){
        showLoading(true);
        UserFoodRecordRequest request = new UserFoodRecordRequest();
        request.setDataCallback(new DataCallback<MyFoodRecordModel>() {
            @Override
            public void onDataCallback(MyFoodRecordModel recordModel) {
                bindData(recordModel);
            }
        });
        request.build().start();
    }

    private void showLoading(boolean show){
        // Uses GONE so the hidden spinner takes no layout space.
        loadingView.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    private void bindData(MyFoodRecordModel recordModel){
        showLoading(false);
        // Both levels are checked because the callback can deliver a model whose data is absent.
        if(recordModel == null || recordModel.data == null){
            showEmptyState();
            return;
        }
        //显示用户名和头像
        AvatarLoader.loadAvatar(avatarView);
        nameView.setText(WandaAccountManager.getInstance().getUserNick());
        //显示阅读状态
        if(recordModel.data.uv > 0){
            showReadStats(recordModel.data.uv, recordModel.data.percent);
        }else{//阅读数量不大于0，则显示未阅读状态
            showNoReadStats();
        }
        //显示美食记录列表
        if(!CollectionUtils.isEmpty(recordModel.data.record)){
            // When the record list is empty, the adapter keeps whatever data it had; the list is
            // only hidden behind the empty image.
            adapter.setData(recordModel.data.record);
            updateListVisibility(false);
        }else{
            updateListVisibility(true);
        }
    }

    private void showReadStats(int uv, String percent){
        String _uv = String.valueOf(uv);
        // The food_record_read_title string must put the count at index 4. The color and size
        // spans cover index 4 up to 4 plus the digit count, so a uv of 123 gives the range 4 to 7.
        SpannableString titleString = new SpannableString(ResourceUtils.getString(
                R.string.food_record_read_title, _uv));
        titleString.setSpan(new ForegroundColorSpan(Color.parseColor("#00badb")),
                4, 4+_uv.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // The true flag makes 17 a size in dp rather than in pixels.
        titleString.setSpan(new AbsoluteSizeSpan(17, true),
                4, 4+_uv.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        titleView.setText(titleString);

        // In the same way, the description string must put percent at index 5; a percent of "85%"
        // is darkened and bolded over 5 to 8.
        SpannableString desStr = new SpannableString(ResourceUtils.getString(
                R.string.food_record_read_des, percent));
        desStr.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")),
                5, 5+percent.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        desStr.setSpan(new StyleSpan(Typeface.BOLD),
                5, 5+percent.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        desView.setText(desStr);
    }

    private void showEmptyState(){
        AvatarLoader.loadAvatar(avatarView);
        nameView.setText(WandaAccountManager.getInstance().getUserNick());
        //显示没有阅读状态
        showNoReadStats();
    }

    private void showNoReadStats(){
        // The fixed range 4 to 5 covers exactly the single character "0", following the same index
        // rule as showReadStats.
        String uv = "0";
        SpannableString titleString = new SpannableString(ResourceUtils.getString(
                R.string.food_record_read_title, uv));
        titleString.setSpan(new ForegroundColorSpan(Color.parseColor("#00badb")),
                4, 5, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        titleString.setSpan(new AbsoluteSizeSpan(17, true),
                4, 5, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        titleView.setText(titleString);
        // Uses a separate no-read description with no spans.
        desView.setText(ResourceUtils.getString(R.string.food_record_no_read_des));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Sends an exposure event on every resume, not only on the first load.
        HomeTrackUtils.trackMapAchieveExposure();
    }


    /**
     * Keeps the list and the empty image mutually exclusive. The null checks cover calls made
     * before onInflated has set the views.
     */
    private void updateListVisibility(boolean isEmpty) {
        if (listView != null) {
            listView.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
        }

        if (emptyView != null) {
            emptyView.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
        }
    }
}
