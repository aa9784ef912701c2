// Stand-in for the jPCT 3D renderer (not served by any registry): the texture registry under its
// short name; it uses the same textures as TextureManager.
package com.threed.jpct;

public class ai {

    private static final ai INSTANCE = new ai();

    public static ai a() {
        return INSTANCE;
    }

    /**
     * Whether a texture of that name is registered.
     */
    public boolean b(String name) {
        return TextureManager.getInstance().containsTexture(name);
    }

    /**
     * Adds a texture under a new name.
     */
    public void a(String name, Texture texture) {
        TextureManager.getInstance().addTexture(name, texture);
    }

    /**
     * Replaces the texture of that name.
     */
    public void b(String name, Texture texture) {
        TextureManager.getInstance().replaceTexture(name, texture);
    }

    /**
     * Removes the texture of that name.
     */
    public void a(String name) {
        TextureManager.getInstance().removeTexture(name);
    }

    public Texture d(String name) {
        return TextureManager.getInstance().getTexture(name);
    }

    /**
     * Uploads the texture to the frame buffer's GL context; nothing is uploaded here.
     */
    public void a(FrameBuffer frameBuffer, Texture texture) {
    }
}
