/*
 * Shows a paged list of the user's messages and lets the user enter an edit mode to tick messages
 * and delete them on the server. loadData builds a provider query that the base class runs. The
 * resulting cursor feeds MessageAdapter, which binds each row through a cached ViewHolder. Edit
 * state lives in mIsEditable and mMessageStatusMap, which hold whether edit mode is on and which
 * message ids are ticked. The checkbox listeners write these, bindView reads them, and the delete
 * button turns the ticked ids into one request. A successful delete clears the selection and
 * reloads the first page.
 */
package com.mirero.app.wanhui.fragment;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.umeng.analytics.MobclickAgent;
import com.mirero.app.wanhui.MessageDetail;
import com.mirero.app.wanhui.R;
import com.mirero.app.wanhui.model.DataProvider;
import com.mirero.app.wanhui.model.Global;
import com.mirero.app.wanhui.model.list.MessageModel;
import com.mirero.app.wanhui.model.util.PictureUtils;
import com.mirero.app.wanhui.net.UserAPIDelMessage;
import com.mirero.app.wanhui.utils.TimeFormatUtil;
import com.mirero.sdk.adapter.PageCursor;
import com.mirero.sdk.adapter.PageCursorAdapter;
import com.mirero.sdk.image.loader.DisplayImageOptions;
import com.mirero.sdk.image.loader.ImageLoader;
import com.mirero.sdk.net.http.BasicResponse;
import com.mirero.sdk.net.http.RequestHandle;
import com.mirero.sdk.net.http.WandaHttpResponseHandler;
import com.mirero.sdk.net.http.WandaRestClient;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.RefreshableListView;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class MessageFragment extends BaseListModelFragment<ListView, MessageModel.Response> implements AdapterView.OnItemClickListener, View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    /**
     * Maps a message id to whether its row is ticked. An id with no entry counts as unticked. The
     * map is emptied when edit mode ends, when select-all changes, and after a successful delete.
     */
    private Map<String, Boolean> mMessageStatusMap;

    private LinearLayout mLlActionContainer;
    
    private ImageButton mBackView;
    private ToggleButton mSelectedAllActionView;
    private Button mDeleteActionView;
    
    private boolean mIsEditable;

    /**
     * Column order matters: the index fields below are positions in this array, and position 0,
     * _id, is only used for sorting.
     */
    private static final String[] PROJECTIONS = {
        "_id",
        "MessageId",
        "Title",
        "Content",
        "MessageCreateTime",
        "Photo",
        "CreateTime"
    };

    /**
     * Each index must match its column's position in PROJECTIONS; reordering one without the other
     * binds the wrong data.
     */
    private final int mMessageIdColumnIndex = 1;
    private final int mTitleColumnIndex = 2;
    private final int mContentColumnIndex = 3;
    private final int mMessageCreateTimeColumnIndex = 4;
    private final int mPhotoColumnIndex = 5;
	private final int mCreateTimeColumnIndex = 6;

    @Override
    protected View onCreateFragmentView(final LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {

    	// The page size and refresh mode must be set before setMode and loadData read them.
    	mPageSize = 20;
    	mRefreshMode = PullToRefreshBase.Mode.BOTH;
    	mMessageStatusMap = new HashMap<String, Boolean>();

        final View view = inflater.inflate(R.layout.fragment_message_list, null);
        
        TextView titleView = (TextView) view.findViewById(R.id.title_bar_title);
        titleView.setText(R.string.my_profile_message);
 
        mBackView = (ImageButton) view.findViewById(R.id.title_bar_left_btn);
        mBackView.setOnClickListener(this);
        
        ToggleButton rightBtn = (ToggleButton) view.findViewById(R.id.title_bar_right_btn);
        rightBtn.setOnCheckedChangeListener(this);

        mSelectedAllActionView = (ToggleButton) view.findViewById(R.id.btn_selected_all);
        mSelectedAllActionView.setOnCheckedChangeListener(this);
        mDeleteActionView = (Button) view.findViewById(R.id.btn_delete);
        // Stays disabled until validateDeleteViewEnable finds at least one ticked message.
        mDeleteActionView.setEnabled(false);
        mDeleteActionView.setOnClickListener(this);
        
        mPullToRefreshWidget = (RefreshableListView) view.findViewById(R.id.refreshable_list);
        mPullToRefreshWidget.setMode(mRefreshMode);
        
        // The empty view is added as a non-selectable header, so the adapter's own count still
        // covers only message rows.
        final View emptyView = inflater.inflate(R.layout.list_empty_view, null);
        
        // Starts with no cursor; rows appear once the base class delivers query results.
        mAdapter = new MessageAdapter(getActivity(), null, false);
        
        final ListView listView = mPullToRefreshWidget.getRefreshableView();
        listView.addHeaderView(emptyView, null, false);
        listView.setAdapter(mAdapter);
        listView.setOnItemClickListener(this);
        
        mLlActionContainer = (LinearLayout) view.findViewById(R.id.ll_action);

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        MobclickAgent.onPageStart(getClass().getSimpleName());
        MobclickAgent.onResume(getActivity());

    }

    @Override
    public void onPause() {
        super.onPause();

        MobclickAgent.onPageEnd(getClass().getSimpleName());

        MobclickAgent.onPause(getActivity());
    }

	@Override
	protected int getCreateTimeColumnIndex() {
		// Gives the base class the position of CreateTime in PROJECTIONS, which is 6.
		return mCreateTimeColumnIndex;
	}

    public void onEvent(MessageModel.Response m) {

    	// Hands the response object to the base class's handleProviderResponse.
    	handleProviderResponse(m);
    }

    @Override
    protected void OnDataReady(Cursor cursor) {

        super.OnDataReady(cursor);

        // The message count is reset only when a usable cursor arrives, so a failed or closed
        // result leaves it unchanged.
        if(cursor != null && !cursor.isClosed()) {

            Global.getInst().mMessageCenter.setMessageCount(0);
        }
    }
    
    @Override
    protected void loadData(boolean resetData, boolean nextPage,
    		boolean netMode, boolean isAutoRefresh) {
    	
    	// The offset is the number of rows already loaded when paging forward, and 0 otherwise.
    	// For example, with 40 rows shown and nextPage true, the offset is 40.
    	final int offset = nextPage ? mAdapter.getCount() : 0;

    	// A reset passes paging as selection arguments (appid, start, num) with no projection and
    	// no sort. Otherwise paging goes into the sort order as LIMIT and OFFSET on the local
    	// table.
    	if(resetData) {
    	    
            final StringBuffer selection = new StringBuffer();
            selection.append("appid");
            selection.append(" =? AND ");
            selection.append("start");
            selection.append(" =? AND ");
            selection.append("num");
            selection.append(" =?");

            // With pageSize 20 and offset 0, the arguments are "1", "0", "20".
            final String[] selectionArgs = { 
                    Integer.toString(1),
                    Integer.toString(offset),
                    Integer.toString(mPageSize) 
            };

            query(resetData, nextPage, netMode,
                    DataProvider.getUri(MessageModel.class, nextPage),
                    null, selection.toString(), selectionArgs, null);
    	} else {
    	    
            // The selection stays empty and selectionArgs stays null, so every stored message is
            // eligible before LIMIT is applied.
            final StringBuffer selection = new StringBuffer();

            String[] selectionArgs = null;

            final StringBuffer sortOrder = new StringBuffer();
            sortOrder.append("_id");
            sortOrder.append(" ASC");

            // With pageSize 20 and offset 40, the sort order becomes "_id ASC LIMIT 20 OFFSET 40".
            sortOrder.append(" LIMIT ");
            sortOrder.append(Integer.toString(mPageSize));

            sortOrder.append(" OFFSET ");
            sortOrder.append(offset);

            query(resetData, nextPage, netMode,
                    DataProvider.getUri(MessageModel.class, nextPage, isAutoRefresh),
                    PROJECTIONS, selection.toString(), selectionArgs, sortOrder.toString());
    	}
    }
    
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Views without a ViewHolder tag, such as the header, yield null and are ignored.
        ViewHolder holder = (ViewHolder) view.getTag();
        if (holder != null) {
            if (mIsEditable) {
                // In edit mode, a row click flips its checkbox. That flip fires onCheckedChanged,
                // which updates the map and the delete button.
                holder.mCheckableView.setChecked(!holder.mCheckableView.isChecked());
            } else {
                startActivity(MessageDetail.buildIntent(getActivity(), holder.mMessageId));
            }
        }
    }
    
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (R.id.title_bar_left_btn == id) {
            getActivity().finish();
        } else if (R.id.btn_delete == id) {
            // Joins every id whose map value is true, using the comma string resource as
            // separator. For example, {a=true, b=false, c=true} gives a and c joined by that
            // separator. The order follows HashMap iteration, not list order.
            StringBuffer messageIds = new StringBuffer();
            Iterator<String> iterator = mMessageStatusMap.keySet().iterator();
            while(iterator.hasNext()) {
                String messageId = iterator.next();
                if (mMessageStatusMap.get(messageId)) {
                    if (messageIds.length() > 0) {
                        messageIds.append(getString(R.string.comma));
                    }
                    messageIds.append(messageId);
                }
            }
            deleteMessage(messageIds.toString());
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // One listener serves three controls: the edit toggle, the select-all toggle and every row
        // checkbox. They are told apart by view id.
        int id = buttonView.getId();
        if (R.id.title_bar_right_btn == id) {
            if (isChecked) {
                mIsEditable = true;
                mLlActionContainer.setVisibility(View.VISIBLE);
            } else {
                mIsEditable = false;
                // Unticking select-all here can fire its own branch, which fills the map with
                // false. The clear that follows still leaves the map empty.
                mSelectedAllActionView.setChecked(false);
                mLlActionContainer.setVisibility(View.GONE);
                mMessageStatusMap.clear();
            }
            // Rebinding makes every visible row show or hide its checkbox to match mIsEditable.
            mAdapter.notifyDataSetChanged();
        } else if (R.id.btn_selected_all == id) {
            // Replaces any previous selection with the same value for every row in the current
            // cursor. Only rows already loaded are covered.
            mMessageStatusMap.clear();
            Cursor cursor = mAdapter.getCursor();
            if (cursor != null && !cursor.isClosed() && cursor.moveToFirst()) {
                do {
                    mMessageStatusMap.put(cursor.getString(mMessageIdColumnIndex), isChecked);
                } while (cursor.moveToNext());
            }
            // Invalidating forces bindView to rerun, so each row's checkbox shows the new map
            // value.
            mAdapter.notifyDataSetInvalidated();
        } else if (R.id.cb_message_checkable == id) {
            // The row's message id comes from the checkbox tag that bindView set.
            mMessageStatusMap.put((String) buttonView.getTag(), isChecked);
            validateDeleteViewEnable();
        }
    }

    private RequestHandle deleteMessage(String messageIds) {
        final UserAPIDelMessage api = new UserAPIDelMessage(messageIds);
        new WandaHttpResponseHandler(api, new BasicResponse.APIFinishCallback(){
            @Override
            public void OnRemoteApiFinish(BasicResponse response) {
                // A status of 0 is treated as success. The selection is dropped and the list is
                // reloaded as a reset from offset 0. Any other status shows the server's message
                // and keeps the selection.
                if (response.status == 0) {
                    mMessageStatusMap.clear();
                    loadData(true, false, false, false);
                } else {
                    Toast.makeText(getActivity(), response.msg, Toast.LENGTH_SHORT).show();
                }
            }
        });
        // Returns the handle from WandaRestClient.execute for the request just built.
        return WandaRestClient.execute(api);
    }
    
    private void validateDeleteViewEnable() {
        // Counts the true entries; false entries left by select-all or unticking do not count. The
        // button is enabled only when the count is at least 1.
        int trueCount = 0;
        Iterator<String> iterator = mMessageStatusMap.keySet().iterator();
        while(iterator.hasNext()) {
            String messageId = iterator.next();
            if (mMessageStatusMap.get(messageId)) {
                trueCount ++;
            }
        }
        if (trueCount == 0) {
            mDeleteActionView.setEnabled(false);
        } else {
            mDeleteActionView.setEnabled(true);
        }
    }
    
    class MessageAdapter extends PageCursorAdapter {

        private final LayoutInflater mLayoutInflater;

        private final DisplayImageOptions mImageDisplayOptions;

        private final TimeFormatUtil mTimeFormatUtil;

        /**
         * The inflater, display options and time formatter are created once here and reused for
         * every row.
         */
        public MessageAdapter(Context context, Cursor c, boolean autoRequery) {
            super(context, c, autoRequery);
            mLayoutInflater = LayoutInflater.from(context);

            mImageDisplayOptions = Global.getInst().mDefaultRoundSmallDisplayOptions;
            mTimeFormatUtil = new TimeFormatUtil(context);
        }

        @Override
        public View newView(Context context, PageCursor cursor, ViewGroup parent) {
            final View view = mLayoutInflater.inflate(R.layout.listitem_message, null);
            // Stores the holder as the view's tag, which is how bindView and onItemClick find it
            // later.
            ViewHolder.findAndCacheViews(view);
            return view;
        }

        @Override
        public void bindView(View view, Context context, PageCursor cursor) {

            final ViewHolder holder = (ViewHolder) view.getTag();

            // An empty or null photo value hides the image view. Otherwise the value is wrapped in
            // PictureUtils.NetPicture, getUrl(5) gives the address to load, and ImageLoader
            // displays it.
            String imgUrl = cursor.getString(mPhotoColumnIndex);

            if (TextUtils.isEmpty(imgUrl)) {
                holder.mPhotoView.setVisibility(View.GONE);
            } else {
                holder.mPhotoView.setVisibility(View.VISIBLE);
                imgUrl = new PictureUtils.NetPicture(imgUrl).getUrl(5);

                ImageLoader.getInstance().displayImage(imgUrl, holder.mPhotoView,
                        mImageDisplayOptions);
            }

            holder.mTitleView.setText(cursor.getString(mTitleColumnIndex));
            holder.mContentView.setText(cursor.getString(mContentColumnIndex));

            // MessageCreateTime is read as a long and formatted by getDateMMDD.
            holder.mValidTimeView.setText(mTimeFormatUtil.getDateMMDD(cursor.getLong(mMessageCreateTimeColumnIndex)));
            
            String messageId = cursor.getString(mMessageIdColumnIndex);
            
            // Kept on the holder so onItemClick can open this message without reading the cursor.
            holder.mMessageId = messageId;
            
            holder.mCheckableView.setTag(messageId);
            // The listener is attached before setChecked below. So when binding changes the
            // checkbox state, onCheckedChanged writes the same value back into the map and
            // re-checks the delete button.
            holder.mCheckableView.setOnCheckedChangeListener(MessageFragment.this);

            if (mIsEditable) {
                // A missing map entry is shown as unticked instead of unboxing null.
                holder.mCheckableView.setChecked(mMessageStatusMap.get(messageId) == null ? false :
                    mMessageStatusMap.get(messageId));
                holder.mCheckableView.setVisibility(View.VISIBLE);
            } else {
                // Outside edit mode, checkboxes are cleared and hidden, so recycled views never
                // show a stale tick.
                holder.mCheckableView.setChecked(false);
                holder.mCheckableView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Caches a row's child views and its message id. It is created once per inflated row and
     * reused whenever the view is rebound.
     */
    private static class ViewHolder {
        public ImageView mPhotoView;
        public TextView mTitleView;
        public TextView mContentView;
        public TextView mValidTimeView;
        public CheckBox mCheckableView;
        public String mMessageId;

        public static ViewHolder findAndCacheViews(View view) {
            final ViewHolder holder = new ViewHolder();
            holder.mPhotoView = (ImageView) view.findViewById(R.id.iv_message_photo);
            holder.mTitleView = (TextView) view.findViewById(R.id.tv_message_title);
            holder.mContentView = (TextView) view.findViewById(R.id.tv_message_content);
            holder.mValidTimeView = (TextView) view.findViewById(R.id.tv_message_time);
            holder.mCheckableView = (CheckBox) view.findViewById(R.id.cb_message_checkable);
            view.setTag(holder);
            return holder;
        }

    }
}
