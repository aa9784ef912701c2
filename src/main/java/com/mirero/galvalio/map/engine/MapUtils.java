/*
 * Provides static map helpers: bitmap loading through a shared AssetManager, texture lookup by
 * name, line-plane intersection, parsing of comma-separated numbers, and unit-pixel conversion.
 * The assets and scale fields are process-wide state that must be set before loadBitmap and the
 * conversions give useful results. getTexture goes through getTextureId, which registers any
 * missing name with jPCT's TextureManager.
 */
package com.mirero.galvalio.map.engine;

import android.content.res.AssetManager;
import android.graphics.Bitmap;

import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.threed.jpct.RGBColor;
import com.threed.jpct.SimpleVector;
import com.threed.jpct.Texture;
import com.threed.jpct.TextureManager;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

@NBSInstrumented
public class MapUtils {
  
  /**
   * Must be assigned before loadBitmap is called, or assets.open throws NullPointerException.
   */
  public static AssetManager assets = null;
  
  private static float scale = 1;
  
  public static int textureCount = 0;
  
  public static int colorCount = 0;
  
  public static Bitmap loadBitmap(String path) {
    Bitmap bitmap = null;
    try {
      InputStream is = assets.open(path);
      bitmap =  NBSBitmapFactoryInstrumentation.decodeStream(is);
      is.close();
    } catch (IOException e) {
      e.printStackTrace();
    }

    return bitmap;
  }
  
  static public int getTextureId(String name) {
    if (name == null || name.length() == 0) {
      MapLog.logError("getTexture can't get name");
      return -1;
    }

    TextureManager textures = TextureManager.getInstance();
    // Each missing name is registered once, and later calls reuse that entry. A name such as
    // "0xFE9149" gets a solid colour texture, and any other name gets the dummy texture under that
    // name.
    if (!textures.containsTexture(name)) {
      // new texture from color
      if (name.startsWith("0x")) {
        // Parsing is signed base-16, so a value above 7FFFFFFF, such as an eight-digit colour with
        // a high alpha byte, throws NumberFormatException.
        int hex = Integer.valueOf(name.substring("0x".length()), 16);
        addColorTexture(name, hex);
      } else {
        MapLog.logDebug("add dummy texture for tempary " + name);
        textures.addTexture(name, textures.getDummyTexture());
      }
    }

    return textures.getTextureID(name);
  }
  
  public static void addColorTexture(String name, int hex) {
    // Alpha is ignored. For 0xFE9149 this gives r=254, g=145 and b=73.
    int r = (0x00ff0000 & hex) >> 16;
    int g = (0x0000ff00 & hex) >> 8;
    int b = (0x000000ff & hex);
    MapLog.logDebug("addColorTexture name " + name + " " + r + " " + g + " " + b);
    // A 2x2 texture of one colour, with no mipmaps, 4bpp and compression enabled.
    Texture texture = new Texture(2, 2, new RGBColor(r,g,b));
    texture.enable4bpp(true);
    texture.setMipmap(false);
    texture.setTextureCompression(true);
    TextureManager.getInstance().addTexture(name, texture);
  }
  
  public static Texture getTexture(String name) {
    int texId = getTextureId(name);
    // getTextureId returns -1 only for a null or empty name, so only those names give null here.
    return  texId != -1 ? TextureManager.getInstance().getTextureByID(texId) : null;
  }
  
  
  /**
   * Calculate the intersection of a line with a plane
   * @param normal - the normal of the plane
   * @param center - a point on the plane
   * @param vector - the direction of the line
   * @param point - a point on the line
   * @return the intersection point, or null if the line is parallel to the plane
   */
  public static SimpleVector projectPointOnPlane(SimpleVector normal, SimpleVector center, SimpleVector vector, SimpleVector point) {
    SimpleVector v = new SimpleVector();
    
    float a = normal.x;
    float b = normal.y;
    float c = normal.z;
    
    float x3 = center.x;
    float y3 = center.y;
    float z3 = center.z;
    
    float x1 = vector.x;
    float y1 = vector.y;
    float z1 = vector.z;
    
    float x2 = point.x;
    float y2 = point.y;
    float z2 = point.z;
    
    // line direction vector times normal of plane
    float top = a * x1 + b * y1 + c * z1;
    // Only an exact zero counts as parallel. Nearly parallel lines give a very large param.
    if(top == 0){
      // the line is parallel to the plane
      return null;
    }
    
    // Solves normal·(point + t·vector − center) = 0 for t. Example: normal (0,0,1), center
    // (0,0,5), vector (0,0,1) and point (1,2,0) give top=1 and param=5, so the result is (1,2,5).
    float param = (a * (x3 - x2) + b * (y3 - y2) + c * (z3 - z2)) / top;
    
    v.set(x1 * param + x2, y1 * param + y2, z1 * param + z2);
    return v;
  }
  
  public static String[] splitString(String src, char dev) {
    List<String> subStrings = new LinkedList<String>();
    int index0 = 0;
    int index1 = src.indexOf(dev);
    
    // Only text followed by a separator is collected. "1,2,3," gives ["1","2","3"], and "1,2,3"
    // gives ["1","2"].
    while(index1 != -1){
      subStrings.add(src.substring(index0, index1));
      index0 = index1 + 1;
      index1 = src.indexOf(dev, index0);
    }
    
    return subStrings.toArray(new String[0]);
  }
  
  public static float[] parseFloats(String s) {
    String[] splits = splitString(s , ',');
    // Drops one trailing empty piece. "1,2,," splits into ["1","2",""] and yields two values.
    int count = splits[splits.length - 1].length() == 0 ? splits.length - 1 : splits.length;
    float[] values = new float[count];
    for(int i = 0; i < count; i++){
      values[i] = Float.parseFloat(splits[i]);
    }
    return values;
  }
  
  public static int[] parseInts(String s) {
    String[] splits = splitString(s , ',');
    int count = splits[splits.length - 1].length() == 0 ? splits.length - 1 : splits.length;
    int[] values = new int[count];
    for(int i = 0; i < count; i++){
      values[i] = Integer.parseInt(splits[i]);
    }
    return values;
  }
  
  public static void setScale(float s) {
    scale = s;
  }
  
  public static int toPixels(float units) {
    // Adds 0.5 before truncating, which rounds non-negative results half up. With scale 2, 10.3
    // units gives 21.
    return (int)(scale * units + 0.5f);
  }
  
 public static float toUnits(float px) {
  // The inverse of toPixels, without rounding.
  return px / scale;
 }
 
 public static <T> boolean isEmpty(Collection<T> collection){
	 return collection == null || collection.isEmpty();
 }
}
