/*
 * Base for a titled debug menu entry. Subclasses put their work in execute, which ItemTextAdapter
 * calls when the entry is tapped.
 */
package com.galvalio.o2o.debugtool.item;

/**
 * DebugAction<br/>
 */
public abstract class DebugAction {

    public DebugAction(String title) {
        this.title = title;
    }

    private String title;

    public String getTitle() {
        return this.title;
    }

    public abstract void execute();

}
