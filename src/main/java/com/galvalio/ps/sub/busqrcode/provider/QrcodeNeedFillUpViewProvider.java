/*
 * Builds the card-status view shown when the card needs a top-up: a status icon, a styled title, a
 * two-part styled tip and two buttons. updateView fills the layout from initView. The private
 * helpers read strings through the param's Context, set size, color and style spans over each
 * whole string with decorateSpanableWithObject, and join the pieces with
 * getBuilderFromCharSequences. The left button's listener asks the param to show loading, and the
 * right button's listener calls onRecharge.
 */
package com.galvalio.ps.sub.busqrcode.provider;

import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvalio.ps.R;
import com.mirero.base.utils.ScreenUtils;

public class QrcodeNeedFillUpViewProvider extends BaseICardStatusViewProviderImpl {

    public QrcodeNeedFillUpViewProvider(@NonNull ICardStatusViewProviderParam param) {
        super(param);
    }

    @Override
    public View initView() {
        return LayoutInflater.from(getICardStatusViewProviderParam().getContext())
                .inflate(R.layout.bus_qrcode_notice2_btn2_view_layout, null);
    }

    @Override
    public void updateView(View v) {
        ImageView noticeIconView = (ImageView) v.findViewById(R.id.notice_icon);
        TextView noticeTextView = (TextView) v.findViewById(R.id.notice1_text);
        TextView tipsTextView = (TextView) v.findViewById(R.id.notice2_text);


        noticeIconView.setImageResource(R.drawable.buscard_qrcode_code_status_service_error);
        noticeTextView.setText(getTitleText());
        // The tip is the pre text (15dp, color c3) followed by the post text (15dp, dark gray,
        // bold). Each piece keeps its own spans inside the joined builder.
        tipsTextView.setText(getBuilderFromCharSequences(getTipsPreText(), getTipsPostText()));

        TextView leftBtn = (TextView) v.findViewById(R.id.buscard_qrcode_left_btn);
        TextView rightBtn = (TextView) v.findViewById(R.id.buscard_qrcode_right_btn);
        // setTextSize with a bare float uses scaled pixels, so both buttons get 16sp.
        leftBtn.setTextSize(16);
        leftBtn.setText(R.string.bus_qrcode_fill_up_now);
        rightBtn.setTextSize(16);
        rightBtn.setText(R.string.bus_qrcode_fill_up_later);

        // Both listeners hold this provider so they can reach its param when clicked. Each
        // updateView call installs new listener objects.
        leftBtn.setOnClickListener(new QrcodeNeedFillUpViewProvider$1(this));

        rightBtn.setOnClickListener(new QrcodeNeedFillUpViewProvider$2(this));
    }

    private CharSequence getTitleText() {
        String str = getICardStatusViewProviderParam().getContext().getString(R.string.bus_qrcode_need_fill_up_title);
        Spannable spannable = new SpannableString(str);
        // The return value is dropped here because the spans are set on spannable itself.
        decorateSpanableWithObject(
                spannable,
                new AbsoluteSizeSpan(ScreenUtils.dpToPx(17f)),
                new ForegroundColorSpan(getICardStatusViewProviderParam().getContext().getResources().getColor(R.color.c2))
        );
        // Wrapping the single piece yields a SpannableStringBuilder carrying the same spans, the
        // same type the tip text uses.
        return getBuilderFromCharSequences(spannable);
    }

    private CharSequence getTipsPreText() {
        String str = getICardStatusViewProviderParam().getContext().getString(R.string.bus_qrcode_need_fill_up_tips_pre);
        Spannable spannable = new SpannableString(str);
        return decorateSpanableWithObject(
                spannable,
                new AbsoluteSizeSpan(ScreenUtils.dpToPx(15f)),
                new ForegroundColorSpan(getICardStatusViewProviderParam().getContext().getResources().getColor(R.color.c3))
        );
    }

    private CharSequence getTipsPostText() {
        String str = getICardStatusViewProviderParam().getContext().getString(R.string.bus_qrcode_need_fill_up_tips_post);
        Spannable spannable = new SpannableString(str);
        return decorateSpanableWithObject(
                spannable,
                new AbsoluteSizeSpan(ScreenUtils.dpToPx(15f)),
                new ForegroundColorSpan(0xFF2D2D2D),
                new StyleSpan(Typeface.BOLD)
        );
    }

    /**
     * Sets every given span object over 0 to length on the same Spannable and returns it for
     * chaining. SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted later at either edge outside the
     * span. With no features, the input comes back unchanged.
     */
    private Spannable decorateSpanableWithObject(Spannable spannable, Object... featuers) {
        for (Object feature : featuers) {
            spannable.setSpan(feature, 0, spannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannable;
    }

    /**
     * Appends the pieces in argument order, and append carries over the spans of Spanned pieces.
     * For pre text of length 5, the pre spans cover 0 to 5 and the post spans start at 5.
     */
    private SpannableStringBuilder getBuilderFromCharSequences(CharSequence... characterSequences) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        for (CharSequence cs : characterSequences) {
            builder.append(cs);
        }
        return builder;
    }

}
