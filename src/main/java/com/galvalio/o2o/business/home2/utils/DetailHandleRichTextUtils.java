/*
 * Builds an article detail view one fragment at a time: each appendRichText call appends plain
 * text to a TextView, inflates an image view into the container layout, or appends a clickable
 * blue link. Image fragments are colon-separated strings carrying width, height and URL; every
 * image takes the next value of a static counter as its index and adds its URL to a static list,
 * so a tap can open the photo preview at that image. Links report an exposure event to
 * ArticleStatTracker when appended and a click event when tapped, chosen by keywords found in the
 * decoded URL.
 */
package com.galvalio.o2o.business.home2.utils;

import android.net.Uri;
import android.support.annotation.NonNull;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.home2.activity.DetailPhotoPreviewActivity;
import com.galvalio.o2ocommon.base.ffservice.router.FFanRouter;
import com.mirero.base.utils.ResourceUtils;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;

/**
 * Description: 信息详情页的工具方法
 */

public class DetailHandleRichTextUtils {
    /**
     * Shared across calls and advanced once per image, in the same step that adds the image URL to
     * imageUrls, so an image's index is its place in that list.
     */
    private static int imageIndex = 0;
    static ArrayList<String> imageUrls = new ArrayList<>();

    /**
     * description: 拼装一段文字或者图片
     * parameter： layout: 图片的容器 textView: 展示文字的控件 text: 需要展示的文字或者tag为img的图片 url: 图片或者文字的跳转超链接
     *            ontology_id, type, trackList, parentId: 统计上报参数
     *            maxWidth: 图片宽度不小于此值时按容器宽度缩放
     */
    public static void appendRichText(LinearLayout layout, final TextView textView,
            final String text, final String url, final String ontology_id, final String type,
            final ArrayList<String> trackList, final String parentId, int maxWidth) throws Exception {
        // Null or empty fragments add nothing to either the text or the layout.
        if (TextUtils.isEmpty(text)) {
            return;
        }
        //url为"nothing"说明item是纯文本
        if (!TextUtils.isEmpty(url) && "nothing".equals(url)) {
            textView.append(text);
        } else if (text.startsWith("img")) {
            final ImageView imageView = (ImageView) ImageView.inflate(textView.getContext(), R.layout.home2_detail_image, null);
            String[] tempArray = text.split(":");
            int dimen = 0;
            // Fragments with three or fewer parts are skipped and no view is added.
            if (tempArray.length > 3) {
                try {
                    // Width and height are doubled, and if the doubled width reaches 640 both are
                    // multiplied by five, e.g. 320x180 becomes 640x360 and then 3200x1800.
                    dimen = Integer.parseInt(tempArray[1]) * 2;
                    int dimen2 = Integer.parseInt(tempArray[2]) * 2;
                    if (dimen >= 640) {
                        dimen *= 5;
                        dimen2 *= 5;
                    }
                    ViewGroup.LayoutParams param = new ViewGroup.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                    // Wide images fill the container width with height scaled to keep the ratio,
                    // e.g. 3200x1800 in a 1080-pixel layout gives 1800*1080/3200 = 607 with
                    // integer division; this needs the layout to have been measured already.
                    if (dimen >= maxWidth) {
                        param.height = dimen2 * layout.getWidth() / dimen;
                    } else {
                        // Narrower images use the doubled size as fixed pixel dimensions.
                        param.width = dimen;
                        param.height = dimen2;
                    }
                    // Rejoins the scheme and the rest that splitting on colons had separated; any
                    // later parts are not used.
                    String imageUrl = tempArray[3] + ":" + tempArray[4];
                    Uri imageUri = Uri.parse(imageUrl);
                    //如果是gif那么就特殊处理
                    if ("gif".equalsIgnoreCase(imageUri.getQueryParameter("wx_fmt")) || imageUrl.endsWith("gif")) {
                        // GIFs, found by a wx_fmt=gif query parameter or a URL ending in "gif",
                        // load through asGif so they animate; both branches cache the source data
                        // on disk.
                        Glide.with(textView.getContext()).load(imageUri).asGif().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(imageView);
                    } else {
                        Glide.with(textView.getContext()).load(imageUri).diskCacheStrategy(DiskCacheStrategy.SOURCE).into(imageView);
                    }
                    // The model is stored as a view tag so the click listener below reads the
                    // index from the view itself.
                    ImagePathModel model = new ImagePathModel();
                    model.index = imageIndex++;
                    model.path = imageUrl;
                    imageView.setTag(R.id.indexTag, model);
                    imageUrls.add(model.path);
                    // With a link URL the image routes there and reports an outside-link click;
                    // without one, a tap opens the preview over every URL collected so far,
                    // starting at this image's index.
                    if (!TextUtils.isEmpty(url)) {
                        imageView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                FFanRouter.route(v.getContext(), url);
                                //点击超链接上报
                                ArticleStatTracker.trackOutsourceLink(ontology_id, type, trackList, url, parentId);
                            }
                        });
                    } else {
                        imageView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ImagePathModel model = (ImagePathModel) imageView.getTag(R.id.indexTag);
                                DetailPhotoPreviewActivity.start(v.getContext(), imageUrls, model.index);
                            }
                        });
                    }
                    layout.addView(imageView, param);
                } catch (Exception e) {
                    // Any parse or setup failure is logged and the image is left out, so later
                    // fragments still append.
                    Log.e("RecommendDetailFragment", e.getMessage());
                }
            }
        } else {
            // Any other fragment becomes a link whose label is the text formatted through a string
            // resource.
            SpannableString spanString = new SpannableString(ResourceUtils.getFormattedString(R.string.text_search_topic_link, text));
            String encodedString = "";
            try {
                // The URL is decoded so keyword checks and query-parameter reads work on its plain
                // form; on an encoding error it stays empty and no stats are sent.
                encodedString = URLDecoder.decode(url, "utf-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            final String decodedUrl = encodedString;
            // Parsed once here and reused by both the exposure stats and the click handler for
            // filmNo and adId.
            final Uri uri = Uri.parse(encodedString);

            // Exposure event: the first keyword that matches, checked in the order articleId,
            // coupon, filmDetail, adId, picks the event; the click handler repeats that order for
            // click events.
            if (!TextUtils.isEmpty(decodedUrl)) {
                if (decodedUrl.contains("articleId")) {
                    ArticleStatTracker.trackModuleFeedSw(ontology_id, type, trackList);
                } else if (decodedUrl.contains("coupon")) {
                    // For coupons the text after the first "url" is parsed as its own URI to read
                    // cid; if "url" is absent, no coupon event is sent.
                    String[] array = decodedUrl.split("url");
                    if (array != null && array.length > 1) {
                        String newUrl = array[1];
                        Uri newUri = Uri.parse(newUrl);
                        String cid = newUri.getQueryParameter("cid");
                        ArticleStatTracker.trackModuleCouponSw(ontology_id, type, trackList, cid);
                    }
                } else if (decodedUrl.contains("filmDetail")) {
                    ArticleStatTracker.trackModuleFilmSw(ontology_id, type, trackList, uri.getQueryParameter("filmNo"));
                } else if (decodedUrl.contains("adId")) {
                    ArticleStatTracker.trackModuleFlashBuySw(ontology_id, type, trackList, uri.getQueryParameter("adId"));
                }
            }

            spanString.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    // Routing uses the original URL, not the decoded one; the decoded form serves
                    // only the stats below.
                    FFanRouter.route(widget.getContext(), url);
                    //非空才统计
                    if (!TextUtils.isEmpty(decodedUrl)) {
                        if (decodedUrl.contains("articleId")) {
                            ArticleStatTracker.trackModuleFeed(ontology_id, type, trackList);
                        } else if (decodedUrl.contains("coupon")) {
                            String[] array = decodedUrl.split("url");
                            if (array != null && array.length > 1) {
                                String couponUrl = array[1];
                                Uri couponUri = Uri.parse(couponUrl);
                                String cid = couponUri.getQueryParameter("cid");
                                ArticleStatTracker.trackModuleCoupon(ontology_id, type, trackList, cid);
                            }
                        } else if (decodedUrl.contains("filmDetail")) {
                            String filmNo = uri.getQueryParameter("filmNo");
                            ArticleStatTracker.trackModuleFilm(ontology_id, type, trackList, filmNo);
                        } else if (decodedUrl.contains("adId")) {
                            String adId = uri.getQueryParameter("adId");
                            ArticleStatTracker.trackModuleFlashBuy(ontology_id, type, trackList, adId);
                        }
                    }
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    super.updateDrawState(ds);
                    // Links draw in opaque blue ARGB 0xff0000ff, with the underline the base style
                    // adds turned off.
                    ds.setColor(0xff0000ff);
                    ds.setUnderlineText(false);
                }
            }, 0, spanString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            textView.append(spanString);
            // Without LinkMovementMethod the ClickableSpan would never receive taps.
            textView.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    //图片索引实体类--预览图片调用
    static class ImagePathModel implements Serializable {
        /**
         * Position in imageUrls handed to the preview as its starting page.
         */
        public int index;
        public String path;
    }

}
