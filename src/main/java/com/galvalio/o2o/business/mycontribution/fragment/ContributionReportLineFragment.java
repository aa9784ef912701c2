/*
 * Paged list of report leads, ten per page. Each page is fetched synchronously through
 * ApiRequestHelper inside the DataSource and shown with ContributionReportLineAdapter.
 */
package com.galvalio.o2o.business.mycontribution.fragment;

import com.galvalio.basecore.base.adapter.BaseListAdapter2;
import com.galvalio.basecore.base.fragment.AsyncLoadListFragment;
import com.galvalio.basecore.data.DataSource;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.mycontribution.adapter.ContributionReportLineAdapter;
import com.galvalio.o2o.business.mycontribution.model.ReportLineResponsModel;
import com.galvalio.o2o.business.mycontribution.model.ReportLineResponseDataInfo;
import com.galvalio.o2o.http.ApiRequestHelper;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.ResponseUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 报告线索
 */

public class ContributionReportLineFragment extends AsyncLoadListFragment<ReportLineResponseDataInfo> {

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_contribution_report_line;
    }

    @Override
    protected DataSource<ReportLineResponseDataInfo> createDataSource() {
        return new DataSource<ReportLineResponseDataInfo>() {
            @Override
            protected List<ReportLineResponseDataInfo> fetchPage(int pageSize, int pageNo) {

                // The request is made before the attachment check, so a fragment that is no longer
                // added still costs one call, whose result is then dropped.
                ReportLineResponsModel response = ApiRequestHelper.fetchReportLines(pageSize, pageNo);
                List<ReportLineResponseDataInfo> data;

                if (!isAdded()) {
                    return new ArrayList<ReportLineResponseDataInfo>();
                }
                // A missing response, a failed status, or a list that CollectionUtils reports as
                // empty each become a new empty list, so every outcome returns an ArrayList
                // instance.
                if (response == null) {
                    data = new ArrayList<ReportLineResponseDataInfo>();
                } else if (!ResponseUtils.isSuccess(response.status)) {
                    data = new ArrayList<ReportLineResponseDataInfo>();
                } else {
                    data = response.getList();

                    if (CollectionUtils.isEmpty(data)) {
                        data = new ArrayList<ReportLineResponseDataInfo>();
                    }
                }
                return data;
            }
        };
    }

    @Override
    protected BaseListAdapter2<ReportLineResponseDataInfo> createAdapter() {
        return new ContributionReportLineAdapter();
    }

    @Override
    protected int getPageSize() {
        return 10;
    }
}
