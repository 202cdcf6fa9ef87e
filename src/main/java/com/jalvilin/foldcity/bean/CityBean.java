package com.jalvilin.foldcity.bean;

/**
 * One entry of a pick list: a key the code switches on, the name shown, and its spelling for
 * alphabetic grouping.
 */
public class CityBean {
    private String key;
    private String name;
    private String spell;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSpell() {
        return spell;
    }

    public void setSpell(String spell) {
        this.spell = spell;
    }
}
