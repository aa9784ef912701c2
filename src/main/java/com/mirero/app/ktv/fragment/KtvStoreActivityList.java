/*
 * Shows the activity list of one KTV store as a tab inside KtvStoreListFragment. The store id
 * comes from the parent when the view is created. loadData turns it into the query passed to the
 * inherited query method, and responses of this model's type come back through onEvent to
 * handleProviderResponse. changeKtvStore lets the parent switch stores: it clears the shown rows
 * and reloads from offset zero.
 */
package com.mirero.app.ktv.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.umeng.analytics.MobclickAgent;
import com.mirero.app.ktv.model.list.KtvStoreActivityModel;
import com.mirero.app.wanhui.fragment.AbstractActivityList;
import com.mirero.app.wanhui.model.DataProvider;
import com.mirero.sdk.model.AbstractModel;

public class KtvStoreActivityList extends AbstractActivityList<KtvStoreActivityModel.Response> {

    /**
     * Store id used in every query; null until onCreateFragmentView runs, and replaced by
     * changeKtvStore.
     */
    private String mStoreId;

    @Override
    protected View onCreateFragmentView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {

        View rootView = super.onCreateFragmentView(inflater, container, savedInstanceState);
        // The cast requires this fragment to be hosted by KtvStoreListFragment; any other parent
        // throws ClassCastException, and a missing parent fails on the next line.
        final KtvStoreListFragment parent = (KtvStoreListFragment) this.getParentFragment();
        mStoreId = parent.getStoreId();
        return rootView;
    }

    @Override
    protected Class<? extends AbstractModel> getModelClass() {
        return KtvStoreActivityModel.class;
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
    protected void loadData(boolean create, boolean more, boolean refresh, boolean localFetch) {
            // 计算从哪一行开始拉取
            int start = 0;
            // When appending, the next page starts after the rows the adapter already holds, so 20
            // rows shown gives start 20.
            if (more) {
                    start = mAdapter.getCount();
            }

            if (create) {
                    // On create, store id, offset and page size go out as name/value pairs in
                    // selection form, "sid =? AND start =? AND num =?", with args in that same
                    // order and no projection or sort.
                    StringBuffer stBuffer = new StringBuffer();
                    stBuffer.append("sid");
                    stBuffer.append(" =? AND ");
                    stBuffer.append("start");
                    stBuffer.append(" =? AND ");
                    stBuffer.append("num");
                    stBuffer.append(" =?");

                    String[] args = new String[3];
                    args[0] = mStoreId;
                    args[1] = Integer.toString(start);
                    args[2] = Integer.toString(mPageSize);

                    query(create, more, refresh,
                                    DataProvider.getUri(getModelClass(), more), null,
                                    stBuffer.toString(), args, null);
            } else {
                    StringBuffer selection = new StringBuffer();
                    selection.append("StoreId");
                    selection.append(" =?");

                    String[] args = new String[1];
                    args[0] = mStoreId;

                    // 根据分页拉取数据,Android Sdk支持Limit..Offset这种sql语句
                    StringBuffer pagingOption = new StringBuffer();
                    // The sort argument also carries the page window, for example "_id ASC LIMIT
                    // 20 OFFSET 40" for page size 20 after 40 rows.
                    pagingOption.append("_id" + " ASC");
                    pagingOption.append(" LIMIT ");
                    pagingOption.append(Integer.toString(mPageSize));
                    pagingOption.append(" OFFSET ");
                    pagingOption.append(start);

                    query(create, more, refresh,
                                    DataProvider.getUri(getModelClass(), more, localFetch),
                                    PROJECTIONS,
                                    selection.toString(), args, pagingOption.toString());
            }

    }

    @Override
    protected void onAdClickEvent() {
    }

    public void onEvent(KtvStoreActivityModel.Response rsp) {
            handleProviderResponse(rsp);
    }

    /**
     * 切换KTV门店
     */
    public void changeKtvStore(String id) {
        if (null != mAdapter) {
                // Dropping the cursor first empties the list, so rows of the old store are not
                // shown while the new one loads.
                mAdapter.changeCursor(null);
        }
        mStoreId = id;
        // Create and refresh with more false, so start is 0 and the first page for the new id is
        // requested.
        loadData(true, false, true, false);
    }
}
