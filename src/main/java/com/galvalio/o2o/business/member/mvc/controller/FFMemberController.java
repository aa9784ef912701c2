/*
 * Binds a member model onto the membership page view: the grade background and labels, a brand
 * line, the coin balance and a growth progress section, plus click listeners that open web pages,
 * the DNA screen or the lottery screen. Most web pages are opened through H5Service with the city
 * and plaza ids that PlazaManager reports at the moment of the click. The daily sign-in entry
 * builds a query string from account, device and plaza values and opens the sign-in page. The page
 * is opened with a RightViewCreator, which supplies the title-bar text on the right and can be
 * written to and read from a Parcel.
 */
package com.galvalio.o2o.business.member.mvc.controller;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.fingerprint.DeviceFingerprintManager;
import com.galvalio.location.plaza.manager.PlazaManager;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.lottery.activity.LotteryActivity;
import com.galvalio.o2o.business.member.activity.MyDnaActivity;
import com.galvalio.o2o.business.member.model.FFMemberModel;
import com.galvalio.o2o.business.member.mvc.view.FFMemberView;
import com.galvalio.o2o.business.trade.utils.CoordinateUtils;
import com.galvalio.o2o.ffcommon.utils.ActivityUtils;
import com.galvalio.o2o.h5.H5Activity;
import com.galvalio.o2o.h5.config.H5Pages;
import com.galvalio.o2o.stat.StatHelper;
import com.galvalio.o2ocommon.ffservice.coin.CoinService;
import com.galvalio.o2ocommon.ffservice.q.H5Service;
import com.mirero.account.WandaAccountManager;
import com.mirero.base.deviceinfo.DeviceInfoProvider;
import com.mirero.base.utils.ResourceUtils;
import com.mirero.mvc.BaseBinder;
import com.mirero.udid.UDIDUtil;

import java.net.URLEncoder;
import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FFMemberController extends BaseBinder<FFMemberView, FFMemberModel>{

    /**
     * Picks the card background from the grade number using inclusive upper bounds: 1–2 green, 3–4
     * yellow, 5–6 coffee, and 7 or higher the default image; zero or a negative number falls into
     * the green branch.
     */
    private int getGradeBackground(int memberGradeNum) {
        if (memberGradeNum <= 2) {
            return R.drawable.icon_bgindexgreen;
        } else if (memberGradeNum <= 4) {
            return R.drawable.icon_bgindexyellow;
        } else if (memberGradeNum <= 6) {
            return R.drawable.icon_bgindexcoffee;
        } else {
            return R.drawable.icon_bgindex;
        }
    }

    @Override
    public void bind(FFMemberView view, FFMemberModel model) {
        // Returns before any view is touched, so a null view or model leaves the old text and
        // listeners in place.
        if (null == view || null == model) {
            return;
        }
        view.getImageBg().setBackgroundResource(getGradeBackground(model.getData().getMemberGradeNum()));
        view.getMemberCardHeadView().getCardLevelView().getLevelName().setText(model.getData().getMemberGrade());
        // The grade number is passed here as an int format argument; the growth section below
        // passes the same grade as a String to the same member_level resource.
        view.getMemberCardHeadView().getCardLevelView().getLevelSymbol().setText(ResourceUtils.getString(R.string.member_level, model.getData().getMemberGradeNum()));
        List<FFMemberModel.DnaBrands> brands = model.getData().getDnaBrands();
        // The brand line, the coin amount and both card click listeners are set only inside this
        // block, so with a null brand list they keep whatever the view already had.
        if (brands != null) {
            StringBuilder sb = new StringBuilder();
            // Joins at most the first three brand names with the nda_devider text, e.g. [A, B, C]
            // gives "A <div> B <div> C" and [A] gives "A " with a trailing space; entries after
            // the third are ignored.
            if (brands.size() > 0) {
                sb.append(brands.get(0).getBrandName());
                sb.append(" ");
            }
            if (brands.size() > 1) {
                sb.append(ResourceUtils.getString(R.string.nda_devider));
                sb.append(" ");
                sb.append(brands.get(1).getBrandName());
                sb.append(" ");
            }
            if (brands.size() > 2) {
                sb.append(ResourceUtils.getString(R.string.nda_devider));
                sb.append(" ");
                sb.append(brands.get(2).getBrandName());
            }
            view.getMemberCardHeadView().getCoinCardView().getCoinAmount().setText(String.valueOf(model.getData().getBalance()));
            view.getMemberCardHeadView().getCoinCardView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    StatHelper.trackEvent("FFANMEMBER_COIN");
                    CoinService.getInstance().getProvider().openMyCoin(v.getContext());
                }
            });

            view.getMemberCardHeadView().getMemberCardDNAIndicatorView().getDnaStr().setText(sb.toString());
            view.getMemberCardHeadView().getMemberCardDNAIndicatorView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Hands the whole model to the DNA screen, then records the statistics event.
                    MyDnaActivity.launch(v.getContext(), model);
                    StatHelper.trackEvent("MY_FFANMEMBERSHIP_DNA");
                }
            });
        }


        // 优惠初始件数赋值
        view.getMemberRight().getMinorText().setText(ResourceUtils.getString(R.string.item_count, "3"));

        // The first argument to BIGMEMBER_RIGHTS.getUrl picks the rights entry: "0" for this entry
        // and for free parking, "1" for points and "2" for birthday.
        view.getMemberRight().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                H5Service.getH5Service().createWebClient(ActivityUtils.findActivity(v))
                        .open(H5Pages.BIGMEMBER_RIGHTS.getUrl("0", PlazaManager.getInstance().getCurrentCityId(), PlazaManager.getInstance().getCurrentPlazaId())).start();
                StatHelper.trackEvent("MY_FFANMEMBERSHIP_MYPRIVILEGE");
            }

        });

        view.getParkFree().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                H5Service.getH5Service().createWebClient(ActivityUtils.findActivity(v))
                        .open(H5Pages.BIGMEMBER_RIGHTS.getUrl("0", PlazaManager.getInstance().getCurrentCityId(), PlazaManager.getInstance().getCurrentPlazaId())).start();
            }

        });
        view.getPointRight().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                H5Service.getH5Service().createWebClient(ActivityUtils.findActivity(v))
                        .open(H5Pages.BIGMEMBER_RIGHTS.getUrl("1", PlazaManager.getInstance().getCurrentCityId(), PlazaManager.getInstance().getCurrentPlazaId())).start();
            }

        });
        view.getBirthDayRight().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                H5Service.getH5Service().createWebClient(ActivityUtils.findActivity(v))
                        .open(H5Pages.BIGMEMBER_RIGHTS.getUrl("2", PlazaManager.getInstance().getCurrentCityId(), PlazaManager.getInstance().getCurrentPlazaId())).start();
            }

        });
        view.getWaitingPlease().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This rights page takes only the city and plaza ids, with no entry index.
                H5Service.getH5Service().createWebClient(ActivityUtils.findActivity(v))
                        .open(H5Pages.BIGMEMBER_RIGHTS_WAITING.getUrl(PlazaManager.getInstance().getCurrentCityId(), PlazaManager.getInstance().getCurrentPlazaId())).start();
            }

        });

        // Grade growth value
        view.getGrowthView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The help URL is read from the model captured by this listener at click time, so
                // it reflects the model passed to the most recent bind that installed the
                // listener.
                H5Service.getH5Service().createWebClient(ActivityUtils.findActivity(v))
                        .open(model.getData().getHelpUrl()).start();
            }

        });
        view.getFFMemberGrowthView().getPreLevel().setText(ResourceUtils.getString(R.string.member_level, String.valueOf(model.getData().getMemberGradeNum())));
        // Grade 8 is treated as the top grade: the next-level label is hidden and the full-growth
        // text replaces the remaining-points tip.
        if (model.getData().getMemberGradeNum() == 8) {
            view.getFFMemberGrowthView().getNextLevel().setVisibility(View.GONE);
            view.getFFMemberGrowthView().getTip().setText(ResourceUtils.getString(R.string.member_growth_full));
        } else {
            view.getFFMemberGrowthView().getNextLevel().setVisibility(View.VISIBLE);
            view.getFFMemberGrowthView().getNextLevel().setText(ResourceUtils.getString(R.string.member_level, String.valueOf(model.getData().getNextMemberGradeNum())));
            // Growth points still needed for the next grade, e.g. next threshold 1000 and current
            // 750 give 250.
            int diff = model.getData().getNextGrowthValue() - model.getData().getGrowthValue();
            SpannableString ss = new SpannableString(String.format(ResourceUtils.getString(R.string.member_growth_tip), diff, model.getData().getNextMemberGradeNum()));
            ForegroundColorSpan span = new ForegroundColorSpan(view.getContext().getResources().getColor(R.color.ffmember_growth_color));
            // Colours only the number: the span starts at offset 2 and covers as many characters
            // as diff has digits, so with 250 it covers offsets 2–4. This only lines up if the
            // member_growth_tip text puts the number at offset 2.
            ss.setSpan(span, 2, String.valueOf(diff).length() + 2, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            view.getFFMemberGrowthView().getTip().setText(ss);
        }
        // The bar runs from 0 to the next threshold, so 750 of 1000 fills three quarters and the
        // label below reads "750/1000"; at grade 8 the same values are still shown.
        view.getFFMemberGrowthView().getProgresBar().setMax(model.getData().getNextGrowthValue());
        view.getFFMemberGrowthView().getProgresBar().setProgress(model.getData().getGrowthValue());

        view.getFFMemberGrowthView().getProgress().setText(model.getData().getGrowthValue() + "/" + model.getData().getNextGrowthValue());

        CoordinateUtils.convert(model.getData().getPoint(), 0.0);
        new DecimalFormat("0.00");

        view.getDayByDay().setOnClickListener(new View.OnClickListener() {  // 每日签到
            @Override
            public void onClick(View v) {
                StatHelper.trackEvent("MY_FFANMEMBERSHIP_EVERYDAY");
                openSignInPage(v.getContext());
            }

        });
        view.getWeekByWeek().setOnClickListener(new View.OnClickListener() {   // 每周活动
            @Override
            public void onClick(View v) {
                StatHelper.trackEvent("MY_FFANMEMBERSHIP_EVERYWEEK");
                H5Service.getH5Service().createWebClient(ActivityUtils.findActivity(v))
                        .open(model.getData().getZzqUrl()).start();
            }

        });
        view.getPointLottery().setOnClickListener(new View.OnClickListener() { // 积分抽奖

            @Override
            public void onClick(View v) {
                // Opens the native lottery screen when the data marks a point game; otherwise,
                // including when the data is null, it opens the POINTLOTTERY web page for the
                // current city and plaza.
                if (model.getData() != null && model.getData().getIsPointGame()) {
                    LotteryActivity.start(ActivityUtils.findActivity(v));
                } else {
                    H5Service.getH5Service()
                            .createWebClient(ActivityUtils.findActivity(v))
                            .open(H5Pages.POINTLOTTERY.getUrl(PlazaManager.getInstance().getCurrentCityId(),
                                    PlazaManager.getInstance().getCurrentPlazaId())).start();
                }
            }

        });
    }


    /**
     * Builds the right-hand title view for a web page in one of two modes: with an Intent it shows
     * the label_detail text and fires that Intent, and otherwise it shows mTitle and opens mUrl in
     * a new web client.
     */
    public static class RightViewCreator extends H5Activity.RightViewCreator {
        private String mTitle;
        String mUrl;
        private Intent mIntent;

        /**
         * Required by Parcelable; it rebuilds an instance through the Parcel constructor.
         */
        public static final Parcelable.Creator<RightViewCreator> CREATOR =
                new Parcelable.Creator<RightViewCreator>() {
                    @Override
                    public RightViewCreator createFromParcel(Parcel in) {
                        return new RightViewCreator(in);
                    }


                    @Override
                    public RightViewCreator[] newArray(int size) {
                        return new RightViewCreator[size];
                    }
                };

        /**
         * Only mIntent is set, so getCustomView takes the Intent branch.
         */
        private RightViewCreator(Intent intent) {
            mIntent = intent;
        }

        public RightViewCreator(String titleString, String mUrl) {
            mTitle = titleString;
            this.mUrl = mUrl;
        }

        /**
         * The read order (intent, title, url) must match the write order in writeToParcel, or the
         * fields are filled with the wrong values.
         */
        private RightViewCreator(Parcel in) {
            mIntent = in.readParcelable(getClass().getClassLoader());
            mTitle = in.readString();
            this.mUrl = in.readString();
        }

        @Override
        public View getCustomView(Context context) {
            TextView right_TV = new TextView(context);
            right_TV.setGravity(Gravity.CENTER);
            right_TV.setTextColor(context.getResources().getColor(R.color.c7));
            right_TV.setPadding(0, 0, context.getResources().getDimensionPixelSize(R.dimen.default_horizontal_margin),
                    0);
            if (mIntent != null) {
                // A new PendingIntent with request code 0 is made on every call;
                // FLAG_CANCEL_CURRENT cancels a matching earlier one, so a view returned before
                // this call may hit CanceledException when clicked.
                final PendingIntent intent =
                        PendingIntent.getActivity(context, 0, mIntent, PendingIntent.FLAG_CANCEL_CURRENT);
                right_TV.setText(ResourceUtils.getString(R.string.label_detail));
                right_TV.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // A canceled intent is caught and only logged, so the click then does
                            // nothing.
                            intent.send();
                        } catch (PendingIntent.CanceledException e) {
                            e.printStackTrace();
                        }
                    }
                });
            } else {
                right_TV.setText(mTitle);
                right_TV.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        H5Service.getH5Service().createWebClient(ActivityUtils.findActivity(v))
                        .open(mUrl).start();
                    }
                });
            }
            return right_TV;
        }

        @Override
        public int describeContents() {
            // No file descriptors are written, so no special contents flag is reported.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The write order is mirrored by the Parcel constructor; changing one requires
            // changing the other.
            dest.writeParcelable(mIntent, flags);
            dest.writeString(mTitle);
            dest.writeString(this.mUrl);
        }
    }

    /**
     * Collects device, account and plaza identifiers, leaving out empty ones. It encodes them into
     * the SIGNIN page URL and adds a rule link in the title bar built from ApiVersionProvider's
     * base URL.
     */
    private void openSignInPage(Context context) {
        WandaAccountManager am = WandaAccountManager.getInstance();
        PlazaManager pm = PlazaManager.getInstance();
        Map<String, String> params = new HashMap<>();
        // 设备标识
        putIfNotEmpty(params, "ddId", UDIDUtil.getUdid(context));
        putIfNotEmpty(params, "puid", am.getPlatformUserId());
        putIfNotEmpty(params, "ploginToken", am.getPlatformLoginToken());
        // The wdId value is derived from the same UDID by UDIDUtil.getInfoMD5.
        putIfNotEmpty(params, "wdId", UDIDUtil.getInfoMD5(context, UDIDUtil.getUdid(context)));
        putIfNotEmpty(params, "devInfo", DeviceInfoProvider.getDeviceInfo());
        putIfNotEmpty(params, "uid", am.getUserId());
        putIfNotEmpty(params, "loginToken", am.getLoginToken());
        putIfNotEmpty(params, "cityId", pm.getCurrentCityId());
        putIfNotEmpty(params, "plazaId", pm.getCurrentPlazaId());

        //设备指纹相关
        String siedc = DeviceFingerprintManager.getInstance(context).getFingerPrint();
        // The fingerprint is sent under the siedc key and, like the other values, is left out when
        // empty.
        putIfNotEmpty(params, "siedc", siedc);

        H5Service.getH5Service().createWebClient(context)
            .open(H5Pages.SIGNIN.getUrl(encodeParams(params, "UTF-8")))
            .setRightViewCreator(new RightViewCreator(ResourceUtils.getString(R.string.label_member_activity_rule ), ApiVersionProvider.getBaseUrl() + "/zzq/h5/signIn/rule.html"))
            .start();
    }

    /**
     * Adds the pair only when the map is non-null and both key and value are non-empty, so blank
     * values never reach the query string. It returns the same map, and a null map is returned
     * unchanged.
     */
    private Map<String, String> putIfNotEmpty(Map<String, String> p, String k, String v) {
        if (p != null && !TextUtils.isEmpty(k) && !TextUtils.isEmpty(v)) {
            p.put(k, v);
        }
        return p;
    }

    /**
     * Each entry becomes URL-encoded key=value followed by '&', so {cityId=1, plazaId=2} gives
     * "cityId=1&plazaId=2&" with the trailing '&' kept. Pair order follows the map's iteration
     * order, which HashMap does not fix. An empty map gives "".
     */
    private String encodeParams(Map<String, String> params, String charset) {
        StringBuilder sb = new StringBuilder();
        try {
            for (Map.Entry<String, String> param : params.entrySet()) {
                sb.append(URLEncoder.encode(param.getKey(), charset));
                sb.append('=');
                sb.append(URLEncoder.encode(param.getValue(), charset));
                sb.append('&');
            }
            return sb.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
