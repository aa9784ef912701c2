/*
 * Draws a navigation route over a MapView and handles taps on its markers. setNavigatePoints
 * splits the route into numbered steps, one per run of consecutive points on the same floor, and
 * picks out key points that carry names. onDraw draws the active step (mStartStep) in full colour,
 * the later steps faintly, then pins, popups and start and end icons, and finally an optional
 * travelled overlay. onTap maps a short tap on a marker to setPopupPosition, which changes the
 * active step and centres the map. The constructor calls initLayer, which must run before
 * setNavigatePoints because it creates the step-floor map.
 */
package com.jalbemex.frm.map;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathDashPathEffect;
import android.graphics.PathEffect;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.NinePatchDrawable;
import android.view.MotionEvent;

import com.jalbemex.frm.data.Location;
import com.jalbemex.frm.data.NavigatePoint;
import com.jalbemex.frm.data.Point;
import com.jalbemex.frm.utils.Constants;
import com.jalbemex.frm.utils.ResourceUtil;
import com.jalbemex.frm.utils.ScreenDensity;
import com.jalbemex.frm.utils.Utils;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;

public class RouteLayer extends BaseMapLayer {

	/**
	 * One shared Path is reset and rebuilt for every segment drawn, so drawing calls must never
	 * nest.
	 */
	private Path mPath;

	private ArrayList<NavigatePoint> mNavigatePoints;

	private Paint mRoutePaint;
	private Paint mRoutePaint2;
	private Paint mRoutePaint3;
	
	private float mDistance;
	/**
	 * Subset of the route holding the first point plus each named point whose name differs from
	 * the previous key point; pins, popups and tap targets index into this list.
	 */
	private ArrayList<NavigatePoint> mKeyNavigatePoints;
	/**
	 * Maps each step number to its floor name, for example {0:"F1", 1:"F2", 2:"F1"}.
	 */
	private HashMap<Integer, String> mStepFloorMap;

	private Paint mTextPaint;
	private Paint mRouteBgPaint;
	private Paint mPopupPaint;
	/**
	 * Index into mKeyNavigatePoints of the selected key point; drawPins skips the popup at this
	 * index.
	 */
	private int mPopupPosition;
	/**
	 * Step drawn in full colour; every other step is drawn faintly or not at all.
	 */
	private int mStartStep;
	/**
	 * Last point reached while navigating; together with mRoutePaint3 it enables the travelled
	 * overlay at the end of onDraw.
	 */
	private NavigatePoint mPreNavigatePoint;

	private NinePatchDrawable mPopupDrawable;
	private OnPopupPositionChangedListener mOnPopupPositionChangedListener;
	private OnFloorChangedListener mFloorChangedListener;
	private OnIsEndListener mOnIsEndListener;
	private boolean mShowOtherFloor = true;

	private MapView mMapView;

	private Bitmap mStartIcon;
	private Bitmap mEndIcon;
	private Bitmap mPin;

	/**
	 * Popup visibility flag; a tap that hits no marker clears it, and a marker hit or
	 * setNavigatePoints sets it.
	 */
	private boolean mpopup;

	/**
	 * Returns the live list, so changes made by the caller affect drawing.
	 */
	public ArrayList<NavigatePoint> getmNavigatePoints() {
		return mNavigatePoints;
	}

	public RouteLayer(MapView mapView) {
		super();
		this.mMapView = mapView;
		initLayer(mapView);
	}

	public RouteLayer(MapView mapView, Bitmap startIcon, Bitmap endIcon,
                      Bitmap pin) {
		super();
		this.mMapView = mapView;
		this.mStartIcon = startIcon;
		this.mEndIcon = endIcon;
		this.mPin = pin;
		initLayer(mapView);
	}

	public void setShowOtherFloor(boolean showOtherFloor) {
		this.mShowOtherFloor = showOtherFloor;
	}

	/**
	 * Keeps the caller's list without copying it, so the removals, names and actions set below
	 * change the caller's data. An empty list throws at get(0).
	 */
	public void setNavigatePoints(ArrayList<NavigatePoint> navigatePoints) {

		mNavigatePoints = navigatePoints;
		if (mNavigatePoints.get(0).gettrueName() == null) {
			mNavigatePoints.get(0).setTrueName("起点");
		}
		if (mNavigatePoints.get(mNavigatePoints.size() - 1).gettrueName() == null) {
			mNavigatePoints.get(mNavigatePoints.size() - 1).setTrueName("终点");
		}
		mpopup = true;
		String floor = mNavigatePoints.get(0).getFloor();
		int currentStep = 0;
		mStartStep = 0;
		mStepFloorMap.clear();
		mStepFloorMap.put(currentStep, floor);
		mKeyNavigatePoints = new ArrayList<NavigatePoint>();
		mMapView.popuindex = 2;
		// Floors F1,F1,F2,F2,F1 give steps 0,0,1,1,2; a floor seen again gets a new step, so step
		// numbers only grow along the route.
		for (int i = 0; i < mNavigatePoints.size(); i++) {
			NavigatePoint point = mNavigatePoints.get(i);
			// A point followed by one of action type 2 is dropped. Decrementing i re-examines the
			// element that shifted into this slot.
			if (i < mNavigatePoints.size() - 1
					&& mNavigatePoints.get(i + 1).getActionType() == 2) {
				mNavigatePoints.remove(i);
				i--;
				continue;
			}
			if (!floor.equals(point.getFloor())) {
				currentStep++;
				floor = point.getFloor();
				mStepFloorMap.put(currentStep, floor);
			}
			point.setStep(currentStep);
			// Index 0 is always a key point. A repeated name, such as several consecutive points
			// all named "A", yields one key point.
			if (i == 0
					|| (!Utils.isEmpty(point.gettrueName()) 
					&& !point.gettrueName().
					   equals(mKeyNavigatePoints.get(mKeyNavigatePoints.size() - 1).gettrueName()))) {
				mKeyNavigatePoints.add(point);
			}
			// Points of action type 2 take their action text from getName, given the following
			// point's name.
			if (point.getActionType() == 2
					&& i < mNavigatePoints.size() - 1) {
				mNavigatePoints.get(i).setAction(point.getName(mNavigatePoints.get(i+1).gettrueName()));
			}
		}

		mPopupPosition = 0;
		annotateRoute();
	}

	public ArrayList<NavigatePoint> getKeyNavigatePoints() {
		return mKeyNavigatePoints;
	}

	public void setDistance(float distance) {
		this.mDistance = distance;
	}

	/**
	 * Out-of-range positions and calls made before setNavigatePoints are ignored. The selected key
	 * point's step becomes the active step, so the map switches to that point's floor segment.
	 */
	public void setPopupPosition(int popupPosition) {
		if (mNavigatePoints != null && mKeyNavigatePoints != null) {
			if (popupPosition >= 0 && popupPosition < mKeyNavigatePoints.size()) {
				mMapView.popuindex = 2;
				mPopupPosition = popupPosition;
				mpopup = true;
				NavigatePoint navigatePoint = mKeyNavigatePoints.get(popupPosition);

				mStartStep = navigatePoint.getStep();
				mMapView.setCenter(navigatePoint.getX(), navigatePoint.getMapY());
				if (mOnPopupPositionChangedListener != null) {
					mOnPopupPositionChangedListener
							.onPopupPositionChanged(mPopupPosition);
				}
			}
		}
	}

	/**
	 * Places the icon so that its bottom-centre sits on the point's screen position, for example a
	 * 40x60 icon at (200,300) gives left 180, top 240, right 220, bottom 300.
	 */
	private void fillIconBounds(NavigatePoint navigatePoint, Rect rect,
			final Bitmap icon) {
		Location location = new Location(navigatePoint.getX(),
				navigatePoint.getMapY());
		Point point = mMapView.fromLocation(location);

		int width = icon.getWidth();
		int height = icon.getHeight();

		rect.left = (int) (point.getX() - icon.getWidth() / 2);
		rect.top = (int) (point.getY() - icon.getHeight());
		rect.right = (int) (point.getX() + icon.getWidth() / 2);
		rect.bottom = (int) point.getY();
	}

	/**
	 * 创建箭头样式路径
	 */
	private Path createArrowPath() {
		// Arrow outline 12 units long and 8 high, pointing along +x. The path effect stamps it
		// along the route.
		Path arrow = new Path();
		arrow.moveTo(4, 0);
		arrow.lineTo(0, -4);
		arrow.lineTo(8, -4);
		arrow.lineTo(12, 0);
		arrow.lineTo(8, 4);
		arrow.lineTo(0, 4);
		return arrow;
	}

	@Override
	public void initLayer(MapView mapView) {

		mRoutePaint = new Paint();
		mRoutePaint.setStyle(Paint.Style.STROKE);
		mRoutePaint.setStrokeWidth(10);
		mRoutePaint.setAntiAlias(true);
		mRoutePaint.setStrokeCap(Paint.Cap.ROUND);
		mRoutePaint.setStrokeJoin(Paint.Join.ROUND);
		mRoutePaint.setColor(0x960079C6);
		// Stamps the arrow every 18 px and rotates it to follow the path direction, so the route
		// shows as a row of arrows instead of a solid line.
		PathEffect effect = new PathDashPathEffect(createArrowPath(), 18, 0,
				PathDashPathEffect.Style.ROTATE);
		
		mRoutePaint.setPathEffect(effect);

		mRoutePaint2 = new Paint();
		mRoutePaint2.setStyle(Paint.Style.STROKE);
		mRoutePaint2.setStrokeWidth(10);
		mRoutePaint2.setAntiAlias(true);
		mRoutePaint2.setStrokeCap(Paint.Cap.ROUND);
		mRoutePaint2.setStrokeJoin(Paint.Join.ROUND);
		mRoutePaint2.setColor(Color.rgb(0, 0, 255));
		mRoutePaint2.setPathEffect(effect);
		PathEffect effects = new DashPathEffect(
				new float[] { 15, 15, 15, 15 }, 1);
		// Alpha 50 makes the other-step route faint next to the main route paint, whose alpha is
		// 0x96.
		mRoutePaint2.setAlpha(50);

		mRouteBgPaint = new Paint();
		mRouteBgPaint.setStyle(Paint.Style.STROKE);
		// Wider than the 10 px route strokes, so the white line shows as an outline under the
		// arrows.
		mRouteBgPaint.setStrokeWidth(14);
		mRouteBgPaint.setAntiAlias(true);
		mRouteBgPaint.setStrokeCap(Paint.Cap.ROUND);
		mRouteBgPaint.setStrokeJoin(Paint.Join.ROUND);
		mRouteBgPaint.setColor(Color.WHITE);

		mPath = new Path();

		// Created here rather than in setNavigatePoints, which only clears and refills it.
		mStepFloorMap = new HashMap<Integer, String>();

		mTextPaint = new Paint();
		mTextPaint.setTextAlign(Paint.Align.CENTER);
		mTextPaint.setColor(Color.BLACK);
		mTextPaint.setAntiAlias(true);
		mTextPaint.setTextSize(24);
		mTextPaint.setTypeface(Typeface.DEFAULT_BOLD);

		mPopupPaint = new Paint();
		mPopupPaint.setTextAlign(Paint.Align.CENTER);
		mPopupPaint.setColor(Color.BLACK);
		mPopupPaint.setAntiAlias(true);
		mPopupPaint.setTextSize(Constants.TEXTPT);

		mPopupPosition = 0;
	}

	/**
	 * 更新起始点楼层step
	 */
	private void updateStartStep() {

		// Runs only when the active step's floor differs from the floor currently shown. If the
		// selected key point is on the shown floor, its step wins; otherwise the first route point
		// on that floor supplies the step. If no point matches, mStartStep stays as it was.
		if (!mMapView.mConfig.getCurrentFloor().equals(mStepFloorMap.get(mStartStep))) {
			NavigatePoint navigatePoint = mKeyNavigatePoints.get(mPopupPosition);
			if (!mMapView.mConfig.getCurrentFloor().equals(navigatePoint.getFloor())) {
				for (int i = 0, count = mNavigatePoints.size(); i < count; i++) {
					NavigatePoint pt = mNavigatePoints.get(i);
					if (pt.getFloor().equals(mMapView.mConfig.getCurrentFloor())) {
						mStartStep = pt.getStep();
						break;
					}
				}
			} else {
				mStartStep = navigatePoint.getStep();
			}
		}
	}

	@Override
	public void onDraw(Canvas canvas) {

		// Each frame starts by syncing the active step with the floor shown, so switching floors
		// elsewhere changes which segment is highlighted.
		if (mNavigatePoints == null || mNavigatePoints.size() == 0)
			return;

		updateStartStep();

		if (mStartStep == -1)
			return;

		mPath.reset();
		if (mShowOtherFloor) {

			if (mNavigatePoints != null && mNavigatePoints.size() > 0) {

				int i = 0;

				// Finds the first point of the active step on the current floor. Steps only grow
				// along the route, so the active step is one contiguous run starting here.
				for (; i < mNavigatePoints.size(); i++) {
					NavigatePoint navigatePoint = mNavigatePoints.get(i);
					if (navigatePoint.getFloor()
							.equals(mMapView.getmConfig().getCurrentFloor())
							&& navigatePoint.getStep() == mStartStep) {
						break;
					}
				}

				// With no such point, the frame draws nothing, including pins, icons and the
				// overlay.
				if (i == mNavigatePoints.size()) {
					return;
				}

				NavigatePoint current = mNavigatePoints.get(i);
				int currentStep = current.getStep();
				Location location = new Location(current.getX(), current.getMapY());
				Point point = mMapView.fromLocation(location);

				mPath.moveTo(point.getX(), point.getY());

				int size = mNavigatePoints.size();

				// First pass draws only the points after i that lie outside the active step, with
				// the faint paint. The active points gathered along the way are discarded at the
				// reset on leaving the step.
				for (int j = i + 1; j < size; j++) {

					NavigatePoint nextPoint = mNavigatePoints.get(j);
					Location nextLocation = new Location(nextPoint.getX(),
							nextPoint.getMapY());
					Point nextPt = mMapView.fromLocation(nextLocation);

					// XOR is true only when moving into or out of the active step. Moving between
					// two inactive steps keeps one continuous faint path.
					if ((currentStep == mStartStep)
							^ (nextPoint.getStep() == mStartStep)) {
						currentStep = nextPoint.getStep();
						if (currentStep != mStartStep) {

							mPath.reset();
							mPath.moveTo(point.getX(), point.getY());
							// The faint path starts at the last active point and skips the first
							// off-step point, joining straight to the following one. The size
							// check below stops reading past the end.
							j++;
						} else {
							mPath.lineTo(nextPt.getX(), nextPt.getY());
							canvas.drawPath(mPath, mRouteBgPaint);
							canvas.drawPath(mPath, mRoutePaint2);

							mPath.reset();
							mPath.moveTo(nextPt.getX(), nextPt.getY());
						}
					}

					if (j >= size)
						break;

					current = mNavigatePoints.get(j);
					point = mMapView.fromLocation(new Location(current.getX(),
							current.getMapY()));
					mPath.lineTo(point.getX(), point.getY());
				}
				// Flushes the trailing faint path when the route ends outside the active step.
				if (current.getStep() != mStartStep) {
					canvas.drawPath(mPath, mRouteBgPaint);
					canvas.drawPath(mPath, mRoutePaint2);
				}

				mPath.reset();
				current = mNavigatePoints.get(i);
				currentStep = current.getStep();
				location = new Location(current.getX(), current.getMapY());
				point = mMapView.fromLocation(location);

				mPath.moveTo(point.getX(), point.getY());

				// Second pass rebuilds the path from i and draws only the active-step portion with
				// the main arrow paint, flushing it when the route leaves the step.
				for (int j = i + 1; j < size; j++) {

					NavigatePoint nextPoint = mNavigatePoints.get(j);
					Location nextLocation = new Location(nextPoint.getX(),
							nextPoint.getMapY());
					Point nextPt = mMapView.fromLocation(nextLocation);

					if ((currentStep == mStartStep)
							^ (nextPoint.getStep() == mStartStep)) {
						currentStep = nextPoint.getStep();
						if (currentStep != mStartStep) {

							canvas.drawPath(mPath, mRouteBgPaint);
							canvas.drawPath(mPath, mRoutePaint);

							mPath.reset();
							mPath.moveTo(point.getX(), point.getY());

						} else {
							mPath.lineTo(nextPt.getX(), nextPt.getY());

							mPath.reset();
							mPath.moveTo(nextPt.getX(), nextPt.getY());
						}

					}

					current = mNavigatePoints.get(j);
					point = mMapView.fromLocation(new Location(current.getX(),
							current.getMapY()));

					mPath.lineTo(point.getX(), point.getY());

				}
				// Draws the active run when the route ends inside it, where no transition flushed
				// it.
				if (current.getStep() == mStartStep) {
					canvas.drawPath(mPath, mRouteBgPaint);
					canvas.drawPath(mPath, mRoutePaint);
				}
			}

			
			drawPins(canvas);

			drawEndpointIcons(canvas);
			if (mMapView.popuindex != 0) {
			}

		} else {

			if (mNavigatePoints == null || mNavigatePoints.size() == 0)
				return;

			updateStartStep();

			mPath.reset();

			if (mNavigatePoints != null && mNavigatePoints.size() > 0) {

				int i = 0;

				NavigatePoint current = null;

				// This branch matches on mMapView.getFloor(), whereas the branch above uses the
				// config's current floor.
				for (; i < mNavigatePoints.size(); i++) {
					current = mNavigatePoints.get(i);
					if (current.getFloor().equals(mMapView.getFloor())
							&& current.getStep() == mStartStep) {
						break;
					}
				}

				// If no point matches, current is left as the last route point and the loop below
				// adds no segments.
				if (current == null)
					return;

				Location location = new Location(current.getX(), current.getMapY());
				Point point = mMapView.fromLocation(location);

				mPath.moveTo(point.getX(), point.getY());

				int size = mNavigatePoints.size();

				// Extends the path while the previous point is on the active step, so the first
				// point of the next step is also visited but added only if it lies on the shown
				// floor.
				for (int j = i + 1; j < size; j++) {
					if (current.getStep() == mStartStep) {
						current = mNavigatePoints.get(j);
					} else {
						break;
					}
					if (current.getFloor().equals(mMapView.getFloor())) {
						Point pt = mMapView.fromLocation(new Location(current
								.getX(), current.getMapY()));
						mPath.lineTo(pt.getX(), pt.getY());
					}

				}
				canvas.drawPath(mPath, mRouteBgPaint);
				canvas.drawPath(mPath, mRoutePaint);

			}
			
			drawPins(canvas);

			drawEndpointIcons(canvas);
		}
		
		// Travelled overlay: traces from the active step's first point toward mPreNavigatePoint
		// using mRoutePaint3, drawn over the route.
		if (mNavigatePoints == null || mNavigatePoints.size() == 0
				|| mRoutePaint3 == null
				|| mPreNavigatePoint == null)
			return;

		mPath.reset();

		int i = 0;

		NavigatePoint current = null;

		for (; i < mNavigatePoints.size(); i++) {
			current = mNavigatePoints.get(i);
			if (current.getFloor().equals(mMapView.getFloor())
					&& current.getStep() == mStartStep) {
				break;
			}
		}

		if (current == null)
			return;
		
		// When the navigated point is the step's first point, there is no travelled distance to
		// draw.
		if (current.getFloor().equals(mPreNavigatePoint.getFloor())
				&& current.getX() == mPreNavigatePoint.getX()
				&& current.getMapY() == mPreNavigatePoint.getMapY()) {
			return;
		}
		
		Location location = new Location(current.getX(), current.getMapY());
		Point point = mMapView.fromLocation(location);

		mPath.moveTo(point.getX(), point.getY());

		int size = mNavigatePoints.size();

		// Stops at the end of the active step, or earlier once the navigated point is reached.
		for (int j = i + 1; j < size; j++) {
			if (current.getStep() == mStartStep) {
				current = mNavigatePoints.get(j);
			} else {
				break;
			}
			// When the navigated point is on the shown floor, the path grows point by point until
			// it reaches that point, matched by floor and exact coordinates.
			if (mPreNavigatePoint.getFloor().equals(mMapView.getFloor())) {
				Point pt = mMapView.fromLocation(new Location(current
						.getX(), current.getMapY()));
				mPath.lineTo(pt.getX(), pt.getY());
								
				if (current.getFloor().equals(mPreNavigatePoint.getFloor())
						&& current.getX() == mPreNavigatePoint.getX()
						&& current.getMapY() == mPreNavigatePoint.getMapY()) {
					break;
				}

			} else {
				// When the navigated point is on another floor, only the first segment is drawn
				// and the loop stops.
				Point pt = mMapView.fromLocation(new Location(current
						.getX(), current.getMapY()));
				mPath.lineTo(pt.getX(), pt.getY());
				break;
			}

		}
		canvas.drawPath(mPath, mRoutePaint3);
	
		
	}

	private void drawPopup(Canvas canvas, int position) {

		// Draws the popup of a key point only when mpopup is set and that point belongs to the
		// active step on the current floor.
		if (mpopup) {
			Rect rect = new Rect();
			computePopupBounds(position, rect);

			// The nine-patch is looked up by resource name on every call.
			mPopupDrawable = (NinePatchDrawable) mMapView
					.getResources()
					.getDrawable(
							ResourceUtil.getDrawableId(mMapView.getContext(),
									"popup_button_normal"));
			mPopupDrawable.setBounds(rect);

			Point textPt = new Point();
			computeTextPosition(rect, textPt, position);

			NavigatePoint navigatePoint = mKeyNavigatePoints.get(position);

			if (!Utils.isEmpty(navigatePoint.getName(null))) {
				if (mStartStep == navigatePoint.getStep() && mMapView.mConfig.getCurrentFloor().equals(navigatePoint.getFloor())) {
					mPopupDrawable.draw(canvas);

					// The last key point and points of action type 2 show their own name; other
					// points are labelled using the following key point's name.
					if (navigatePoint.getActionType() == 2 || position == mKeyNavigatePoints.size() - 1) {
						canvas.drawText(navigatePoint.getName(null), textPt.getX(), textPt
								.getY(), mPopupPaint);
					} else {
						canvas.drawText(navigatePoint.getName(mKeyNavigatePoints.get(position + 1).gettrueName()),
								textPt.getX(), textPt.getY(), mPopupPaint);
					}

				}
			}
		}
	}

	private void drawEndpointIcons(Canvas canvas) {

		// Assumes setNavigatePoints has run; an empty key list throws here. Each icon is drawn
		// only while its point's step is active, and only if its bitmap was supplied.
		final NavigatePoint startPoint = mKeyNavigatePoints.get(0);
		final NavigatePoint endPoint = mKeyNavigatePoints
				.get(mKeyNavigatePoints.size() - 1);
		Paint paint = new Paint();
		
		 boolean startDrawable = mStartStep == startPoint.getStep();
		 
		 startDrawable &= mStartIcon != null;
		 
		 if (startDrawable) {
			 
			 Point point = mMapView.fromLocation(new Location(startPoint.getX(), startPoint
						.getMapY()));
				Rect rect = new Rect();
				fillIconBounds(startPoint, rect, mStartIcon);
				canvas.drawBitmap(mStartIcon, null, rect, null);
		 }

		if (mStartStep == endPoint.getStep() && mEndIcon != null) {

			Point point = mMapView.fromLocation(new Location(endPoint.getX(),
					endPoint.getMapY()));
			Rect rect = new Rect();
			fillIconBounds(endPoint, rect, mEndIcon);
			canvas.drawBitmap(mEndIcon, null, rect, null);
		}
	}

	private void drawPins(Canvas canvas) {

		// Skips the first and last key points, which get endpoint icons instead of pins.
		int size = mKeyNavigatePoints.size();
		for (int i = 1; i < size - 1; i++) {
			NavigatePoint pt = mKeyNavigatePoints.get(i);
			if (pt.getStep() != mStartStep) {
				continue;
			}
			if (pt.getFloor().equals(mMapView.mConfig.getCurrentFloor())) {
				Point point = mMapView.fromLocation(new Location(pt.getX(), pt
						.getMapY()));
				if (mPin != null) {
					canvas.drawBitmap(mPin,
							point.getX() - mPin.getWidth() / 2, point.getY()
									- mPin.getHeight(), null);
				}
			}

			// Key points of action type 3 get an automatic popup, except the selected one at
			// mPopupPosition.
			if (pt.getActionType() == 3 && i != mPopupPosition) {
				drawPopup(canvas, i);
			}
		}
	}

	/**
	 * Sizes the popup to its label plus padding and places it above the point. The label must
	 * match the text chosen in drawPopup.
	 */
	private void computePopupBounds(int index, Rect bounds) {

		NavigatePoint navigatePoint = mKeyNavigatePoints.get(index);
		if (navigatePoint == null)
			return;

		Location location = new Location(navigatePoint.getX(), navigatePoint
				.getMapY());
		Rect textBounds = new Rect();
		if (!Utils.isEmpty(navigatePoint.getName(null))) {
			if (index == mKeyNavigatePoints.size() - 1) {
				mPopupPaint.getTextBounds(navigatePoint.getName(null), 0, navigatePoint.getName(null)
						.length(), textBounds);
			} else {
				mPopupPaint.getTextBounds(
						navigatePoint.getName(mKeyNavigatePoints.get(index + 1).gettrueName()), 0, navigatePoint
								.getName(mKeyNavigatePoints.get(index + 1).gettrueName()).length(), textBounds);
			}
		}

		ScreenDensity.getInstance();
		// Adds 35 dp of padding per side and makes the popup 60 dp tall. With text width 100 and
		// density 2, the popup is 240x120; at point (500,800) that gives left 380, right 620, top
		// 606, bottom 726.
		int width = (int) (textBounds.width() + 35 * 2 * ScreenDensity.getDensity());
		ScreenDensity.getInstance();
		int height = (int) (30 * 2 * ScreenDensity.getDensity());

		Point point = mMapView.fromLocation(location);

		bounds.left = (int) (point.getX() - width / 2);
		bounds.right = (int) (point.getX() + width / 2);
		if (index == 0 || index == mKeyNavigatePoints.size() - 1) {
			bounds.top = (int) (point.getY() - height - 74);
			bounds.bottom = (int) (point.getY() - 74);
		} else {
			bounds.top = (int) (point.getY() - height - 74);
			bounds.bottom = (int) (point.getY() - 74);
		}
	}

	private void computeTextPosition(Rect boundsPopup, Point textPosition,
			int index) {

		// Reads mNavigatePoints at mPopupPosition rather than the key point at index. If the guard
		// fails, textPosition is left untouched.
		if (mNavigatePoints == null || mPopupPosition < 0
			|| mPopupPosition >= mNavigatePoints.size())
			return;

		NavigatePoint point = mNavigatePoints.get(mPopupPosition);

		Rect textBounds = new Rect();
		if (!Utils.isEmpty(point.getName(null))) {
			if (index == mKeyNavigatePoints.size() - 1) {
				mPopupPaint.getTextBounds(point.getName(null), 0, point.getName(null).length(),
						textBounds);
			} else {
				mPopupPaint.getTextBounds(point.getName(mKeyNavigatePoints.get(index + 1).gettrueName()), 0,
						point.getName(mKeyNavigatePoints.get(index + 1).gettrueName()).length(), textBounds);
			}
		}

		// Centres the text line vertically, then scales the baseline by 0.8. With height 120, text
		// height 40 and metrics.bottom 8: baseline 120-40-8 = 72, times 0.8 gives about 57 px
		// below the top.
		Paint.FontMetrics metrics = mPopupPaint.getFontMetrics();
		float textHeight = metrics.bottom - metrics.top;
		float baseLinePos = (boundsPopup.height() - (boundsPopup.height() - textHeight) / 2)
				- metrics.bottom;
		textPosition.setX(boundsPopup.left + boundsPopup.width() / 2);
		textPosition.setY((int) (baseLinePos * 0.8f + boundsPopup.top));

	}

	@Override
	public void destroyLayer() {

	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		return false;
	}

	private void annotateRoute() {

		// ps, cs and ns are a sliding window of previous, current and next point indices; ns
		// equals i in every pass. The last point gets the arrival action text.
		int ps = 0, cs = 1, ns = 2;

		int size = mNavigatePoints.size();
		mNavigatePoints.get(size - 1).setAction("到达终点");

		for (int i = 2; i < size; i++) {

			NavigatePoint ps_navigatePoint = mNavigatePoints.get(ps);

			NavigatePoint cs_navigatePoint = mNavigatePoints.get(cs);

			NavigatePoint ns_navigatePoint = mNavigatePoints.get(ns);

			int turn = Utils.getTurnDirection(cs_navigatePoint.getX(),
					cs_navigatePoint.getMapY(), ps_navigatePoint.getX(),
					ps_navigatePoint.getMapY(), ns_navigatePoint.getX(),
					ns_navigatePoint.getMapY());

			// A straight, unnamed point with no floor change is folded away: cs moves ahead while
			// ps stays, so angles and turns are measured from the last real turn point.
			if (turn == 0
					&& Utils.isEmpty(mNavigatePoints.get(cs).gettrueName())
					&& (Utils.isEmpty(cs_navigatePoint.getNextFloor()) || cs_navigatePoint
							.getFloor().equals(cs_navigatePoint.getNextFloor()))) {
				cs = ns;
				ns++;
				continue;
			}
			int angle = (int) Utils.computeAngle(ps_navigatePoint.getX(),
					ps_navigatePoint.getMapY(), cs_navigatePoint.getX(),
					cs_navigatePoint.getMapY());

			// Stores the heading from ps to cs on ps, unless ps is of action type 2.
			if (mNavigatePoints.get(ps).getActionType() != 2) {
				if (ps == 0) {
					mNavigatePoints.get(ps).setAngle((float) (angle));
				} else {
					mNavigatePoints.get(ps).setAngle((float) (angle));
				}
			}

			// turn 1 gives the right-turn action and -1 the left-turn action. Points of action
			// type 2, and points right after one, keep their existing action.
			if (mNavigatePoints.get(cs).getActionType() != 2
					&& mNavigatePoints.get(cs - 1).getActionType() != 2) {
				if (turn == 1) {
					mNavigatePoints.get(cs).setAction("右转");
				} else if (turn == -1) {
					mNavigatePoints.get(cs).setAction("左转");
				}
			}

			ps = cs;
			cs = ns;
			ns++;

		}

		// Gives the last turn point a heading straight toward the destination.
		int angle = (int) Utils.computeAngle(mNavigatePoints.get(ps).getX(),
				mNavigatePoints.get(ps).getMapY(),
				mNavigatePoints.get(size - 1).getX(),
				mNavigatePoints.get(size - 1).getMapY());

		mNavigatePoints.get(ps).setAngle((float) (angle));
	}
	
	private int moveNo;
	
	private boolean istap;

	@Override
	public boolean onTap(MotionEvent e) {
		Point p = new Point(e.getX(), e.getY());

		if (mKeyNavigatePoints == null || mKeyNavigatePoints.size() == 0) {
			return false;
		}

		// Tap detection: a second finger cancels the tap, and an ACTION_UP counts as a tap only
		// with fewer than 10 move events since ACTION_DOWN.
		int action = e.getAction() & MotionEvent.ACTION_MASK;

		if (action == MotionEvent.ACTION_DOWN) {
			istap = true;
			moveNo = 0;
		}
		if (action == MotionEvent.ACTION_POINTER_DOWN) {
			istap = false;
		}
		if (action == MotionEvent.ACTION_MOVE) {
			moveNo++;
		}
		if (action == MotionEvent.ACTION_UP) {
			if (istap && moveNo < 10) {
				int size = mKeyNavigatePoints.size();

				for (int i = 0; i < size; i++) {
					NavigatePoint point = mKeyNavigatePoints.get(i);

					// Intermediate key points on other floors cannot be tapped; the start and end
					// points can be tapped from any floor.
					if (!point.getFloor().equals(mMapView.mConfig.getCurrentFloor())
							&& (i != 0 && i != size - 1))
						continue;

					Point pt = mMapView.fromLocation(new Location(point.getX(),
							point.getMapY()));
					Rect rect = new Rect();
					// Both endpoints use the start icon's size for their hit box. A missing bitmap
					// leaves the Rect empty, so contains never matches.
					if (i == 0 || i == size - 1) {
						 if (mStartIcon != null) {
							 rect.left = (int) (pt.getX() - mStartIcon.getWidth()/ 2);
							 rect.top = (int) (pt.getY() - mStartIcon.getHeight());
							 rect.right = (int) (pt.getX() + mStartIcon.getWidth()/ 2);
							 rect.bottom = (int) pt.getY();
						 }
					} else {
						if (mPin != null) {
							 rect.left = (int) (pt.getX() - mPin.getWidth()/ 2);
							 rect.top = (int) (pt.getY() - mPin.getHeight());
							 rect.right = (int) (pt.getX() + mPin.getWidth()/ 2);
							 rect.bottom = (int) pt.getY();
						 }
					} 

					// A hit selects the key point, and a hit on an endpoint also reports that
					// point's floor so the listener can switch floors.
					if (rect != null
							&& rect.contains((int) p.getX(), (int) p.getY())) {
						mpopup = true;
						setPopupPosition(i);
						if (i == 0 || i == size - 1) {
							if (mFloorChangedListener != null) {
								mFloorChangedListener.onFloorChanged(point
										.getFloor());
							}
						}
						return true;
					}
				}

				// A tap that hits no marker hides the popup; the event is still reported as not
				// consumed.
				mpopup = false;
			}
		}
		return false;
	}

	@Override
	public void clearLayer() {

		// Clears the lists in place, which also empties the list passed to setNavigatePoints.
		if (mNavigatePoints != null) {
			mNavigatePoints.clear();
		}
		if (mKeyNavigatePoints != null) {
			mKeyNavigatePoints.clear();
		}

		mMapView.popuindex = 0;
	}

	@Override
	public boolean hasData() {
		return mNavigatePoints != null && mNavigatePoints.size() != 0;
	}

	/**
	 * A replacement paint fully replaces the default one, including its arrow path effect.
	 */
	public void setRoutePaint(Paint routePaint) {
		this.mRoutePaint = routePaint;
	}

	public void setOtherFloorRoutePaint(Paint paint) {
		this.mRoutePaint2 = paint;
	}

	public void setNavigatedPaint(Paint paint){
		this.mRoutePaint3 = paint;
	}
	public void setNavigatedPoint(NavigatePoint navigatePoint){
		this.mPreNavigatePoint = navigatePoint;
	}

	public interface OnPopupPositionChangedListener {
		void onPopupPositionChanged(int position);
	}

	public interface OnFloorChangedListener {

		void onFloorChanged(String floor);
	}

	public interface OnIsEndListener {

		void onisend();
	}

	/**
	 * Orders floors top to bottom: F floors before B floors, F floors by descending number and B
	 * floors by ascending number. For example compare("F2","F5") gives 3, so F5 comes first, and
	 * compare("B1","B2") gives -1. A non-numeric suffix throws NumberFormatException.
	 */
	Comparator<String> mcomparator = new Comparator<String>() {
		public int compare(String s, String string2) {

			return compareFloorNames(s, string2);
		}

		public int compareFloorNames(String s, String string2) {
			if (s.startsWith("B") && string2.startsWith("F")) {
				return 1;
			} else if (s.startsWith("F") && string2.startsWith("B")) {
				return -1;
			} else if (s.startsWith("F")) {
				return (Integer.valueOf(string2.substring(1))
						- Integer.valueOf(s.substring(1)));
			} else if (s.startsWith("B")) {
				return (Integer.valueOf(s.substring(1)) - Integer.valueOf(string2
						.substring(1)));
			} else {
				return (Integer.valueOf(string2.substring(1)) - Integer
						.valueOf(s.substring(1)));
			}

		}
	};

}
