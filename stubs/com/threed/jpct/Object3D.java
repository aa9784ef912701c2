// Stand-in for the jPCT 3D renderer (not served by any registry): a 3D object. It keeps its
// vertices (for the bounding box), user object, visibility and children; nothing is drawn.
package com.threed.jpct;

import java.util.ArrayList;
import java.util.List;

public class Object3D {

    private final List<Float> vertices = new ArrayList<Float>();
    private final List<Object3D> children = new ArrayList<Object3D>();
    private Object userObject;
    private boolean visible = true;

    public Object3D(int maxTriangles) {
    }

    public Object3D(float[] coordinates, float[] normals, float[] uvs, int[] indices, int textureId) {
        if (coordinates != null) {
            for (float value : coordinates) {
                vertices.add(value);
            }
        }
    }

    public static Object3D createDummyObj() {
        return new Object3D(0);
    }

    public void addTriangle(SimpleVector vert1, float u, float v, SimpleVector vert2, float u2, float v2,
            SimpleVector vert3, float u3, float v3, int textureId) {
        addVertex(vert1);
        addVertex(vert2);
        addVertex(vert3);
    }

    private void addVertex(SimpleVector vertex) {
        vertices.add(vertex.x);
        vertices.add(vertex.y);
        vertices.add(vertex.z);
    }

    public Mesh getMesh() {
        float[] box = new float[6];
        if (vertices.size() >= 3) {
            box[0] = box[1] = vertices.get(0);
            box[2] = box[3] = vertices.get(1);
            box[4] = box[5] = vertices.get(2);
            for (int i = 0; i + 2 < vertices.size(); i += 3) {
                for (int axis = 0; axis < 3; axis++) {
                    float value = vertices.get(i + axis);
                    box[axis * 2] = Math.min(box[axis * 2], value);
                    box[axis * 2 + 1] = Math.max(box[axis * 2 + 1], value);
                }
            }
        }
        return new Mesh(box);
    }

    public void addChild(Object3D child) {
        children.add(child);
    }

    public Object getUserObject() {
        return userObject;
    }

    public void setUserObject(Object userObject) {
        this.userObject = userObject;
    }

    public void setVisibility(boolean visible) {
        this.visible = visible;
    }

    public void build() {
    }

    public void compile() {
    }

    public void clearRotation() {
    }

    public void clearTranslation() {
    }

    public void rotateY(float angle) {
    }

    public void rotateZ(float angle) {
    }

    public void translate(SimpleVector translation) {
    }

    public void translate(float x, float y, float z) {
    }

    public void setScale(float scale) {
    }

    public void setBillboarding(boolean billboarding) {
    }

    public void setCollisionMode(int mode) {
    }

    public void setShadingMode(int mode) {
    }

    public void setTexture(String textureName) {
    }

    public void setTransparency(int transparency) {
    }
}
