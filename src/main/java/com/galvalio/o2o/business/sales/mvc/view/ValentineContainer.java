/*
 * Valentine entry page with three tappable items and a close button. After inflation it finds the
 * three views, underlines the rule text and makes the back icon finish the host activity. setData
 * takes exactly three URLs in a fixed order: index 0 for writing a letter, 1 for sending a gift
 * and 2 for the rules. Each click records its own event and then opens the matching URL in
 * H5Activity. A list of any other size leaves the three views without click handlers.
 */
package com.galvalio.o2o.business.sales.mvc.view;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.safari.util.SafariEventUtil;
import com.galvalio.o2o.business.sales.model.SaleH5UrlModel;
import com.galvalio.o2o.business.sales.mvc.SafariSaleEntranceContainer;
import com.galvalio.o2o.ffcommon.utils.ActivityUtils;
import com.galvalio.o2o.h5.H5Activity;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.ViewInflater;

import java.util.List;

public class ValentineContainer extends SafariSaleEntranceContainer {
    private TextView ruleView;
    private ImageView sendGiftView;
    private ImageView writeLetterView;

    public ValentineContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ValentineContainer(Context context) {
        super(context);
    }

    public static ValentineContainer inflate(Context context) {
        // The root of sale_valentine_container must be a ValentineContainer, or the cast fails.
        return (ValentineContainer) ViewInflater.inflate(context, R.layout.sale_valentine_container);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        sendGiftView = (ImageView) findViewById(R.id.iv_send_gift_valentine);
        writeLetterView = (ImageView) findViewById(R.id.iv_write_letter_valentine);
        ruleView = (TextView) findViewById(R.id.tv_rule_valentine);

        // Paint.setFlags replaces the whole flag set, so only the underline flag stays on this
        // text's paint.
        ruleView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);

        View closeView = findViewById(R.id.iv_back_valentine);
        closeView.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                ActivityUtils.getActivity(v).finish();
            }
        });
    }


    @Override
    public void setData(final List<SaleH5UrlModel> urls) {
        // An empty or missing list returns early and leaves the three views inert.
        if (CollectionUtils.isEmpty(urls)) {
            return;
        }

        // Any size other than 3 is also ignored, since the listeners below index positions 0 to 2
        // directly.
        if (urls.size() != 3) {
            return;
        }

        // Each later call with a valid list replaces these listeners. The urls list is read at
        // click time, so later changes to its contents take effect on the next tap.
        writeLetterView.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                SafariEventUtil.startWriteLetter();
                H5Activity.launch(v.getContext(), urls.get(0).getUrl(), true);
            }
        });
        sendGiftView.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                SafariEventUtil.startBuyGifts();
                H5Activity.launch(v.getContext(), urls.get(1).getUrl(), true);
            }
        });
        ruleView.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                SafariEventUtil.startRaiders();
                // The rules page uses the two-argument launch, unlike the other two items, which
                // pass true.
                H5Activity.launch(v.getContext(), urls.get(2).getUrl());
            }
        });
    }
}
