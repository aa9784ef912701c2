/*
 * Shows the current cinema's products in a list and lets the user pick a quantity for each one
 * before handing the choice to the TicketStub activity. When the view is created, the per-product
 * counts in mCacheCount are rebuilt from the activity's product order map. Then loadData queries
 * the product provider, and ProductAdapter binds each cursor row, drawing its count controls from
 * mCacheCount. The plus and minus icons on each row edit mCacheCount directly, keeping counts
 * between 0 and PRODUCT_MAX_COUNT. Pressing done passes the old order map keys, together with the
 * edited ids and counts, to updateProducts.
 */
package com.calvotor.app.trade.fragment;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.mirero.app.cinema.dao.CinemaProductOrderDetail;
import com.mirero.app.cinema.model.list.CinemaProductModel;
import com.mirero.app.cinema.model.util.ImageModelUtil;
import com.mirero.app.wanhui.R;
import com.mirero.app.wanhui.cinema.WanhuiCinemaProvider;
import com.mirero.app.wanhui.fragment.BaseListModelFragment;
import com.mirero.sdk.adapter.PageCursor;
import com.mirero.sdk.adapter.PageCursorAdapter;
import com.mirero.sdk.image.loader.DisplayImageOptions;
import com.mirero.sdk.image.loader.ImageLoader;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.RefreshableListView;
import com.calvotor.app.model.CinemaGlobal;
import com.calvotor.app.trade.TicketStub;
import com.calvotor.app.util.AmountUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class CinemaProductList extends
        BaseListModelFragment<ListView, CinemaProductModel.Response> implements
        View.OnClickListener, AdapterView.OnItemClickListener {
    public static final String INTENT_EXTRA_PRODUCT_ID_LIST = "productIdList";
    public static final String INTENT_EXTRA_PRODUCT_COUNT_LIST = "productCountList";

    /**
     * Page size for the list. Because paging is turned off, this is also the most rows the
     * non-initial query can return, through its LIMIT clause.
     */
    private static final int MAX_SIZE = 100;

    /**
     * Upper bound on the quantity of one product. The plus icon stops storing counts above it and
     * is drawn disabled once a row reaches it.
     */
    private static final int PRODUCT_MAX_COUNT = 10;
    
    /**
     * Column order matters here: the m*ColumnIndex fields below read cursor columns by position,
     * so reordering or inserting names here must be matched there.
     */
    private static final String[] PROJECTIONS = new String[] {
            "_id",//0
            "ProductId",//1
            "CityId",//2
            "CinemaId",//3
            "ProductName",//4
            "ProductDescription",//5
            "ProductPhoto",//6
            "ProductPrice", //7
            "ProductInventory",//8
            "ProductFlag", //9
            "ProductDiscountPrice",//10
            "CreateTime",//11
    };

    private Button mDoneBtn;

    private ListView mListView;

    private TextView mTitleTV;

    /**
     * Forwards a provider response of this list's model type to the base class handling unchanged.
     */
    public void onEvent(CinemaProductModel.Response response) {
        handleProviderResponse(response);
    }

    /**
     * Positions into PROJECTIONS, used by ProductAdapter.bindView; each must equal the index of
     * the matching name above, for example ProductPrice at 7.
     */
    public final int mProductIdColumnIndex = 1;

    public final int mCityIdColumnIndex = 2;

    public final int mCinemaIdColumnIndex = 3;

    public final int mProductNameColumnIndex = 4;

    public final int mProductDescriptionColumnIndex = 5;
    
    public final int mProductPhotoColumnIndex = 6;

    public final int mProductPriceColumnIndex = 7;

    public final int mProductInventoryColumnIndex = 8;

    public final int mProductFlagColumnIndex = 9;

    public final int mProductDiscountPriceColumnIndex = 10;

    public final int mCreateTimeColumnIndex = 11;

    /**
     * Points the base class at CreateTime, position 11 in PROJECTIONS.
     */
    @Override
    protected int getCreateTimeColumnIndex() {
        return mCreateTimeColumnIndex;
    }

    /**
     * Product id to chosen quantity, shared by getBundleData, the row bind and click code, and
     * updateNetWorkProduct. It can hold entries with count 0 after a minus click, and these are
     * sent on done like any other entry.
     */
    private HashMap<String, Integer> mCacheCount;
    
    /**
     * The map is created here so it exists before onCreateFragmentView calls getBundleData, which
     * clears and refills it.
     */
    public CinemaProductList(){
        mCacheCount = new HashMap<String, Integer>();
    }
    @Override
    protected View onCreateFragmentView(LayoutInflater inflater,
            ViewGroup container, Bundle savedInstanceState) {
    	// Counts are rebuilt first so that rows bound later already show the existing order
    	// quantities.
    	getBundleData();
        View rootView = inflater.inflate(R.layout.cinema_fragment_cinema_product, null);
        ImageButton leftBtn=(ImageButton)rootView.findViewById(R.id.title_bar_left_btn);
        mTitleTV=(TextView)rootView.findViewById(R.id.title_bar_title);
        mDoneBtn = (Button)rootView.findViewById(R.id.btn_fragment_cinema_product_done);
        
        leftBtn.setVisibility(View.VISIBLE); 
        mTitleTV.setText(getString(R.string.cinema_cinema_product_title));
        leftBtn.setOnClickListener(CinemaProductList.this);
        mDoneBtn.setOnClickListener(this);
        
        mPullToRefreshWidget = (RefreshableListView)rootView.findViewById(R.id.refreshable_list);

        // Paging and pull-to-refresh are turned off, so the whole list comes from one query capped
        // at MAX_SIZE rows.
        mPageSize = MAX_SIZE;
        mRefreshMode = PullToRefreshBase.Mode.DISABLED;
        mPullToRefreshWidget.setMode(mRefreshMode);
        
        mListView = mPullToRefreshWidget.getRefreshableView();

        // The adapter starts with no cursor, so no rows appear until a cursor is supplied to it.
        mAdapter = new ProductAdapter(getActivity(), null, false);
        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener(this);
        return rootView;
    }

    @Override
    public void onResume() {
        MobclickAgent.onPageStart(getClass().getSimpleName());
        MobclickAgent.onResume(getActivity());
        super.onResume();
    }

    @Override
    public void onPause() {
        MobclickAgent.onPageEnd(getClass().getSimpleName());
        MobclickAgent.onPause(getActivity());
        super.onPause();
    }

    /**
     * Builds one of two provider queries. The initial one filters by the remote model's cinema id
     * and a fixed source value, with no projection or sort. Later ones use PROJECTIONS with no
     * filter.
     */
    @Override
    protected void loadData(boolean initial, boolean loadNext, boolean reset,
                            boolean useCacheOnly) {
        // paging is disabled, so the load-next flag is always passed as false
        if(initial){
            StringBuffer selectClause = new StringBuffer();
            
            selectClause.append("cinemaid");
            selectClause.append(" =? AND ");
            selectClause.append("source");
            selectClause.append(" =? ");

            // Bound in order to the two placeholders of the clause built above.
            String[] selectArgs = new String[] {
            		CinemaGlobal.getInst().mRemoteModel.getCinemaId(),
                    "3"
            };

            query(initial, false, reset,
            	WanhuiCinemaProvider.getUri(CinemaProductModel.class, false),
            	null,
                selectClause.toString(),
                selectArgs,
                null);
        }else{
            StringBuffer selectClause = new StringBuffer();
            
            String[] selectArgs = null;
            // The LIMIT and OFFSET are appended to the sort order string so they reach the
            // provider's query. With mPageSize 100 the string is "_id ASC LIMIT 100 OFFSET 0".
            StringBuffer sortOrder = new StringBuffer();
            
            sortOrder.append("_id");
            sortOrder.append(" ASC");
            sortOrder.append(" LIMIT ");
            sortOrder.append(Integer.toString(mPageSize));
            sortOrder.append(" OFFSET ");
            sortOrder.append(0);
            query(initial, false, reset,
            	WanhuiCinemaProvider.getUri(CinemaProductModel.class,
            			false, useCacheOnly),
            	PROJECTIONS,
                selectClause.toString(),
                selectArgs,
                sortOrder.toString());
        }
    }
    
    /**
     * Done commits the counts. The title bar back button asks the activity to switch back to its
     * ticket stub fragment without sending them.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_fragment_cinema_product_done) {
            updateNetWorkProduct();
        } else if (id == R.id.title_bar_left_btn) {
            ((TicketStub) getActivity()).toTicketStubFragment();
        }
    }
    
    /**
     * Sends the order change to the activity. The old list is the keys of the activity's product
     * order map, empty when the map is null or empty. The new id and count lists are parallel,
     * built by walking mCacheCount once so position i in each refers to the same product, and both
     * stay null when mCacheCount is empty.
     */
    private void updateNetWorkProduct(){
        
        TicketStub mActivity = (TicketStub)getActivity();
        Map<String, CinemaProductOrderDetail> map = mActivity.mTradeProcessManager.mProductOrderMap;
        
        List<String> oldProductIdList = new ArrayList<String>();

        if(map !=null && map.size() > 0){
            Set<String> productIdSet = map.keySet();
            for(String str : productIdSet){
                oldProductIdList.add(str);
            }
        }
        
        List<String> newProductIdList = null;
        List<Integer> newProductNumList = null;
        if(mCacheCount != null && mCacheCount.size() >0){
            newProductIdList = new ArrayList<String>();
            newProductNumList = new ArrayList<Integer>();
            Set<String> productIdSet = mCacheCount.keySet();
            for(String str : productIdSet){
                newProductIdList.add(str);
                newProductNumList.add(mCacheCount.get(str));
            }
        }
        
        mActivity.updateProducts(oldProductIdList, newProductIdList, newProductNumList, true);
    }
    
    /**
     * Caches a row's child views and the product it currently shows. It is stored as the row
     * view's tag, so bindView only works on views made by newView.
     */
    private static class ViewHolder {

        ImageView mPhotoView;

        TextView mNameView;

        TextView mDescriptionView;

        TextView mTvDiscountPrice;

        TextView mCountView;

        ImageView mDecIV;

        ImageView mAddIV;
        
        TextView mTvProductOriginalPrice;
        
        ImageView mTipIV;
        
        ImageView mIvSlashLine;
        
        /**
         * Set on every bind, so a recycled row always carries the id of the product it displays
         * now.
         */
        String mProductId;
        
        int mFlag;

        /**
         * Looks up every child once and attaches the holder to the view with setTag, sparing
         * repeated findViewById calls when rows are recycled.
         */
        public static ViewHolder findAndCacheView(View view) {

            ViewHolder holder = new ViewHolder();

            holder.mPhotoView = (ImageView)view.findViewById(R.id.iv_listitem_product_photo);
            holder.mNameView = (TextView)view.findViewById(R.id.tv_listitem_product_name);
            holder.mDescriptionView = (TextView)view.findViewById(R.id.tv_listitem_product_description);
            holder.mTvDiscountPrice = (TextView)view.findViewById(R.id.tv_listitem_product_discount_price);
            holder.mCountView = (TextView)view.findViewById(R.id.tv_listitem_product_count);
            holder.mDecIV = (ImageView)view.findViewById(R.id.btn_listitem_product_dec);
            holder.mAddIV = (ImageView)view.findViewById(R.id.btn_listitem_product_add);
            holder.mTvProductOriginalPrice = (TextView)view.findViewById(R.id.tv_product_item_original_price);
            holder.mTipIV = (ImageView)view.findViewById(R.id.iv_product_item_tip);
            holder.mIvSlashLine = (ImageView)view.findViewById(R.id.iv_product_item_slash_line);
            
            view.setTag(holder);

            return holder;
        }
    }

    class ProductAdapter extends PageCursorAdapter {

        private final LayoutInflater mInflater;

        private final DisplayImageOptions mImageDisplayOptions;
        
        private static final String ZERO = "0";

        public ProductAdapter(Context context, Cursor cursor,
                boolean autoRequery) {
            super(context, cursor, autoRequery);
            mInflater = LayoutInflater.from(context);
            mImageDisplayOptions = CinemaGlobal.getInst()
                    .getDisplayImageOptions(
                    		R.drawable.default_photo_small_layer);
        }

        @Override
        public View newView(Context context, PageCursor cursor,
                ViewGroup parent) {
            View view = mInflater
                    .inflate(
                    		R.layout.cinema_listitem_product,
                            null);
            ViewHolder.findAndCacheView(view);
            return view;
        }

        /**
         * Fills a recycled row from the cursor: photo, name, description (hidden when empty),
         * prices, count controls, tip icon and strike line. It then rebinds the click listeners so
         * they act on this holder.
         */
        @Override
        public void bindView(View view, Context context, PageCursor cursor) {
            
            final ViewHolder holder = (ViewHolder)view.getTag();

            holder.mProductId = cursor.getString(mProductIdColumnIndex);

            ImageLoader.getInstance().displayImage(
                    ImageModelUtil.getImageUrl(cursor
                            .getString(mProductPhotoColumnIndex),
                            ImageModelUtil.PictureScale.SMALL), holder.mPhotoView,
                    mImageDisplayOptions);

            holder.mNameView.setText(cursor
                    .getString(mProductNameColumnIndex));

            String productDescription = cursor.getString(mProductDescriptionColumnIndex);
            holder.mDescriptionView.setText(productDescription);
            if(TextUtils.isEmpty(productDescription)) {
                holder.mDescriptionView.setVisibility(View.GONE);
            } else {
                holder.mDescriptionView.setVisibility(View.VISIBLE);
            }
            int disPrice = cursor.getInt(mProductDiscountPriceColumnIndex);
            int originalPrice = cursor.getInt(mProductPriceColumnIndex);
            // The discount price is converted to a whole number of yuan, while the original price
            // goes through the yuan-string formatter, so the two may be shown with different
            // precision.
            holder.mTvDiscountPrice.setText(Integer.toString(AmountUtils.toYuan(disPrice))); 
            holder.mTvProductOriginalPrice.setText(AmountUtils.formFenToYuan(getString(R.string.cinema_yuan), originalPrice));
            
            // A product missing from the map shows 0 with a disabled minus icon and an enabled
            // plus icon. A stored count of 0 or less is shown as 0 in the same disabled style. A
            // count of 10 or more disables the plus icon.
            if(mCacheCount.containsKey(holder.mProductId)){
                
                int count =  mCacheCount.get(holder.mProductId);
                
                if(count > 0){
                    holder.mDecIV.setImageResource(R.drawable.cinema_icon_product_mins);
                    holder.mCountView.setBackgroundResource(R.drawable.cinema_icon_product_listitem_edit_view_bg);
                    holder.mCountView.setTextColor(getResources().getColor(R.color.cinema_color5));
                }else{
                    count = 0;
                    holder.mDecIV.setImageResource(R.drawable.cinema_icon_product_list_mins_null);
                    holder.mCountView.setBackgroundResource(R.drawable.cinema_icon_product_list_edit_view_null_bg);
                    holder.mCountView.setTextColor(getResources().getColor(R.color.cinema_color4));
                }
                if(count < PRODUCT_MAX_COUNT){
                    holder.mAddIV.setImageResource(R.drawable.cinema_icon_product_plus);
                }else{
                    holder.mAddIV.setImageResource(R.drawable.cinema_icon_product_list_add_null);
                }
                
                holder.mCountView.setText(Integer.toString(count));
            }else{
                holder.mDecIV.setImageResource(R.drawable.cinema_icon_product_list_mins_null);
                holder.mAddIV.setImageResource(R.drawable.cinema_icon_product_plus);
                holder.mCountView.setBackgroundResource(R.drawable.cinema_icon_product_list_edit_view_null_bg);
                holder.mCountView.setTextColor(getResources().getColor(R.color.cinema_color4));
                holder.mCountView.setText(ZERO);
            }
            
            // Flag 0 hides the tip icon. Any other value is kept visible and passed as the
            // drawable level, so the flag chooses which level of the tip drawable is shown.
            holder.mFlag = cursor.getInt(mProductFlagColumnIndex);
            if(holder.mFlag == 0){
                holder.mTipIV.setVisibility(View.GONE);
            }else{
                holder.mTipIV.setVisibility(View.VISIBLE);
                holder.mTipIV.setImageLevel(holder.mFlag);
            }
            
            // The original price and its slash line are only shown when they are higher than the
            // discount price. INVISIBLE keeps their layout space, so rows stay aligned.
            if(originalPrice <= disPrice){
                holder.mTvProductOriginalPrice.setVisibility(View.INVISIBLE);
                holder.mIvSlashLine.setVisibility(View.INVISIBLE);
            }else{
                holder.mTvProductOriginalPrice.setVisibility(View.VISIBLE);  
                holder.mIvSlashLine.setVisibility(View.VISIBLE);
            }

            setListener(holder);
        }
        
        /**
         * The listeners capture the holder and read holder.mProductId only when clicked, so a
         * recycled row changes the count of the product bound to it last. Each one updates
         * mCacheCount and the row's views in place, without requerying.
         */
        private void setListener(final ViewHolder holder){
            
            holder.mAddIV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    
                    // Increments from the stored count, or from 0. For example, 9 becomes 10: it
                    // is stored and the plus icon is disabled. 10 becomes 11: it exceeds the cap,
                    // so nothing is stored and the text stays 10.
                    int countNum = 0;
                    if(mCacheCount.containsKey(holder.mProductId)){
                        countNum = mCacheCount.get(holder.mProductId);
                    }
                    
                    countNum++;
                    
                    if(countNum >= 1){
                        holder.mDecIV.setImageResource(R.drawable.cinema_icon_product_mins);
                        holder.mCountView.setBackgroundResource(R.drawable.cinema_icon_product_listitem_edit_view_bg);
                        holder.mCountView.setTextColor(getResources().getColor(R.color.cinema_color5));
                    }
                    
                    if(countNum <= PRODUCT_MAX_COUNT){
                        
                        if(countNum == PRODUCT_MAX_COUNT){
                            holder.mAddIV.setImageResource(R.drawable.cinema_icon_product_list_add_null);
                        }
                        mCacheCount.put(holder.mProductId, countNum);
                        holder.mCountView.setText(Integer.toString(countNum));
                    } 
                }
            }
            );
            
            holder.mDecIV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Decrements from the stored count, or from 0, and clamps at 0. For example, 0
                    // becomes -1, which is clamped and stored as 0, adding an entry even for an
                    // untouched product. 10 becomes 9, which re-enables the plus icon.
                    int countNum = 0;
                    if(mCacheCount.containsKey(holder.mProductId)){
                        countNum = mCacheCount.get(holder.mProductId);
                    }
                    
                    countNum--;
                    
                    if(countNum <= 0){
                        holder.mDecIV.setImageResource(R.drawable.cinema_icon_product_list_mins_null);
                        holder.mCountView.setBackgroundResource(R.drawable.cinema_icon_product_list_edit_view_null_bg);
                        holder.mCountView.setTextColor(getResources().getColor(R.color.cinema_color4));
                        countNum = 0;
                    }
                    
                    if(countNum < PRODUCT_MAX_COUNT){
                        holder.mAddIV.setImageResource(R.drawable.cinema_icon_product_plus);
                    }
                    
                    mCacheCount.put(holder.mProductId, countNum);
                    holder.mCountView.setText(Integer.toString(countNum));
                    
                }
            }
            );
        }
    }
    
    @Override
    public void onItemClick(AdapterView<?> listView, View convertView,
            int position, long id) {
    }
    
    /**
     * Packs parallel product id and count lists into a Bundle under the two extra keys declared at
     * the top, pairing ids with counts by position.
     */
    public static Bundle buildIntent(
            ArrayList<String> productIdList,
            ArrayList<Integer> productCountList){
        
        Bundle intent = new Bundle();
        intent.putStringArrayList(INTENT_EXTRA_PRODUCT_ID_LIST, productIdList);
        intent.putIntegerArrayList(INTENT_EXTRA_PRODUCT_COUNT_LIST, productCountList);
        return intent;
    }
    
    /**
     * Rebuilds mCacheCount from the activity's product order map, adding 1 for each order detail
     * under its product id. Two details that share a product id give that id a count of 2. It
     * casts the host to TicketStub, so the fragment must be attached to that activity.
     */
    public void getBundleData(){
        TicketStub mActivity = (TicketStub)getActivity();
        mCacheCount.clear();
        Map<String, CinemaProductOrderDetail> map = 
                mActivity.mTradeProcessManager.mProductOrderMap;
        if(map != null && map.size() != 0){
            Set<String> productSet = map.keySet();
            for(String temp : productSet){
                CinemaProductOrderDetail productDetail = map.get(temp);
                if(mCacheCount.containsKey(productDetail.getProductId())){
                    mCacheCount.put(productDetail.getProductId(),
                                    mCacheCount.get(productDetail.getProductId()) + 1);
                }else{
                    mCacheCount.put(productDetail.getProductId(), 1);
                }
            }
        }
        
    }

}
