/*
 * Loads the category named by type from the given file as soon as create runs, so the returned
 * loader already holds that category's items in getItems.
 */
package com.galvalio.o2o.debugtool.item;

/**
 * ServerItemLoader
 */
public class ServerItemLoader extends DebugInfoLoader {

    public final String name = "ServerItems";

    private ServerItemLoader(String filePath) {
        this.filePath = filePath;
    }

    public static ServerItemLoader create(String type, String filePath) {
        ServerItemLoader loader = new ServerItemLoader(filePath);
        loader.loadCategory(type);
        return loader;
    }

}
