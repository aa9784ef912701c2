/*
 * Banner pager adapter: each page is a HomeBannerView bound by an inner HomeResBinder that shows
 * the model's first creation image and, when that creation has link content, attaches a
 * ResBannerClickListener. An optional ResItemListener hears when a page is bound and, through the
 * click listener, when a banner is clicked.
 */
package com.galvalio.o2o.business.home2.adapter;

import android.text.TextUtils;
import android.view.ViewGroup;

import com.galvalio.basecore.base.adapter.BasePagerAdapter;
import com.galvalio.o2o.business.home2.model.HomeResDetailModel;
import com.galvalio.o2o.business.home2.model.HomeResModel;
import com.galvalio.o2o.business.home2.view.HomeBannerView;
import com.mirero.mvc.BaseBinder;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.utils.CollectionUtils;

public class ResAdapter extends BasePagerAdapter<HomeResModel> {

    /**
     * Package-private so ResBannerClickListener can reach it through HomeResBinder.getAdapter; may
     * be null.
     */
    ResItemListener listener;

    public void setListener(ResItemListener listener) {
        this.listener = listener;
    }

    @Override
    protected ViewProvider createView(ViewGroup parent, int viewType) {
        return HomeBannerView.inflate(parent);
    }

    @Override
    protected BaseBinder createBinder(int position) {
        return new HomeResBinder();
    }

    class HomeResBinder extends BaseBinder<HomeBannerView, HomeResModel> {

        ResAdapter getAdapter() {
            return ResAdapter.this;
        }

        @Override
        public void bind(final HomeBannerView context, final HomeResModel model) {
            // A null model or one with no creations leaves the view untouched and fires no
            // onResBound.
            if (model != null && !CollectionUtils.isEmpty(model.getCreations())) {
                if (listener != null) {
                    listener.onResBound(model);
                }
                // Only the first creation is shown or linked.
                final HomeResDetailModel detail = model.getCreations().get(0);
                ViewGroup.LayoutParams params = context.getLayoutParams();
                // The image URL is applied from a Runnable posted to the view's message queue, so
                // it runs after the current binding pass.
                context.post(new Runnable() {
                    @Override
                    public void run() {
                        context.setImageUrl(detail.getCreationPicUrl());
                    }
                });

                // Banners whose creation has no link content get no click listener here.
                if (!TextUtils.isEmpty(detail.getCreationLinkContent())) {
                    context.setOnClickListener(new ResBannerClickListener(this, model, detail));
                }
            }
        }
    }

    public interface ResItemListener {
        public void onResBound(HomeResModel resModel);
        public void onResClicked(HomeResModel resModel);
    }
}
