/*
 * Shows a paged, pull-to-refresh, multi-column list of one store's dishes, loaded through the base
 * fragment's query() as either a remote request or a paged local read. onCreateFragmentView takes
 * the store and category ids from the fragment arguments and wires up the adapter and click
 * listener. loadData then picks the query form from the force flag and the category, and
 * updateDishesCategory swaps both ids and reloads from the first page. DishesAdapter binds rows by
 * fixed column positions into a ViewHolder kept as each item view's tag, and onItemClick reads
 * that holder to open the photo viewer.
 */
package com.mirero.app.wanhui.food.fragment;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mirero.app.wanhui.R;
import com.mirero.app.wanhui.assist.BigPhoto;
import com.mirero.app.wanhui.food.AbstractDishes;
import com.mirero.app.wanhui.fragment.BaseListModelFragment;
import com.mirero.app.wanhui.model.DataProvider;
import com.mirero.app.wanhui.model.Global;
import com.mirero.app.wanhui.model.util.PictureUtils;
import com.mirero.app.wanhui.utils.PriceUtil;
import com.mirero.sdk.adapter.PageCursor;
import com.mirero.sdk.adapter.PageCursorAdapter;
import com.mirero.sdk.image.loader.DisplayImageOptions;
import com.mirero.sdk.image.loader.ImageLoader;
import com.mirero.sdk.model.AbstractModel;
import com.mirero.sdk.model.ModelResponse;
import com.mirero.uicomp.multicolumn.InternalAdapterView;
import com.mirero.uicomp.multicolumn.MultiColumnListView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.mirero.uicomp.widget.refreshable.RefreshableMultiColumnListView;
import com.mirero.uicomp.widget.squareimage.SquareImage;

import java.util.ArrayList;

public abstract class AbstractDishesList<U extends ModelResponse> extends BaseListModelFragment<MultiColumnListView, U> implements AbstractDishes.DishesCategoryImpl, InternalAdapterView.OnItemClickListener {
	
	protected LayoutInflater mInflater;
	
	/**
	 * Filled from the all-lower-case "storeid" argument and later by updateDishesCategory; it is
	 * the first selection argument in every query form.
	 */
	private String mStoreId;
	/**
	 * A value of 0, which is also what getInt returns when the argument is absent, sends unforced
	 * loads to the local StoreId query instead of the remote one.
	 */
	private int mCategoryId;

	/**
	 * The projection is for the specific column in local db
	 * The order of the projection should be strictly obeyed!!!
	 */
	private static final String[] PROJECTIONS = { "_id",
		"Name",
		"Price",
		"Photo",
		"CreateTime"};
	
	/**
	 * The index of the column in the projection, base-0
	 * Make sure it has identical order with "PROJECTIONS"
	 */
	private final int mNameColumnIndex = 1;
	private final int mPriceColumnIndex = 2;
	private final int mPhotoColumnIndex = 3;
	private final int mCreateTimeColumnIndex = 4;
	
	/**
	 * Supplies the model whose provider URIs loadData builds on both the remote and the local
	 * paths.
	 */
	protected abstract Class<? extends AbstractModel> getModelClass();
	
	@Override
	protected View onCreateFragmentView(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState) {
		
		mInflater = inflater;
		// One value serves as the remote "num" argument and as the LIMIT of local reads, so a page
		// is 20 rows either way.
		mPageSize = 20;
        mRefreshMode = PullToRefreshBase.Mode.BOTH;
        
        // Arguments must be set before the view is created; a missing bundle makes the next line
        // throw.
        Bundle mBundle = getArguments();
        mStoreId = mBundle.getString("storeid");
        mCategoryId = mBundle.getInt("categoryId");
        
		/**
         * Get mPullToRefreshWidget widget view from layout
         */
        mPullToRefreshWidget = (RefreshableMultiColumnListView) inflater.inflate(R.layout.fragment_dishes_list, null);
        mPullToRefreshWidget.setMode(mRefreshMode);

        /**
         * Init adapter
         */
       mAdapter = new DishesAdapter(getActivity(), null, false);
        
        /**
         * Get actual listview from mPullToRefreshWidget
         */
       MultiColumnListView mListView = mPullToRefreshWidget.getRefreshableView();

        // Show loading view & Empty view
        View mLoadingView = inflater.inflate(R.layout.list_empty_view, null);
        // This header never gets a ViewHolder tag, which is why onItemClick checks the tag for
        // null.
        mListView.addHeaderView(mLoadingView);

        /**
         * Set an empty drawable
         */
        mListView.setSelector(new ColorDrawable(0));
        
        mListView.setAdapter(mAdapter);
        
        mListView.setOnItemClickListener(this);

        return mPullToRefreshWidget;
	}
	
	@Override
	public void handleProviderResponse(U resp) {
	    // The empty view is created on the first response only, rooted at the window's decor view,
	    // before the base class handles the data.
	    if( mEmptyView == null) super.onCreateEmptyView(mInflater, getActivity().getWindow().getDecorView());
		super.handleProviderResponse(resp);
	}
	
	@Override
	protected int getCreateTimeColumnIndex() {
		return mCreateTimeColumnIndex;
	}
	
	@Override
	protected void loadData(boolean isForce, boolean isLoadMore,
			boolean isBackground, boolean fetchOnlyFromLocal) {
		
        // Load-more continues after the rows already shown; for example, two loaded pages of 20
        // give offset 40.
        int offsetPosition = 0;
        if (isLoadMore) {
            // Only for "loadMore", we need to increase offset position
            offsetPosition = mAdapter.getCount();
        }
        
        // Forced loads and any nonzero category pass request parameters (sid, mcid, start, num) as
        // selection arguments, in that order.
        if( isForce || mCategoryId != 0 ) {
        	StringBuffer stringBuffer = new StringBuffer();
        	stringBuffer.append("sid");
            stringBuffer.append(" =? AND ");
            stringBuffer.append("mcid");
            stringBuffer.append(" =? AND ");
            stringBuffer.append("start");
            stringBuffer.append(" =? AND ");
            stringBuffer.append("num");
            stringBuffer.append(" =?");

            String[] selectionArgs = new String[] { mStoreId,
            										Integer.toString(mCategoryId),
            										Integer.toString(offsetPosition),
            										Integer.toString(mPageSize)};
            
            // With a category chosen, the remote URI is queried unforced and without a projection,
            // whatever isForce says.
            if ( mCategoryId != 0 ) {
            	query(false, 
        				  isLoadMore, 
        				  isBackground,
        				  DataProvider.getRemoteUri(getModelClass(), isLoadMore), 
        				  PROJECTIONS,
        				  stringBuffer.toString(), 
        				  selectionArgs, 
        				  null);
            } else {
            	// Reached only when forced with category 0: the same four parameters go to the
            	// plain provider URI with the caller's force flag.
            	query(isForce, 
            				  isLoadMore, 
            				  isBackground,
            				  DataProvider.getUri(getModelClass(), isLoadMore), 
            				  null,
            				  stringBuffer.toString(), 
            				  selectionArgs, 
            				  null);
            }
        } else {
        	
        	//[Start] parameters for sort
            StringBuffer sortBuffer = new StringBuffer();
            // Paging is folded into the sort string, for example "_id ASC LIMIT 20 OFFSET 40" for
            // the third page.
            sortBuffer.append("_id");
            sortBuffer.append(" ASC");
            sortBuffer.append(" LIMIT ");
            sortBuffer.append(Integer.toString(mPageSize));
            sortBuffer.append(" OFFSET ");
            sortBuffer.append(offsetPosition);
            //[end]
        	
        	StringBuffer stringBuffer = new StringBuffer();
        	// Unforced loads with category 0 read only this store's cached rows; the category is
        	// not part of the filter.
        	stringBuffer.append("StoreId");
            stringBuffer.append(" =?");

            String[] selectionArgs = new String[] { mStoreId};
            
	        // Only this path passes fetchOnlyFromLocal and asks for PROJECTIONS, whose order the
	        // column indices depend on.
	        query(isForce,
	        		  isLoadMore, 
	        		  isBackground, 
	        		  DataProvider.getUri(getModelClass(), isLoadMore, fetchOnlyFromLocal),
	        		  PROJECTIONS, 
	        		  stringBuffer.toString(), 
	        		  selectionArgs, 
	        		  sortBuffer.toString());
        }
		
	}
	
	@Override
	public void updateDishesCategory(String storeId, int categoryId) {
		mStoreId = storeId; 
		mCategoryId = categoryId;
		
		fakeRefresh(PullToRefreshBase.Mode.PULL_DOWN_TO_REFRESH);
		// Not forced and at offset 0, so a nonzero category goes to the remote URI and category 0
		// reads the store's local rows.
		loadData(false,
        		  false,
          		  false,
          		  false);
	}

	//[Start] adapter
	class DishesAdapter extends PageCursorAdapter {

		private final LayoutInflater mInflater;
		
		private final DisplayImageOptions mImageDisplayOptions;

		public DishesAdapter(Context context, Cursor c, boolean autoRequery) {
			super(context, c, autoRequery);
			mInflater = LayoutInflater.from(context);
			mImageDisplayOptions = Global.getInst().mDefaultRoundSmallDisplayOptions;
		}

		@Override
		public View newView(Context context, PageCursor cursor, ViewGroup parent) {
			// Inflate the item and cache its widgets in a ViewHolder
			View view = mInflater.inflate(R.layout.listitem_dishes, null);
			// bindView casts the tag without a check, so every item view must come from newView.
			ViewHolder.findAndCacheViews(view);
			
			return view;
		}

		@Override
		public void bindView(View view, Context context, PageCursor cursor) {
			
			ViewHolder holder = (ViewHolder)view.getTag();
			
            // The raw photo column is parsed once for the thumbnail URL and again below for the
            // big-photo list.
            PictureUtils.NetPicture lNetPicture = new PictureUtils.NetPicture(cursor.getString(mPhotoColumnIndex));
			ImageLoader.getInstance().displayImage(lNetPicture.getUrl(5), holder.mPhoto, mImageDisplayOptions);

			// Keeping the list on the holder lets onItemClick open the viewer without going back
			// to the cursor.
			holder.mBigPhotoList = PictureUtils.unBoxing(cursor.getString(mPhotoColumnIndex), 3);
			
			holder.mName.setText(cursor.getString(mNameColumnIndex));
			
			int lPrice = cursor.getInt(mPriceColumnIndex);
			// A stored price of 0 shows the unknown-price text rather than a formatted value.
			if ( lPrice == 0 ) {
				holder.mPrice.setText(R.string.price_unknown);
            } else {
            	holder.mPrice.setText(PriceUtil.priceDescription(
            							2, 
            							cursor.getInt(mPriceColumnIndex)));
            }

		}
		
	}
	//[End] adapter
	
	//[Start] holder
	private static class ViewHolder {
		SquareImage mPhoto;
		TextView mName;
		TextView mPrice;
		/**
		 * Not set by findAndCacheViews; bindView refreshes it on each bind, so it always matches
		 * the row shown.
		 */
		ArrayList<String> mBigPhotoList;

		public static ViewHolder findAndCacheViews(View view) {
			ViewHolder viewHolder = new ViewHolder();
			viewHolder.mPhoto = (SquareImage)view.findViewById(R.id.iv_takeaway_category_photo);
			viewHolder.mName = (TextView)view.findViewById(R.id.tv_repast_takeaway_menu_name);
			viewHolder.mPrice = (TextView)view.findViewById(R.id.tv_repast_takeaway_menu_price);
			view.setTag(viewHolder);
			return viewHolder;
		}
		
	}
	//[End] holder

	@Override
	public void onItemClick(InternalAdapterView<?> parent, View view, int position, long id) {
		ViewHolder viewHolder = (ViewHolder)view.getTag();
		if ( viewHolder != null ) {
			// The subclass hook fires before the viewer starts.
			onAdClickEvent();
			// The intent is built from the name shown in the row and its cached photo list, with 0
			// as the last argument.
			Intent intent = BigPhoto.buildIntent(getActivity(), 
					viewHolder.mName.getText().toString(), 
					viewHolder.mBigPhotoList,
					0);
			
			startActivity(intent);	
		}
	}
	
	/**
	 * Runs on each click on a dish row, before the photo viewer is launched.
	 */
	protected abstract void onAdClickEvent();
}
