/*
 * Paged list of themed selections, shown on a white background with horizontal padding and no
 * header. Each page request asks for all themes up to the current page and returns only the slice
 * belonging to that page. Exposure tracking fires each time the view is created.
 */
package com.galvalio.o2o.business.home.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.galvalio.basecore.base.adapter.BaseListAdapter;
import com.galvalio.o2o.business.home.adapter.WhaleChoiceAdapter2;
import com.galvalio.o2o.business.home.fragment.base.NormalListFragment;
import com.galvalio.o2o.business.home.model.WhaleChoiceItemModel;
import com.galvalio.o2o.business.home.model.WhaleChoiceResponseModel;
import com.galvalio.o2o.business.home.request.WhaleChoiceRequest;
import com.galvalio.o2o.business.home.utils.HomeTrackUtils;
import com.mirero.base.utils.ScreenUtils;
import com.mirero.rpc.http.callback.HttpResponse;

import java.util.List;

public class WhaleChoiceSpecialListFragment extends NormalListFragment<WhaleChoiceItemModel> {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Overrides whatever background the base class's view has with white.
        view.setBackgroundColor(Color.parseColor("#ffffff"));
        HomeTrackUtils.trackAlbumListExposure();
        return view;
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Adds 10dp of padding on the left and right only, converted to pixels for the current
        // screen.
        listView.setPadding(ScreenUtils.dpToPx(10.0F, this.getContext()), 0, ScreenUtils.dpToPx(10.0F, getContext()), 0);
    }

    @Override
    protected List<WhaleChoiceItemModel> loadStores(int pageSize, int pageNo) {
        WhaleChoiceRequest request = new WhaleChoiceRequest();
        // Requests every theme up to this page. For example, pageSize 10 and pageNo 3 asks for 30.
        request.setSize(pageSize * pageNo);
        // Each theme brings up to 100 of its goods.
        request.setSubSize(100);
        HttpResponse<WhaleChoiceResponseModel> response = request.build().execute();
        List<WhaleChoiceItemModel> list = null;
        // A missing result or data leaves list null, and so does an empty theme list below.
        if(null!=response.getResult() && response.getResult().getData()!= null) {
            List<WhaleChoiceItemModel> data = response.getResult().getData().getList();
            if(data != null && data.size() > 0) {
                // Drops the themes of earlier pages. With pageSize 10 and pageNo 3, a response of
                // 30 themes gives subList(20, 30). There is no try block here, so a response
                // shorter than the offset makes subList throw out of this method.
                list = data.subList(pageSize * (pageNo - 1), data.size());
            }
        }
        return list;
    }

    @Override
    protected int getPageSize() {
        return 10;
    }

    @Override
    protected int getStartPage() {
        // Starting at 1 makes the first page's offset pageSize * (pageNo - 1) equal 0.
        return 1;
    }

    @Override
    protected BaseListAdapter<WhaleChoiceItemModel> createAdapter() {
        return new WhaleChoiceAdapter2();
    }

    /**
     * Left empty, so this list shows no header views.
     */
    @Override
    protected void addHeaderViews(LinearLayout parent) {

    }
}
