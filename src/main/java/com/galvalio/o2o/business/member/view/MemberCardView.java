/*
 * Scrollable member-card screen, filled from a MemberCardDetailModel. After inflation it looks up
 * its child views and attaches a click listener to each of the grade, points and growth rows;
 * those listeners read the package-private model field. bindModel stores the model and then
 * chooses one of two card layouts based on isWanda(). It also sets the row titles and the grade
 * value, draws a QR code from the model's URL, and hides rows the model does not support. Both
 * card branches share updateTitle, which may also set the hosting activity's title.
 */
package com.galvalio.o2o.business.member.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.galvalio.basecore.base.activity.BaseTitleActivity;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.member.model.MemberCardDetailModel;
import com.galvalio.o2o.ffcommon.view.image.CircleAsyncImageView;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.qrcode.QRCodeWriter;
import com.mirero.mvc.ViewProvider;

public class MemberCardView extends ScrollView implements ViewProvider {

    private RelativeLayout wandaCardLayout;
    private RelativeLayout thirdCardLayout;
    
    private MemberCardDetailItemView gradeItem;
    private MemberCardDetailItemView integralItem;
    private MemberCardDetailItemView growthItem;
    
    private ImageView qrCodeImage;
    private TextView qrTitle;
    /**
     * Package-private so the three click listeners can read it. It stays null until bindModel
     * receives a non-null model, and the listeners check for that.
     */
    MemberCardDetailModel model;
    
    /**
     * Background images indexed by the card level computed in setWandaCard, from 0 to 3. The last
     * index is also what selects the alternate card-number colour.
     */
    private Integer[] cardBackgrounds = {
            R.drawable.profile_card_lehuo,
            R.drawable.profile_card_gold,
            R.drawable.profile_card_platinum,
            R.drawable.profile_card_diamond,
    };
    
    public MemberCardView(Context context) {
        super(context);
    }

    public MemberCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // findViewById only finds the children once the XML has been inflated. A view built only
        // through a constructor never gets here, so its fields stay null.
        initViews();
        // Must run after initViews, because it attaches listeners to the row views that initViews
        // looks up.
        bindListeners();
    }
    
    private void initViews() {
        wandaCardLayout = (RelativeLayout) findViewById(R.id.layout_card_wanda);
        thirdCardLayout = (RelativeLayout) findViewById(R.id.layout_card_third);
        
        gradeItem = (MemberCardDetailItemView) findViewById(R.id.layout_item_member_grade);
        integralItem = (MemberCardDetailItemView) findViewById(R.id.layout_item_member_integral);
        growthItem = (MemberCardDetailItemView) findViewById(R.id.layout_item_member_growth);
        
        gradeItem.getItemAction().setText(R.string.label_txt_all_rights);
        integralItem.getItemTitle().setText(R.string.my_profile_bouns_detail);
        growthItem.getItemAction().setText(R.string.label_txt_member_growth_record);
        
        qrCodeImage = (ImageView) findViewById(R.id.iv_qr_member_card);
        qrTitle = (TextView) findViewById(R.id.txt_qr_title);
    }
    
    private void bindListeners() {
        gradeItem.setOnClickListener(new MemberCardView$1(this));
        integralItem.setOnClickListener(new MemberCardView$2(this));
        growthItem.setOnClickListener(new MemberCardView$3(this));
    }
    
    /**
     * Returns null when the plaza name is empty. In that case nothing is formatted and the
     * activity title is left as it is.
     */
    private String updateTitle(MemberCardDetailModel model) {
        String title = null;
        if (!TextUtils.isEmpty(model.getPlazaName())) {
            title = getResources().getString(R.string.format_txt_member_card_name, 
                    model.getPlazaName());
            
            // The title is pushed to the host only when the context is a BaseTitleActivity. Other
            // contexts just get the return value.
            if (getContext() instanceof BaseTitleActivity) {
                ((BaseTitleActivity) getContext()).setTitle(title);
            }
        }
        return title;
    }
    
    private void setWandaCard(final MemberCardDetailModel model) {
        wandaCardLayout.setVisibility(VISIBLE);
        thirdCardLayout.setVisibility(GONE);
        
        //卡档位背景
        final int level = (model.getMemberGradeNum() - 1) / 2;
        // Each background covers two grade numbers. For example, grades 1 and 2 give level 0, 7
        // and 8 give level 3, and 9 gives level 4, which is out of range, so the image is left
        // unchanged. Grade 0 gives level 0, because integer division truncates toward zero.
        if (level >= 0 && level < cardBackgrounds.length) {
            final ImageView card = (ImageView) findViewById(R.id.image_member_card_wanda);
            card.setImageResource(cardBackgrounds[level]);
        }

        //卡号
        final TextView cardNoText = (TextView) findViewById(R.id.txt_number_member_card_wanda);
        // Only the top level, 3, uses colour c1. Every other level, including out-of-range ones,
        // uses c7.
        if (level == cardBackgrounds.length - 1) {
            cardNoText.setTextColor(getResources().getColor(R.color.c1));
        } else {
            cardNoText.setTextColor(getResources().getColor(R.color.c7));
        }
        
        String cardNo = model.getCardNo();
        // Only a 16-character number is reformatted. For example, "1234567812345678" becomes "1234
        // 5678  1234  5678". Any other length leaves the text view's current content in place.
        if (!TextUtils.isEmpty(cardNo) && cardNo.length() == 16) {
            String formatCardNo = String.format("%s  %s  %s  %s",
                    cardNo.substring(0, 4), 
                    cardNo.substring(4, 8), 
                    cardNo.substring(8, 12), 
                    cardNo.substring(12));
            cardNoText.setText(formatCardNo);
        }
        
        integralItem.getItemAction().setText(String.valueOf(model.getPoint()));
        
        updateTitle(model);
    }
    
    private void setThirdCard(MemberCardDetailModel model) {
        wandaCardLayout.setVisibility(GONE);
        thirdCardLayout.setVisibility(VISIBLE);
        
        //卡Logo
        final CircleAsyncImageView thirdCardLogoImage = 
                (CircleAsyncImageView) findViewById(R.id.image_card_logo_third);
        thirdCardLogoImage.loadImage(model.getPlatformLogo());
        
        //名称
        final TextView nameText = (TextView) findViewById(R.id.txt_card_name_third);
        // If updateTitle returns null, the name text is set to null, which a TextView shows as
        // empty.
        String title = updateTitle(model);
        nameText.setText(title);

        //拼音
        if (!TextUtils.isEmpty(model.getPlazaNamePinyin())) {
            final TextView namePyText = (TextView) findViewById(R.id.txt_card_name_py);
            // The pinyin text is shown in upper case. When it is empty, the text view keeps
            // whatever it showed before.
            namePyText.setText(model.getPlazaNamePinyin().toUpperCase());
        }
        
        integralItem.getItemAction().setText(String.valueOf(model.getPoint()));
    }
    
    @Override
    public View getView() {
        return this;
    }
    
    
    public void bindModel(final MemberCardDetailModel model) {
        // A null model is ignored and the view keeps its previous contents, including the model
        // the listeners read.
        if (null == model) {
            return;
        }
        
        // Stored before any UI update, so a click during or after binding sees this model.
        this.model = model;
        
        if (model.isWanda()) {
            setWandaCard(model);
        } else {
            setThirdCard(model);
        }
        
        // An empty alias falls back to the default string resource for each title.
        if (TextUtils.isEmpty(model.getAlias1())) {
            gradeItem.getItemTitle().setText(R.string.label_title_member_grade); 
        } else {
            gradeItem.getItemTitle().setText(model.getAlias1());
        }
        
        if (TextUtils.isEmpty(model.getAlias2())) {
            growthItem.getItemTitle().setText(R.string.label_txt_member_growth);
        } else {
            growthItem.getItemTitle().setText(model.getAlias2());
        }
        
        //会员等级
        if (!TextUtils.isEmpty(model.getMemberGrade())) {
            gradeItem.getItemValue().setVisibility(View.VISIBLE);
            gradeItem.getItemValue().setText(model.getMemberGrade());
        } else {
            // When the model has no grade text, the whole grade row is hidden, not just its value.
            gradeItem.setVisibility(View.GONE);
        }
        
        if (!TextUtils.isEmpty(model.getQRCodeURL())) {
            qrCodeImage.setImageBitmap(createQrCode(model.getQRCodeURL()));
            qrCodeImage.setVisibility(View.VISIBLE);
            qrTitle.setVisibility(View.VISIBLE);
        } else {
            qrCodeImage.setVisibility(View.GONE);
            qrTitle.setVisibility(View.GONE);
        }
        // The points row is hidden here, after the card branch has already written the point value
        // into it.
        if(!model.getSupportPoint()){
            integralItem.setVisibility(View.GONE);
        }
    }
    
    private Bitmap createQrCode(String url) {
        Bitmap qrcodeImage = null;
        try {
            // 创建二维码
            QRCodeWriter writer = new QRCodeWriter();
            float density = getResources().getDisplayMetrics().density;
            int size = (int) (128 * density);
            // The requested size is 128 scaled by screen density. For example, density 2.0 gives a
            // 256 by 256 pixel matrix.
            com.google.zxing.common.BitMatrix matrix = writer.encode(url,
                    BarcodeFormat.QR_CODE, size, size);
            qrcodeImage = toBitmap(matrix);
        } catch (WriterException e) {
            // If encoding fails, the trace is printed and null is returned, so setImageBitmap
            // receives null.
            e.printStackTrace();
        }
        return qrcodeImage;
    }
    
    private Bitmap toBitmap(com.google.zxing.common.BitMatrix matrix) {
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        int[] pixels = new int[width * height];
        for (int x = 0; x < width; x++) {
            for (int y = 0; y < height; y++) {
                // Pixels are stored row by row at index x + y * width. Set modules are opaque
                // black and unset modules are opaque white.
                pixels[x + y * width] = matrix.get(x, y) ? 0xFF000000 : 0xFFFFFFFF;
            }
        }
        // RGB_565 has no alpha channel; this is enough here because every pixel written is fully
        // opaque.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }
}
