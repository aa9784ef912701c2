/*
 * Holds one map element parsed from a semicolon-separated text line and turns it into jPCT
 * geometry. parseFields fills the fields, then getTextureName, getIndices, getElevation and
 * computeVertexNormals feed toObject3D, which builds a compiled, initially hidden Object3D.
 * toPolyline builds a separate outline for the same vertices. The type field picks the kind of
 * object (1 floor, 2 wall, 3 POI, 4 text), and the code field picks texture, colours and special
 * cases. Objects can form a tree through addChild, which sets each child's parent link.
 */
package com.mirero.galvalio.map.engine;

import com.threed.jpct.Object3D;
import com.threed.jpct.Polyline;
import com.threed.jpct.RGBColor;
import com.threed.jpct.SimpleVector;

import java.util.ArrayList;
import java.util.List;

class ObjectData {
    /**
     * Two triangles (0,2,1) and (2,0,3) that cover a four-vertex quad, used for every text object.
     */
    private static final int[] FACE_INDICES = new int[]{0, 2, 1, 2, 0, 3};
    public float[] normals;
    public float[] uvCoords;
    public float[] vertices;
    /**
     * Type code checked by isFloor (1), isWall (2), isPoi (3) and isText (4); 0 is none of these.
     */
    public int type = 0;
    /**
     * The defaults of this field and of code, secondaryId, tertiaryId and index stay in place when
     * parseFields meets an empty field.
     */
    public int floorLevel = -100;
    public String label;
    public int code = -1000;
    public int secondaryId = -1;
    public int tertiaryId = -1;
    public int index = -1;
    public float depth = 0;
    int groupId;
    boolean hidden;
    int zoneId;
    /**
     * Built lazily by getPositionVector from position.
     */
    private transient SimpleVector cachedPosition;
    public boolean billboarding = false;
    public float height = 0;
    protected transient ObjectData parent = null;
    protected int[] indices;
    protected transient float scale = 0;
    protected List<ObjectData> children = null;
    public float[] position;
    private String textureName = null;

    public ObjectData() {
    }

    /**
     * Drops the geometry arrays; toObject3D logs an error and returns null for this object
     * afterwards because vertices is null.
     */
    void clearData() {
        this.vertices = null;
        this.uvCoords = null;
        this.indices = null;
        this.normals = null;
    }

    /**
     * Field order: 0 type, 1 floorLevel, 2 label, 3 index, 4 code, 5 position, 6 vertices, 7
     * indices, 8 uvCoords, 9 secondaryId, 10 tertiaryId. Fields 8 to 10 are optional and extra
     * fields are ignored. A non-numeric integer field makes Integer.parseInt throw, and only field
     * 0 is trimmed first.
     */
    boolean parseFields(String line) {
        String[] fields = MapUtils.splitString(line, ';');
        if (fields.length < 8) {
            MapLog.logError("Scene.init wrong length=" + fields.length);
            return false;
        }
        for (int i = 0; i < fields.length; i++) {
            String fieldStr = fields[i];
            // An empty field keeps the current value rather than resetting it.
            if (fieldStr.length() != 0) {
                switch (i) {
                    case 0:
                        this.type = Integer.parseInt(fieldStr.trim());
                        break;
                    case 1:
                        this.floorLevel = Integer.parseInt(fieldStr);
                        break;
                    case 2:
                        // ';' is the field separator, so a label can't contain it directly; "@_@"
                        // stands for it and is turned back here.
                        if (fieldStr.indexOf("@_@") != -1) {
                            fieldStr = fieldStr.replace("@_@", ";");
                        }
                        this.label = fieldStr;
                        break;
                    case 3:
                        this.index = Integer.parseInt(fieldStr);
                        break;
                    case 4:
                        this.code = Integer.parseInt(fieldStr);
                        break;
                    case 5:
                        this.position = MapUtils.parseFloats(fieldStr);
                        break;
                    case 6:
                        this.vertices = MapUtils.parseFloats(fieldStr);
                        break;
                    case 7:
                        this.indices = MapUtils.parseInts(fieldStr);
                        break;
                    case 8:
                        this.uvCoords = MapUtils.parseFloats(fieldStr);
                        break;
                    case 9:
                        this.secondaryId = Integer.parseInt(fieldStr);
                        break;
                    case 10:
                        this.tertiaryId = Integer.parseInt(fieldStr);
                        break;
                }
            }
        }
        return true;
    }

    /**
     * Creates the list on first use, so getChildren returns null until a child has been added.
     */
    public void addChild(ObjectData o) {
        if (this.children == null) {
            this.children = new ArrayList();
        }
        o.setParent(this);
        this.children.add(o);
    }

    public boolean isFloor() {
        return this.type == 1;
    }

    public boolean isWall() {
        return this.type == 2;
    }

    public boolean isText() {
        return this.type == 4;
    }

    public boolean isPoi() {
        return this.type == 3;
    }

    public List<ObjectData> getChildren() {
        return this.children;
    }

    public void setParent(ObjectData parent) {
        this.parent = parent;
    }

    public float[] getUvCoords() {
        return this.uvCoords;
    }

    public int[] getIndices() {
        // Text objects ignore the parsed indices and always use the fixed quad.
        return isText() ? FACE_INDICES : this.indices;
    }

    boolean isSkipped() {
        // Also true for any object with a null or empty label. Example: code 40203 gives 40203/100
        // = 402, but it is the lift code, so the ATM-group clause alone does not skip it.
        return isMarker() || (isAtmGroup() && !isLift()) || isCode40400() || this.label == null || this.label.length() == 0;
    }

    boolean isSpecialCode() {
        return isAtm() || isInaccessible();
    }

    boolean isAtmGroup() {
        // Integer division groups every code from 40200 to 40299.
        return this.code / 100 == 402;
    }

    boolean isLift() {
        return this.code == 40203;
    }

    boolean isCode40400() {
        return this.code == 40400;
    }

    boolean isMarker() {
        return this.code == 50701;
    }

    boolean isInaccessible() {
        return this.code == 60606;
    }

    boolean isAtm() {
        return this.code == 40402;
    }

    SimpleVector getPositionVector() {
        // Cached on first call, so later changes to position are not picked up; returns null while
        // position is null.
        if (this.cachedPosition == null && this.position != null) {
            this.cachedPosition = new SimpleVector(this.position);
        }
        return this.cachedPosition;
    }

    /**
     * The result is cached in textureName, except the inaccessible name, which is returned
     * directly. A POI without a known image gets null, and the lookup runs again on the next call.
     * Types other than 1 to 4 get null.
     */
    String getTextureName() {
        if (this.textureName != null) {
            return this.textureName;
        }
        if (isInaccessible()) {
            return "inaccessible_map.png";
        } else {
            if (isWall()) {
                Integer color = MapConfig.getInstance().getColorByCode(this.code);
                if (color == null) {
                    color = 16711680;
                }
                // Example: colour value 255 gives "0xff"; the same hex form is used for the
                // fallback constant.
                this.textureName = "0x" + Integer.toHexString(color);
            } else if (isPoi()) {
                this.textureName = textureForCode(this.code);
                if (this.textureName == null) {
                    MapLog.logError("getTexture no poi img ty=" + this.code);
                }
            } else if (isFloor()) {
                this.textureName = "floor";
            } else if (isText()) {
                // Example: index 7 gives "text_texture_7.png".
                this.textureName = "text_texture_" + this.index + ".png";
            }
            return this.textureName;
        }
    }

    /**
     * The first matching test wins: exact codes and whole hundreds ranges (code/100) are checked
     * in this order. Example: 40315 / 100 = 403 gives entrance_map.png. Unlisted codes give null.
     */
    String textureForCode(int code) {
        String img;
        if (code == 40407) {
            img = "cash_map.png";
        } else if (code / 100 == 403) {
            img = "entrance_map.png";
        } else if (code / 100 == 401) {
            img = "wc_map.png";
        } else if (code == 40401) {
            img = "service_map.png";
        } else if (code == 40202) {
            img = "elevator_map.png";
        } else if (code == 40201) {
            img = "stair_map.png";
        } else if (code == 40203 || code == 40204) {
            img = "lift_map.png";
        } else if (code == 40402) {
            img = "atm_map.png";
        } else {
            img = null;
        }
        return img;
    }

    /**
     * Height that toPolyline adds to z, also used by computeVertexNormals and toPolyline to tell
     * elevated objects from flat ones. Skipped walls and text get 0, so they count as flat.
     */
    float getElevation() {
        float elevation = 4.0f;
        switch (this.type) {
            case 1:
                elevation = 0.5f;
                break;
            case 2:
                if (isSkipped()) {
                    elevation = 0.0f;
                    break;
                } else {
                    elevation = 4.0f;
                    break;
                }
            case 3:
                elevation = 4.0f;
                break;
            default:
                elevation = 0.0f;
                break;
        }
        return elevation;
    }

    /**
     * Needs vertices laid out as two rings of equal length: the first half of the points, then the
     * second half. Each ring gets per-edge normals (stored in normals), then each vertex averages
     * two edge normals with a cap normal. Flat walls and non-walls return null.
     */
    float[] computeVertexNormals() {
        if (!isWall() || getElevation() < 0.01f) {
            return null;
        }
        // Example: 24 floats are 8 points, giving 4 per ring.
        int quadPointsCount = (this.vertices.length / 3) / 2;
        this.normals = new float[this.vertices.length];
        // edge direction crossed with +Z for the first half of the vertices
        for (int i = 0; i < quadPointsCount; i++) {
            int vPos = i * 3;
            int nextVPos = ((i + 1) % quadPointsCount) * 3;
            float veca1 = this.vertices[nextVPos] - this.vertices[vPos];
            float veca2 = this.vertices[nextVPos + 1] - this.vertices[vPos + 1];
            float veca3 = this.vertices[nextVPos + 2] - this.vertices[vPos + 2];
            // Cross product of the edge (veca1, veca2, veca3) with (0,0,1), which gives (veca2,
            // -veca1, 0). Example: the edge (1,0,0) gives (0,-1,0).
            float deltaX = (veca2 * 1.0f) - (veca3 * 0.0f);
            float deltaY = (veca3 * 0.0f) - (1.0f * veca1);
            float deltaZ = (veca1 * 0.0f) - (veca2 * 0.0f);
            double norm = Math.sqrt((double) (((deltaX * deltaX) + (deltaY * deltaY)) + (deltaZ * deltaZ)));
            // A zero-length edge leaves a zero normal, because the array starts at zero.
            if (norm != 0.0d) {
                this.normals[vPos] = (float) (((double) deltaX) / norm);
                this.normals[vPos + 1] = (float) (((double) deltaY) / norm);
                this.normals[vPos + 2] = (float) (((double) deltaZ) / norm);
            }
        }
        // edge direction crossed with -Z for the second half of the vertices
        for (int i = quadPointsCount; i < quadPointsCount * 2; i++) {
            int vPos = i * 3;
            int nextVPos = ((i + 1) % quadPointsCount) * 3;
            float veca1 = this.vertices[nextVPos] - this.vertices[vPos];
            float veca2 = this.vertices[nextVPos + 1] - this.vertices[vPos + 1];
            float veca3 = this.vertices[nextVPos + 2] - this.vertices[vPos + 2];
            // Cross product with (0,0,-1), giving (-veca2, veca1, 0), the reverse of the first
            // ring's normal for the same edge direction.
            float deltaX = (veca2 * -1.0f) - (veca3 * 0.0f);
            float deltaY = (veca3 * 0.0f) - (-1.0f * veca1);
            float deltaZ = (veca1 * 0.0f) - (veca2 * 0.0f);
            double norm = Math.sqrt((double) (((deltaX * deltaX) + (deltaY * deltaY)) + (deltaZ * deltaZ)));
            if (norm != 0.0d) {
                this.normals[vPos] = (float) (((double) deltaX) / norm);
                this.normals[vPos + 1] = (float) (((double) deltaY) / norm);
                this.normals[vPos + 2] = (float) (((double) deltaZ) / norm);
            }
        }
        // vertex normal = average of the two adjacent edge normals and the cap normal
        float[] quadNormals = new float[this.vertices.length];
        for (int i = 0; i < quadPointsCount; i++) {
            int vPos = i * 3;
            // Adding quadPointsCount before subtracting 1 keeps the index non-negative, so vertex
            // 0 pairs with the last vertex of the ring.
            int prevVPos = (((quadPointsCount + i) - 1) % quadPointsCount) * 3;
            quadNormals[vPos] = ((this.normals[vPos] + this.normals[prevVPos]) + 0.0f) / 3.0f;
            quadNormals[vPos + 1] = ((this.normals[vPos + 1] + this.normals[prevVPos + 1]) + 0.0f) / 3.0f;
            // The cap normal is (0,0,-1) here and (0,0,+1) for the second ring. The sum is divided
            // by 3 and not renormalised. Example: edge normals (0,-1,0) and (1,0,0) give (1/3,
            // -1/3, -1/3).
            quadNormals[vPos + 2] = ((this.normals[vPos + 2] + this.normals[prevVPos + 2]) + -1.0f) / 3.0f;
        }
        for (int i = quadPointsCount; i < quadPointsCount * 2; i++) {
            int vPos = i * 3;
            // Wraps within the second ring. Example: with 4 points per ring, i = 4 gives (4 + 3) *
            // 3, the last vertex of that ring.
            int prevVPos = (quadPointsCount + ((i - 1) % quadPointsCount)) * 3;
            quadNormals[vPos] = ((this.normals[vPos] + this.normals[prevVPos]) + 0.0f) / 3.0f;
            quadNormals[vPos + 1] = ((this.normals[vPos + 1] + this.normals[prevVPos + 1]) + 0.0f) / 3.0f;
            quadNormals[vPos + 2] = ((this.normals[vPos + 2] + this.normals[prevVPos + 2]) + 1.0f) / 3.0f;
        }
        return quadNormals;
    }

    public Object3D toObject3D(Object3D parent) {
        // POIs get no mesh here.
        if (isPoi()) {
            return null;
        }
        int textureID = MapUtils.getTextureId(getTextureName());
        Object3D object = null;
        // Text without a loaded texture gets no mesh.
        if (isText() && textureID == -1) {
            return null;
        }
        if (this.vertices == null) {
            MapLog.logError("ObjectData.to3DObject failed  vdata " + this.vertices + " " + this.label + " type=" + this.type);
            return null;
        } else if (getIndices() == null || getIndices().length % 3 != 0) {
            MapLog.logError("ObjectData.to3DObject failed indices  " + getIndices() + " " + this.label + " type=" + this.type);
            return null;
        } else {
            object = new Object3D(this.vertices, computeVertexNormals(), getUvCoords(), getIndices(), textureID);
            // Lets code that holds the Object3D get back to this ObjectData through getUserObject.
            object.setUserObject(this);
            object.setShadingMode(1);
            if (isWall() && this.label != null && this.label.length() > 0) {
                object.setCollisionMode(1);
            }
            if (isText()) {
                object.setTransparency(100);
                // The quad's first three corners are projected onto the XY plane. Example: (0,0),
                // (4,0) and (4,1) give sides 4 and 1, so depth = 1.
                SimpleVector v1 = new SimpleVector(this.vertices[0], this.vertices[1], 0.0f);
                SimpleVector v2 = new SimpleVector(this.vertices[3], this.vertices[4], 0.0f);
                SimpleVector v3 = new SimpleVector(this.vertices[6], this.vertices[7], 0.0f);
                float len1 = v1.distance(v2);
                float len2 = v3.distance(v2);
                float shortestSide;
                if (len1 < len2) {
                    shortestSide = len1;
                } else {
                    shortestSide = len2;
                }
                this.depth = shortestSide;
            }
            object.setBillboarding(this.billboarding);
            if (parent != null) {
                parent.addChild(object);
            }
            // Built hidden, so callers must make it visible themselves.
            object.setVisibility(false);
            object.compile();
            return object;
        }
    }

    public Polyline toPolyline() {
        if (isSpecialCode()) {
            return null;
        }
        // Objects without a configured border colour get no outline.
        Integer color = MapConfig.getInstance().getBorderColor(this.code);
        if (color == null) {
            return null;
        }
        // The masks and shifts split the packed colour int into the r, g and b values passed to
        // RGBColor.
        int r = (color.intValue() & 16711680) >> 16;
        int g = (color.intValue() & 65280) >> 8;
        int b = color.intValue() & 255;
        // Elevated objects outline only the first half of their vertices (the first ring), while
        // flat objects use all of them.
        int vIt = this.vertices.length / 2;
        if (getElevation() < 1.0E-7f) {
            vIt = this.vertices.length;
        }
        // One extra point closes the loop: the last index is vIt % vIt = 0, which repeats the
        // first vertex. Example: 24 floats and elevation 4 give vIt = 12 and points 0, 1, 2, 3, 0.
        int polySize = (vIt / 3) + 1;
        SimpleVector[] points = new SimpleVector[polySize];
        for (int i = 0; i < polySize; i++) {
            int posIndex = (i * 3) % vIt;
            // The line is raised by the elevation plus 0.03 above the vertex z.
            points[i] = new SimpleVector((double) this.vertices[posIndex], (double) this.vertices[posIndex + 1], this.vertices[posIndex + 2] + getElevation() + 0.03d);
        }
        Polyline line = new Polyline(points, new RGBColor(r, g, b));
        line.setWidth(1.4f);
        line.setVisible(false);
        return line;
    }
}
