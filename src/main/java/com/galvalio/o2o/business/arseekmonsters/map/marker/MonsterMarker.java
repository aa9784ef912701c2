/*
 * A map marker for a monster, placed at a GeoPoint built from latitude and longitude. A click
 * takes the marker from the view's tag and may check its distance against the configured capture
 * distance. If the click passes, it reports a discovery statistic and opens either a super-egg
 * dialog in gacha mode or a regular GachaDialog, whose close callback marks the marker claimed.
 * Out-of-range taps show a toast built from a styled TextView. Against DefaultMarker it sorts
 * first, and otherwise MapItem's distance order applies.
 */
package com.galvalio.o2o.business.arseekmonsters.map.marker;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.galvalio.o2o.business.arseekmonsters.dialog.GachaDialog;
import com.galvalio.o2o.business.arseekmonsters.dialog.egg.SuperEggGachaDialog;
import com.galvalio.o2o.business.arseekmonsters.manager.ArSeekConfigManager;
import com.galvalio.o2o.business.arseekmonsters.map.base.MapItem;
import com.galvalio.o2o.business.arseekmonsters.map.metric.GeoPoint;
import com.galvalio.o2o.business.arseekmonsters.utils.ArSeekmonstersSizes;
import com.galvalio.o2o.business.arseekmonsters.utils.ArStatsReporter;
import com.galvalio.o2o.business.arseekmonsters.utils.ArTextResources;
import com.mirero.base.utils.ResourceUtils;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.galvalio.arseekmonsters.R;

public class MonsterMarker extends MapItem {

    private String monsterName;
    private String imageUrl;
    private String shareUrl;
    private String activityId;
    /** Plaza of the beacon the marker was built from. */
    private String plazaId;
    private boolean claimed;
    /**
     * Chooses which dialog a click opens and which layer value getLayer returns.
     */
    private boolean gachaMode;

    public String getMonsterName() {
        return monsterName;
    }

    public boolean isGachaMode() {
        return gachaMode;
    }

    public void setGachaMode(boolean gachaMode) {
        this.gachaMode = gachaMode;
    }

    public boolean isClaimed() {
        return claimed;
    }

    public void setClaimed(boolean claimed) {
        this.claimed = claimed;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public String getActivityId() {
        return activityId;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public String getPlazaId() {
        return plazaId;
    }

    public void setPlazaId(String plazaId) {
        this.plazaId = plazaId;
    }

    /**
     * Truncates toward zero, so 12.9 m formats with 12. MapItem.setMeters calls this to refresh
     * its text.
     */
    @Override
    protected String formatDistance(double meters) {
        return ResourceUtils.getString(R.string.arsm_meter, (int) meters);
    }

    public MonsterMarker(double latitude, double longitude, String caption) {
        super(new GeoPoint(latitude, longitude), caption);
    }

    @Override
    public void onClick(View v, int clickType) {
        // The marker acted on comes from the view's tag, not from this instance. An untagged view
        // does nothing, and a tag of another type throws ClassCastException.
        MonsterMarker monsterMarker = (MonsterMarker) v.getTag();
        if (monsterMarker != null) {
            // Only click type 1 is gated by distance; any other value opens the dialog whatever
            // the range.
            if (clickType == 1) {
                // The check is strict. With a capture distance of 50, a marker at 49.9 m opens the
                // dialog but one at exactly 50 m shows the hint. A marker whose meters were never
                // set stays at 0.
                if (monsterMarker.getMeters() < getTriggerRadius()) {
                    openCatchDialog(v, monsterMarker);
                } else {
                    showOutOfRangeHint(v);
                }
            } else {
                openCatchDialog(v, monsterMarker);
            }

        }
    }

    /**
     * Builds a one-off TextView and hands it to ToastUtils2 as the toast content; a null view is
     * ignored.
     */
    private void showOutOfRangeHint(View v) {
        if (v != null) {
            final Context context = v.getContext();
            TextView filler = new TextView(context);
            filler.setBackgroundResource(R.drawable.arsm_bg_translucent_filler10_style_solid);
            // Sizes are given in dp and converted to pixels with the screen density, so 100 dp at
            // density 2 gives 200 px. The width uses the map height constant and the height uses
            // the icon size.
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
            // The dimension resource is already resolved to pixels, so the size is set in px units
            // to avoid scaling it a second time.
            filler.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                    context.getResources().getDimensionPixelSize(R.dimen.arsm_16dp));
            filler.setText(ArTextResources.getInstance().getNearPetText());
            ToastUtils2.show(filler);
        }
    }


    public void setMonsterName(String name) {
        monsterName = name;
    }

    @Override
    public String toString() {
        return "(" + metric + "-" + label + ")";
    }

    /**
     * Returns -1 against DefaultMarker, so monsters sort before it, which matches DefaultMarker
     * returning 1 the other way.
     */
    @Override
    public int compareTo(Object another) {
        return another instanceof DefaultMarker ? -1 : super.compareTo(another);
    }

    private void openCatchDialog(View v, MonsterMarker monsterMarker) {
        // The discovery is reported before the null check, so it is sent even when there is no
        // view to show a dialog on.
        ArStatsReporter.reportDiscoverPet(monsterMarker.getShareUrl(), monsterMarker.getMonsterName());

        if (v != null) {
            Context context = v.getContext();
            // Gacha mode shows the super-egg dialog anchored to the view with the marker as its
            // prize. Otherwise the regular dialog is bound to the view and the marker.
            if (monsterMarker.isGachaMode()) {
                SuperEggGachaDialog gDialog = new SuperEggGachaDialog(context);
                gDialog.setAnchorView(v);
                gDialog.setPrize(monsterMarker);
                gDialog.show();
            } else {
                GachaDialog gDialog = new GachaDialog(context);
                gDialog.setAltTitleMode(true);
                gDialog.bindGachaView(v, monsterMarker);
                // Closing the regular dialog marks this marker claimed; the super-egg branch sets
                // no such listener.
                gDialog.setDismissListener(new GachaDialog.GachaDismissListener() {
                    @Override
                    public void onGachaClosed() {
                        setClaimed(true);
                    }
                });
                gDialog.show();
            }
        }
    }

    @Override
    public int getLayer() {
        // In gacha mode it returns the same layer value RedPacketMarker uses, and other monsters
        // get a different one.
        return isGachaMode() ? 0xFFFF0000 : 0xFFFFFFFF;
    }

    private double getTriggerRadius() {
        // Read from the config singleton on every click, so a changed capture distance takes
        // effect on the next tap.
        return ArSeekConfigManager.getInstance().getCaptureDistance2();
    }

}
