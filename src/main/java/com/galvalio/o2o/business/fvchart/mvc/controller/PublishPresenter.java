package com.galvalio.o2o.business.fvchart.mvc.controller;

import android.text.TextUtils;
import android.view.View;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.fvchart.activity.AnchorRoomActivity;
import com.galvalio.o2o.business.fvchart.model.GalvaLioCardFengKongModel;
import com.galvalio.o2o.business.fvchart.view.LivingPublishContainer;
import com.galvalio.o2o.h5.H5Activity;
import com.mirero.base.utils.ToastUtils2;

/**
 * The publish form: a title and the agreement are needed before the room's stream is asked for.
 */
public class PublishPresenter {

    public interface PublishPresenterListener {
        void onRequestStream();

        void onFinish();

        void showLoading();

        void hideLoading();
    }

    private final PublishPresenterListener listener;
    private LivingPublishContainer container;
    private String streamUrl;
    private String shareUrl;

    public PublishPresenter(PublishPresenterListener listener) {
        this.listener = listener;
    }

    public void setup(LivingPublishContainer container,
            final GalvaLioCardFengKongModel.GalvaLioCardFengKongDataModel.GalvaLioCardFengKongConfigModel config) {
        this.container = container;
        container.getPublisClose().setOnClickListener(new Click(0, config));
        container.getFvchatProtocol().setOnClickListener(new Click(1, config));
        container.getLivingPublishPush().setOnClickListener(new Click(2, config));
    }

    public String getTitle() {
        return container == null ? null : container.getLivingPublishTitle().getText().toString().trim();
    }

    /**
     * The room's push address is ready: the anchor's room opens in place of the form (pushing the
     * camera to the address is the stream SDK's, which this build does not hold).
     */
    public void startPublish(String streamUrl, String shareUrl) {
        this.streamUrl = streamUrl;
        this.shareUrl = shareUrl;
        if (container != null) {
            AnchorRoomActivity.start(container.getContext());
            listener.onFinish();
        }
    }

    public String getStreamUrl() {
        return streamUrl;
    }

    private class Click implements View.OnClickListener {
        private final int which;
        private final GalvaLioCardFengKongModel.GalvaLioCardFengKongDataModel.GalvaLioCardFengKongConfigModel config;

        Click(int which, GalvaLioCardFengKongModel.GalvaLioCardFengKongDataModel.GalvaLioCardFengKongConfigModel config) {
            this.which = which;
            this.config = config;
        }

        @Override
        public void onClick(View v) {
            if (which == 0) {
                listener.onFinish();
            } else if (which == 1) {
                if (!TextUtils.isEmpty(config.getUserAgreementUrl())) {
                    H5Activity.launch(v.getContext(), config.getUserAgreementUrl());
                }
            } else if (TextUtils.isEmpty(getTitle())) {
                ToastUtils2.show(R.string.fvchat_publish_title_empty);
            } else if (!container.getLivingPublishProtocol().isChecked()) {
                ToastUtils2.show(R.string.fvchat_publish_protocol_unchecked);
            } else {
                listener.onRequestStream();
            }
        }
    }
}
