/*
 * Paged feed of the user's posts, starting at page 1. Each fetched page is returned to the list
 * and also appended to sayList. sayList holds every item loaded since the last refresh, so
 * updateMonthFlags can label months across page boundaries. Items in sayList are the same objects
 * the adapter shows, so flags set there appear in the list.
 */
package com.galvalio.o2o.business.mycontribution.fragment;

import com.galvalio.basecore.base.adapter.BaseListAdapter2;
import com.galvalio.basecore.base.fragment.AsyncLoadListFragment;
import com.galvalio.basecore.data.DataSource;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.mycontribution.adapter.ContributionSayListAdapter;
import com.galvalio.o2o.business.mycontribution.model.ContributionSayListModel;
import com.galvalio.o2o.business.mycontribution.model.SayInfo;
import com.galvalio.o2o.business.mycontribution.util.MonthUtils;
import com.galvalio.o2o.http.ApiRequestHelper;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.ResponseUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 动态
 */
public class ContributionSayFragment extends AsyncLoadListFragment<SayInfo> {

    private List<SayInfo> sayList = new ArrayList<SayInfo>();

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_contribution_say_list;
    }

    @Override
    protected DataSource<SayInfo> createDataSource() {
        return new DataSource<SayInfo>() {
            @Override
            protected List<SayInfo> fetchPage(int pageSize, int pageNo) {
                // Paging starts at 1 (getStartPage), so page 1 means a refresh and the
                // accumulated list is reset.
                if (pageNo == 1) {
                    sayList.clear();
                }

                ContributionSayListModel response = ApiRequestHelper.fetchContributionSays(2, pageNo);
                List<SayInfo> data;
                // A null response, a failed status or an empty list each yield an empty page and
                // leave sayList unchanged.
                if (response == null) {
                    data = new ArrayList<SayInfo>();
                } else if (!ResponseUtils.isSuccess(response.getStatus())) {
                    data = new ArrayList<SayInfo>();
                } else {
                    data = response.getData().getDatas();
                    if (CollectionUtils.isEmpty(data)) {
                        data = new ArrayList<SayInfo>();
                    } else {
                        // Only non-empty pages are appended, and each one triggers relabeling of
                        // the whole accumulated list.
                        sayList.addAll(data);
                        updateMonthFlags();
                    }
                }
                return data;
            }
        };
    }

    /**
     * Recomputes every item's month label. It then sets showMonth on each item after the first to
     * whether its month differs from the previous one, so months 5, 5, 4 give false, then true.
     * The first item's flag is never set here. An exception stops the pass and is only printed, so
     * later items keep their old flags.
     */
    private void updateMonthFlags() {
        try {
            // 转换月份
            for (SayInfo bean : sayList) {
                bean.setMonth(MonthUtils.toMonth(bean.getCreateTs()) + "月");
            }

            // 设置是否显示月份
            for (int i = 0; i < sayList.size(); i++) {
                if (i != 0) {
                    if (sayList.get(i).getMonth().equals(sayList.get(i - 1).getMonth())) {
                        sayList.get(i).setShowMonth(false);
                    } else {
                        sayList.get(i).setShowMonth(true);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected BaseListAdapter2<SayInfo> createAdapter() {
        return new ContributionSayListAdapter();
    }

    @Override
    protected int getPageSize() {
        return 10;
    }


    @Override
    protected int getStartPage() {
        return 1;
    }

    @Override
    protected int getEmptyTextResId() {
        return R.string.say_null;
    }
}
