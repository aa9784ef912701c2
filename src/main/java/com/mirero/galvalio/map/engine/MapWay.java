/*
 * Turns a route, given as flat x,y,z float triples per floor, into textured strip objects in the
 * main jPCT world, or into one coloured polyline per floor when useLines is set. addWay builds a
 * MapWay, drops nearly collinear middle points and adds one hidden strip per remaining segment to
 * the main world. setWayVisible shows or hides the strips of one floor. animate, called every
 * frame, cycles the texture of visible strips through Axes.wayImages. All ways live in one static
 * list, so clearAll removes every route at once and also empties the stair icon lists kept in
 * MapWorld.
 */
package com.mirero.galvalio.map.engine;

import com.threed.jpct.Object3D;
import com.threed.jpct.Polyline;
import com.threed.jpct.RGBColor;
import com.threed.jpct.SimpleVector;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/* package */class MapWay {
    /**
     * Every route added through addWay in strip mode, across all floors; emptied only by clearAll.
     */
    private static List<MapWay> ways = new LinkedList<MapWay>();
    /**
     * Polyline mode keeps one line per floor, indexed directly by floor number, so a second route
     * on the same floor replaces the first entry.
     */
    private static Polyline[] polylines = new Polyline[20];
    private static boolean useLines = false;
    private static RGBColor[] colors = { new RGBColor(255, 0, 0), new RGBColor(0, 255, 0), new RGBColor(0, 0, 255),
            new RGBColor(100, 0, 0), new RGBColor(0, 100, 0), new RGBColor(0, 0, 100) };
    /**
     * Index into Axes.wayImages shared by all ways, so every strip shows the same frame; it wraps
     * to 0 in animate.
     */
    private static int textureFrame = 0;
    private static long lastAnimTime = 0;

    private boolean visible;
    /**
     * -100 marks an unknown floor. It stays -100 when the constructor rejects its points, so
     * setWayVisible never matches such a way.
     */
    private int floorNo = -100;
    List<SimpleVector> wayPoints = new ArrayList<SimpleVector>();
    private List<Object3D> wayObjects;

    /**
     * On bad input it only logs, leaving wayPoints empty, so buildWayObjects later logs and
     * returns null. The first point is always kept because wayPoints is still empty then, and the
     * last is always kept because no next point exists.
     */
    private MapWay(int floor, float points[]) {
        // Requires a whole number of x,y,z triples and at least one triple: a zero-length array
        // passes the modulo test but fails the length test.
        if (points == null || points.length % 3 != 0 || points.length < 2) {
            MapLog.logError("MapWay wrong wayPoints!");
            MapLog.dumpFloats(0, "wayPoints", points);
        } else {
            floorNo = floor;
            SimpleVector point;
            for (int i = 0; i < points.length; i += 3) {
                point = new SimpleVector(points[i], points[i + 1], points[i + 2]);
                // 与前后两段斜率几乎相同的中间点被省略
                if (i < points.length - 3 && wayPoints.size() > 0) {
                    SimpleVector prevPoint = wayPoints.get(wayPoints.size() - 1);
                    float nextSlope;
                    float prevSlope;
                    // Chooses dy/dx or dx/dy by comparing the signed rise and run to the next
                    // point. Both slopes use the same ratio so they can be compared, and the
                    // previous kept point is used, not the previous raw point.
                    if (points[i + 3 + 1] - point.y > points[i + 3] - point.x) {
                        nextSlope = (points[i + 3 + 1] - point.y) / (points[i + 3] - point.x);
                        prevSlope = (point.y - prevPoint.y) / (point.x - prevPoint.x);
                    } else {
                        nextSlope = (points[i + 3] - point.x) / (points[i + 3 + 1] - point.y);
                        prevSlope = (point.x - prevPoint.x) / (point.y - prevPoint.y);
                    }
                    // Example: (0,0),(1,1),(2,2). At (1,1) the rise equals the run, so dx/dy is
                    // used: 1 for both sides, and the middle point is dropped, leaving two points.
                    if (Math.abs(nextSlope - prevSlope) < 0.01F)
                        continue;
                }
                wayPoints.add(point);
            }

        }
    }

    /**
     * Removes the strips from the main world and nulls both lists, so this instance can't be used
     * again afterwards.
     */
    private void release() {
        if (wayObjects != null) {
            for (Object3D obj : wayObjects) {
                // 从map world移除这些3D对象
                MapWorld.getInstance().getMainWorld().removeObject(obj);
            }
            wayObjects.clear();
        }
        wayObjects = null;
        wayPoints.clear();
        wayPoints = null;
    }

    private void setVisible(boolean visible) {
        this.visible = visible;

        if (wayObjects != null) {
            for (Object3D obj : wayObjects) {
                obj.setVisibility(this.visible);
            }
        }
    }

    /**
     * 创建一段路线
     * 
     * @param sPoint
     *            起点
     * @param ePoint
     *            终点
     * @return 线段对象，缺少纹理时为 null
     */
    private Object3D createSegmentObject(SimpleVector sPoint, SimpleVector ePoint) {
        Object3D obj = null;
        // Frame 0 of the way images must be registered. Without it no strip is made and null is
        // returned.
        int textureId = MapUtils.getTextureId(Axes.wayImages[0]);
        if (textureId == -1) {
            MapLog.logError("MapWay.getWayObject lack of texture " + Axes.wayImages[0]);

        } else {
            // 生成路线中的一段
            SimpleVector direction = ePoint.calcSub(sPoint);

            // Texture repeats are half the segment length, rounded with a 0.3 bias: length 20
            // gives (int)(20 / 6 * 3 + 0.3) = 10.
            int textureRepeatX = (int) (direction.length() / 6F * 3F + 0.3F);

            // The cross product with the Z axis gives a horizontal vector perpendicular to the
            // segment. Scaled to 6, it sets the width of the strip.
            SimpleVector normal = direction.calcCross(Axes.unitZ).normalize();
            normal.scalarMul(6F);

            SimpleVector sv1 = ePoint.calcAdd(normal);
            SimpleVector sv2 = sPoint.calcAdd(normal);

            // The quad runs start, end, end+normal, start+normal, then shifts every corner back by
            // half the normal so the strip is centred on the path. It is raised 1 unit so it draws
            // above the floor surface at the same height.
            float[] coords = { sPoint.x - normal.x / 2F, sPoint.y - normal.y / 2F, (sPoint.z - normal.z / 2F) + 1F,
                    ePoint.x - normal.x / 2F, ePoint.y - normal.y / 2F, (ePoint.z - normal.z / 2F) + 1F,
                    sv1.x - normal.x / 2F, sv1.y - normal.y / 2F, (sv1.z - normal.z / 2F) + 1F, sv2.x - normal.x / 2F,
                    sv2.y - normal.y / 2F, (sv2.z - normal.z / 2F) + 1F, };
            float[] uvs = { 0.0F, 1.0F, textureRepeatX, 1.0F, textureRepeatX, 0.0F, 0.0F, 0.0F, };
            // Two triangles, (0,3,1) and (1,3,2), cover the quad. The u coordinate runs 0 to
            // textureRepeatX along the length, and v goes from 1 to 0 across the width.
            int[] indices = { 0, 3, 1, 1, 3, 2, };
            // 生成线段对象
            obj = new Object3D(coords, null, uvs, indices, textureId);

            // 设置透明度
            obj.setTransparency(100);
            obj.setShadingMode(0);
        }
        return obj;
    }

    /**
     * 根据路线各点的坐标，生成路线上的特效对象
     * 
     * @return 特效对象的列表，每个元素对应路线上的一段
     */
    private List<Object3D> buildWayObjects() {
        List<Object3D> list = null;

        if (wayPoints == null || wayPoints.size() < 2) {
            MapLog.logError("MapWay.getWayObject lack of way points");
        } else {
            if (wayObjects == null) {
                // 创建特效对象列表
                wayObjects = new ArrayList<Object3D>();

                // 依次生成路线中各段
                SimpleVector start = wayPoints.get(0);
                // The pre-increment makes i run from 2 to size, so end takes points 1 to size-1.
                // Three points give segments 0→1 and 1→2.
                for (int i = 1; ++i <= wayPoints.size();) {
                    SimpleVector end = wayPoints.get(i - 1);
                    Object3D segment = createSegmentObject(start, end);
                    // 因为刚生成，设置为不可见
                    segment.setVisibility(false);
                    // 构建该对象
                    segment.build();
                    // 添加到特效对象列表中
                    wayObjects.add(segment);
                    start = end;
                }
            }

            list = wayObjects;
        }

        return list;
    }

    /**
     * 用当前图片动画当前对象
     */
    void animateTexture() {
        // Applies the shared frame only to ways that are currently visible; hidden floors keep
        // whatever frame they last had.
        if (wayObjects != null && visible) {
            for (Object3D obj : wayObjects) {
                obj.setTexture(Axes.wayImages[textureFrame]);
            }
        }
    }

    /**
     * 添加路线列表
     * 
     * @param floor
     *            楼层编号
     * @param points
     *            每三个浮点数表示一个端点
     */
    static void addWay(int floor, float points[]) {
        // A -100 floor or null points add nothing. In strip mode, the new strips enter the main
        // world hidden, so setWayVisible must be called for them to appear.
        if (floor != -100 && points != null) {
            if (useLines) {
                // Picks a colour by floor, cycling through the six entries: floor 7 gets
                // colors[1].
                RGBColor color = colors[floor % colors.length];
                SimpleVector[] vectors = new SimpleVector[points.length / 3];
                for (int i = 0; i < vectors.length; i++) {
                    int index = i * 3;
                    vectors[i] = new SimpleVector(points[index], points[index + 1], points[index + 2]);
                }
                Polyline polyline = new Polyline(vectors, color);
                polyline.setWidth(4);
                polyline.setVisible(false);
                polylines[floor] = polyline;
                MapWorld.getInstance().getOverlayWorld().addPolyline(polyline);
            } else {
                MapWay way = new MapWay(floor, points);
                List<Object3D> obj3ds = way.buildWayObjects();
                if (obj3ds != null) {
                    for (Object3D obj : obj3ds) {
                        // 添加特效对象到主三维场景
                        MapWorld.getInstance().getMainWorld().addObject(obj);
                    }
                }

                // 路线对象添加到路线列表中
                ways.add(way);
            }
        }
    }

    /**
     * 设置路线在特定楼层的可见性
     * 
     * @param floor
     *            楼层编号
     * @param visible
     *            可见性
     */
    static void setWayVisible(int floor, boolean visible) {
        // Matches on floorNo, so every way on that floor changes, and ways of other floors keep
        // their state.
        for (MapWay way : ways) {
            if (way.floorNo == floor) {
                way.setVisible(visible);
            }
        }

        if (useLines) {
            if (floor < polylines.length && floor >= 0 && polylines[floor] != null) {
                polylines[floor].setVisible(visible);
            }
        }
    }

    /**
     * 当前帧纹理动画
     */
    static void animate() {
        long now = System.currentTimeMillis();
        // Advances at most once per 300 ms, whatever the frame rate. Visible ways get the current
        // frame, then the index moves on and wraps after the last image.
        if (now - lastAnimTime >= 300L) {
            lastAnimTime = now;
            for (MapWay mapWay : ways)
                mapWay.animateTexture();

            textureFrame++;
            if (textureFrame >= Axes.wayImages.length)
                textureFrame = 0;
        }
    }

    /**
     * 清空路线列表
     */
    static void clearAll() {
        for (MapWay way : ways) {
            way.release();
        }
        // 清空列表
        ways.clear();
        // The stair icons belong to the current route, so they are cleared together with it.
        MapWorld.downFloorPoints.clear();
        MapWorld.upFloorPoints.clear();

        if (useLines) {
            for (int i = 0; i < polylines.length; i++) {
                Polyline polyline = polylines[i];
                if (polyline != null) {
                    MapWorld.getInstance().getMainWorld().removePolyline(polylines[i]);
                    polylines[i] = null;
                }
            }
        }
    }
}
