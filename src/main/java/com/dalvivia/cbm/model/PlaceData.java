package com.dalvivia.cbm.model;

/**
 * A province, city or district; its id is the parentId of the places under it.
 */
public class PlaceData {
    private long id;
    private String name;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
