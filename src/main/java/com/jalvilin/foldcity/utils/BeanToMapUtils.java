/*
 * Turns a request bean into a map from field name to text by reflection, covering the bean's class
 * and every superclass below Object.
 */
package com.jalvilin.foldcity.utils;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Map;

public class BeanToMapUtils {

    /**
     * A request bean's fields as form fields: name to text, null staying null (the request then
     * leaves it out).
     */
    public static Map<String, String> reflect(Object bean) {
        Map<String, String> map = new HashMap<>();
        // Superclasses are visited after the subclass, so if both declare a field with the same
        // name, the superclass value is the one that stays in the map.
        for (Class<?> cls = bean.getClass(); cls != null && cls != Object.class; cls = cls.getSuperclass()) {
            for (Field field : cls.getDeclaredFields()) {
                // Static constants and fields the compiler adds, such as an inner class's outer
                // reference, are not request fields.
                if (Modifier.isStatic(field.getModifiers()) || field.isSynthetic()) {
                    continue;
                }
                try {
                    field.setAccessible(true);
                    Object value = field.get(bean);
                    map.put(field.getName(), value == null ? null : String.valueOf(value));
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        return map;
    }
}
