// Stand-in for the jPCT 3D renderer (not served by any registry): the registry of named textures.
package com.threed.jpct;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TextureManager {

    private static final TextureManager INSTANCE = new TextureManager();

    private final Map<String, Integer> ids = new HashMap<String, Integer>();
    private final List<Texture> textures = new ArrayList<Texture>();
    private final Texture dummyTexture = new Texture(8, 8, new RGBColor(255, 255, 255));

    public static TextureManager getInstance() {
        return INSTANCE;
    }

    public synchronized boolean containsTexture(String name) {
        return ids.containsKey(name);
    }

    public Texture getDummyTexture() {
        return dummyTexture;
    }

    /**
     * Adds a texture under a new name; an existing name is left unchanged.
     */
    public synchronized void addTexture(String name, Texture texture) {
        if (!ids.containsKey(name)) {
            ids.put(name, textures.size());
            textures.add(texture);
        }
    }

    synchronized void replaceTexture(String name, Texture texture) {
        Integer id = ids.get(name);
        if (id == null) {
            addTexture(name, texture);
        } else {
            textures.set(id, texture);
        }
    }

    synchronized void removeTexture(String name) {
        Integer id = ids.remove(name);
        if (id != null) {
            // The slot is kept so other ids stay valid.
            textures.set(id, null);
        }
    }

    public synchronized Texture getTexture(String name) {
        Integer id = ids.get(name);
        return id == null ? null : textures.get(id);
    }

    public synchronized int getTextureID(String name) {
        Integer id = ids.get(name);
        return id == null ? -1 : id;
    }

    public synchronized Texture getTextureByID(int id) {
        return id >= 0 && id < textures.size() ? textures.get(id) : null;
    }
}
