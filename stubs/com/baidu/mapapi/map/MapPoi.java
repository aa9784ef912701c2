// Stand-in for the Baidu map SDK (not served by any registry): a place label on the map; the stand-in map has none.
package com.baidu.mapapi.map;

public class MapPoi {
}
