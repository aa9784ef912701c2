/*
 * Shows the user's location as a textured plane in the overlay world and keeps its position,
 * heading and size matched to the camera. setPosition places the plane directly the first time and
 * animates later moves through moveTo. The animation callback translates the plane by each step's
 * difference and notifies the listener. setDirection rotates the plane and resets the heading
 * vector, and updateFromCamera keeps the camera position that updateScale uses to size the plane
 * by distance. The plane is visible only when its floor, taken from z, matches MapWorld's current
 * floor.
 */
package com.mirero.galvalio.map.engine;

import com.threed.jpct.Camera;
import com.threed.jpct.Object3D;
import com.threed.jpct.SimpleVector;

public class LocationPointer {

	private SimpleVector position;
	private SimpleVector direction;
	private LocationListener2 listener;
	private RenderThreadAnimation animation;
	private AnimationListener animationCallback = new AnimationListener() {
		public void onStart() {
			// No action
		}
		public void onStop() {
			animation = null;
		}
		public void onRelease() {
			animation = null;
		}
		// The values are taken as the new position, and the plane moves by the difference because
		// translate is relative.
		public void onUpdate(float[] values) {
			if (values != null) {
				SimpleVector newPos = new SimpleVector(values);
				SimpleVector trans = newPos.calcSub(position);
				pointerObject.translate(trans);
				position = newPos;
				updateScale();
				if (listener != null) {
					listener.onLocationChanged(position, direction);
				}
			}
		}
	};
	private SimpleVector lastCameraPos = null;

	private float scale = 1.0f;
	private SimpleVector cameraPos = new SimpleVector();
	private Object3D pointerObject = com.threed.jpct.Primitives.getPlane(2, 20.0f);

	LocationPointer() {
		this.pointerObject.rotateY(3.1415925f);
		this.pointerObject.rotateZ(3.1415925f);
		this.pointerObject.setShadingMode(1);
		this.pointerObject.setTransparency(100);
		this.pointerObject.setVisibility(false);
		this.pointerObject.setTexture("location_map.png");
		this.pointerObject.build();
		this.direction = new SimpleVector(0, 1, 0);
		MapWorld.getInstance().getOverlayWorld().addObject(this.pointerObject);
	}

	void setListener(LocationListener2 listener) {
		this.listener = listener;
	}

	void setVisible(boolean visible) {
		this.pointerObject.setVisibility(visible && this.position != null && -100 != MapWorld.getInstance().currentFloor
				&& this.getFloor() == MapWorld.getInstance().currentFloor);
	}

	SimpleVector getPosition() {
		return this.position;
	}

	boolean hasPosition() {
		return this.position != null;
	}

	int getFloor() {
		int floor = -100;
		if (null != this.position) {
			// z 400.5 gives level 2, the inverse of Floor's origin z of level*200+0.5.
			floor = (int) this.position.z / 200;
		}
		return floor;
	}

	void moveTo(SimpleVector point, int moveTime, Interpolator2 interpolator) {
		// A finished animation that is still referenced makes moveTo return without moving, while
		// a running one is stopped first.
		if (this.animation != null) {
			if (!this.animation.isAlive())
				return;
			this.animation.stop();
		}
		// SimpleVector.sub changes point in place, so the caller's vector becomes the offset from
		// the current position.
		point.sub(this.position);

		if (moveTime == 0) {
			moveTime = 600;
		}

		this.animation = new RenderThreadAnimation(moveTime, interpolator, false,
				this.animationCallback, this.position.toArray(),
				point.toArray());
		MapLog.logDebug("animatingMoveLocationTo start animation");
		this.animation.start();
	}

	void setPosition(SimpleVector point, Camera camera) {
		if (point == null) {
			this.setVisible(false);
		} else {
			// At this point the plane is shown for any current floor; the floor match is checked
			// later in setVisible.
			this.pointerObject.setVisibility(-100 != MapWorld.getInstance().currentFloor);
			if (this.position == null) {
				this.position = point;
				this.pointerObject.translate(this.position);
				if (this.listener != null)
					this.listener.onLocationChanged(this.position, null);
			} else {
				this.moveTo(point, 0, null);
			}

			this.updateFromCamera(camera);
		}
	}

	void setDirection(float degree) {
		// A heading of exactly 0 degrees is ignored, and so is any call made before a position
		// exists.
		if (degree == 0 || this.position == null) {
			return;
		}

		double r = Math.toRadians(degree);
		this.pointerObject.clearRotation();
		this.pointerObject.rotateY(3.1415925f);
		this.pointerObject.rotateZ(3.1415925f);
		this.pointerObject.rotateZ((float) r);
		
		// normalize to unit vector (length 1)
		this.direction.set(0, 1, 0);
		this.direction.rotateZ((float) -r);
		
		MapLog.logVerbose("LocationPointer.setDirection degree=" + degree
				+ " r=" + r + " currentDir = " + this.direction);
		
		if (this.listener != null)
			this.listener.onLocationChanged(null, this.direction);

		this.updateScale();
	}
	
	SimpleVector getDirection() {
		return this.direction;
	}

	private void updateScale() {
		if (this.position != null && this.lastCameraPos != null) {
			float distanceToTarget = this.lastCameraPos.distance(position);
			// Scale is the distance divided by 200, so a camera 400 units away gives scale 2. A
			// zero distance keeps the old scale and visibility.
			float scaleX = distanceToTarget / 200.0f;
			if (scaleX > 0) {
				this.scale = scaleX;
				this.setVisible(true);
				this.pointerObject.setScale(this.scale);
			}
		}
	}

	void updateFromCamera(Camera cam) {
		if (cam != null && this.position != null) {
			this.cameraPos = cam.getPosition();
			this.lastCameraPos = this.cameraPos;
			this.updateScale();
		}
	}

}
