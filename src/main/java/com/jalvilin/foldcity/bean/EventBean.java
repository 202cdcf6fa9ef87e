/*
 * Immutable holder of one int value, fixed in the constructor and read back through getName.
 */
package com.jalvilin.foldcity.bean;

public class EventBean {
    private final int name;

    public EventBean(int name) {
        this.name = name;
    }

    public int getName() {
        return name;
    }
}
