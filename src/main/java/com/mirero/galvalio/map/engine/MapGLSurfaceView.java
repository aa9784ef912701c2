/*
 * Hosts the 3D map in an OpenGL ES 2.0 surface view that draws the shared MapWorld engine into a
 * FrameBuffer, and only when a render is requested. Public methods, called on the UI thread, wrap
 * each engine call in a Runnable passed to queueEvent, so the engine is only touched on the GL
 * thread; each Runnable checks that mapEngine is non-null and most call requestRender. Touch
 * pointers are tracked in fixed TouchPointer slots and turned into camera pan, zoom, yaw and
 * pitch, while a GestureDetector handles taps, double-taps and flings. Heading from the
 * orientation sensor, or from the accelerometer and magnetometer, is filtered, throttled and sent
 * to the engine. Engine events arrive at mapListener, which forwards them to every registered
 * FloorEventListener.
 */
package com.mirero.galvalio.map.engine;

import android.content.Context;
import android.graphics.Bitmap;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import com.threed.jpct.FrameBuffer;
import com.threed.jpct.SimpleVector;
import com.threed.jpct.Texture;
import com.threed.jpct.ai;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * AnimationManager is served by the two render-mode switches, and MapEventSource by the listener
 * methods and setLayerVisible.
 */
public class MapGLSurfaceView extends GLSurfaceView implements AnimationManager, MapEventSource  {

    /**
     * maximum number of tracked touch pointers
     */
    static final int MAX_POINTERS = 4;
	private static final int defaultSizePx = MapUtils.toPixels( 100 );

	/**
	 * Set by each constructor and cleared by release, so the most recently built view wins;
	 * runOnGlThread does nothing while it is null.
	 */
	public static MapGLSurfaceView instance;
	private GestureDetector gestureDetector;
	private FrameBuffer frameBuffer;


	// mapevent listeners
	private List<FloorEventListener> mapListeners = new LinkedList<FloorEventListener>();

	// the engine we use and the renderer
	private GlRenderer renderer;
	private MapWorld mapEngine;
	/**
	 * Receives each texture name that cacheTexture sends down its else branch.
	 */
	private ArrayList<String> loadedTextureNames = new ArrayList<String>();
    /**
     * Becomes true once the engine reports its floors; from then on startCompass and
     * startRotationSensors do nothing.
     */
    private boolean dataLoaded = false;
	private int sdkVersion = Build.VERSION.SDK_INT;
	/**
	 * One flag shared by the compass path and the rotation-sensor path, so at most one of them is
	 * registered through these start methods at a time.
	 */
	private boolean sensorsRegistered = false;

	public MapGLSurfaceView( Context context ) {
		super( context );
		initView( context );
	}

	public MapGLSurfaceView( Context context, AttributeSet attrs ) {
		super( context, attrs );
		initView( context );
	}

	/**
	 * Both constructors call this, so every view sets the shared MapUtils state and replaces the
	 * static instance.
	 */
	private void initView( Context context ) {
		// set the asset manager reference
		MapUtils.assets = context.getApplicationContext().getAssets();

		com.threed.jpct.i.L = 3000;
		com.threed.jpct.i.d = 3000;

		mapEngine = MapWorld.getInstance();
		// Asks GLSurfaceView to keep the EGL context across pause; onSurfaceChanged still handles
		// the case where a new context arrives.
		setPreserveEGLContextOnPause( true );
		setEGLContextClientVersion( 2 );
		setEGLConfigChooser( new com.threed.jpct.util.AAConfigChooser( this ) );

		// create the renderer
		renderer = new GlRenderer();
		setRenderer( renderer );
		// Frames are drawn only on requestRender, which is why engine changes below are followed
		// by requestRender.
		setRenderMode( RENDERMODE_WHEN_DIRTY );

		MapGLSurfaceView.instance = this;

		// create the animation manager
		RenderThreadAnimation.setManager( this );

		gestureDetector = new GestureDetector( context, new GestureHandler() );

		// Screen density drives the pixel/unit conversions; the screen width in pixels goes into
		// MapUtils.textureCount and the height into MapUtils.colorCount.
		DisplayMetrics dm = context.getResources().getDisplayMetrics();
		MapUtils.setScale(dm.density);
		MapUtils.textureCount = dm.widthPixels;
		MapUtils.colorCount = dm.heightPixels;
	}

    /**
     * Last heading reading in degrees, written by both sensor paths and compared against the next
     * reading.
     */
    double azimuth = 0;

    private SensorEventListener compassListener = new SensorEventListener() {
        @Override
        public void onSensorChanged(SensorEvent event) {
            if (event != null) {
                float degrees = event.values[0];
                // Each reading is compared with the previous one, not with the last value sent, so
                // only a jump of 5 degrees or more between two events is forwarded: 10, 12, 20
                // forwards only 20, because the gaps are 2 and then 8.
                if (Math.abs(azimuth - degrees) < 5) {
                    azimuth = degrees;
                } else {
                    azimuth = degrees;
                    setupLocationDirection(degrees);
                }
            }
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {
        }
    };

    /**
     * Used when the SDK level is 21 or lower; it registers only the compassListener at UI rate.
     */
    public void startCompass() {
        if(!dataLoaded && !sensorsRegistered) {
            sensorsRegistered = true;
            SensorManager mSensorManager = (SensorManager)getContext().getSystemService(Context.SENSOR_SERVICE);
            Sensor mLight = mSensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION);
            mSensorManager.registerListener(compassListener, mLight, SensorManager.SENSOR_DELAY_UI);
        }
    }

    private SensorHandler sensorHandler;
    private Sensor magnetometer;
    private Sensor accelerometer;
    private float[] orientationAngles;
    private float[] rotationMatrix;
    private float[] gravityValues;
    private float[] geomagneticValues;

    /**
     * Allocates the arrays getValue works on, so getValue needs this method to have run first; a
     * non-null sensorHandler later tells resumeRotationSensors that setup happened.
     */
    public void startRotationSensors() {
        if(!dataLoaded && !sensorsRegistered) {
            sensorsRegistered = true;
            SensorManager mSensorManager = (SensorManager)getContext().getSystemService(Context.SENSOR_SERVICE);
            sensorHandler = new SensorHandler();
            magnetometer = mSensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
            accelerometer = mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
            orientationAngles = new float[3];
            gravityValues = new float[3];
            rotationMatrix = new float[9];
            geomagneticValues = new float[3];
            mSensorManager.registerListener(sensorHandler, magnetometer, SensorManager.SENSOR_DELAY_NORMAL);
            mSensorManager.registerListener(sensorHandler, accelerometer, SensorManager.SENSOR_DELAY_NORMAL);
        }
    }

    private class SensorHandler implements SensorEventListener{
        @Override
        public void onSensorChanged(SensorEvent event) {
            if (event == null) return;

            // Magnetic readings are only stored, while each accelerometer reading also triggers
            // getValue, so the heading is recomputed at the accelerometer rate using the latest
            // magnetic values.
            if (event.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) {
                geomagneticValues = event.values;
            }

            if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
                gravityValues = event.values;
                getValue();
            }
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {
        }
    };

    /**
     * Unregisters only compassListener and clears the shared flag.
     */
    public void stopCompass() {
        if(sensorsRegistered) {
            sensorsRegistered = false;
            SensorManager mSensorManager = (SensorManager) getContext().getSystemService(Context.SENSOR_SERVICE);
            mSensorManager.unregisterListener(compassListener);
        }
    }

    /**
     * Unlike startRotationSensors this does not check dataLoaded, so it can register the sensors
     * again after the floors have loaded, provided startRotationSensors ran once before.
     */
    public void resumeRotationSensors() {
        if(!sensorsRegistered && sensorHandler != null) {
            sensorsRegistered = true;
            SensorManager mSensorManager = (SensorManager)getContext().getSystemService(Context.SENSOR_SERVICE);
            mSensorManager.registerListener(sensorHandler, magnetometer, SensorManager.SENSOR_DELAY_NORMAL);
            mSensorManager.registerListener(sensorHandler, accelerometer, SensorManager.SENSOR_DELAY_NORMAL);
        }
    }

    /**
     * Unregisters only sensorHandler, for both sensors it listens to.
     */
    public void stopRotationSensors() {
        if(sensorsRegistered) {
            sensorsRegistered = false;
            SensorManager mSensorManager = (SensorManager)getContext().getSystemService(Context.SENSOR_SERVICE);
            mSensorManager.unregisterListener(sensorHandler);
        }
    }

    /**
     * Builds a rotation matrix from gravity and magnetic field, then takes element 0 of the
     * orientation angles (azimuth in radians) as the heading.
     */
    public void getValue() {
            SensorManager.getRotationMatrix(rotationMatrix, null, gravityValues, geomagneticValues);
            SensorManager.getOrientation(rotationMatrix, orientationAngles);
            //  计算旋转的角度
            double degrees = Math.toDegrees(orientationAngles[0]);
            // Folds the range -180..180 into 0..360, for example -90 becomes 270.
            if (degrees < 0) {
                degrees += 360;
            }
            Math.toDegrees(orientationAngles[1]);
            Math.toDegrees(orientationAngles[2]);
        // Same 5-degree jump rule as the compass listener; because it is a plain absolute
        // difference, passing from 359 to 1 counts as a jump of 358 and is forwarded.
        double diff = Math.abs(azimuth - degrees);
        if (diff < 5) {
            azimuth = degrees;
        } else {
            azimuth = degrees;
            setupLocationDirection(Float.valueOf(String.valueOf(azimuth)));
        }
    }

    /**
     * implementation of the GLSurfaceView.Renderer interface
     * 
     * @see GLSurfaceView.Renderer
     * 
     */
	class GlRenderer implements Renderer {
		/**
		 * GL context the current frameBuffer belongs to; a different context in onSurfaceChanged
		 * means the buffer must be rebuilt instead of resized.
		 */
		private GL10 glContext = null;
		/**
		 * Stays 0 until the first frame has been skipped and then stays at 1.
		 */
		private int frameCount = 0;

		public GlRenderer() {}

		/**
		 * @see Renderer#onSurfaceChanged(GL10, int, int)
		 */
		@Override
		public void onSurfaceChanged( final GL10 gl, final int w,
				final int h ) {
			// The work is queued through the static instance rather than run inline, so it is
			// dropped when instance is null.
			MapGLSurfaceView.runOnGlThread( new Runnable() {

				@Override
				public void run() {
					// A new context needs a new FrameBuffer, with the old one disposed first; the
					// same context only needs a resize.
					if ( glContext != gl ) {
						// the context has changed
						if ( frameBuffer != null ) {
							frameBuffer.dispose();
						}

						frameBuffer = new FrameBuffer( w, h );
						frameBuffer.clear( 0xc9dff5 );
						// Virtual dimensions are kept equal to the real size in both branches.
						frameBuffer.setVirtualDimensions( frameBuffer.getWidth(),
								frameBuffer.getHeight() );

						glContext = gl;
					} else {
						// setting new dimension
						frameBuffer.resize( w, h );
						frameBuffer.clear( 0xc9dff5 );
						frameBuffer.setVirtualDimensions( w, h );
					}

					// The engine always receives the current buffer after a size or context
					// change, because it renders into it.
					if ( MapGLSurfaceView.this.mapEngine != null ) {
						// setting new dimension
						MapGLSurfaceView.this.mapEngine.setFrameBuffer( frameBuffer );
					}

					// request this surface to be painted
					requestRender();

					glContext = gl;
				}
			} );
		}

		/**
		 * @see Renderer#onSurfaceCreated(GL10, EGLConfig)
		 */
		@Override
		public void onSurfaceCreated( GL10 gl, EGLConfig config ) {
			// Depth testing and counter-clockwise front faces are set once for each new surface.
			GLES20.glEnable(GLES20.GL_DEPTH_TEST);
			GLES20.glClearDepthf( 1000f );
			gl.glClearColor( 0.9f, 0.9f, 0.9f, 1f );
			GLES20.glFrontFace( GLES20.GL_CCW );

			// Engine events are routed into mapListener, which forwards them to mapListeners.
			MapGLSurfaceView.this.mapEngine  = MapWorld.getInstance();
			mapEngine.setListener( mapListener );
		}

		/**
		 * @see Renderer#onDrawFrame(GL10)
		 */
		@Override
		public void onDrawFrame( GL10 gl ) {
			// The color buffer is cleared on every call, including the skipped first frame and
			// frames without an engine or buffer.
			gl.glClear(GL10.GL_COLOR_BUFFER_BIT );

			// either the engine didn't boot up or engine didn't create the
			// frameBuffer
			if ( MapGLSurfaceView.this.mapEngine == null || MapGLSurfaceView.this.frameBuffer == null ) {
				return;
			} else if ( this.frameCount > 0 ) {
				// Runs only from the second frame on; the engine updates its state before
				// rendering, and the buffer is displayed last.
				MapGLSurfaceView.this.mapEngine.onUpdate();
				MapGLSurfaceView.this.mapEngine.render();// render scene
				MapGLSurfaceView.this.frameBuffer.display();
			} else {
				// the first frame is skipped
				++this.frameCount;
			}
		}
	}

	@Override
	public void onResume(){
	    super.onResume();
        // SDK levels above 21 use accelerometer plus magnetometer, lower levels use the
        // orientation sensor.
        if(sdkVersion > 21){
            startRotationSensors();
        }else {
            startCompass();
        }
	}

	@Override
	public void onPause() {
		super.onPause();

        if(sdkVersion > 21){
            resumeRotationSensors();
            stopRotationSensors();
        }else {
            stopCompass();
        }
	}

	public void drawRoute( final Store start, final Store end ) {
		// Routing, like the other scene changes below, runs on the GL thread; it needs the engine
		// to be non-null by the time the Runnable runs, not at call time.
		queueEvent( new Runnable() {

			@Override
			public void run() {
				if ( MapGLSurfaceView.this.mapEngine != null ) {
					MapGLSurfaceView.this.mapEngine.goToStore( start, end );
					requestRender();
				}
			}
		} );
	}

	@Override
	public void surfaceCreated( SurfaceHolder holder ) {
		super.surfaceCreated( holder );
		// The surface may be rebuilt after surfaceDestroyed cleared the manager, so it is set
		// again here.
		RenderThreadAnimation.setManager( this );
	}

	@Override
	public void surfaceDestroyed( SurfaceHolder holder ) {
		MapLog.logDebug( "MapGLSurfaceView.surfaceDestoryed" );
		super.surfaceDestroyed( holder );
		// Dropping the manager and clearing every animation keeps queued animations from running
		// against a destroyed surface.
		RenderThreadAnimation.setManager( null );
		RenderThreadAnimation.clearAll();
	}
 
	public static String getVersion() {
		return ContextProvider.version;

	}

	/**
	 * The engine is released and a scene reset is queued only when both the static instance and
	 * its engine exist; a texture reload is queued in every case, and instance is cleared last.
	 */
	public void release() {
		if ( MapGLSurfaceView.instance != null && MapGLSurfaceView.instance.mapEngine != null ) {
            mapListener = null;
			MapGLSurfaceView.instance.mapEngine.release();
            resetScene();
		}
        reloadScene();
		MapGLSurfaceView.instance = null;
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		// Detaching from the window always ends in release.
		release();
	}

	public void setSelectStoreStatus( final boolean selected ) {

		// Passes the flag to the engine's setShowLabels.
		queueEvent( new Runnable() {

			@Override
			public void run() {
				if ( MapGLSurfaceView.this.mapEngine != null ) {
					MapGLSurfaceView.this.mapEngine.setShowLabels( selected );
					MapGLSurfaceView.this.requestRender();
				}
			}
		} );

	}

	/**
	 * execute action on rendering thread
	 * 
	 * @param proc
	 */
	static void runOnGlThread( Runnable proc ) {
		// Lets classes without a view reference post work to the GL thread of the current
		// instance.
		if ( MapGLSurfaceView.instance != null ) {
			MapGLSurfaceView.instance.queueEvent( proc );
		}
	}

	/**
	 * Add map event listener which will listen to the engine events
	 * 
	 * @param listener
	 *            the listener to notify about engine events
	 */
	@Override
	public void addListener( final FloorEventListener listener ) {
		// Changes to the listener list are queued onto the GL thread, so they keep their order
		// relative to the engine calls queued before and after them.
		queueEvent( new Runnable() {
			@Override
			public void run() {
				mapListeners.add( listener );
			}
		} );
	}

	/**
	 * Remove map event listener from the engine
	 * 
	 * @param listener
	 *            the listener to be removed from the list of listeners
	 */
	@Override
	public void removeListener( final FloorEventListener listener ) {
		queueEvent( new Runnable() {
			@Override
			public void run() {
				mapListeners.remove( listener );
			}
		} );
	}

	@Override
	public void startContinuousRender() {
		setRenderMode( GLSurfaceView.RENDERMODE_CONTINUOUSLY );
	}

	@Override
	public void startOnDemandRender() {
		setRenderMode( GLSurfaceView.RENDERMODE_WHEN_DIRTY );
	}

	/**
	 * Forwards each engine event to the registered listeners in the order they were added;
	 * onFloorsLoaded also sets dataLoaded.
	 */
	private FloorEventListener mapListener = new FloorEventListener() {

        @Override
        public void onFloorNamed( int aCode, String aMessage ) {
            for(Iterator<FloorEventListener> i = mapListeners.iterator(); i.hasNext();) {
                FloorEventListener listener = i.next();
                listener.onFloorNamed( aCode, aMessage );
            }
        }

        @Override
        public void onFloorsLoaded( List<FloorInfo> aFloors ) {
            // Set before the listeners run, which stops later start calls from registering
            // sensors.
            dataLoaded = true;

            for(Iterator<FloorEventListener> i = mapListeners.iterator(); i.hasNext();) {
                FloorEventListener listener = i.next();
                listener.onFloorsLoaded( aFloors );
            }
        }

        @Override
        public void onFloorSelected( int aFloorNum ) {
            for(Iterator<FloorEventListener> i = mapListeners.iterator(); i.hasNext();) {
                FloorEventListener listener = i.next();
                listener.onFloorSelected( aFloorNum );
            }
        }

        @Override
        public void onFloorPairChanged( FloorInfo aFloor, FloorInfo aFloorOut ) {
            for(Iterator<FloorEventListener> i = mapListeners.iterator(); i.hasNext();) {
                FloorEventListener listener = i.next();
                listener.onFloorPairChanged( aFloor, aFloorOut );
            }
        }

        @Override
        public void onStoreSwitched( Store aOldStore, Store aNewStore ) {
            for(Iterator<FloorEventListener> i = mapListeners.iterator(); i.hasNext();) {
                FloorEventListener listener = i.next();
                listener.onStoreSwitched( aOldStore, aNewStore );
            }
        }

    @Override
    public void onStoresFound( String aStoreId, List<Store> store ) {
        for(Iterator<FloorEventListener> i = mapListeners.iterator(); i.hasNext();) {
            FloorEventListener listener = i.next();
            listener.onStoresFound( aStoreId,store  );
        }
    }

        @Override
        public void onSearchDone( String aStoreId, List<Store> store ) {
            for(Iterator<FloorEventListener> i = mapListeners.iterator(); i.hasNext();) {
                FloorEventListener listener = i.next();
                listener.onSearchDone( aStoreId,store  );
            }
        }

        @Override
        public void onStoreTagsChanged( Store store, List<String> tags ) {
            for(Iterator<FloorEventListener> i = mapListeners.iterator(); i.hasNext();) {
                FloorEventListener listener = i.next();
                listener.onStoreTagsChanged( store, tags  );
            }
        }
    };

	/**
	 * Loading new data from the given path into the storeEngine, the process is done
	 * asynchronously for the time the procedure will return true
	 * 
	 * @param zipFilePath
	 */
	public boolean loadBuilding( final String zipFilePath ) {

		// Returns false only for a null or empty path; true means the load was queued, not that it
		// succeeded.
		if ( TextUtils.isEmpty( zipFilePath ) ) {
			MapLog.logError("MapGlSurfaceView.loadBuilding zipFilePath is empty");
			return false;
		}

		queueEvent( new Runnable() {

			@Override
			public void run() {
				if ( mapEngine != null ) {
					mapEngine.loadMap( zipFilePath );
					requestRender();
				}
			}
		} );
		return true;
	}

	public boolean loadBuildingStream( final InputStream stream, final String asset ) {

		// Does no input check and always returns true; the stream is handed to the engine on the
		// GL thread.
		queueEvent( new Runnable() {

			@Override
			public void run() {
				if ( mapEngine != null ) {
					mapEngine.loadMapStream( stream, asset );
					requestRender();
				}
			}
		} );
		return true;
	}

	public void resetScene() {
		// Queued like the others; release relies on this running after mapEngine.release has been
		// queued.
		queueEvent( new Runnable() {

			@Override
			public void run() {
				if ( mapEngine != null ) {
					mapEngine.reset();
					requestRender();
				}
			}
		} );
	}

	public void setFloor( final int floor ) {
		queueEvent( new Runnable() {

			@Override
			public void run() {
				if ( mapEngine != null ) {
					mapEngine.selectFloor( floor );
					requestRender();
				}
			}
		} );
	}

	@Override
	public void setLayerVisible( final String storeId, final boolean visible ) {
		queueEvent( new Runnable() {
			@Override
			public void run() {
				if ( mapEngine != null ) {
					// No render is requested here, so the highlight shows on the next frame drawn.
					mapEngine.highlightStore( storeId, visible );
				}
			}
		} );
	}

	/**
	 * Clears the highlight through the same engine call as setLayerVisible with false.
	 */
	public void deselectBuilding( final String storeId ) {
		queueEvent( new Runnable() {
			@Override
			public void run() {
				if ( mapEngine != null ) {
					mapEngine.highlightStore( storeId, false );
				}
			}
		} );
	}

	public void showStores( final List<Store> s ) {
		queueEvent( new Runnable() {
			@Override
			public void run() {
				if ( mapEngine != null ) {
					// Passes the list to the engine's highlightStores and redraws.
					mapEngine.highlightStores( s );
					requestRender();
				}
			}
		} );
	}

	public void refreshMap() {
		queueEvent( new Runnable() {
			@Override
			public void run() {
				if ( mapEngine != null ) {
					mapEngine.clearSelection();
					requestRender();
				}
			}
		} );
	}

	public void moveTo( final double x, final double y, final int floor, final boolean animate ) {
		queueEvent( new Runnable() {
			@Override
			public void run() {
				if ( mapEngine != null ) {
					mapEngine.setLocation( x, y, floor, animate );
					requestRender();
				}
			}
		} );
	}

    private long lastDirectionUpdate;
	/**
	 * At most one update per 100 ms gets through; calls at 0, 60 and 120 ms forward only 0 and
	 * 120. Dropped values are lost, not queued, and the first call always passes because the
	 * timestamp starts at 0.
	 */
	public void setupLocationDirection( final float direction ) {
		long now = System.currentTimeMillis();
		// not more than 10 times per second
		if ( now - lastDirectionUpdate >= 100 ) {
			lastDirectionUpdate = now;
			queueEvent( new Runnable() {
				@Override
				public void run() {
					if ( mapEngine != null ) {
						// The heading is passed to the engine's setZoom.
						mapEngine.setZoom( direction );
						requestRender();
					}
				}
			} );
		}
	}

    public int getFloorLevel( int level ){
    	// Called directly on the caller's thread rather than queued.
    	return mapEngine.getFloorIndex(level);
    }

    public float toPixelX(double coord){
        // X is computed with the engine's convertY and y with convertX.
        return  mapEngine.convertY(coord);
    }
    public float toPixelY(double coord){
        return  mapEngine.convertX(coord);
    }

    public void setRotationEnabled( final boolean isFollow ) {
        queueEvent( new Runnable() {
            @Override
            public void run() {
                if ( mapEngine != null ) {
                    // Passes the flag to setCameraFollowMode.
                    mapEngine.setCameraFollowMode( isFollow );
                    requestRender();
                }
            }
        } );
    }

    public void setCameraMode(final int mode){
        queueEvent(new Runnable() {
            @Override
            public void run() {
                if ( mapEngine != null ) {
                    mapEngine.setCameraMode( mode );
                    requestRender();
                }
            }
        });
    }

    public void setCameraModeLocked(final boolean isRotation){
        queueEvent(new Runnable() {
            @Override
            public void run() {
                if ( mapEngine != null ) {
                    mapEngine.setCameraLocked(isRotation);
                    requestRender();
                }
            }
        });
    }

    public void focusOn(final Store s){
        queueEvent(new Runnable() {
            @Override
            public void run() {
                if ( mapEngine != null ) {
                    mapEngine.navigateToPoi( s );
                    requestRender();
                }
            }
        });
    }

    public void zoomIn(){
        queueEvent(new Runnable() {
            @Override
            public void run() {
                if ( mapEngine != null ) {
                    // Calls the engine's resetSelection.
                    mapEngine.resetSelection();
                    requestRender();
                }
            }
        });
    }
    public void zoomOut(){
        queueEvent(new Runnable() {
            @Override
            public void run() {
                if ( mapEngine != null ) {
                    // Calls the engine's clearStoreSelection.
                    mapEngine.clearStoreSelection();
                    requestRender();
                }
            }
        });
    }

    /**
     * Ends a navigation: the camera leaves the follow modes for the free plan mode (3) and the
     * route and its target are cleared.
     */
    public void stopNavigation(){
        queueEvent(new Runnable() {
            @Override
            public void run() {
                if ( mapEngine != null ) {
                    // The camera mode is set before the selection is reset, both within one queued
                    // Runnable.
                    mapEngine.setCameraMode( 3 );
                    mapEngine.resetSelection();
                    requestRender();
                }
            }
        });
    }

    // Deselects the selected store.
    public void clearHighlights(){
        zoomOut();
    }

    // Hides the search result markers.
    public void clearMarkers(){
        queueEvent(new Runnable() {
            @Override
            public void run() {
                if ( mapEngine != null ) {
                    mapEngine.clearSelection();
                    requestRender();
                }
            }
        });
    }

    // Removes the drawn route and its target store.
    public void clearRoute(){
        zoomIn();
    }

    // Routes from the current location to the store.
    public void routeTo(Store store){
        focusOn(store);
    }

    // Routes from one store to another.
    public void routeBetween(Store start, Store end){
        drawRoute(start, end);
    }

    // Shows the stores as search result markers.
    public void markStores(List<Store> stores){
        showStores(stores);
    }

    // Places the location marker; force converts map coordinates and floor number first.
    public void setLocation(float x, float y, int floor, boolean force){
        // The force flag is passed on as moveTo's animate argument, and the float coordinates are
        // widened to double.
        moveTo(x, y, floor, force);
    }

    /**
     * Either branch requests a render; onTouchEvent reads isPaused to decide whether small pitch
     * changes are skipped.
     */
    public void setPaused(final boolean paused){
        queueEvent(new Runnable() {
            @Override
            public void run() {
                if ( mapEngine != null ) {
                    if ( paused ) {
                        mapEngine.pause();
                    } else {
                        mapEngine.resume();
                    }
                    requestRender();
                }
            }
        });
    }

	// handling multi touch events as well as forwarding touch event to the
    // gesture detector
	private TouchPointer[] touchPointers = new TouchPointer[ MAX_POINTERS ];

	/**
	 * returns the TouchPointer associated with the pointer of the device with
	 * the specified id
	 * 
	 * @param pointerId
	 * @return
	 */
	private TouchPointer getTouchPointer( int pointerId ) {
		TouchPointer touchPointer = null;
		// The slot for this id is created on first use and reused until released; null is returned
		// for ids outside the array.
		if ( pointerId < MAX_POINTERS ) {
			touchPointer = touchPointers[ pointerId ];
			if ( touchPointer == null ) {
				touchPointer = new TouchPointer( pointerId );
				touchPointers[ pointerId ] = touchPointer;
			}
		}
		return touchPointer;
	}

	/**
	 * find the first available pointer other then the requested pointer
	 * 
	 * @param pointer
	 * @return
	 */
	public TouchPointer findOtherPointer( TouchPointer pointer ) {
		TouchPointer otherPointer = null;
		// Scans from slot 0 and returns the first occupied slot with a different id, or null when
		// the given pointer is alone.
		for ( int i = 0; i < touchPointers.length; i++ ) {
			otherPointer = touchPointers[ i ];
			if ( otherPointer == null ) {
				continue;
			}

			if ( pointer.getPointerId() != otherPointer.getPointerId() ) {
				return otherPointer;
			}
		}
		return null;
	}

	/**
	 * release the specified pointer
	 * 
	 * @param pointer
	 */
	public void releasePointer( TouchPointer pointer ) {
		for ( int i = 0; i < touchPointers.length; i++ ) {
			// Matches by reference, so only the exact object stored in the slot is cleared.
			if ( pointer == touchPointers[ i ] ) {
				touchPointers[ i ] = null;
				return;
			}
		}
	}

	/**
	 * Read when the queued tap Runnable runs on the GL thread, not when the tap happens.
	 */
	private boolean responseClick = true;

	public void setResponseClick( boolean response ) {
		responseClick = response;
	}

    public void cacheTexture(final Bitmap map,final String textureName){
        if(map != null && !TextUtils.isEmpty( textureName )){
           queueEvent( new Runnable() {

                @Override
                public void run() {
                    // The name is added to loadedTextureNames only on the branch where the first
                    // check fails; in both cases a new Texture built from the bitmap is then
                    // registered under the name on the GL thread.
                    if(ai.a().b( textureName )){
                        ai.a().a( textureName );
                    }else{
                            loadedTextureNames.add( textureName );
                    }
                    ai.a().a( textureName,new Texture(map, true) );
                }
            }
           );
        }
    }
    /**
     * Clears the engine's store textures.
     */
    public void reloadScene(){
        queueEvent( new Runnable() {

            @Override
            public void run() {
                if ( mapEngine != null ) {
                    mapEngine.clearStoreTextures();
                    requestRender();
                }
            }
        });
    }
    /**
     * Time of the last ACTION_POINTER_UP; onFling ignores flings within 500 ms of it.
     */
    private long lastFlingTime = 0;
    @Override
	public boolean onTouchEvent( MotionEvent event ) {

		// Returning false leaves the event unconsumed while there is no engine.
		if ( mapEngine == null ) {
			return false;
		}

		int action = event.getActionMasked();
		int pointerIndex = event.getActionIndex();
		// For ACTION_MOVE the action index is 0, so pointer is the one at index 0, and the pinch
		// math below is relative to it.
		int pointerId = event.getPointerId( pointerIndex );
		TouchPointer pointer = getTouchPointer( pointerId );
		// Ids of 4 and above are consumed without tracking, and the gesture detector does not see
		// them.
		if ( pointer == null ) {
			// the device sent too much touch points
			return true;
		}

		SimpleVector pointerVector;
		TouchPointer otherPointer;
		switch ( action ) {

		case MotionEvent.ACTION_DOWN:
			MapLog.logDebug( "onTouch DOWN pointid=" + pointerId );
			pointer.setDownPosition( event.getX( pointerIndex ), event
					.getY( pointerIndex ) );
			// Touching down stops any camera animation, such as a running fling, on the GL thread.
			queueEvent(new Runnable() {
                @Override
                public void run() {
                    if ( mapEngine != null )
                        mapEngine.getCameraController().stopAnimation();
                }
            } );
			break;
		case MotionEvent.ACTION_POINTER_DOWN:
			MapLog.logDebug( "onTouch POINTER_DOWN pointid=" + pointerId );
			pointer
					.setDownPosition( event.getX( pointerIndex ), event
							.getY( pointerIndex ) );
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			MapLog.logDebug( "onTouch UP pointid=" + pointerId );
			// The slot is freed, so a later touch with this id starts a fresh TouchPointer.
			pointer.release();
			break;
		case MotionEvent.ACTION_POINTER_UP:
			MapLog.logDebug( "onTouch POINTER_UP pointid=" + pointerId );
			pointer.release();
			// Stamped so that lifting one finger of a two-finger gesture does not also start a
			// fling.
			lastFlingTime = System.currentTimeMillis();
			break;
		case MotionEvent.ACTION_MOVE:
			// updating all pointers
			int n = event.getPointerCount();
			// Every tracked pointer gets the new position before deltas are read; untracked ids
			// are skipped.
			for ( int i = n - 1; i >= 0; i-- ) {
				int id = event.getPointerId( i );
				TouchPointer ip = id < MAX_POINTERS ? touchPointers[ id ] : null;
				if ( ip != null ) {
					ip.updatePosition( event.getX( i ), event.getY( i ) );
				}
			}

			switch ( n ) {
			case 1:
				// One finger moves the camera by the pointer's smoothed pan delta.
				pointerVector = pointer.getPanDelta();
				moveCameraTo( pointerVector );
				break;

			default:
                otherPointer = findOtherPointer( pointer );
                if ( otherPointer == null ) {
                    break;
                }
                // Distance change drives zoom and angle change drives yaw; both are computed here
                // on the UI thread and captured for the GL thread.
                final float distance = pointer.distanceChange( otherPointer );
                final float angle = pointer.rotationAngle( otherPointer );
				// pan control
                pointerVector = pointer.getPanDelta();// 进行缩放时候的转动屏幕操作
                // Adds the second pointer's delta into the first pointer's own delta vector; that
                // vector is recomputed on the next getPanDelta call.
                pointerVector.add(otherPointer.getPanDelta());
                // The summed vertical movement of both fingers, in map units, drives the pitch.
                final float pitchDelta = MapUtils.toUnits( pointerVector.y ); // 累计
                queueEvent( new Runnable() {
                    @Override
                    public void run() {
                        if ( mapEngine != null ) {
                            CameraController cam = MapGLSurfaceView.this.mapEngine.getCameraController();
                            cam.yaw( angle);
                            cam.zoomCamera( distance ,false);
                            // While the engine is paused, a pitch change below 2.4 units is
                            // skipped and only a render is requested.
                            if (MapGLSurfaceView.this.mapEngine.isPaused() && Math.abs( pitchDelta ) < 2.4f) {
                                    requestRender();
                            } else {
                                // A pitchDelta of 10 gives a pitch of -0.1; values whose magnitude
                                // is 0.0000001 or less are not applied.
                                float deltaFactor = -pitchDelta * 0.01f;
                                if ( Math.abs( deltaFactor ) > 0.0000001f ) {
                                    cam.pitch(deltaFactor);
                                }
                                requestRender();
                            }
                        }
                    }
                });
                break;
            }
            break;
        default:
            break;
        }
        // Every tracked event reaches the gesture detector after the manual handling; its return
        // value is ignored and the event is always consumed.
        gestureDetector.onTouchEvent( event );
        return true;
    }

	private void moveCameraTo( final SimpleVector vector ) {
		if ( vector != null ) {

			// The vertical delta goes to the camera's pan and the horizontal delta to its zoom,
			// both converted to units before queuing.
			final float deltaY = MapUtils.toUnits( vector.y );
			final float deltaX = MapUtils.toUnits( vector.x );
			queueEvent( new Runnable() {
				@Override
				public void run() {
					if ( mapEngine != null ) {
                        mapEngine.getCameraController().pan( deltaY );
						mapEngine.getCameraController().zoom( deltaX );
						requestRender();

					}
				}
			} );
		}
	}

    /**
     * gesture listener
     */
    private class GestureHandler extends GestureDetector.SimpleOnGestureListener {

        /**
         * These callbacks return false, but the return values do not matter here because
         * onTouchEvent ignores what the detector returns.
         */
        @Override
        public boolean onDown( final MotionEvent event ) {
            return false;
        }

       @Override
        public void onShowPress( MotionEvent e ) {
        }

        @Override
        public boolean onSingleTapUp( MotionEvent e ) {
            return false;
        }

        @Override
        public boolean onScroll( MotionEvent e1, MotionEvent e2, float distanceX, float distanceY ) {
            return false;
        }

        @Override
        public boolean onSingleTapConfirmed( final MotionEvent event ) {
            // Coordinates are cut to whole pixels; the engine's onClick result decides whether a
            // render is needed.
            final int x = (int)event.getX();
            final int y = (int)event.getY();
            queueEvent( new Runnable() {
                @Override
                public void run() {
                    if ( mapEngine != null && responseClick ) {
                        if(mapEngine.onClick( x,y )){
                            requestRender();
                        }
                    }
                }
            } );
            return false;
        }

        @Override
        public boolean onDoubleTap( MotionEvent event ) {
			queueEvent(new Runnable() {
                @Override
                public void run() {
                    if ( mapEngine != null ) {
                        // Each double tap asks the camera for a fixed zoom step of 50 with the
                        // flag set to true.
                        mapEngine.getCameraController().zoomCamera( 50,true );
                    }
                }
            });
            return false;
        }

        @Override
        public boolean onDoubleTapEvent( MotionEvent e ) {
            return false;
        }

        @Override
        public void onLongPress( MotionEvent e ) {
        }

        /**
         * Flings within 500 ms of a pointer going up are ignored; the rest move the camera offset
         * by 0.2 of the velocity, so a velocity of 1000 becomes 200.
         */
        @Override
        public boolean onFling( final MotionEvent e1, final MotionEvent e2, final float vx,
				final float vy ) {
			// ignore flings right after a pointer went up
			if ( System.currentTimeMillis() - lastFlingTime < 500 ) {
                MapLog.logDebug("MapGLSurfaceView.onFling ignore this fling");
				return false;
			}

			queueEvent( new Runnable() {

				@Override
				public void run() {
					if ( mapEngine != null ) {
                        MapLog.logDebug("MapGLSurfaceView.onFling " + vx + " " + vy);
                        mapEngine.getCameraController().animateOffsetTo( vx * 0.2f, vy * 0.2f );
                    }
				}
			} );
            return false;
		}
	};

	/**
	 * TouchPointer stores event related to a particular pointer on a touch
	 * device
	 * 
	 */
	class TouchPointer {
		/**
		 * The value -1 marks a coordinate that has not been set yet; getPanDelta and rotationAngle
		 * treat negative values as missing.
		 */
		private int pointerId = -1;
		private float prevX = -1, prevY = -1;
		private float curX = -1, curY = -1;
		/**
		 * Reused by getPanDelta, so each caller gets the same vector back and later calls
		 * overwrite it.
		 */
		private SimpleVector delta = new SimpleVector();

		public TouchPointer( int pointerId ) {
			this.pointerId = pointerId;
		}

		/**
		 * The previous and current positions are set to the same point, so the first delta after a
		 * touch is zero.
		 */
		public void setDownPosition( float cx, float cy ) {
			prevX = cx;
			prevY = cy;
			curX = cx;
			curY = cy;
		}

		/**
		 * Moves halfway toward the raw position: with current 100 and raw 120, current becomes 110
		 * with previous 100, then 115 on the next event with the same raw value.
		 */
		public void updatePosition( float cx, float cy ) {
			// here we will use a low pass filter
			prevX = curX;
			curX = ( curX + cx ) / 2f;
			prevY = curY;
			curY = ( curY + cy ) / 2f;
		}

		public void release() {
			MapGLSurfaceView.this.releasePointer( this );
		}

		/**
		 * defines the distance change between pointers
		 * 
		 * @param secondPointer
		 * @return
		 */
		public float distanceChange( TouchPointer secondPointer ) {
			// Compares the pointer distance before and after the latest update: going from 100 to
			// 120 returns 20 × 0.3 = 6; a pinch gives a negative value.
			SimpleVector lvFirst = new SimpleVector( prevX, prevY, 0 );
			SimpleVector lvSecond = new SimpleVector( secondPointer.prevX,
					secondPointer.prevY, 0 );
			float lastDist = lvSecond.distance( lvFirst );

			lvFirst = new SimpleVector( curX, curY , 0 );
			lvSecond = new SimpleVector( secondPointer.curX,
					secondPointer.curY, 0 );
			float distance = lvSecond.distance( lvFirst );
			float distChage = ( distance - lastDist );
			return distChage * 0.3f;
		}

		public SimpleVector getPanDelta() {
			if ( ( curX < 0 )
					|| ( prevX < 0 ) || ( curY < 0 )
					|| ( prevY < 0 ) ) {
				// Missing coordinates give no movement instead of a jump from the -1 marker.
				delta.set( 0, 0, 0 );
			} else {
				delta.set( curX - prevX, curY - prevY, 0 );
				// A smoothed step of 10 pixels becomes a delta of 4.
				delta.scalarMul( 0.4f );
			}
			return delta;
		}

		public int getPointerId() {
			return pointerId;
		}

		/**
		 * Gives the change in direction, in radians, of the line from this pointer to the other
		 * one, taking the current atan2 minus the previous one; it returns 0 if either previous x
		 * is missing.
		 */
		float rotationAngle( TouchPointer firstPointer ) {
			if ( ( prevX < 0 )
					|| ( firstPointer.prevX < 0 ) ) {
				MapLog
						.logError( "lastx ="
								+ prevX + " lasty=" + prevY );
				return 0;
			}

			return (float)( Math.atan2( firstPointer.curY - this.curY,
					( firstPointer.curX - this.curX ) )
					- Math.atan2( ( firstPointer.prevY - this.prevY ),
							( firstPointer.prevX - this.prevX ) ) );
		}
	}
}
