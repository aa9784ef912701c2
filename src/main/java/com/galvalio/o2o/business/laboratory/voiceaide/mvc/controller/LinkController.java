/*
 * Shows a shortcut card in the voice assistant conversation: a line of text, an icon chosen by
 * link type, and a click that routes to the screen for that type. bind and LinkClickListener
 * switch on the same six type strings, so adding a type means updating both switches. Nothing is
 * bound when the message model is null.
 */
package com.galvalio.o2o.business.laboratory.voiceaide.mvc.controller;

import android.view.View;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.o2o.business.laboratory.voiceaide.model.VoiceAideItemModel;
import com.galvalio.o2o.business.laboratory.voiceaide.mvc.controller.base.Controller;
import com.galvalio.o2o.business.laboratory.voiceaide.mvc.model.LinkModel;
import com.galvalio.o2o.business.laboratory.voiceaide.mvc.view.LinkContainer;
import com.galvalio.o2ocommon.base.ffservice.router.FFanRouter;
import com.mirero.galvalio.laboratory.R;

public class LinkController implements Controller<LinkContainer, VoiceAideItemModel> {

    @Override
    public void bind(LinkContainer container, VoiceAideItemModel model) {
        // The message model must be a LinkModel or null. A null model leaves the container
        // untouched, including any click listener from an earlier binding.
        LinkModel messageModel = (LinkModel) model.getMessageModel();
        if (messageModel != null) {
            container.getLinkText().setText(messageModel.getText());
            GalvalioImageView galvalioImageView = container.getLinkIcon();
            // -1 means no icon was chosen. A type outside the six cases leaves it at -1, so the
            // icon's background stays as it was.
            int linkSrc = -1;
            switch (messageModel.getLinkType()) {
                case "scan":
                    linkSrc = R.drawable.ic_scan;
                    break;
                case "paymentCode":
                    linkSrc = R.drawable.ic_payment_code;
                    break;
                case "mobileRecharge":
                    linkSrc = R.drawable.ic_mobile_recharge;
                    break;
                case "livingPayment":
                    linkSrc = R.drawable.ic_living_payment;
                    break;
                case "busCard":
                    linkSrc = R.drawable.ic_bus_card;
                    break;
                case "ffbao":
                    linkSrc = R.drawable.ic_ffbao;
                    break;
            }

            if (linkSrc != -1) {
                galvalioImageView.setBackgroundResource(linkSrc);
            }
            // The listener is set for every non-null model; for a type outside the six cases, a
            // click does nothing because no case matches.
            container.setOnClickListener(new LinkClickListener(messageModel));
        }
    }

    /**
     * Reads the link type again on each click, so it routes on whatever type the model holds at
     * that moment.
     */
    private class LinkClickListener implements View.OnClickListener {

        final LinkModel messageModel;

        public LinkClickListener(LinkModel messageModel) {
            this.messageModel = messageModel;
        }

        @Override
        public void onClick(View v) {
            // Each case hands a fixed target to the router: five go to app scheme targets, and
            // mobileRecharge goes to an http web page.
            switch (messageModel.getLinkType()) {
                case "scan":
                    FFanRouter.route(v.getContext(), "wandafeifanapp://scanCode");
                    break;
                case "paymentCode":
                    FFanRouter.route(v.getContext(), "wandafeifanapp://PayCode");
                    break;
                case "mobileRecharge":
                    FFanRouter.route(v.getContext(),
                            "http://h5.shop.example/fe/hsh/recharge/?h5Title=%E6%89%8B%E6%9C%BA%E5%85%85%E5%80%BC");
                    break;
                case "livingPayment":
                    FFanRouter.route(v.getContext(), "wandafeifanapp://onecardLifePay");
                    break;
                case "busCard":
                    FFanRouter.route(v.getContext(), "wandafeifanapp://busCardCategorymain");
                    break;
                case "ffbao":
                    FFanRouter.route(v.getContext(), "wandafeifanapp://financefeifanbao");
                    break;
            }
        }
    }
}
