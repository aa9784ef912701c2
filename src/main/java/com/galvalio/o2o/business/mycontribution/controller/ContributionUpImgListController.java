/*
 * Binds one upload-image entry to its item view and runs its picture grid. bind formats the update
 * time and gives the grid a new ContributionUploadImgAdapter fed from the entry's pictures. It
 * also wires the more button, the load-more row and taps on pictures. Both button listeners call
 * back into loadMoreImgs, which fetches further pictures, and into updateLoadMoreVisibility. All
 * of them share state through the entry model: isExpand, isLoadMore, isLoading, the full pics list
 * and the displayed imgs list. The registered ImgItemClickListener is told about applied fetches
 * and about collapses.
 */
package com.galvalio.o2o.business.mycontribution.controller;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;

import com.galvalio.movie.activity.FilmDetailPhotoExplorActivity;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.movie.model.FilmPhotoListItemModel;
import com.galvalio.o2o.business.mycontribution.adapter.ContributionUploadImgAdapter;
import com.galvalio.o2o.business.mycontribution.model.ContributionUploadImgDetailList;
import com.galvalio.o2o.business.mycontribution.model.ContributionUploadImgListModel;
import com.galvalio.o2o.business.mycontribution.view.ContributionImgListItemView;
import com.galvalio.o2o.http.ApiRequestHelper;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.mirero.base.utils.ScreenUtils;
import com.mirero.mvc.BaseBinder;
import com.mirero.rpc.http.callback.DataCallback;

import java.util.ArrayList;

/**
 * 上传图片列表项控制器
 */

public class ContributionUpImgListController extends BaseBinder<ContributionImgListItemView, ContributionUploadImgListModel.ContributionUploadImgListDataMode> {

    /**
     * Package-private so ImgMoreClickListener can call it directly; it may be null, and each
     * caller checks before use.
     */
    ImgItemClickListener listener;

    /**
     * A null model leaves the view as it was. The grid gets a new adapter on every bind, so any
     * grid state that must survive rebinding has to live in the model.
     */
    @Override
    public void bind(final ContributionImgListItemView view, final ContributionUploadImgListModel.ContributionUploadImgListDataMode mode) {
        if (mode != null) {
            mode.position = view.getPosition();

            if (!TextUtils.isEmpty(mode.getUpdateTime())) {

                // Monthly entries keep only the first two dash-separated parts, so a value shaped
                // Y-M-D becomes Y-M. The model itself is overwritten, and binding again leaves a
                // two-part value as it is.
                if ("month".equals(mode.getType())) {
                    String[] array = mode.getUpdateTime().split("-");
                    mode.setUpdateTime(array[0] + "-" + array[1]);
                }
                // The dots are for display only; the dashed form stays in the model and is what
                // loadMoreImgs sends.
                view.setImgUpTime(mode.getUpdateTime().replace("-", "."));
            }
            final ContributionUploadImgAdapter adapter = new ContributionUploadImgAdapter();
            // 输出显示用图片
            mode.setImgs(mode.getPics());
            updateLoadMoreVisibility(view, mode);

            adapter.setDataMode(mode);
            view.getImgContainer().setAdapter(adapter);

            // The more button is wired and shown only above six pictures. The load-more row is
            // always wired, and its visibility is set by updateLoadMoreVisibility.
            if (mode.count > 6) {
                view.getImgMoreView().setOnClickListener(new ImgMoreClickListener(this, mode, view, adapter));
            }
            view.getLoadMoreImgsView().setOnClickListener(new ImgLoadMoreClickListener(this, mode, view, adapter));
            view.getImgMoreView().setVisibility(mode.count > 6 ? View.VISIBLE : View.GONE);
            // 显示图片数
            if (mode.count > 6) {
                if (mode.isExpand) {
                    view.setImgMoreUp(mode.count);
                } else {
                    view.setImgMoreNum(mode.count);
                }
            }

            view.getImgContainer().setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    NBSEventTraceEngine.onItemClickEnter(view, position, this);
                    ArrayList<FilmPhotoListItemModel> dataList = new ArrayList<FilmPhotoListItemModel>();
                    // The viewer gets every fetched picture from pics, not just the displayed
                    // ones, and opens at the tapped index.
                    for (int i = 0; i < mode.getPics().size(); i++) {
                        FilmPhotoListItemModel item = new FilmPhotoListItemModel();
                        item.setPhotoUrl((String) mode.getPics().get(i));
                        dataList.add(item);
                    }
                    FilmDetailPhotoExplorActivity.launch(view.getContext(), null, null, dataList, position);
                    NBSEventTraceEngine.onItemClickExit();
                }
            });
        }
    }

    public void setListener(ImgItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Requests further images for this entry, using the number already shown as the offset.
     * Nothing is sent while mode.isLoading is set. That flag is cleared after a non-null
     * response has been applied, or at once on a null response, which leaves all else as it was.
     */
    final void loadMoreImgs(final ContributionImgListItemView view, final ContributionUploadImgListModel.ContributionUploadImgListDataMode mode, final ContributionUploadImgAdapter adapter) {
        // 正在加载时不重复请求
        if (!mode.isLoading) {
            mode.isLoading = true;

            // The offset is the number of pictures displayed, so with 6 shown the server is asked
            // for pictures after the first 6.
            ApiRequestHelper.fetchContributionImageDetailsAsync(mode.getUpdateTime(), mode.getImgs().size(), mode.getType(), new DataCallback() {
                @Override
                public void onDataCallback(Object obj) {
                    onDetailsLoaded((ContributionUploadImgDetailList) obj);
                }

                public void onDetailsLoaded(ContributionUploadImgDetailList data) {
                    // Appending to pics before rebuilding imgs from it keeps the earlier pictures
                    // at their indexes.
                    if (data != null) {
                        // 存储全量数据
                        mode.getPics().addAll(data.data);
                        // 清理当前输出列表
                        mode.getImgs().clear();
                        mode.setImgs(mode.getPics());

                        // Only a fetch started from the more button toggles expansion; load-more
                        // clicks set isLoadMore and keep the current state.
                        if (!mode.isLoadMore) {
                            mode.isExpand = !mode.isExpand;
                        }

                        updateLoadMoreVisibility(view, mode);

                        // isLoading stays set until this posted runnable runs, so clicks in
                        // between send no second request.
                        view.post(new Runnable() {
                            @Override
                            public void run() {
                                // 点击显示全部图片时才显示展开收起箭头
                                if (!mode.isLoadMore) {
                                    if (mode.isExpand) {
                                        view.setImgMoreUp(mode.count);
                                    } else {
                                        view.setImgMoreNum(mode.count);
                                    }
                                }
                                adapter.notifyDataSetChanged();
                                // 将标题重新放置在屏幕上方
                                if (view.getTop() < 0 && (-view.getTop()) > (view.getPaddingTop())) {
                                    View header = view.findViewById(R.id.rl_item_header);
                                    FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) header.getLayoutParams();
                                    layoutParams.setMargins(ScreenUtils.dp2px(15.0F), (-view.getTop()
                                            - view.getPaddingTop()), ScreenUtils.dp2px(15.0F),
                                            0);
                                    header.setLayoutParams(layoutParams);
                                }
                                mode.isLoading = false;
                                if (listener != null) {
                                    listener.onClick(view, mode);
                                }
                            }

                        });
                    } else {
                        mode.isLoading = false;
                    }
                }

            });
        }
    }

    /**
     * For example, count 20 with 12 shown and expanded shows the row; all 20 shown, or a collapsed
     * entry, hides it.
     */
    final void updateLoadMoreVisibility(ContributionImgListItemView view, ContributionUploadImgListModel.ContributionUploadImgListDataMode mode) {
        // 当前图片数小于上传图片数时，显示加载更多,否则隐藏
        if (mode.getImgs().size() < mode.count && mode.isExpand) {
            view.getLoadMoreImgsView().setVisibility(View.VISIBLE);
        } else {
            view.getLoadMoreImgsView().setVisibility(View.GONE);
        }
        view.requestLayout();
    }

    /**
     * Told after fetched pictures are applied, or after the more button collapses an entry.
     */
    public interface ImgItemClickListener {
        void onClick(ContributionImgListItemView view, ContributionUploadImgListModel.ContributionUploadImgListDataMode mode);
    }

}
