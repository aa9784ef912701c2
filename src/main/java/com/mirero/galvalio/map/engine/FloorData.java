package com.mirero.galvalio.map.engine;

/**
 * Object data of a floor (type 1); the floor's walls, stores and texts are its children.
 */
class FloorData extends ObjectData {
}
