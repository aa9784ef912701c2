/*
 * Fills the movie detail header. A fresh MovieDetailInfoController binds the main info, a paged
 * information list is built, and a MovieIntroduceBinder binds the introduction. The list shows at
 * most five items at first, with a text header and, when more items exist, a load-more footer.
 * Each footer tap calls loadMoreInformation, which copies the next five items from allInfoItems
 * into visibleInfoItems and drops the footer after the last page. bindInformationList resets the
 * paging state and loadMoreInformation advances it, so a bind must come before any load-more.
 */
package com.galvalio.movie.mvc.controller;

import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.TextView;

import com.galvalio.movie.R;
import com.galvalio.movie.activity.FilmDetailPhotoExplorActivity;
import com.galvalio.movie.activity.MovieInformationActivity;
import com.galvalio.movie.mvc.adapter.MovieInformationAdapter;
import com.galvalio.movie.model.MovieDetailModel;
import com.galvalio.movie.model.MovieDiscoveryModel;
import com.galvalio.movie.model.MovieInformationModel;
import com.galvalio.movie.mvc.view.MovieDetailHeaderContainer;
import com.galvalio.movie.utils.MovieStatHelper;
import com.galvalio.movie.utils.NumberUtils;
import com.galvalio.movie.view.FixHeightListView;
import com.galvalio.o2o.business.movie.model.FilmPhotoListItemModel;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.mirero.mvc.BaseBinder;
import com.mirero.base.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * @desc 详情list的header
 * */
public class MovieDetailHeaderController extends BaseBinder<MovieDetailHeaderContainer, MovieDetailModel.MovieDetailData> {
    
    /**
     * Page size for the information list: the first page and each load-more step add at most this
     * many items.
     */
    private static final int INFO_LIST_MAX_COUNT = 5;
    private MovieDetailInfoController headerInfoBinder;//头部

    private List<MovieInformationModel.MovieInformationItem> allInfoItems;
    private List<MovieInformationModel.MovieInformationItem> visibleInfoItems;
    
    private MovieInformationAdapter informationAdapter;
    private View aboutHeader;
    private View loadMoreFooter;
    private int pageIndex = 0;
    @Override
    public void bind(MovieDetailHeaderContainer itemView, MovieDetailModel.MovieDetailData data) {
        // A null model returns early and leaves every sub-view as it was last bound.
        if (data == null) {
            return;
        }
        //main info
        headerInfoBinder = new MovieDetailInfoController();
        headerInfoBinder.bindData(itemView.getInfoContainer(), data);
        //information list
        bindInformationList(itemView, data);
        
        //插戏简介
        MovieIntroduceBinder introduceBinder = new MovieIntroduceBinder();
        introduceBinder.bind(itemView.getIntroduceContainer(), data);
    }
    
    public void bindInformationList(MovieDetailHeaderContainer itemView, MovieDetailModel.MovieDetailData data) {
        // Resets paging so that a rebind starts again from the first page.
        pageIndex = 0;
        FixHeightListView infoListView = itemView.getMovieDetailInformationList();
        if (infoListView != null) {
            visibleInfoItems = new ArrayList<MovieInformationModel.MovieInformationItem>();
            
            LayoutInflater inflater = LayoutInflater.from(infoListView.getContext());
            
            // The header and footer views are created once per controller and reused across binds.
            if (aboutHeader == null) {
                aboutHeader = createAboutHeader(infoListView);
            }
            if (loadMoreFooter == null) {
                loadMoreFooter = inflater.inflate(R.layout.movie_detail_information_foot_view, null); 
            }
            // Removing both views before any add keeps a rebind from attaching a second copy of
            // either one.
            infoListView.removeFooterView(loadMoreFooter);
            infoListView.removeHeaderView(aboutHeader);
            
            informationAdapter = new MovieInformationAdapter();
            if (data != null && !CollectionUtils.isEmpty(data.getMovieInfoList())) {
                infoListView.setVisibility(View.VISIBLE);
                infoListView.setFocusable(true);
                bindItemClick(infoListView);
                allInfoItems = data.getMovieInfoList();
                // With 12 items, indices 0 to 4 are shown and the footer is added; with 5 or
                // fewer, all are shown and there is no footer.
                if (allInfoItems.size() > INFO_LIST_MAX_COUNT) {
                    for (int i = pageIndex; i < INFO_LIST_MAX_COUNT; i++) {
                        visibleInfoItems.add(allInfoItems.get(i));
                    }
                    infoListView.addFooterView(loadMoreFooter);
                } else {
                    visibleInfoItems.addAll(allInfoItems);
                }
                infoListView.addHeaderView(aboutHeader);
            } else {
                // With no items the list is hidden, but it still gets the new, empty adapter
                // below.
                infoListView.setVisibility(View.GONE);
            }
            infoListView.setAdapter(informationAdapter);
            informationAdapter.setData(visibleInfoItems);
            
            //加载更多
            loadMoreFooter.setOnClickListener(new LoadMoreClickListener(this, infoListView));
        }
    }
    
    private TextView createAboutHeader(FixHeightListView parent) {
        TextView header = new TextView(parent.getContext());
        // The 22 dp height and the 10 dp inset are converted to pixels; at a density of 2.0 they
        // become 44 px and 20 px, and the second value is used as left padding.
        float headerHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 22, parent.getResources().getDisplayMetrics());
        float paddingTop = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, parent.getResources().getDisplayMetrics());
        header.setWidth(LayoutParams.MATCH_PARENT);
        header.setHeight((int)headerHeight);
        header.setBackgroundResource(R.color.white);
        header.setTextColor(parent.getResources().getColor(R.color.fc_333333));
        header.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        header.setPadding((int)paddingTop, 0, 0, 0);
        header.setGravity(Gravity.CENTER_VERTICAL);
        header.setText(parent.getContext().getString(R.string.movie_about_info));
        return header;
    }

    /**
     * Valid only after bindInformationList has filled allInfoItems. With 12 items, the first tap
     * sets pageIndex to 1, adds indices 5 to 9 and keeps the footer because 10 does not exceed 12.
     * The second tap sets pageIndex to 2, caps endIndex at 12, adds indices 10 and 11, and removes
     * the footer.
     */
    final void loadMoreInformation(FixHeightListView infoListView) {
        ++pageIndex;
        int endIndex;
        if (((pageIndex + 1) * INFO_LIST_MAX_COUNT) > allInfoItems.size()) {
            endIndex = allInfoItems.size();
        } else {
            endIndex = (pageIndex + 1) * INFO_LIST_MAX_COUNT;
        }
        int beginIndex = pageIndex * INFO_LIST_MAX_COUNT;
        // The bounds are equal when the total is an exact multiple of five: with 10 items, the
        // second tap finds begin and end both at 10, adds nothing and only removes the footer.
        if (!(endIndex == beginIndex)) {
            if ((pageIndex + 1) * INFO_LIST_MAX_COUNT > allInfoItems.size()) {
                //最后一页了，去掉footer view
                infoListView.removeFooterView(loadMoreFooter);
            }
            for (int i = beginIndex; i < endIndex; i++) {
                visibleInfoItems.add(allInfoItems.get(i));
            }
            informationAdapter.setData(visibleInfoItems);
        }else{
            infoListView.removeFooterView(loadMoreFooter);
        }
    }

    
    public MovieDetailInfoController getHeaderInfoBinder() {
        return headerInfoBinder;
    }
    
    private void bindItemClick(FixHeightListView listView) {
        if (listView != null) {
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {
                    NBSEventTraceEngine.onItemClickEnter(view, position, this);

                    MovieInformationModel.MovieInformationItem infoItem = null;

                    // The item comes from the list's own adapter, so a row with no item behind it
                    // yields null and the click is ignored below.
                    if (parent != null && parent.getAdapter() != null) {
                        infoItem = (MovieInformationModel.MovieInformationItem) parent.getAdapter().getItem(
                                position);
                    }

                    // Every return path calls onItemClickExit to match the enter call above.
                    if (infoItem == null) {
                        NBSEventTraceEngine.onItemClickExit();
                        return;
                    }
                    
                    // Sub type 3 opens the photo viewer at the first photo, with one entry per
                    // content element built from its src and desc, and records a stat with the
                    // item id as text. Any other type opens the information page for that id.
                    if (3 == infoItem.getSub_type()) {
                        ArrayList<FilmPhotoListItemModel> photoList = new ArrayList<FilmPhotoListItemModel>();
                        
                        if(!CollectionUtils.isEmpty(infoItem.getContent())){
                        for (int i = 0; i < infoItem.getContent().size(); i++) {
                            FilmPhotoListItemModel tempPhoto = new FilmPhotoListItemModel();
                            tempPhoto.setPhotoUrl(infoItem.getContent().get(i).getSrc());
                            tempPhoto.setPhotoDes(infoItem.getContent().get(i).getDesc());
                            photoList.add(tempPhoto);
                        }}
                        FilmDetailPhotoExplorActivity.launch(view.getContext(), null, null, photoList, 0);
                        MovieStatHelper.statCityPic(NumberUtils.longToString(infoItem.getId()));
                    } else {
                        MovieInformationActivity.launch(view.getContext(), infoItem.getId());
                    }
                    NBSEventTraceEngine.onItemClickExit();
                }
            });
        }
    }
    
    
}
