/*
 * Shows a paged list of cinemas for one film, narrowed by a date header and a drop-down filter
 * menu, and starts MovieHomeActivity for a clicked cinema. The menu and header callbacks write
 * filter and date choices into fields that fetchPage reads, and each change goes through
 * refreshList, which resets paging and reloads. The first page-0 fetch also loads the show dates
 * and filter options with execute() calls whose results are used directly. It then hands
 * showHeader to ToastUtils2.post to build the header and bind the menu adapter. The film number
 * comes from the fragment arguments, or later from onNewIntent.
 */
package com.galvalio.movie.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;

import com.galvalio.basecore.base.adapter.BaseListAdapter2;
import com.galvalio.basecore.base.fragment.AsyncLoadListFragment;
import com.galvalio.basecore.commonUI.tips.TipsType;
import com.galvalio.basecore.commonUI.tips.helper.TipsViewHelper;
import com.galvalio.basecore.data.DataSource;
import com.galvalio.movie.R;
import com.galvalio.movie.activity.MovieHomeActivity;
import com.galvalio.movie.api.CinemaDatesRequest;
import com.galvalio.movie.api.CinemaFilterRequest;
import com.galvalio.movie.api.CinemaSearchRequest;
import com.galvalio.movie.model.CinemaDateModel;
import com.galvalio.movie.model.CinemaFilterModel;
import com.galvalio.movie.model.CinemaHeaderModel;
import com.galvalio.movie.model.CinemasModel;
import com.galvalio.movie.mvc.adapter.CinemaFilterAdapter;
import com.galvalio.movie.mvc.adapter.CinemaSelectAdapter;
import com.galvalio.movie.mvc.controller.CinemaSelectHeaderController;
import com.galvalio.movie.mvc.view.CinemaSelectHeaderContainer;
import com.galvalio.movie.utils.MovieStatHelper;
import com.galvalio.movie.view.dropdownview.DropDownMenu;
import com.galvalio.movie.view.dropdownview.listener.FilterCallback;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.mirero.base.config.AppContextHolder;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.ResourceUtils;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.rpc.http.callback.HttpResponse;
import com.mirero.widget.draglayout.DragLayoutHelper;

import java.util.ArrayList;
import java.util.List;

public class CinemaSelectFragment extends AsyncLoadListFragment<CinemasModel.CinemaModel> {

    /**
     * Film whose cinemas are listed; when empty, the date request and the page stat are skipped
     * and dateModel stays null.
     */
    private String filmNo;
    /**
     * Sent as orderBy; starts as "distance" and is replaced by the value picked in menu tab 2.
     */
    private String sortType = "distance";
    /**
     * Null until a tab 0 pick and sent as the area id; districtFilter likewise comes from tab 1
     * and is sent as the group id.
     */
    private String regionFilter;
    private String districtFilter;
    private String hallFilter = "";
    /**
     * Set from tab 3: featureName takes the item text and is sent as the service feature,
     * featureValue takes the item value and is sent as the hall feature.
     */
    private String featureName = "";
    private String featureValue = "";
    /**
     * Starts as the date model's default item date, then follows header picks; stays null when no
     * date model was loaded, and is passed both to the search and to MovieHomeActivity.
     */
    private String selectedDate;
    /**
     * Makes loadHeaderData run on the first page-0 fetch only; resetPaging brings the page back to
     * 0, but this flag keeps later refreshes from reloading the header.
     */
    private boolean initialDataLoaded;
    /**
     * Sent as skipMovieId on both the date and the cinema requests.
     */
    private boolean useCityId;

    private CinemaDateModel dateModel;
    /**
     * Null unless the parent fragment is a CinemaListBaseFragment; handed to the drop-down menu
     * either way.
     */
    private CinemaListBaseFragment parentListFragment;
    private CinemaSelectHeaderContainer headerContainer;
    private DropDownMenu dropDownMenu;
    /**
     * Created in initViews, but given the header model only in bindMenuAdapter after the first
     * load, and set on the menu only then.
     */
    private CinemaFilterAdapter filterAdapter ;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        Fragment parentFrag = getParentFragment();
        if (parentFrag != null && parentFrag instanceof CinemaListBaseFragment) {
            parentListFragment = (CinemaListBaseFragment)parentFrag;
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Bundle bundle = intent.getExtras();
        // The new film number and city flag are stored even when the check below returns early, so
        // any later load uses them.
        filmNo = bundle.getString("movie_cinema_select_film_no");
        String title = bundle.getString("movie_cinema_select_film_title");
        useCityId = bundle.getBoolean("movie_city_id");
        if (TextUtils.isEmpty(filmNo) || TextUtils.isEmpty(title)) {
            return;
        }
        // refreshList leaves initialDataLoaded set, so only the cinema list reloads for the new
        // film; dates and filter options keep their earlier values.
        refreshList();
        getActivity().setTitle(title);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.movie_cenema_select_fragment;
    }

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        super.onInflated(contentView, savedInstanceState);
        // Arguments must be read before the film-number check below, which decides whether the
        // page stat is sent.
        readArguments();
        initViews();

        if (!TextUtils.isEmpty(filmNo)) {
            MovieStatHelper.statResourceCinemaHome(filmNo);
        }
    }

    private void initViews() {
        headerContainer = (CinemaSelectHeaderContainer) mContentView.findViewById(R.id.cinema_select_popup_container);
        dropDownMenu = (DropDownMenu) mContentView.findViewById(R.id.dropDownMenu);
        dropDownMenu.setBaseFragment(this.parentListFragment);
        mRefreshView.setMode(PullToRefreshBase.Mode.PULL_DOWN_TO_REFRESH);

        FilterCallback filterCallback = new FilterCallback() {
            
            @Override
            public void onFilterDone(String text, String value, int position) {
                // Tab positions map to filters: 0 region, 1 district, 2 sort, 3 feature; any other
                // position changes no filter but still closes, relabels and reloads.
                switch (position) {
                case 0:
                    regionFilter = value;
                    break;
                case 1:
                    districtFilter = value;
                    break;
                case 2:
                    sortType = value;
                    break;
                case 3:
                    featureName = text;
                    featureValue = value;
                    // The feature tab keeps a fixed label while the picked text goes into
                    // featureName; picking text T with value V sets featureName T and featureValue
                    // V, and tab 3 still shows 特色.
                    text = "特色";
                    break;
                default:
                    break;
                }

                dropDownMenu.closeMenu();
                dropDownMenu.setTabText(position,text);
                refreshList();
            }
        };
        
        filterAdapter = new CinemaFilterAdapter(getActivity(), filterCallback, null);
        
    }

    private void refreshList() {
        // Undoes hideBottomView: the bottom view goes back from the no-more-data tip to the
        // loading-more tip before paging restarts.
        mBottomView.setVisibility(View.VISIBLE);
        TipsViewHelper.createTipsView(mBottomView.getBottomView(), TipsType.LOADING_MORE);
        TipsViewHelper.removeTips(mBottomView.getBottomView(), new TipsType[]{TipsType.COMMON_NO_MORE_DATA});
        // Paging is reset and the list scrolled up before the load, so the reload starts from page
        // 0 with the list at its top.
        resetPaging();
        scrollToTop();
        requestLoad();
    }

    private void readArguments() {
        if (getArguments() != null) {
            filmNo = getArguments().getString("movie_cinema_select_film_no");
            useCityId = getArguments().getBoolean("movie_city_id");
        }
    }

    private void loadHeaderData() {
        // Runs inside fetchPage on the first load; without a film number dateModel stays null, so
        // selectedDate stays null too.
        if (!TextUtils.isEmpty(filmNo)) {
            dateModel = fetchDateModel(useCityId,filmNo);
        }
        if (dateModel != null && dateModel.getDefaultItem() != null) {
            selectedDate = dateModel.getDefaultItem().getDate();
        }
        CinemaFilterModel filterModel = loadFilterModel();
        List<CinemaFilterModel.CinemaFilterInfo> sortInfos = new ArrayList<CinemaFilterModel.CinemaFilterInfo>();
        sortInfos.clear();
        final String[] cinema_default_sort = ResourceUtils.getStringArray(R.array.default_sort);
        final String[] cinema_default_sort_id = ResourceUtils.getStringArray(R.array.default_sort_id);
        // Sort options pair two string arrays by index, id i with name i; if the lengths differ or
        // there are no ids, the list stays empty. For example, 3 ids and 3 names give 3 entries,
        // while 3 ids and 2 names give none.
        if (cinema_default_sort_id.length > 0 && (cinema_default_sort.length == cinema_default_sort_id.length)) {
            for (int i = 0; i < cinema_default_sort.length; i++) {
                sortInfos.add(i, new CinemaFilterModel.CinemaFilterInfo(cinema_default_sort_id[i], cinema_default_sort[i], 0));
            }
        }

        CinemaFilterModel.CinemaFilterList filterList = null;// 筛选列表
        if(filterModel != null){
            filterList = filterModel.getData();
            if(filterList != null){
                // The local sort list replaces whatever sort list the filter response held; when
                // the response or its data is null, filterList stays null and the header gets no
                // filters.
                filterList.setSort(sortInfos);
            }
        }

        final CinemaHeaderModel viewModel = new CinemaHeaderModel(dateModel, filterList, null);
        // showHeader is not called inline from this data-loading path; it is handed to
        // ToastUtils2.post to run later.
        ToastUtils2.post(new Runnable() {

            @Override
            public void run() {
                showHeader(viewModel);
            }
        });
    }

    private CinemaDateModel fetchDateModel(boolean useCityId, String movieId) {

        CinemaDatesRequest request = new CinemaDatesRequest();
        request.setMovieId(movieId);
        request.setSkipMovieId(useCityId);
        HttpResponse<CinemaDateModel> response = request.build().execute();
        // A null response yields null, which leaves selectedDate unset in loadHeaderData.
        return response == null ? null : response.getData();
    }

    private void showHeader(CinemaHeaderModel viewModel) {
        // A new controller is made per call; its listener stores the picked date and reloads the
        // list, keeping all other filters.
        CinemaSelectHeaderController controller = new CinemaSelectHeaderController();
        controller.setListener(new CinemaSelectHeaderController.DateSelectListener() {
            @Override
            public void onDateSelected(String date) {
                selectedDate = date;
                refreshList();
            }
        });
        // The menu adapter is bound before the header, both from the same view model.
        bindMenuAdapter(viewModel);
        controller.bindHeader(headerContainer, viewModel);
    }
    
    private void bindMenuAdapter(CinemaHeaderModel viewModel) {
        filterAdapter.setHeader(viewModel);
        dropDownMenu.setMenuAdapter(filterAdapter);
    }

    @Override
    protected int getEmptyMessageResId() {
        return R.string.movie_result_null_exchange_condition;
    }

    @Override
    protected DataSource<CinemasModel.CinemaModel> createDataSource() {
        return new DataSource<CinemasModel.CinemaModel>() {
            @Override
            protected List<CinemasModel.CinemaModel> fetchPage(int pageSize, int page) {
                // Header data loads once, before the first cinema page, so selectedDate is already
                // set when that page is requested.
                if(page == 0 && !initialDataLoaded){
                    loadHeaderData();
                    initialDataLoaded = true;
                }
                // Offset is page times page size, so with a page size of 10, page 2 requests
                // offset 20 and limit 10; the keyword is always empty.
                CinemasModel cinemasModel = fetchCinemas(useCityId,regionFilter, districtFilter, selectedDate, sortType, page * pageSize, pageSize, filmNo, "", hallFilter, featureName, featureValue);
                // Any null level or an empty list yields a new empty list, never null.
                return cinemasModel == null || cinemasModel.getData() == null || CollectionUtils.isEmpty(cinemasModel.getData().getDatas())?new ArrayList<CinemasModel.CinemaModel>():cinemasModel.getData().getDatas();
            }
        };
    }

    @Override
    protected BaseListAdapter2<CinemasModel.CinemaModel> createAdapter() {

        CinemaSelectAdapter adapter = new CinemaSelectAdapter();
        adapter.setListener(new CinemaSelectAdapter.OnCinemaClickListener() {
            @Override
            public void onClick(CinemasModel.CinemaModel cinemaModel) {
                // Starts the cinema screen with the application context rather than the activity.
                openCinema(AppContextHolder.getAppContext(),cinemaModel);
            }
        });
        return adapter;
    }

    private CinemasModel fetchCinemas(boolean useCityId, String regionId, String tag, String showDate, String orderBy, int offset, int limit, String movieId, String searchKey ,String hallfilter ,String hallfore,String forefile) {
        CinemaSearchRequest request = new CinemaSearchRequest();
        // regionId becomes the area id and tag the group id; hallfore and forefile become the
        // service and hall features.
        request.setSkipMovieId(useCityId).setAreaId(regionId).setGroupId(tag).setShowDate(showDate).setOffset(offset)
                .setLimit(limit).setMovieId(movieId).setOrderBy(orderBy).setKeyword(searchKey).setServiceFeature(hallfore).setHallFeature(forefile);
        HttpResponse<CinemasModel>  response = request.build().execute();
        return response == null ? null : response.getData();
    }
    
    private CinemaFilterModel loadFilterModel() {
        CinemaFilterRequest request = new CinemaFilterRequest();
        request.setMovieId(filmNo);
        HttpResponse<CinemaFilterModel> response =  request.build().execute();
        return response == null ? null : response.getData();
    }

    private void openCinema(final Context context,final CinemasModel.CinemaModel cinemaModel) {
        MovieStatHelper.statResourceCinema();
        // The cinema id is sent in string form; selectedDate may be null when no dates were
        // loaded.
        MovieHomeActivity.start(context, cinemaModel.getPlazaId(),filmNo , String.valueOf(cinemaModel.getId()), selectedDate);
    }

    @Override
    protected int getPageSize() {
        return 10;
    }

    @Override
    protected void handleScroll(int firstVisiblePosition, int visibleCount, int totalCount) {
        super.handleScroll(firstVisiblePosition, visibleCount, totalCount);
    }

    @Override
    protected void handleScrollState(boolean layoutTouching, boolean layoutScrolling) {
        super.handleScrollState(layoutTouching, layoutScrolling);
    }

    @Override
    protected void hideBottomView() {
        // Keeps the bottom view visible and swaps the loading-more tip for a no-more-data tip;
        // refreshList reverses this.
        mBottomView.setVisibility(View.VISIBLE);
        TipsViewHelper.removeTips(mBottomView.getBottomView(), new TipsType[]{TipsType.LOADING_MORE});
        TipsViewHelper.createTipsView(mBottomView.getBottomView(), TipsType.COMMON_NO_MORE_DATA);
    }


    public void refreshCinemas() {
        // Unlike refreshList, this resets paging and redraws the current rows without scrolling,
        // changing tips or requesting a load.
        resetPaging();
        getAdapter().notifyDataChanged();
    }

    @Override
    public boolean isChildScrollable() {
        // Reports not scrollable while the list view does not exist yet.
        return getListView()!=null?DragLayoutHelper.isScrollable(getListView()):false;
    }

    public DropDownMenu getDropDownMenu() {
        // Null until onInflated has run initViews.
        return dropDownMenu;
    }
}
