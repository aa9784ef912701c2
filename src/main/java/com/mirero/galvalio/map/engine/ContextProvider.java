package com.mirero.galvalio.map.engine;

/**
 * A loaded building handed from the map loader to the map world; version holds the version of
 * the last map data read ("" until one names it).
 */
class ContextProvider extends BuildingData {

    static String version = "";
}
