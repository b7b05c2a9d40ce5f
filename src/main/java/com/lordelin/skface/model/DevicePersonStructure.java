/*
 * Carries a device group's id and path as two plain properties that are set and read without any
 * checks.
 */
package com.lordelin.skface.model;

/**
 * A device group: its id and its path from the root, such as "\A\B".
 */
public class DevicePersonStructure {
    private String id;
    private String path;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
