/*
 * Draws markers for friends whose location is valid and lies in the building and floor the map
 * shows, and lets a tap open a bubble with the friend's name and two buttons. selectedIndex links
 * onTap and onDraw: onTap toggles it when a marker is hit and asks the map to redraw. onDraw draws
 * every visible friend plain, then draws the selected one again with its bubble so it lands on
 * top. Bubble, text and button positions all derive from the marker's screen point, so onTap
 * recomputes the same rectangles to hit-test the buttons.
 */
package com.jalbemex.frm.map;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.NinePatchDrawable;
import android.view.MotionEvent;

import com.jalbemex.frm.data.Location;
import com.jalbemex.frm.data.Point;
import com.jalbemex.frm.utils.ResourceUtil;
import com.jalbemex.frm.utils.ScreenDensity;
import com.jalbemex.frm.utils.Utils;

import java.util.ArrayList;

public class FriendLocationLayer extends BaseMapLayer {
    private MapView mapView;
    /**
     * Elements are cast to FriendLocation. While it is null, onDraw draws nothing and onTap
     * returns false.
     */
    private ArrayList friendLocations;
    /**
     * Shared by drawing and measuring; drawFriend resets its size and colour on every call, so
     * bubble widths computed in onTap use whatever drawFriend last set.
     */
    private Paint textPaint;
    private Paint linePaint;
    private Bitmap markerBitmap;
    private Bitmap navigateBitmap;
    private Bitmap menuBitmap;
    private NinePatchDrawable bubbleDrawable;
    /**
     * Index into friendLocations of the friend whose bubble is open, or -1 for none; it is changed
     * only by initLayer and onTap.
     */
    private int selectedIndex;
    /**
     * A tap on the navigate button is consumed only while this is non-null.
     */
    private FriendLocationLayer.OnFriendNavigateSelectedListener navigateListener;
    private FriendLocationLayer.OnFriendMenuSelectedListener menuListener;

    public FriendLocationLayer(MapView mapView) {
        this.initLayer(mapView);
    }

    private void drawFriend(FriendLocation friend, Canvas canvas, boolean selected) {
        this.textPaint.setTextSize(18.0F);
        this.textPaint.setColor(-16777216);
        if(selected) {
            Rect rect = new Rect();
            this.computeBubbleBounds(friend, rect);
            this.bubbleDrawable.setBounds(rect);
            this.bubbleDrawable.draw(canvas);
            Point textPoint = new Point();
            this.computeTextPoint(friend, rect, textPoint);
            canvas.drawText(friend.getFriend().getName(), textPoint.getX(), textPoint.getY(), this.textPaint);
            Rect navigateRect = new Rect();
            this.layoutNavigateButton(rect, navigateRect);
            canvas.drawBitmap(this.navigateBitmap, (Rect)null, navigateRect, (Paint)null);
            Rect menuRect = new Rect();
            this.layoutMenuButton(rect, menuRect);
            canvas.drawBitmap(this.menuBitmap, (Rect)null, menuRect, (Paint)null);
            canvas.drawLine((float) (menuRect.right + Utils.dip2px(this.mapView.getContext(), 10.0F)), (float) menuRect.top, (float) (menuRect.right + Utils.dip2px(this.mapView.getContext(), 10.0F)), (float) (menuRect.top + menuRect.height()), this.linePaint);
            canvas.drawLine((float) (navigateRect.left - Utils.dip2px(this.mapView.getContext(), 10.0F)), (float) navigateRect.top, (float) (navigateRect.left - Utils.dip2px(this.mapView.getContext(), 10.0F)), (float) (navigateRect.top + navigateRect.height()), this.linePaint);
        }

        Rect markerRect = new Rect();
        this.computeMarkerBounds(friend.getLocation(), markerRect);
        canvas.drawBitmap(this.markerBitmap, (Rect)null, markerRect, (Paint)null);
    }

    /**
     * Puts the marker bitmap's bottom centre on the location's screen point. For a 30x40 bitmap at
     * (300, 400) the rect is 285, 360, 315, 400.
     */
    private void computeMarkerBounds(Location location, Rect rect) {
        Point point = this.mapView.fromLocation(location);
        int width = this.markerBitmap.getWidth();
        int height = this.markerBitmap.getHeight();
        rect.left = (int) (point.getX() - width / 2);
        rect.top = (int) (point.getY() - (float) height);
        rect.right = (int) (point.getX() + width / 2);
        rect.bottom = (int) (point.getY());
    }

    /**
     * The bubble sits directly above the marker: its bottom is at the marker's top and its height
     * is 60 dp. Its width is the name width plus 70 dp, plus 32 px per side. With density 1.5, an
     * 80 px name, point (300, 400) and a 30 px tall marker: bubbleWidth 185, left 176, right 424,
     * top 280, bottom 370.
     */
    private void computeBubbleBounds(FriendLocation friend, Rect rect) {
        Rect bounds = new Rect();
        this.textPaint.getTextBounds(friend.getFriend().getName(), 0, friend.getFriend().getName().length(), bounds);
        Location markerLocation = friend.getLocation();
        ScreenDensity.getInstance();
        int paddingH = (int) (70.0F * ScreenDensity.getDensity());
        ScreenDensity.getInstance();
        int paddingV = (int) (60.0F * ScreenDensity.getDensity());
        int bubbleWidth = bounds.width() + paddingH;
        int bubbleHeight = paddingV;

        int bewjbh = 32;
        Point point = this.mapView.fromLocation(markerLocation);
        rect.left = (int) (point.getX() - (float) (bubbleWidth / 2)) - bewjbh;
        rect.right = (int) (point.getX() + (float) (bubbleWidth / 2)) + bewjbh;
        rect.top = (int) (point.getY() - (float) bubbleHeight - (float) this.markerBitmap.getHeight());
        rect.bottom = (int) (point.getY() - (float) this.markerBitmap.getHeight());
    }

    /**
     * baseLine is the offset from the bubble top that would centre a line of height bottom minus
     * top; scaling it by 0.8 moves the text higher. For rect height 90, textHeight 24 and bottom
     * 5: baseLine is 90 - 33 - 5 = 52, so y is top + 41.6.
     */
    private void computeTextPoint(FriendLocation friend, Rect rect, Point textPoint) {
        Rect textRect = new Rect();
        this.textPaint.getTextBounds(friend.getFriend().getName(), 0, friend.getFriend().getName().length(), textRect);
        Paint.FontMetrics metrics = this.textPaint.getFontMetrics();
        float textHeight = metrics.bottom - metrics.top;
        float baseLine = (float) rect.height() - ((float) rect.height() - textHeight) / 2.0F - metrics.bottom;
        textPoint.setX((float) (rect.left + rect.width() / 2));
        textPoint.setY(baseLine * 0.8F + (float) rect.top);
    }

    /**
     * Placed 10 dp inside the bubble's left edge and centred in the bubble height minus 20 px,
     * which puts it 10 px above true centre. For bubble top 280, height 90 and a 30 px icon: top =
     * 280 + (90 - 30 - 20) / 2 = 300.
     */
    private void layoutMenuButton(Rect bubbleRect, Rect rect) {
        rect.left = bubbleRect.left + Utils.dip2px(this.mapView.getContext(), 10.0F);
        rect.right = rect.left + this.menuBitmap.getWidth();
        rect.top = bubbleRect.top + (bubbleRect.height() - this.menuBitmap.getHeight() - 20) / 2;
        rect.bottom = rect.top + this.menuBitmap.getHeight();
    }

    /**
     * Mirror of layoutMenuButton: the icon's right edge sits 10 dp inside the bubble's right edge,
     * with the same vertical placement.
     */
    private void layoutNavigateButton(Rect bubbleRect, Rect rect) {
        rect.left = bubbleRect.right - Utils.dip2px(this.mapView.getContext(), 10.0F) - this.navigateBitmap.getWidth();
        rect.right = rect.left + this.navigateBitmap.getWidth();
        rect.top = bubbleRect.top + (bubbleRect.height() - this.navigateBitmap.getHeight() - 20) / 2;
        rect.bottom = rect.top + this.navigateBitmap.getHeight();
    }

    @Override
    public void clearLayer() {
    }

    @Override
    public void destroyLayer() {
    }

    @Override
    public boolean hasData() {
        // Reports no data whatever friendLocations holds.
        return false;
    }

    @Override
    public void initLayer(MapView mapView) {
        this.mapView = mapView;
        this.textPaint = new Paint();
        this.textPaint.setColor(Color.rgb(140, 97, 63));
        this.textPaint.setAntiAlias(true);
        this.textPaint.setTextAlign(Paint.Align.CENTER);
        this.linePaint = new Paint();
        this.linePaint.setColor(11842997);
        this.linePaint.setAntiAlias(true);
        // Resources are looked up by name through ResourceUtil. The bubble is cast to
        // NinePatchDrawable, so that resource must be a nine-patch or initLayer throws.
        this.markerBitmap = Utils.loadBitmap(this.mapView.getContext(), ResourceUtil.getDrawableId(this.mapView.getContext(), "friend_marker"));
        this.bubbleDrawable = (NinePatchDrawable)mapView.getResources().getDrawable(ResourceUtil.getDrawableId(this.mapView.getContext(), "popup_button_normal"));
        this.selectedIndex = -1;
        this.navigateBitmap = Utils.loadBitmap(this.mapView.getContext(), ResourceUtil.getDrawableId(this.mapView.getContext(), "icon_popup_navigate_disable"));
        this.menuBitmap = Utils.loadBitmap(this.mapView.getContext(), ResourceUtil.getDrawableId(this.mapView.getContext(), "icon_popup_menu"));
    }

    @Override
    public void onDraw(Canvas canvas) {
        if(this.friendLocations != null) {
            int size = this.friendLocations.size();

            int i;
            FriendLocation friend;
            Location markerLocation;
            for(i = 0; i < size; ++i) {
                friend = (FriendLocation)this.friendLocations.get(i);
                markerLocation = friend.getLocation();
                // Friends with a null or invalid location, or one in another building or floor,
                // are not drawn.
                if(markerLocation != null && !markerLocation.isInvalid() && markerLocation.getBuildId().equals(this.mapView.mConfig.getBuildId()) && this.mapView.mConfig.getFloor().equals(markerLocation.getFloor())) {
                    this.drawFriend(friend, canvas, false);
                }
            }

            // The selected friend is drawn a second time, with its bubble, after the loop, so the
            // bubble covers neighbouring markers.
            if(this.selectedIndex != -1) {
                friend = (FriendLocation)this.friendLocations.get(this.selectedIndex);
                markerLocation = friend.getLocation();
                if(markerLocation != null && !markerLocation.isInvalid() && markerLocation.getBuildId().equals(this.mapView.mConfig.getBuildId()) && this.mapView.mConfig.getFloor().equals(markerLocation.getFloor())) {
                    this.drawFriend(friend, canvas, true);
                }
            }
        }

    }

    @Override
    public boolean onTap(MotionEvent event) {
        Point point = new Point(event.getX(), event.getY());
        if(this.friendLocations != null && this.friendLocations.size() != 0) {
            // Only a finger lift is handled.
            if(event.getAction() == MotionEvent.ACTION_UP) {
                int size = this.friendLocations.size();

                // Within each friend, the marker test runs before the bubble-button test, so a hit
                // on an earlier friend's marker wins over a later friend's button. A tap on the
                // selected marker closes its bubble.
                for(int i = 0; i < size; ++i) {
                    FriendLocation friend = (FriendLocation)this.friendLocations.get(i);
                    Location myLocation = friend.getLocation();
                    if(myLocation != null && !myLocation.isInvalid() && myLocation.getBuildId().equals(this.mapView.mConfig.getBuildId()) && this.mapView.mConfig.getFloor().equals(myLocation.getFloor())) {
                        Rect markerRect = new Rect();
                        this.computeMarkerBounds(friend.getLocation(), markerRect);
                        if(markerRect.contains((int) point.getX(), (int) point.getY())) {
                            if(this.selectedIndex == i) {
                                this.selectedIndex = -1;
                            } else {
                                this.selectedIndex = i;
                            }

                            this.mapView.refreshMap();
                            return true;
                        }
                    }

                    // The button test depends only on the index, not on the visibility check
                    // above, so it runs for the selected friend even when that friend's marker is
                    // not drawn.
                    if(i == this.selectedIndex) {
                        Rect bubbleRect = new Rect();
                        this.computeBubbleBounds(friend, bubbleRect);
                        Rect navigateRect = new Rect();
                        this.layoutNavigateButton(bubbleRect, navigateRect);
                        Rect menuRect = new Rect();
                        this.layoutMenuButton(bubbleRect, menuRect);
                        // A menu hit passes the friend to the listener and consumes the event; the
                        // bubble stays open.
                        if(event.getAction() == MotionEvent.ACTION_UP && this.menuListener != null && menuRect.contains((int) point.getX(), (int) point.getY())) {
                            this.menuListener.onFriendMenuSelected(friend);
                            return true;
                        }

                        if(event.getAction() == MotionEvent.ACTION_UP && this.navigateListener != null && navigateRect.contains((int) point.getX(), (int) point.getY())) {
                            return true;
                        }
                    }
                }
            }

            // Down and move events, and lifts that miss every marker and button, return false and
            // leave the selection unchanged.
            return false;
        } else {
            return false;
        }
    }

    public interface OnFriendNavigateSelectedListener {
        void onFriendNavigateSelected();
    }

    public interface OnFriendMenuSelectedListener {
        void onFriendMenuSelected(FriendLocation friend);
    }
}
