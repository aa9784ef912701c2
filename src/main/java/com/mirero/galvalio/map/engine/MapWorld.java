/*
 * Holds the single map scene: a main jPCT world for floors, stores and route strips, and an
 * overlay world drawn on top of it through the same camera. Loading goes through MapLoader and
 * MapData. MapData reports back through the listener interfaces implemented here, and at 100
 * percent the location marker and compass are created and floor F1 is selected. Each frame,
 * onUpdate advances animations and the camera, then render draws the main world, 2D icons and the
 * overlay. Floors are stacked 200 units apart on Z, so floor n sits at n * 200 (+0.5 for routes
 * and markers), and this factor links routes, icons, lights and camera height. Routes come from
 * DijkstraPathFinder, and RouteCallback turns each floor's nodes into a MapWay plus the up and
 * down stair icon points.
 */
package com.mirero.galvalio.map.engine;

import android.graphics.Bitmap;

import com.threed.jpct.Camera;
import com.threed.jpct.FrameBuffer;
import com.threed.jpct.Object3D;
import com.threed.jpct.SimpleVector;
import com.threed.jpct.Texture;
import com.threed.jpct.World;
import com.threed.jpct.ai;
import com.mirero.base.utils.CollectionUtils;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

class MapWorld implements Listener, CameraListener, MapListener, LocationListener2 {

    private static MapWorld instance;

    /**
     * Stair positions on the route, with z = floor * 200 + 0.5. RouteCallback fills both lists,
     * render draws those on the selected floor, and MapWay.clearAll empties them.
     */
    public static List<SimpleVector> downFloorPoints = new ArrayList<SimpleVector>();
    public static List<SimpleVector> upFloorPoints = new ArrayList<SimpleVector>();

    /**
     * False from loadMap or reset until setupCameras finishes. Clicks, updates, rendering, pause
     * and the floor and search calls all do nothing while it is false.
     */
    private boolean ready = false;
    private MapData mapData;
    private FrameBuffer frameBuffer;

    /**
     * Each entry is drawn every frame at its store's position, with a Texture built from the
     * bitmap on each render call.
     */
    private HashMap<Store, Bitmap> storeTextures = new HashMap<Store, Bitmap>();

    // current floor (NOT index of mapData.getFloors()).
    public int currentFloor = -100;

    // camera for overlay objects
    com.threed.jpct.Light bgCamera = null;
    // camera come from main world.
    com.threed.jpct.Light mainCamera = null;

    /**
     * Shares its camera with overlayWorld, so both worlds project identically and overlay objects
     * line up with the map.
     */
    private World mainWorld;// 主三维场景
    private Camera camera;// 主场景摄像机
    private World overlayWorld;// 覆层三维场景。负责渲染UI元素

    private boolean paused = false;

    // 当前选中POI(没有的时候时 null)
    private Store selectedStore;

    /**
     * Floor of the last location given to setLocation; goBackLocationPoint returns to it.
     */
    private int locationFloor = -100;
    /**
     * Null until loading reaches 100 percent (initLocation), which is why the location methods
     * check it first.
     */
    private LocationPointer locationMarker;

    private CameraController cameraController;

    private FloorEventListener listener;

    private MapLoader loader;

    /**
     * Texture names registered by onIconSet and not yet handled; flushTextures works through them
     * during reset.
     */
    private List<String> pendingTextures = new LinkedList<String>();

    /**
     * End store of the latest route, passed to the listener each time a floor's route is built.
     */
    private Store lastStore;

    private MapWorld() {
        mainWorld = new World();
        camera = mainWorld.getCamera();

        overlayWorld = new World();
        // Must follow the main camera lookup so the overlay uses the very same camera object.
        overlayWorld.setCameraTo(camera);

        // Sets the thread that creates the worlds as jPCT's default thread, so the engine calls
        // that follow are expected on this thread.
        World.setDefaultThread(Thread.currentThread());

        cameraController = new CameraController(camera, this);

        loader = new MapLoader(this);
        loader.init();

        com.threed.jpct.Logger.setLogLevel(0);
    }

    static MapWorld getInstance() {
        // Created on first use. After release, the next call builds a fresh instance.
        if (instance == null) {
            instance = new MapWorld();
        }
        return instance;
    }

    World getMainWorld() {
        return mainWorld;
    }

    World getOverlayWorld() {
        return overlayWorld;
    }

    void setFrameBuffer(FrameBuffer frameBuffer) {
        this.frameBuffer = frameBuffer;
    }

    void setListener(FloorEventListener l) {
        listener = l;
    }

    void clearListener() {
        listener = null;
    }

    /**
     * 加载地图
     * 
     * @param mapName
     *            地图文件名
     */
    void loadMap(String mapName) {
        // Clearing ready first stops update and render from touching the old scene. reset then
        // nulls mapData, so the new MapData must be made after it.
        ready = false;
        paused = false;
        this.reset();// 重置地图
        mapData = new MapData(mapName, this);

        // The name "testmap.zip" alone selects the test loader; any other name uses the normal
        // loader.
        if (mapName.equals("testmap.zip")) {
            loader.loadTestMap(mapName);
        } else {
            loader.loadMap(mapName);
        }

        // 设置摄像机
        setupCameras();
    }

    void loadMapStream(InputStream inputStream, String filename) {
        ready = false;
        paused = false;
        this.reset(); // 重置地图
        mapData = new MapData("", this);
        loader.loadStream(inputStream, filename);
        // 设置摄像机
        setupCameras();
    }

    /**
     * 重置整个地图显示
     */
    void reset() {
        ready = false;

        if (locationMarker != null) {
            locationMarker.setVisible(false);
        }
        // Route strips are removed from the main world here, before removeAll clears everything
        // else.
        MapWay.clearAll();// 清理路线

        mainWorld.removeAll();
        overlayWorld.removeAll();
        overlayWorld.removeAllPolylines();
        mainWorld.removeAllPolylines();

        currentFloor = -100;

        if (mapData != null) {
            mapData.reset();
        }
        mapData = null;

        cameraController.reset();

        Compass.getInstance().hide();

        // Needs the frame buffer set earlier, because each pending texture is passed to the
        // texture manager together with it.
        flushTextures();

        loader.release();
        System.gc();
    }

    private void setupCameras() {
        // The fields named bgCamera and mainCamera are lights, one per world, with identical
        // settings.
        bgCamera = new com.threed.jpct.Light(overlayWorld);
        bgCamera.setIntensity(200F, 200F, 200F);
        bgCamera.setDistanceOverride(5000F);
        bgCamera.setPosition(new SimpleVector(0.0F, 0.0F, 2000F));

        mainCamera = new com.threed.jpct.Light(mainWorld);
        mainCamera.setIntensity(200F, 200F, 200F);
        mainCamera.setDistanceOverride(5000F);
        mainCamera.setPosition(new SimpleVector(0.0F, 0.0F, 2000F));

        mainWorld.setAmbientLight(200, 200, 200);// 设置环境光的颜色
        overlayWorld.setAmbientLight(200, 200, 200);

        // Set last, so update and render start only once both lights exist.
        ready = true;
    }

    // 更新摄象机
    private void updateCameraPosition() {
        // Both lights are created together in setupCameras, so checking one is enough. Height
        // follows currentFloor: floor 2 puts them at 2 * 200 + 1000 = 1400.
        if (bgCamera != null) {
            bgCamera.setPosition(new SimpleVector(0.0F, 0.0F, currentFloor * 200F + 1000F));
            mainCamera.setPosition(new SimpleVector(0.0F, 0.0F, currentFloor * 200F + 1000F));
        }
    }

    /**
     * 响应点击屏幕
     * 
     * @param x
     *            点击X坐标
     * @param y
     *            点击Y坐标
     * @return true 响应触摸操作
     */
    boolean onClick(int x, int y) {
        boolean result = false;
        // Negative coordinates are ignored. Targets are tried in order: compass, then map
        // elements, then a ray pick for stores.
        if (ready && x >= 0 && y >= 0) {
            // 计算但未使用，下面仍使用原始的y
            int flippedY = frameBuffer.getHeight() - y;

            Store selectedStrore = null;

            if (Compass.getInstance().onClick(x, y)) {
                // compass被点击
                // 指南针被点到时候要复位（朝up）
                cameraController.turnDirectionAnimated(Axes.unitY);
                result = true;
            } else if (mapData.onClick(x, y)) {
                // check map elements for selected object
                result = true;
            } else {
                // 楼层标签没有被点击，判断是否有店铺被点击
                // 根据该点发射一根射线，取最先相交的对象
                SimpleVector ray = com.threed.jpct.y.a(camera, frameBuffer, x, y, 0.1F);
                if (ray != null) {
                    ray = ray.normalize();
                    // objs[0] = 距离, objs[1] = 最近的对象
                    Object[] objs = mainWorld.calcMinDistanceAndObject3D(camera.getPosition(), ray, 10000F);
                    // 1E12 is the distance jPCT reports when the ray hits nothing. Any object the
                    // ray hits must carry a Store as its user object, or the cast fails.
                    if (((Float) objs[0]).floatValue() != 1E+012F)
                        selectedStrore = (Store) ((Object3D) objs[1]).getUserObject();
                }
                // Runs even when nothing was hit, so tapping empty space selects null and clears
                // the current store.
                mapData.selectStore(selectedStrore);
                // selectedStore是想要的结果
                result = true;
            }
        }
        return result;
    }

    /**
     * 动画，包括贴图动画和摄象机动画
     */
    void onUpdate() {
        if (ready) {

            // Animate all the ongoing animations
            RenderThreadAnimation.updateAll();

            // Animate the way
            MapWay.animate();

            if (mapData != null) {

                // 根据旋转变更摄像机的方向
                if (cameraController != null) {
                    cameraController.updateTargetPosition(mapData.getFloorOrigin());
                }
                // 根据摄象机的位置更新地图元素
                mapData.updateCamera(camera);
            }

            // Update the location point with the camera.
            if (locationMarker != null) {
                locationMarker.updateFromCamera(camera);
            }

        }
    }

    /**
     * 画三维和二维场景
     */
    void render() {
        if (ready && frameBuffer != null) {

            // Clears colour and depth to a fixed background before the main world is drawn.
            frameBuffer.clear(0xc9dff5);
            mainWorld.renderScene(frameBuffer);// 渲染三维场景
            mainWorld.draw(frameBuffer);// 绘制三维场景

            if (mapData != null) {
                mapData.draw(camera, frameBuffer);
            }

            // 如果有选中的商店，那么画icon
            if (selectedStore != null) {
                drawTarget(camera, frameBuffer, selectedStore);
            }

            // Draw the store icons.
            for (Map.Entry<Store, Bitmap> entry : storeTextures.entrySet()) {
                Store store = entry.getKey();
                Bitmap bm = entry.getValue();

                drawIcon(new Texture(bm), camera, frameBuffer, new SimpleVector(store.position));
            }

            // Icons of Up floors.
            for (SimpleVector vector : upFloorPoints) {
                // The cast applies to z before the division: z = 400.5 gives 400 / 200F = 2.0,
                // which matches floor 2.
                if (mapData.getSelectedFloor().getFloorNo() == (int) vector.z / 200F) {
                    drawIcon(MapUtils.getTexture("up_map.png"), camera, frameBuffer, vector);
                }
            }

            // Icons of down floors.
            for (SimpleVector vector : downFloorPoints) {
                if (mapData.getSelectedFloor().getFloorNo() == (int) vector.z / 200F) {
                    drawIcon(MapUtils.getTexture("down_map.png"), camera, frameBuffer, vector);
                }
            }

            // 在主场景渲染之后，清理Z buffer，再渲染覆层三维场景。
            // 这样覆层三维场景显示在主三维场景上
            frameBuffer.clearZBufferOnly();
            overlayWorld.renderScene(frameBuffer);
            overlayWorld.draw(frameBuffer);
        }
    }

    /**
     * Detaches the listener and lets the next getInstance build a new world; this one is still
     * reset by the view that held it.
     */
    void release() {
        listener = null;
        ready = false;
        // The check stops an older instance that is released late from dropping a newer one.
        if (instance == this) {
            instance = null;
        }
    }

    boolean isPaused() {
        return paused;
    }

    void pause() {
        // Only acts once the map is ready and only when the state changes, so repeated calls do
        // not reach mapData twice.
        if (!paused && ready) {
            paused = true;

            mapData.pause();
        }
    }

    void resume() {
        if (paused && ready) {
            paused = false;

            mapData.resume();
        }
    }

    void selectFloor(int floorIndex) {
        // The argument is compared with the selected floor's number, and selecting the floor
        // already shown is ignored.
        if (ready
                && (mapData.getSelectedFloor() == null || mapData.getSelectedFloor().getFloorNo() != floorIndex)) {

            if (cameraController.isAnimating()) {
                MapLog.logDebug("MapWorld.selectFloor now camera is animating. just return this select");
                if (listener != null) {
                    // While the camera animates, the request is dropped. The listener gets the
                    // unchanged floor as both old and new, so the UI can show the current floor
                    // again.
                    listener.onFloorPairChanged(mapData.getSelectedFloor(), mapData.getSelectedFloor());
                }
                return;
            }

            // 改变楼层，当前是跟随模式或者锁住模式，那么就要切换到自由模式
            if (cameraController.isTiltMode() || cameraController.isRotateMode()) {
                // Changing floor leaves tilt or rotate mode, so the camera is not pulled back to
                // the location marker.
                cameraController.toggleMode(true);
            }

            mapData.selectFloor(floorIndex);
        }
    }

    /**
     * 搜索查询店铺及切换显示subMap(店铺层)显示与隐藏动画
     */
    void highlightStore(String storeName, boolean flag) {
        if (ready) {
            mapData.search(storeName, flag);
        }
    }

    /**
     * 显示多个店铺(POI点)
     * 
     * @param stores
     *            店铺数列
     */
    void highlightStores(List<Store> stores) {
        if (ready) {
            mapData.showSearchResults(stores);
        }
    }

    /**
     * 所有店铺(POI点)显示消失动画
     */
    void clearSelection() {
        if (ready) {
            mapData.clearSearchResults();
        }
    }

    /**
     * 切换显示店铺(POI)的名称
     */
    void setShowLabels(boolean showLabels) {
        if (ready) {
            mapData.setStoreHighlight(showLabels);
        }
    }

    // 设置定位点，force为true时把传入的坐标和楼层号转换为本地坐标和楼层
    void setLocation(double x, double y, int floorNo, boolean force) {
        if (ready) {
            if (locationMarker != null) {
                // -100 means the position is unknown, and the marker is cleared instead of moved.
                if (floorNo == -100) {
                    // 客户端不知道用户位置时
                    locationMarker.setPosition(null, camera);
                } else {
                    float localX = (float) x;
                    float localY = (float) y;

                    if (force) {
                        // Forced input uses a floor number and coordinates from outside the map.
                        // convertY(x) ends in mapData.toLocalX(x), and convertX(y) ends in
                        // mapData.toLocalY(y).
                        int newFloor = this.getFloorIndex(floorNo);

                        localX = this.convertY(x);
                        localY = this.convertX(y);

                        MapLog.logDebug("setupLocationPoint x_=" + localX + " y_=" + localY + " x=" + x + " y=" + y
                                + " floorNo=" + newFloor + " floorNoInDB=" + floorNo);
                        floorNo = newFloor;
                    }

                    locationFloor = floorNo;
                    // Marker height sits just above the floor surface: floor 1 gives 200.5.
                    SimpleVector sv = new SimpleVector(localX, localY, floorNo * 200F + 0.5F);
                    locationMarker.setPosition(sv, camera);

                    // In tilt or rotate mode the shown floor follows the user's floor.
                    if (cameraController.isTiltMode() || cameraController.isRotateMode()) {
                        // 定位模式下，楼层定位变更，则自动切换楼层
                        int curfloor = mapData.getSelectedFloor() != null ? mapData.getSelectedFloor().getFloorNo() : -100;
                        MapLog.logDebug("MapWorld.setupLocationPoint curfloor=" + curfloor + " newfloor=" + floorNo);
                        if (curfloor != floorNo) {
                            mapData.selectFloor(floorNo);
                        }
                    }
                }
            }
        }
    }

    // 转换X 和Y坐标轴的
    float convertX(double x) {
        return mapData.toLocalY(x);
    }

    float convertY(double y) {
        return mapData.toLocalX(y);
    }

    int getFloorIndex(int floorNo) {
        return mapData.getFloorIndex(floorNo);
    }

    void setZoom(float zoom) {
        if (locationMarker != null) {
            locationMarker.setDirection(zoom);
        }
    }

    void goToStartPoint(SimpleVector simpleVector, int floorIndex) {
        if (simpleVector == null) {
            MapLog.logError("goToStartPoint start Vector is null!");
        } else {
            MapLog.logDebug("goToStartPoint" + simpleVector);
            // Moves the camera with the same 60F value used for store and marker moves. The floor
            // is switched only when one is selected and it differs.
            cameraController.moveTowardPointAnimated(simpleVector, 60F);

            Floor floor = mapData.getSelectedFloor();
            if (floor != null && floor.getFloorNo() != floorIndex) {
                mapData.selectFloor(floorIndex);
            }
        }
    }

    void goBackLocationPoint() {
        if (locationMarker != null && locationMarker.hasPosition()) {
            MapLog.logDebug("goBackLocationPoint");
            cameraController.moveTowardPointAnimated(locationMarker.getPosition(), 60F);
            Floor floor = mapData.getSelectedFloor();
            if (floor != null && floor.getFloorNo() != locationFloor) {
                mapData.selectFloor(locationFloor);
            }
        }
    }

    // return the camera controller.
    CameraController getCameraController() {
        return cameraController;
    }

    @Override
    public void onInverted() {
        pause();
    }

    @Override
    public void onUpright() {
        resume();
    }

    @Override
    public void onDirectionChanged(SimpleVector direction) {
        Compass.getInstance().rotateByCameraDirection(direction);
    }

    @Override
    public void onModeChanged(int mode) {
        if (listener != null) {
            int modetrans;
            // Modes 4 and 5 pass through unchanged, and every other mode is reported as 3, through
            // onFloorNamed with a fixed text.
            if (mode == 4) {
                modetrans = 4;
            } else if (mode == 5) {
                modetrans = 5;
            } else {
                modetrans = 3;
            }
            listener.onFloorNamed(modetrans, "update location follow mode");
        }
    }

    @Override
    public void onMarkerSelected(ContextProvider obj) {
        mapData.setBuildingData(obj);
    }

    @Override
    public void onIconSet(String name, Texture texture) {
        ai textureManager = ai.a();
        // Replaces a texture already registered under the name, otherwise adds it. In both cases
        // the name is queued for flushTextures.
        if (textureManager.b(name)) {
            MapLog.logDebug("OnLoadtexture replace old =" + name);
            textureManager.b(name, texture);
        } else {
            MapLog.logDebug("OnLoadtexture add textture =" + name);
            textureManager.a(name, texture);
        }
        MapLog.logDebug("OnLoadtexture name=" + name + " memory=" + texture.getMemoryUsage());
        pendingTextures.add(name);
    }

    private void flushTextures() {
        for (String textureId : pendingTextures) {
            Texture texture = ai.a().d(textureId);
            if (texture != null) {
                ai.a().a(frameBuffer, texture);
            }
        }
        // Cleared after the pass, so each queued name is handled only once.
        pendingTextures.clear();
    }

    // 所有楼层加载完后初始化定位点和指南针
    private void initLocation() {
        // The marker reports back to this class through setListener, which is how
        // onLocationChanged gets called.
        locationMarker = new LocationPointer();
        locationMarker.setListener(this);
        Compass.getInstance().show(camera.getDirection());
    }

    void navigateToPoi(Store endPoi) {
        // The selection and old route are cleared before the checks, so a null store, or a missing
        // location, just clears them.
        selectedStore = endPoi;// 选中的商店
        lastStore = selectedStore;
        MapWay.clearAll();// 根据要去的poi清空路线

        if (endPoi == null || locationMarker == null || !locationMarker.hasPosition()) {
            return;
        }

        // The graph needs both nodes and edges. When either is missing, the listener gets
        // onStoreTagsChanged(null, null).
        if (mapData.buildingData.nodes == null || mapData.buildingData.nodes.size() == 0
                || mapData.buildingData.edges == null || mapData.buildingData.edges.size() == 0) {
            MapLog.logError("goToStore can't find a path lack of data!");
            if (listener != null) {
                listener.onStoreTagsChanged(null, null);
            }
            return;
        }

        DijkstraPathFinder pathFinder = new DijkstraPathFinder(mapData.buildingData.nodes, mapData.buildingData.edges);

        // 设置起始点
        {
            SimpleVector startV = new SimpleVector(locationMarker.getPosition());
            // The path finder takes floors in z. The start uses the marker's floor and the end the
            // store's floorIndex, in place of scene heights.
            startV.z = locationMarker.getFloor();
            // End point
            SimpleVector end = new SimpleVector(endPoi.position.x, endPoi.position.y, endPoi.floorIndex);
            MapLog.logDebug("from startV=" + startV + " end=" + end);

            drawTarget(camera, frameBuffer, endPoi);
            // A copy of the marker position is passed, so later marker moves do not change the
            // route's start.
            pathFinder.findPath(startV, end, new RouteCallback(new SimpleVector(locationMarker.getPosition())),
                    locationFloor, endPoi.floorIndex);
        }
    }

    /**
     * Path find callback: builds the way of each floor and shows it. Passed to
     * {@link DijkstraPathFinder#findPath(SimpleVector, SimpleVector, DijkstraPathFinder.PathCallback, int, int)}.
     */
    private class RouteCallback implements DijkstraPathFinder.PathCallback {
        private SimpleVector start;

        public RouteCallback(SimpleVector start) {
            this.start = start;
        }

        @Override
        public void onPathFound(PathNode startNode, PathNode endNode, Map<Integer, List<PathNode>> pathes) {

            MapLog.logDebug("from == " + startNode + " to=" + endNode);
            // Receives one node list per floor, keyed by floor, and builds one MapWay from each.
            Integer minFloor = Integer.valueOf(Integer.MIN_VALUE);

            for (Map.Entry<Integer, List<PathNode>> entry : pathes.entrySet()) {
                List<PathNode> pathNodes = entry.getValue();

                // Get the building's array data to fit the API array data.
                float[] newPathes = new float[pathNodes.size() * 3];
                int floorNo = -100;

                for (int i = 0; i < pathNodes.size(); i++) {
                    PathNode node = pathNodes.get(i);

                    newPathes[i * 3] = node.getPosX();
                    newPathes[i * 3 + 1] = node.getPosY();
                    // Converts a floor index back to scene height: posZ 2 gives 2 * 200 + 0.5 =
                    // 400.5.
                    newPathes[i * 3 + 2] = node.getPosZ() * 200F + 0.5F;
                    // Ends up holding the floor of the list's last node, which is used as the
                    // way's floor.
                    floorNo = (int) node.getPosZ();

                    // Choose the up and down point Image.
                    if (node.parent != null) {
                        // When the previous node is on a lower floor, the route climbs there, so
                        // that node gets an up icon; a higher previous node gets a down icon.
                        if (node.parent.getFloor() < node.getFloor()) {
                            upFloorPoints.add(new SimpleVector(node.parent.getPosX(), node.parent.getPosY(),
                                    node.parent.getPosZ() * 200F + 0.5F));

                        } else if (node.parent.getFloor() > node.getFloor()) {
                            downFloorPoints.add(new SimpleVector(node.parent.getPosX(), node.parent.getPosY(),
                                    node.parent.getPosZ() * 200F + 0.5F));
                        }
                    }
                }

                // Build the way.
                MapWay.addWay(floorNo, newPathes);
                Integer lastFloor = Integer.valueOf(floorNo);
                if (listener != null) {
                    // Called once per floor with a route. An empty result reaches the same call
                    // below exactly once.
                    listener.onStoreTagsChanged(lastStore, null);
                }
            }

            if (CollectionUtils.isEmpty(pathes)) {
                if (listener != null) {
                    listener.onStoreTagsChanged(lastStore, null);
                }
            }

            // Only the selected floor's route is shown; routes on other floors stay hidden until
            // their floor is selected.
            MapWay.setWayVisible(mapData.getSelectedFloor().getFloorNo(), true);// 设置路线的可见性

            // Go to the start point position
            goToStartPoint(start, startNode.getFloor());
        }
    }

    private void drawTarget(Camera camera, FrameBuffer frameBuffer, Store selectedStore2) {
        // Draws the end icon only when the store is on the selected floor.
        if (selectedStore2 != null && mapData.getSelectedFloor() != null
                && selectedStore2.floorIndex == mapData.getSelectedFloor().getFloorNo()) {
            drawIcon(MapUtils.getTexture("icon_end_map.png"), camera, frameBuffer, new SimpleVector(
                    selectedStore2.position));
        }
    }

    private void drawIcon(Texture texture, Camera camera, FrameBuffer frameBuffer, SimpleVector position) {
        // While paused, the icon anchor is lowered 4 units before projection.
        if (paused)
            position = new SimpleVector(position.x, position.y, position.z - 4F);
        // When the projection returns null, nothing is drawn.
        SimpleVector sv = com.threed.jpct.y.a(camera, frameBuffer, position);

        if (sv != null) {
            int newMax = Floor.storeSize;
            // Draws a square of Floor.storeSize with its bottom centre on the projected point:
            // with size 40 and point (100.3, 200.7), the box starts at (80, 161).
            frameBuffer.blit(texture, 0, 0, (int) Math.floor(sv.x + 0.5F) - newMax / 2, (int) Math.floor(sv.y + 0.5F)
                    - newMax, texture.getWidth(), texture.getHeight(), newMax, newMax, 100, false);
        }
    }

    @Override
    public void onFloorSwitched(int percent) {
        MapLog.logDebug("Building.onProgress percent=" + percent);
        if (listener != null) {
            listener.onFloorSelected(percent);
        }

        // At 100 the marker and compass are created before the objects are built, then the
        // listener gets the floor list, then F1 is selected.
        if (percent == 100) {
            // Handle the location point at first when all floors loaded in case
            // of cache first show.
            initLocation();
            // Build all objects of the main world.
            mainWorld.buildAllObjects();

            // Import the floor data to Map World controller, only when loaded.
            if (listener != null) {
                listener.onFloorsLoaded(mapData.getFloors());
            }

            // All floors loaded done, select the F1 floor.
            mapData.selectFloor(indexOfFloor(mapData.getFloors(), "F1"));
        }
    }

    private int indexOfFloor(List<FloorInfo> floors, String name) {
        int count = floors.size();

        for (int i = 0; i < count; i++) {
            if (name.equals(floors.get(i).getName())) {
                return i;
            }
        }

        // When no floor has the name, index 0 is returned, so loading always ends with a floor
        // selected.
        return 0;
    }

    @Override
    public void onFloorChanged(String name) {
        if (listener != null) {
            listener.onFloorNamed(-1, name);
        }
    }

    @Override
    public void onFloorSelected(FloorInfo oldFloor, FloorInfo newFloor) {
        int oldFloorNo = -100;
        if (oldFloor != null) {
            oldFloorNo = oldFloor.getFloorNo();
        }

        int newFloorNo = -100;
        if (newFloor != null) {
            newFloorNo = newFloor.getFloorNo();
        }

        // Reselecting the same floor, including two nulls (-100), changes nothing.
        if (oldFloorNo == newFloorNo) {
            MapLog.logDebug("MapWorld.onFloorSelected new floor No == old floor No");
            return;
        }

        MapWay.setWayVisible(oldFloorNo, true);// 设置路线的可见性
        MapWay.setWayVisible(newFloorNo, false);
        locationMarker.setVisible(oldFloorNo == locationFloor);

        // Reset the camera zone and original position.
        Floor floor = mapData.getSelectedFloor();

        /** Reset the original && camera default target. **/
        if (!cameraController.hasTarget()) {
            if (floor != null) {
                cameraController.setupOriginalCamera(floor.getOrigin(), floor.getPerfectCameraPos());
            }
        }

        /** Must use selected Flor **/
        if (floor != null) {
            cameraController.setupCameraZone(floor.getBoundsMin(), floor.getBoundsMax());
        }

        /** camera target point **/
        cameraController.setTarget(mapData.getFloorOrigin());

        // Update the camera position
        if (oldFloor != null && newFloor != null) {
            // Moves the camera by the floor gap: from floor 1 to floor 3 it changes height by (1 -
            // 3) * 200 = -400.
            cameraController.changeHeight((oldFloorNo - newFloorNo) * 200F, true);
        }

        if (listener != null) {
            listener.onFloorPairChanged(oldFloor, newFloor);
        }

        currentFloor = oldFloorNo;
        updateCameraPosition();
    }

    /**
     * 当选中一个商店时或者取消选中一个商店时，被回调
     * 
     * @param newStore
     *            选中店铺
     * @param oldStore
     *            之前选中的店铺
     */
    @Override
    public void onStoreSelected(Store newStore, Store oldStore) {
        // Only a store selection moves the camera; clearing the selection leaves the camera where
        // it is.
        if (newStore != null) {
            cameraController.moveTowardPointAnimated(newStore.position, 60F);
        }

        if (listener != null) {
            listener.onStoreSwitched(newStore, oldStore);
        }
    }

    @Override
    public void onStoreLayerToggled(boolean showFloors) {
        if (listener != null) {
            listener.onFloorNamed(showFloors ? 1 : 2, null);// Notify mode
        }
    }

    @Override
    public void onSearchResult(String keyword, List<Store> stores) {
        if (listener != null) {
            // More than one result returns the camera to the floor's default view before the
            // listener is told. Nothing happens at all without a listener.
            if (stores != null && stores.size() > 1) {
                // if have multiple stores, go back to original camera position
                Floor floor = mapData.getSelectedFloor();
                if (floor != null) {
                    cameraController.setupOriginalCamera(floor.getOrigin(), floor.getPerfectCameraPos());
                }
            }
            listener.onStoresFound(keyword, stores);
        }
    }

    @Override
    public void onUniqueSearchResult(String keyword, List<Store> stores) {
        if (listener != null) {
            listener.onSearchDone(keyword, stores);
        }
    }

    @Override
    public void onLocationChanged(SimpleVector location, SimpleVector dirVector) {
        // Rotate and tilt modes follow the user's position, and only tilt mode also follows the
        // user's heading.
        if (location != null && (cameraController.isRotateMode() || cameraController.isTiltMode())) {
            // 定位模式下，同步定位变更
            cameraController.moveTowardPoint(location, 60F, false);
        }

        if (dirVector != null && cameraController.isTiltMode()) {
            // 跟随模式下，同步旋转
            cameraController.turnDirectionTo(dirVector, false);
        }
    }

    public void resetSelection() {
        // Clears the route and both stored stores, so the end icon and later route callbacks no
        // longer refer to a store.
        MapWay.clearAll();
        selectedStore = null;
        lastStore = null;
    }

    void followLocationPoint() {
        if (locationMarker != null && locationMarker.hasPosition()) {
            MapLog.logDebug("followLocationPoint");
            cameraController.turnDirectionAnimated(locationMarker.getDirection());
        }
    }

    public void setCameraFollowMode(boolean piece) {
        if (cameraController != null) {
            // Mode changes are dropped while the camera animates. After a change, rotate mode
            // returns to the marker and tilt mode turns toward its heading.
            if (cameraController.isAnimating()) {
                MapLog.logDebug("turnCameraMode camera is animating return");
                return;
            }

            MapLog.logDebug("turnCameraMode");

            cameraController.toggleMode(piece);

            if (cameraController.isRotateMode()) {
                goBackLocationPoint();
            }

            if (cameraController.isTiltMode()) {
                followLocationPoint();
            }
        }
    }

    public void setCameraMode(int piece) {
        if (cameraController != null) {
            // Same rules as setCameraFollowMode, but sets a given mode instead of toggling.
            if (cameraController.isAnimating()) {
                MapLog.logDebug("setCameraMode camera is animating return");
                return;
            }

            MapLog.logDebug("setCameraMode");

            cameraController.setMode(piece);

            if (cameraController.isRotateMode()) {
                goBackLocationPoint();
            }

            if (cameraController.isTiltMode()) {
                followLocationPoint();
            }
        }
    }

    public void clearStoreSelection() {
        if (mapData != null && mapData.getSelectedFloor() != null) {
            mapData.selectStore(null);
        }
    }

    public void goToStore(Store startPoi, Store endPoi) {
        // Checks the graph before lastStore is set or the old route is cleared, so a failed call
        // leaves the previous route in place.
        if (mapData.buildingData.nodes == null || mapData.buildingData.nodes.size() == 0
                || mapData.buildingData.edges == null || mapData.buildingData.edges.size() == 0) {
            MapLog.logError("goToStore can't find a path lack of data!");
            if (listener != null) {
                listener.onStoreTagsChanged(null, null);
            }
            return;
        }

        lastStore = endPoi;

        MapWay.clearAll();// 根据要去的poi清空路线

        DijkstraPathFinder pathFinder = new DijkstraPathFinder(mapData.buildingData.nodes, mapData.buildingData.edges);

        // 设置起始点
        {
            SimpleVector startV = new SimpleVector(startPoi.position);
            SimpleVector end = new SimpleVector(endPoi.position);
            MapLog.logDebug("from startV=" + startV + " end=" + end);

            // Starts from the first store, not the marker, and selectedStore is not changed.
            // Floors are passed separately from the two positions.
            pathFinder.findPath(startV, end, new RouteCallback(startV), startPoi.floorIndex, endPoi.floorIndex);
        }
    }

    public void clearStoreTextures() {
        storeTextures.clear();
    }

    public void setCameraLocked(boolean piece) {
        if (cameraController != null)
            cameraController.setModeLocked(piece);
    }

}
