/*
 * A map marker for a red packet, placed at a GeoPoint built from latitude and longitude. A click
 * takes the marker from the view's tag, and for click type 1 it compares the marker's distance
 * with the configured capture distance. In range, or for any other click type, the marker is
 * removed from MarkerManager and a RedBagDialog is shown. Tapping the bag marks it claimed,
 * registers a finish hook that asks MarkerManager to request markers again, and routes to an H5
 * page. That page's URL carries account data, device info and, when one is available, a device
 * fingerprint. Out-of-range taps show the same styled toast MonsterMarker uses.
 */
package com.galvalio.o2o.business.arseekmonsters.map.marker;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galvalio.fingerprint.DeviceFingerprintManager;
import com.galvalio.o2o.business.arseekmonsters.activity.ARH5Activity;
import com.galvalio.o2o.business.arseekmonsters.dialog.RedBagDialog;
import com.galvalio.o2o.business.arseekmonsters.manager.ArSeekConfigManager;
import com.galvalio.o2o.business.arseekmonsters.manager.egg.MarkerManager;
import com.galvalio.o2o.business.arseekmonsters.map.base.MapItem;
import com.galvalio.o2o.business.arseekmonsters.map.metric.GeoPoint;
import com.galvalio.o2o.business.arseekmonsters.utils.ArSeekmonstersSizes;
import com.galvalio.o2o.business.arseekmonsters.utils.ArTextResources;
import com.galvalio.o2o.ffcommon.utils.ActivityUtils;
import com.galvalio.o2o.h5.GalvalioScheme;
import com.galvalio.o2o.h5.config.H5Pages;
import com.galvalio.o2ocommon.base.ffservice.router.FFanRouter;
import com.galvalio.o2ocommon.base.ffservice.router.RouterUriBuilder;
import com.mirero.account.WandaAccountManager;
import com.mirero.base.config.AppContextHolder;
import com.mirero.base.deviceinfo.DeviceInfoProvider;
import com.mirero.base.utils.ResourceUtils;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.galvalio.arseekmonsters.R;

public class RedPacketMarker extends MapItem {

    private String imageUrl;
    private boolean claimed;
    private String label2;
    private String packetId;
    /**
     * Inserted into the H5 page URL when the packet is opened.
     */
    private String activityId;

    public boolean isClaimed() {
        return claimed;
    }

    public void setClaimed(boolean claimed) {
        this.claimed = claimed;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setLabel(String text) {
        label2 = text;
    }


    public String getActivityId() {
        return activityId;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    /**
     * Truncates toward zero, so 7.8 m formats with 7. MapItem.setMeters calls this to keep its
     * text in step.
     */
    @Override
    protected String formatDistance(double meters) {
        return ResourceUtils.getString(R.string.arsm_meter, (int) meters);
    }

    public RedPacketMarker(double latitude, double longitude, String caption) {
        super(new GeoPoint(latitude, longitude), caption);
    }

    public void setPacketId(String packetId) {
        this.packetId = packetId;
    }

    @Override
    public void onClick(View v, int clickType) {
        // The tag, not this instance, decides whether anything happens. An untagged view is
        // ignored, and a tag of another type throws ClassCastException.
        RedPacketMarker packetMarker = (RedPacketMarker) v.getTag();
        if (packetMarker != null) {
            if (clickType == 1) {
                // Strict comparison: with a capture distance of 30, 29.9 m opens the dialog and 30
                // m shows the hint.
                if (packetMarker.getMeters() < getTriggerRadius()) {
                    showConfirmDialog(v);
                } else {
                    showOutOfRangeHint(v);
                }
            } else {
                showConfirmDialog(v);
            }

        }
    }

    private void showConfirmDialog(final View view) {
        // Removal by update time happens before the dialog appears, so the marker leaves
        // MarkerManager even if the user closes the dialog without tapping the bag.
        MarkerManager.getInstance().removeMarker(RedPacketMarker.this.getUpdateTime());
        // Needs a non-null view, because its context builds the dialog.
        final RedBagDialog dialog = new RedBagDialog(view.getContext());
        // The tap handler marks the packet claimed and dismisses the dialog before opening the
        // page.
        dialog.setListener(new RedBagDialog.OnRedBagClickListener() {
            @Override
            public void onRedBagClick() {
                setClaimed(true);
                dialog.dismiss();
                openRedPacket(view);
            }
        });
        dialog.show();
    }

    private void openRedPacket(View v) {
        if (v != null) {
            // The fingerprint is fetched with the application context held by AppContextHolder,
            // not the view's context.
            String dfp = DeviceFingerprintManager.getInstance(AppContextHolder.getContext()).getFingerPrint();
            // Set through a static setter on ARH5Activity. When that page finishes, MarkerManager
            // sends a new marker request.
            ARH5Activity.setFinishListener(new ARH5Activity.FinishListener() {
                @Override
                public void onFinish() {
                    MarkerManager.getInstance().sendRequestMarker();
                }
            });
            String url;
            // A non-empty fingerprint selects the DFP template, which takes the fingerprint as an
            // extra argument before the final "8". Otherwise the plain template gets the same
            // other values.
            if (!TextUtils.isEmpty(dfp)) {
                url = H5Pages.AR_RED_PACKET_DFP.getUrl("gacha", activityId, WandaAccountManager.getInstance().getPlatformLoginToken(),
                        WandaAccountManager.getInstance().getUserId(), WandaAccountManager.getInstance().getPlatformUserId(),
                        "red_bag",
                        DeviceInfoProvider.getDeviceInfo(), dfp,
                        "8");
            } else {
                url = H5Pages.AR_RED_PACKET.getUrl("gacha", activityId, WandaAccountManager.getInstance().getPlatformLoginToken(),
                        WandaAccountManager.getInstance().getUserId(), WandaAccountManager.getInstance().getPlatformUserId(),
                        "red_bag",
                        DeviceInfoProvider.getDeviceInfo(), "8");
            }

            // The route asks for login and names the launch class with Class.toString, which
            // yields "class " followed by the full name. It also carries the page URL built above.
            Uri redIntent = new RouterUriBuilder(GalvalioScheme.WANDAAPP_GALVALIO.getString(), "h5")
                    .appendBooleanParam("login", true)
                    .appendStringParam("launchClass", ARH5Activity.class.toString())
                    .appendStringParam("url", url)
                    .build();
            FFanRouter.route(ActivityUtils.findActivity(v), redIntent);

            // The clicked view is detached from its parent after routing; a view without a parent
            // is left in place.
            ViewGroup parent = (ViewGroup) v.getParent();
            if (parent != null) {
                parent.removeView(v);
            }
            setClaimed(true);
        }
    }

    /**
     * Builds a one-off styled TextView for ToastUtils2. Sizes convert from dp to pixels, and the
     * text size is set in px because the resource is already in pixels.
     */
    private void showOutOfRangeHint(View v) {
        if (v != null) {
            final Context context = v.getContext();
            TextView filler = new TextView(context);
            filler.setBackgroundResource(R.drawable.arsm_bg_translucent_filler10_style_solid);
            filler.setMinimumWidth((int) TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    ArSeekmonstersSizes.mapHeight,
                    context.getResources().getDisplayMetrics()));
            filler.setMinimumHeight((int) TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    ArSeekmonstersSizes.iconSize,
                    context.getResources().getDisplayMetrics()));

            filler.setGravity(Gravity.CENTER);
            filler.setTextColor(context.getResources().getColor(R.color.arsm_color17));
            filler.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                    context.getResources().getDimensionPixelSize(R.dimen.arsm_16dp));
            filler.setText(ArTextResources.getInstance().getNearPetText());
            ToastUtils2.show(filler);
        }
    }

    @Override
    public String toString() {
        return "(" + metric + "-" + label + ")";
    }

    @Override
    public int compareTo(Object another) {
        // Returns -1 against DefaultMarker so red packets sort before it. Other comparisons fall
        // back to MapItem's distance order.
        return another instanceof DefaultMarker ? -1 : super.compareTo(another);
    }

    @Override
    public int getLayer() {
        // One fixed layer value, the same one a gacha-mode MonsterMarker returns.
        return 0xFFFF0000;
    }

    private double getTriggerRadius() {
        // Read from the config singleton on every click, so a new capture distance applies on the
        // next tap.
        return ArSeekConfigManager.getInstance().getCaptureDistance2();
    }

}
