package com.galvalio.ps.sub.busqrcode.provider;

import android.graphics.Color;
import android.support.annotation.NonNull;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.ps.R;
import com.galvalio.ps.common.provider.ServiceProvider;
import com.galvalio.ps.sub.busqrcode.model.BusQrcodeQueryCodeModel;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Status view while the card is under audit (no code yet): a smiling icon and the card's tips.
 * When the server sends a link (lhqName and lhqUrl) its name is appended as a link without
 * underline that opens the page.
 */
public class QrcodeAuditViewProvider extends BaseICardStatusViewProviderImpl {

    public QrcodeAuditViewProvider(@NonNull ICardStatusViewProviderParam param) {
        super(param);
    }

    @Override
    public View initView() {
        return LayoutInflater.from(getICardStatusViewProviderParam().getContext())
                .inflate(R.layout.bus_qrcode_notice1_view_layout, null);
    }

    @Override
    public void updateView(View v) {
        ImageView noticeIconView = (ImageView) v.findViewById(R.id.notice_icon);
        TextView noticeTextView = (TextView) v.findViewById(R.id.notice1_text);
        noticeIconView.setImageResource(R.drawable.buscard_qrcode_code_status_smile);

        BusQrcodeQueryCodeModel.Data data = getICardStatusViewProviderParam().getCardData();
        SpannableStringBuilder builder = new SpannableStringBuilder();
        if (!TextUtils.isEmpty(data.getTips())) {
            builder.append(data.getTips());
        }
        if (!TextUtils.isEmpty(data.getLhqName()) && !TextUtils.isEmpty(data.getLhqUrl())) {
            int start = builder.length();
            builder.append(data.getLhqName());
            builder.setSpan(new NoLineClickSpan(data.getLhqName(), data.getLhqUrl()), start, builder.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            noticeTextView.setMovementMethod(LinkMovementMethod.getInstance());
        }
        noticeTextView.setText(builder);
    }

    /**
     * A link without underline; a click opens its url in the H5 page titled with its name.
     */
    public static class NoLineClickSpan extends ClickableSpan {
        private static JoinPoint.StaticPart joinPoint = null;

        static {
            Factory factory = new Factory("QrcodeAuditViewProvider.java", NoLineClickSpan.class);
            joinPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "onClick",
                            "com.galvalio.ps.sub.busqrcode.provider.QrcodeAuditViewProvider$NoLineClickSpan",
                            "android.view.View", "widget", "", "void"), 0);
        }

        private final String linkName;
        private final String linkUrl;

        public NoLineClickSpan(String linkName, String linkUrl) {
            this.linkName = linkName;
            this.linkUrl = linkUrl;
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            ds.setUnderlineText(false);
        }

        // Actual click action, run by QrcodeAuditClickClosure
        static final void openLink(NoLineClickSpan span, View widget, JoinPoint joinPoint) {
            if (widget instanceof TextView) {
                ((TextView) widget).setHighlightColor(Color.TRANSPARENT);
            }
            ServiceProvider.getCommonService().with(widget.getContext()).setUrl(span.linkUrl)
                    .setTitle(span.linkName).start();
        }

        @Override
        public void onClick(View widget) {
            try {
                NBSEventTraceEngine.onClickEventEnter(widget, this);
                JoinPoint localJoinPoint = Factory.makeJP(joinPoint, this, this, widget);
                Object[] args = {this, widget, localJoinPoint};
                EventDispatcher.getInstance().aroundClick(new QrcodeAuditClickClosure(args).linkClosureAndJoinPoint(69648));
                NBSEventTraceEngine.onClickEventExit();
            } catch (Throwable thrown) {
                throw rethrow(thrown);
            }
        }

        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}
