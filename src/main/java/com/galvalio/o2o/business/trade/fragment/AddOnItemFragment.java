/*
 * Shows a two-column, paged grid of add-on goods for a promotion, with a header built from the
 * fragment's arguments. The arguments are read into fields before the base class inflates, so the
 * request parameters, the adapter settings and the header texts are set from the start. Each
 * successful page fetch records its page index and the server's total count, and hasMoreData
 * compares the two to decide whether paging goes on. A source of 2 switches the header to the
 * promotion's own tag and tips. Other source values show a fixed string and hide the tips.
 */
package com.galvalio.o2o.business.trade.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.galvalio.basecore.base.adapter.BaseListAdapter2;
import com.galvalio.basecore.base.fragment.AsyncLoadListFragment;
import com.galvalio.basecore.commonUI.tips.TipsType;
import com.galvalio.basecore.commonUI.tips.helper.TipsViewHelper;
import com.galvalio.basecore.data.DataSource;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.trade.model.AddOnItemModel;
import com.galvalio.o2o.business.trade.mvc.adapter.AddOnItemAdapter;
import com.galvalio.o2o.business.trade.mvc.model.AddOnItemData;
import com.galvalio.o2o.http.ApiRequestHelper;
import com.handmark.pulltorefresh.library.HeaderAndFooterGridView;
import com.mirero.base.utils.ScreenUtils;
import com.mirero.base.utils.ResourceUtils;
import com.mirero.base.utils.ResponseUtils;

import java.util.List;

public class AddOnItemFragment extends AsyncLoadListFragment<AddOnItemData>{
    private int promotionId;
    private String goodsId;
    private String storeId;
    private int across;
    private int source;
    /**
     * Both are written only by a successful fetchPage. A failed page leaves the values from the
     * last good page in place.
     */
    private int totalCount;
    private int currentPage;
    private TextView promotionTypeView;
    private TextView titleView;
    private TextView tipsView;
    private String promotionTag;
    private String title;
    private String promotionTips;

    /**
     * With a null Bundle no arguments are set, so loadArguments leaves every field at 0 or null.
     */
    public static AddOnItemFragment newInstance(Bundle data) {
        AddOnItemFragment fragment = new AddOnItemFragment();
        
        if (data != null) {
            fragment.setArguments(data);
        }
        
        return fragment;
    }
    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_add_on_item_list;
    }

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        // Runs before super.onInflated, so promotionId, source and the other fields are already
        // filled if the base class builds its adapter or data source there.
        loadArguments();
        super.onInflated(contentView, savedInstanceState);
        
        HeaderAndFooterGridView mGridView = (HeaderAndFooterGridView)getRefreshableView2();
        
        mGridView.setNumColumns(2);
        mGridView.setVerticalSpacing(ScreenUtils.dipToPx(contentView.getContext(), 5.0F));
        mGridView.setHorizontalSpacing(ScreenUtils.dipToPx(contentView.getContext(), 5.0F));
        
        promotionTypeView = (TextView)contentView.findViewById(R.id.promotion_type);
        titleView = (TextView)contentView.findViewById(R.id.promotion_title);
        tipsView = (TextView)contentView.findViewById(R.id.promotion_tips);
        
        // An empty type text hides the label with INVISIBLE, so it still takes up its space in the
        // header.
        if(TextUtils.isEmpty(getPromotionTypeText())) {
            promotionTypeView.setVisibility(View.INVISIBLE);
        }else {
            promotionTypeView.setText(getPromotionTypeText());
        }
        
        // With source 2 the tips line is shown and the title is held to two lines to leave room
        // for it. Otherwise the tips are removed with GONE and the title may use up to ten lines.
        if(2 == source) {
            tipsView.setText(promotionTips);
            tipsView.setVisibility(View.VISIBLE);
            titleView.setMaxLines(2);
        }else {
            tipsView.setVisibility(View.GONE);
            titleView.setMaxLines(10);
        }
        
        titleView.setText(title);
    }
    
    /**
     * Keys that are missing give 0 for the ints and null for the strings. The "isAcross" value is
     * stored in across.
     */
    private void loadArguments() {
        Bundle bundle = getArguments();
        
        if (bundle != null) {
            promotionId = bundle.getInt("promotionId");
            goodsId = bundle.getString("goodsId");
            storeId = bundle.getString("storeId");
            across = bundle.getInt("isAcross");
            source = bundle.getInt("source");
            promotionTag = bundle.getString("promotionTag");
            title = bundle.getString("title");
            promotionTips = bundle.getString("promotionTips");
        }

    }
    @Override
    protected DataSource<AddOnItemData> createDataSource() {
        return new DataSource<AddOnItemData>() {
            @Override
            protected List<AddOnItemData> fetchPage(int start, int pageIndex) {
                AddOnItemModel model = ApiRequestHelper.fetchAddOnItem(promotionId, goodsId, storeId, across, source, pageIndex, start);
                
                List<AddOnItemData> data = null;
                
                if(isModelValid(model)) {
                    currentPage = pageIndex;
                    totalCount = model.getData().getTotalCount();
                    data = model.getData().getItems();
                }
                
                return data;
            }
        };
    }
    @Override
    protected BaseListAdapter2<AddOnItemData> createAdapter() {
        AddOnItemAdapter adapter = new AddOnItemAdapter();
        adapter.setPromotionId(promotionId);
        adapter.setSource(source);
        return adapter;
    }
    
    /**
     * Any missing link (the model, a success status, the data or its item list) makes the page
     * count as failed.
     */
    private boolean isModelValid(AddOnItemModel model) {
        return model != null && ResponseUtils.isSuccess(model.getStatus()) 
                && model.getData() != null && model.getData().getItems() != null;
    }
    
    /**
     * Source 2 uses the promotion tag from the arguments, which may be null or empty and then
     * hides the label. Any other source uses a fixed string resource.
     */
    private String getPromotionTypeText(){
        return 2 == source ? promotionTag : ResourceUtils.getString(R.string.cart_add_on_item_promotion);
    }
    @Override
    protected boolean hasMoreData() {
        // Example with a page size of 20 and a total of 45: on page 0, 20 < 45 gives more data; on
        // page 2, 60 < 45 is false, so paging stops.
        return (currentPage + 1) * getPageSize() < totalCount;
    }
    
    @Override
    protected void refreshData() {
        // After a refresh the footer shows the loading-more tip again and drops any no-more tip
        // left from the previous list.
        super.refreshData();
        TipsViewHelper.createTipsView(mBottomView, TipsType.LOADING_MORE);
        TipsViewHelper.removeTips(mBottomView, new TipsType[]{TipsType.COMMODITY_NO_MORE});
    }
    
    @Override
    protected void hideBottomView() {
        // Instead of hiding the footer, this swaps the loading tip for a no-more-goods tip, so the
        // end of the list stays marked.
        TipsViewHelper.removeTips(mBottomView, new TipsType[]{TipsType.LOADING_MORE});
        TipsViewHelper.createTipsView(mBottomView, TipsType.COMMODITY_NO_MORE);
    }
}
