/*
 * Draws coupon icons for the map's current floor and turns a short single-finger tap on one into a
 * selection. setCoupons keeps the list, copies each matching map node's position into its coupon
 * and asks the map to redraw. onDraw then picks an icon for each coupon's type and places it with
 * computePinBounds, which converts the coupon's map location to screen pixels. onTap tracks a
 * down, move and up sequence in shared fields. On a short tap it hit-tests the pins, pans the map
 * so the label bubble fits, hands the coupon to the map's tap-POI layer and notifies the listener.
 */
package com.jalbemex.frm.map;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.MotionEvent;

import com.jalbemex.frm.data.AbstractPOI;
import com.jalbemex.frm.data.Location;
import com.jalbemex.frm.data.POI;
import com.jalbemex.frm.data.Point;
import com.jalbemex.frm.utils.ScreenDensity;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public class CouponLayer extends BaseMapLayer {

    /**
     * Shared by label measuring in computeLabelBounds and by coupon icon drawing, so its text
     * settings also affect the bubble width used for panning.
     */
    private Paint mPaint;
    /**
     * Pin drawn over mCoupon; its size also defines every coupon's hit and draw rectangle through
     * computePinBounds.
     */
    private Bitmap mPin;

    private MapView mMapView;
    /**
     * Raw list: onDraw and setCoupons cast elements to POI, onTap casts them to AbstractPOI.
     */
    private ArrayList mCoupons;
    /**
     * When non-null and on the current floor, the pin is drawn over this coupon after all coupon
     * icons, so it appears on top.
     */
    private AbstractPOI mCoupon;
    private CouponLayer.OnCouponSelectedListener mOnCouponSelectedListener;

    /**
     * Gesture state kept across onTap calls: istap is set on ACTION_DOWN and cleared when a second
     * finger lands, motionx and motiony hold the down position, and moveNo counts ACTION_MOVE
     * events since the down.
     */
    private boolean istap=false;
	private float motionx;
	private float motiony;
	private int moveNo;

    public CouponLayer(MapView mapView) {
        this.initLayer(mapView);
    }

    /**
     * Anchors the pin's bottom centre on the coupon's screen point, so the icon stands above the
     * spot. For a 40x50 pin at screen point (200, 300) the rect is left 180, top 250, right 220,
     * bottom 300. An odd width loses a pixel to integer division.
     */
    private void computePinBounds(AbstractPOI poi, Rect rect) {
        Location location = new Location(poi.getX(), poi.getY_abs());
        Point point = this.mMapView.fromLocation(location);
        int width = this.mPin.getWidth();
        int height = this.mPin.getHeight();
        rect.left = (int)(point.getX() - width / 2);
        rect.top = (int)(point.getY() - (float)height);
        rect.right = (int)(point.getX() + width / 2);
        rect.bottom = (int)(point.getY());
    }

    /**
     * Computes where a name bubble would sit, for onTap's panning. Width is the text width plus 70
     * dp plus 32 px per side, height is 60 dp, and the bubble ends 74 px above the point. With
     * density 2, text 100 px wide and point (200, 300): bubbleWidth 240, left 48, right 352, top
     * 106, bottom 226. A null name leaves rect untouched, so a fresh Rect stays all zeros and no
     * pan happens.
     */
    private void computeLabelBounds(AbstractPOI poi, Rect rect) {
        Rect textBounds = new Rect();
        if(poi.getName() != null) {
            int bubbleHeight;
            int bubbleWidth;
            int offset;
            Location location = new Location(poi.getX(), poi.getY_abs());
            ScreenDensity.getInstance();
            int paddingH = (int) (70.0F * ScreenDensity.getDensity());
            ScreenDensity.getInstance();
            int paddingV = (int) (60.0F * ScreenDensity.getDensity());
            this.mPaint.getTextBounds(poi.getName(), 0, poi.getName().length(), textBounds);
            bubbleWidth = textBounds.width() + paddingH;
            bubbleHeight = paddingV;

            offset = 32;
            Point point = this.mMapView.fromLocation(location);
            rect.left = (int) (point.getX() - (float) (bubbleWidth / 2)) - offset;
            rect.right = (int) (point.getX() + (float) (bubbleWidth / 2)) + offset;

            rect.top = (int) (point.getY() - (float) bubbleHeight - 74.0F);
            rect.bottom = (int) (point.getY() - 74.0F);
        }
    }

    /**
     * The finally block closes the asset stream even when decoding throws. Each call reads and
     * decodes the file again.
     */
    private Bitmap decodeAsset(String name) throws IOException {
        InputStream in = XunluMap.getContext().getAssets().open(name);
        try {
            return BitmapFactory.decodeStream(in);
        } finally {
            in.close();
        }
    }

    /**
     * Returns the same list object passed to setCoupons.
     */
    public ArrayList getCoupons() {
        return this.mCoupons;
    }

    /**
     * A null coupon means no selection; clearLayer and onTap pass null to report deselection.
     */
    public void notifyCouponSelected(AbstractPOI coupon) {
        if(this.mOnCouponSelectedListener != null) {
            this.mOnCouponSelectedListener.onCouponSelected(coupon);
        }

    }

    @Override
    public void clearLayer() {
        // Clears the caller's list in place, because setCoupons keeps the reference rather than a
        // copy.
        if(this.mCoupons != null) {
            this.mCoupons.clear();
        }

        this.notifyCouponSelected((AbstractPOI)null);
    }

    @Override
    public void destroyLayer() {
    }

    @Override
    public boolean hasData() {
        return this.mCoupons != null && this.mCoupons.size() != 0;
    }

    /**
     * Paint is brown, anti-aliased and centre-aligned for text. If the pin asset cannot be opened,
     * the stack trace is printed and mPin stays null.
     */
    @Override
    public void initLayer(MapView mapView) {
        this.mMapView = mapView;
        this.mPaint = new Paint();
        this.mPaint.setColor(Color.rgb(140, 97, 63));
        this.mPaint.setAntiAlias(true);
        this.mPaint.setTextAlign(Paint.Align.CENTER);
        this.mPaint.setFilterBitmap(true);
        this.mPaint.setDither(true);
		try {
			this.mPin = BitmapFactory.decodeStream(XunluMap.getContext().getAssets().open("da_marker_red.png"));
    	} catch (IOException e) {
			e.printStackTrace();
		}

    }

    @Override
    public void onDraw(Canvas canvas) {
        if(this.mCoupons != null) {
            int size = this.mCoupons.size();
            int i = 0;

            for(;i < size; ++i) {
                POI poi = (POI)this.mCoupons.get(i);
                if(this.mMapView.mConfig.getFloor().equals(poi.getFloor())) {
                    // At scale above 850 the long condition reduces to this: a coupon is drawn
                    // only while the tap-POI layer is unlocked and holds this same coupon, so
                    // every other coupon is skipped.
                    if(this.mMapView.getScale() > 850.0F && (this.mMapView.getTapPOILayer().isLocked() || this.mMapView.getTapPOILayer().getPOI() == null || !this.mMapView.getTapPOILayer().isLocked() && this.mMapView.getTapPOILayer().getPOI() != null && this.mMapView.getTapPOILayer().getPOI() != poi)) {
                        continue;
                    }

                    Location location = new Location(((POI)this.mCoupons.get(i)).getX(), ((POI)this.mCoupons.get(i)).getY_abs());
                    // A position of exactly (0, 0) is treated as unplaced, and the coupon is not
                    // drawn.
                    if(location.getX() == 0.0F && location.getY() == 0.0F) {
                        continue;
                    }

                    Rect rect = new Rect();
                    this.computePinBounds(poi, rect);
					try {
						Bitmap bm = null;
						// Types 0, 1 and 2 each map to their own icon; any other type leaves bm
						// null and draws nothing. Icons are decoded from assets on every draw, and
						// a decode failure only skips that coupon.
						switch(poi.getType()) {
							case 0:
								 {
									bm = this.decodeAsset("tuan.png");
									break;
								}
							case 1:
								 {
									bm = this.decodeAsset("xin.png");
									break;
								}
							case 2:
								 {
									bm = this.decodeAsset("hui.png");
									break;
								
								}

						}
						if(bm != null) {
							canvas.drawBitmap(bm, null, rect, this.mPaint);
						}
						} catch (IOException e) {
						e.printStackTrace();
				    }

                }
            }

            // Drawn after the loop so the pin lies over the coupon icons. It sits inside the null
            // check, so no pin is drawn without a coupon list.
            if(this.mCoupon != null && this.mMapView.mConfig.getFloor().equals(this.mCoupon.getFloor())) {
                Rect rect = new Rect();
                this.computePinBounds(this.mCoupon, rect);
                canvas.drawBitmap(this.mPin, (Rect)null, rect, (Paint)null);
            }
        }

    }

    @Override
    public boolean onTap(MotionEvent event) {
        boolean selected = false;
        Point point = new Point(event.getX(), event.getY());
        // With no coupons, or at scale above 550, every event clears the selection, including down
        // and move events, and is not consumed.
        if(this.mCoupons == null || this.mCoupons.size() == 0 || this.mMapView.getScale() > 550.0F) {
            this.notifyCouponSelected((AbstractPOI)null);
            return false;
        }
        // Masking strips the pointer index bits, so ACTION_POINTER_DOWN matches for any extra
        // finger.
        final int action = event.getAction() & MotionEvent.ACTION_MASK;
        if (action == MotionEvent.ACTION_DOWN) {
			istap=true;
			 motionx = event.getX();
			 motiony = event.getY();
			moveNo=0;
			
		}
		if (action == MotionEvent.ACTION_POINTER_DOWN) {
			istap=false;
		}
		if(action == MotionEvent.ACTION_MOVE){
			moveNo++;
		}
		if (action == MotionEvent.ACTION_UP&&istap) {
		    // A lift more than 15 px from the down point on either axis, or after more than 20
		    // moves, counts as a drag and returns false with the selection untouched. For example,
		    // down at (100, 100) and up at (110, 120) fails on y.
		    if (Math.abs(motionx-event.getX())>15 || Math.abs(motiony-event.getY())>15 ||moveNo>20){
		    	return false;
		    }     
        
        int size = this.mCoupons.size();
        // The first pin containing the point wins, so list order decides between overlapping pins.
        for(int i = 0; i < size; ++i) {
            AbstractPOI poi = (AbstractPOI)this.mCoupons.get(i);
            if (poi.getFloor().equals(this.mMapView.mConfig.getFloor())) {
                Rect rect = new Rect();
                this.computePinBounds(poi, rect);
                if (rect.contains((int) point.getX(), (int) point.getY())) {
                    selected = true;
                    rect = new Rect();
                    this.computeLabelBounds(poi, rect);
                    // Move the map so that the label bubble stays on screen
                    if (rect.top < 0) {
                        // If the bubble is above the screen and fits horizontally, the map pans
                        // only vertically by rect.top. An overflow on the left or right instead
                        // pans both axes, so a bubble with top -20 and left -10 pans by (-10,
                        // -20).
                        if (rect.left > 0 && rect.right < this.mMapView.getViewWidth()) {
                            this.mMapView.translateMap(0.0F, (float) rect.top);
                        }

                        if (rect.left < 0) {
                            this.mMapView.translateMap((float) rect.left, (float) rect.top);
                        }

                        if (rect.right > this.mMapView.getViewWidth()) {
                            this.mMapView.translateMap((float) rect.right - this.mMapView.getViewWidth(), (float) rect.top);
                        }
                    } else {
                        if (rect.left < 0) {
                            this.mMapView.translateMap((float) rect.left, 0.0F);
                        }

                        if (rect.right > this.mMapView.getViewWidth()) {
                            this.mMapView.translateMap((float) rect.right - this.mMapView.getViewWidth(), 0.0F);
                        }
                    }

                    // Unlocking the layer and setting this coupon is what lets onDraw keep showing
                    // it at scale above 850.
                    this.mMapView.getTapPOILayer().setLocked(false);
                    this.mMapView.getTapPOILayer().setPOI(poi);
                    this.notifyCouponSelected(poi);
                    break;
                }
            }
        }

        // A short tap that misses every pin clears both the listener's selection and the tap-POI
        // layer's POI.
        if(!selected) {
            this.notifyCouponSelected((AbstractPOI)null);
            this.mMapView.getTapPOILayer().setPOI(null);
        }

		}
        return selected;
    }

    /**
     * Keeps the list by reference and must not be given null. For each coupon on the current floor
     * it finds the first POI node with the same id, marks that node's state -1, and copies the
     * node's position divided by 1000 into the coupon, so node x 125000 becomes 125.0. Coupons on
     * other floors keep their coordinates.
     */
    public void setCoupons(ArrayList coupons) {
        this.mCoupons = coupons;
        int size = this.mCoupons.size();

        for(int i = 0; i < size; ++i) {
            if(this.mMapView.mConfig.getFloor().equals(((POI)this.mCoupons.get(i)).getFloor())) {
                for(int j = 0; j < this.mMapView.mConfig.getMapData().getPoiNodes().length; ++j) {
                    if(this.mMapView.mConfig.getMapData().getPoiNodes()[j].id == ((POI)this.mCoupons.get(i)).getId()) {
                        this.mMapView.mConfig.getMapData().getPoiNodes()[j].state = -1;
                        ((POI)this.mCoupons.get(i)).setX((float) this.mMapView.mConfig.getMapData().getPoiNodes()[j].position.x / 1000.0F);
                        ((POI)this.mCoupons.get(i)).setY((float) this.mMapView.mConfig.getMapData().getPoiNodes()[j].position.y / 1000.0F);
                        ((POI)this.mCoupons.get(i)).setDone(false);
                        break;
                    }
                }
            }
        }

        this.mMapView.refreshMap();
    }

    public void setOnCouponSelectedListener(CouponLayer.OnCouponSelectedListener onCouponSelectedListener) {
        this.mOnCouponSelectedListener = onCouponSelectedListener;
    }

    public interface OnCouponSelectedListener {
        void onCouponSelected(AbstractPOI coupon);
    }
}
