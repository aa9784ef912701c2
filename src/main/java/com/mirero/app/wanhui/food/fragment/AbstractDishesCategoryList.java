/*
 * Shows the dish categories of one store as a single-choice list and tells the host activity,
 * which must be an AbstractDishes, which category to show. The storeid and typedishes arguments
 * are read at view creation and used by loadData, which builds either a four-argument update query
 * or a local query by StoreId sorted by CategoryId with LIMIT and OFFSET. When data arrives,
 * OnDataReady selects the first category and calls setupDishes. After that, a click on a category
 * checkbox changes mCurrentCategoryId, redraws the list so only that row is checked, and calls
 * refreshDishes. The resource getters give the messages for network, database, API and empty-data
 * states.
 */
package com.mirero.app.wanhui.food.fragment;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.mirero.app.wanhui.R;
import com.mirero.app.wanhui.food.AbstractDishes;
import com.mirero.app.wanhui.model.DataProvider;
import com.mirero.app.wanhui.widget.LoadingDialog;
import com.mirero.sdk.adapter.PageCursor;
import com.mirero.sdk.adapter.PageCursorAdapter;
import com.mirero.sdk.model.AbstractModel;
import com.mirero.sdk.model.ModelResponse;
import com.mirero.uicomp.fragment.ListAbstractModelFragment;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.RefreshableListView;

/**
 * 菜品分类列表
 *
 */
public abstract class AbstractDishesCategoryList<U extends ModelResponse> extends
		ListAbstractModelFragment<U> implements View.OnClickListener,ModelResponse.ModelResponseResourceHandler {

	private static final String[] PROJECTIONS = {
		"_id",
		"CategoryId",
		"Name",
		"Count",
		"CreateTime",
	};
	
	/**
	 * Indices count from zero into PROJECTIONS: 1 is CategoryId, 2 is Name, 3 is Count and 4 is
	 * CreateTime.
	 */
	private final int mCategoryIdColumnIndex = 1;
	private final int mNameColumnIndex = 2;
	private final int mCountColumnIndex = 3;
	private final int mCreateTimeColumnIndex = 4;
	
	private RefreshableListView mPullToRefreshWidget;

	private String mStoreId;
	
	/**
	 * Id of the selected category; it is 0 until OnDataReady takes the first row, and bindView
	 * checks the rows whose id matches it.
	 */
	private int mCurrentCategoryId;
	
	private LoadingDialog mLoadingDialog;
	
	private CategoryAdapter mAdapter;
	
	private int mType;

	/**
	 * 创建DishesCategoryList
	 * @param inflater LayoutInflater
	 * @param container ViewGroup
	 * @param savedInstanceState Bundle
	 */
	@Override
	protected View onCreateFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Integer.MAX_VALUE makes the whole category list a single page, so loadData's LIMIT is
		// 2147483647.
		mPageSize = Integer.MAX_VALUE;
		mCurrentCategoryId = 0;
		// Registers this fragment as the source of the error and empty-state strings and images
		// below.
		setResponseResourceHandler(this);
		// The arguments bundle must be set or this line throws; a missing storeid gives a null
		// store id, and a missing typedishes gives type 0.
		Bundle bundle = getArguments();
		mStoreId = bundle.getString("storeid");
		mType = bundle.getInt("typedishes");
		View view = inflater.inflate(R.layout.fragment_dishes_category, null);
		mLoadingDialog = new LoadingDialog(getActivity());
		mPullToRefreshWidget = (RefreshableListView)view.findViewById(R.id.refreshable_list);
		mPullToRefreshWidget.setMode(PullToRefreshBase.Mode.DISABLED);
		mAdapter = new CategoryAdapter(getActivity(), null, false);
		// The same adapter is handed to the base class through mCursorAdapterImpl and is also set
		// on the list.
		mCursorAdapterImpl = mAdapter;
        ListView listView = mPullToRefreshWidget.getRefreshableView();
        listView.setSelector(new ColorDrawable(Color.TRANSPARENT));//去除ListView点击效果
    	listView.setAdapter(mAdapter);
        return view;
	}
	
	@Override
	protected void onCreateEmptyView(LayoutInflater inflater, View fragmentRootView) {
		// Empty-view widgets come from the activity window rather than fragmentRootView, and super
		// is not called, so the host layout must contain these three ids.
		Window window = getActivity().getWindow();
		View root = window.getDecorView();
		mEmptyView = root.findViewById(R.id.rl_empty_view);
		mEmptyImageView = (ImageView)root.findViewById(R.id.iv_detail_empty_view);
		mEmptyTextView = (TextView)root.findViewById(R.id.tv_detail_empty_view);
	}
	
	@Override
	protected void loadingRefreshStart() {
		// The loading dialog is shown when a refresh starts and dismissed in loadingFinish.
		mLoadingDialog.show();
	}

	@Override
	protected void loadingFinish() {
		mLoadingDialog.dismiss();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Dismissed only if still showing, so a view destroyed in the middle of a load does not
		// leave the dialog on screen.
		if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
			mLoadingDialog.dismiss();
		}
	}

	/**
	 * adapter
	 *
	 */
	class CategoryAdapter extends PageCursorAdapter {
		private final LayoutInflater mInflater;

		public CategoryAdapter(Context context, Cursor c, boolean autoRequery) {
			super(context, c, autoRequery);
			mInflater = LayoutInflater.from(context);
		}
		
		@Override
		public View newView(Context context, PageCursor cursor, ViewGroup parent) {
			final View convertView = mInflater.inflate(R.layout.listitem_dishes_category, null);
			ViewHolder.findAndCacheViews(convertView);
			return convertView;
		}

		@Override
		public void bindView(View view, Context context, PageCursor cursor) {
			ViewHolder viewHolder = (ViewHolder)view.getTag();
			viewHolder.mCategoryId = cursor.getInt(mCategoryIdColumnIndex);
			// The category name and its dish count are formatted into the dishes_category string.
			viewHolder.mCategoryNameView.setText(getString(R.string.dishes_category,cursor.getString(mNameColumnIndex),cursor.getInt(mCountColumnIndex)));
			// The checked state is set both ways on every bind because recycled rows keep their
			// previous state.
			if (viewHolder.mCategoryId == mCurrentCategoryId) {
				viewHolder.mCategoryNameView.setChecked(true);
			} else {
				viewHolder.mCategoryNameView.setChecked(false);
			}
			// The category id is boxed onto the checkbox's own tag, since the row view's tag
			// already holds the ViewHolder, and onClick unboxes it.
			viewHolder.mCategoryNameView.setTag(viewHolder.mCategoryId);
			viewHolder.mCategoryNameView.setOnClickListener(AbstractDishesCategoryList.this);
		}
	}

	/**
	 * ViewHolder
	 */
	private static class ViewHolder {
		CheckBox mCategoryNameView;
		int mCategoryId;
		
		public static ViewHolder findAndCacheViews(View view) {
			ViewHolder viewHolder = new ViewHolder();
			viewHolder.mCategoryNameView = (CheckBox)view.findViewById(R.id.btn_category_name);
			view.setTag(viewHolder);
			return viewHolder;
		}
	}

	@Override
	protected int getCreateTimeColumnIndex() {
		return mCreateTimeColumnIndex;
	}
	
	@Override
	protected void OnDataReady(Cursor cursor) {
		// Data that arrives after the activity is gone or finishing is dropped.
		if (getActivity() == null || getActivity().isFinishing()) {
			return;
		}
		// A null or empty cursor leaves mCurrentCategoryId unchanged and skips setupDishes.
		if (cursor != null && cursor.moveToFirst()) {
			mCurrentCategoryId = cursor.getInt(mCategoryIdColumnIndex);
			AbstractDishes dishesList = (AbstractDishes)getActivity();
			dishesList.setupDishes(mCurrentCategoryId);
		}
	}

	@Override
	protected void loadData(boolean update, boolean loadMore, boolean reinitial,
							boolean fetchOnlyFromLocal) {
		// Loading more starts after the rows already in the adapter; any other load starts at 0.
		int offset = 0;
        if (loadMore) {
            offset = mAdapter.getCount();
        }
		
        // The update path passes store id, type, offset and page size as four selection arguments,
        // with no projection or sort order, to the URI returned by getUri(model, loadMore).
        if (update) {
        	StringBuffer selection = new StringBuffer();
    		selection.append("sid");
    		selection.append(" =? AND ");
    		selection.append("type");
    		selection.append(" =? AND ");
    		selection.append("start");
    		selection.append(" =? AND ");
    		selection.append("num");
    		selection.append(" =?");

    		String[] selectionArgs = {
    				mStoreId, Integer.toString(mType),
    				Integer.toString(offset), Integer.toString(mPageSize)
        	};
    		query(update, loadMore, reinitial, DataProvider.getUri(getModelClass(), loadMore), null,
            		selection.toString(), selectionArgs, null);
        } else {
        	// The local path filters by StoreId and appends paging to the sort order; with offset
        	// 0 this gives "CategoryId ASC LIMIT 2147483647 OFFSET 0".
        	StringBuffer selection = new StringBuffer();
        	selection.append("StoreId");
        	selection.append(" =?");

        	String[] selectionArgs = {
            	mStoreId
        	};
            
        	StringBuffer sortOrder = new StringBuffer();
        	sortOrder.append("CategoryId");
        	sortOrder.append(" ASC");
        	sortOrder.append(" LIMIT ");
        	sortOrder.append(Integer.toString(mPageSize));
        	sortOrder.append(" OFFSET ");
        	sortOrder.append(offset);

        	query(update, loadMore, reinitial, DataProvider.getUri(getModelClass(), loadMore, fetchOnlyFromLocal), PROJECTIONS,
        		selection.toString(), selectionArgs, sortOrder.toString());
        }
        
	}
	
	/**
     * 返回查询数据的访问URI对应的Model类
     */
    protected abstract Class<? extends AbstractModel> getModelClass();

	@Override
	public int getNetworkUnavailableStringResource() {
		return R.string.errcode_network_load_data_failure;
	}

	@Override
	public int getNetworkUnavailableImageResource() {
		// Each image getter returns 0 in place of a drawable id.
		return 0;
	}

	@Override
	public int getDatabaseIOErrorStringResource() {
		return R.string.errcode_network_load_data_failure;
	}

	@Override
	public int getDatabaseIOErrorImageResource() {
		return 0;
	}

	@Override
	public int getNoDataStringResource() {
		return R.string.errcode_network_no_data;
	}

	@Override
	public int getNoDataImageResource() {
		return 0;
	}

	@Override
	public int getNoMoreDataStringResource() {
		// The no-data and no-more-data states share the same message.
		return R.string.errcode_network_no_data;
	}
	
	@Override
	public int getAPIErrorImageResource() {
		return 0;
	}

	@Override
	public int getAPIErrorStringResource() {
		return R.string.errcode_network_load_data_failure;
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		switch (id) {
			case R.id.btn_category_name:
				AbstractDishes dishesList = (AbstractDishes)getActivity();
				if (dishesList == null || dishesList.isFinishing()) {
					break;
				}
				CheckBox check = (CheckBox)v;
				// A click on a checkbox has already toggled it, so it is forced back to checked
				// and tapping the selected category cannot clear the selection.
				check.setChecked(true);
				int categoryId = (Integer)v.getTag();
				// Re-tapping the current category reloads nothing; a new one is stored, every row
				// is rebound so the old row unchecks, and the activity reloads its dishes.
				if (mCurrentCategoryId != categoryId) {
					mCurrentCategoryId = categoryId;
					mAdapter.notifyDataSetChanged();
					dishesList.refreshDishes(mCurrentCategoryId);
				}
				break;
			default:
				break;
		}
	}
}
