// Stand-in for Gson's ConstructorConstructor under its shrunk member names (s, e): the bodies of the
// object constructors it hands out. It shadows Gson's own class, which nothing else here uses.
package com.google.gson.internal;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;

public final class ConstructorConstructor {
    /** A new instance through the no-argument constructor. */
    public static Object s(Constructor<?> constructor) {
        try {
            return constructor.newInstance();
        } catch (InstantiationException | IllegalAccessException e) {
            throw new RuntimeException("Failed to invoke constructor " + constructor, e);
        } catch (InvocationTargetException e) {
            throw new RuntimeException("Failed to invoke constructor " + constructor, e.getCause());
        }
    }

    /** A new instance made without running any constructor. */
    public static Object e(Class<?> rawType) {
        try {
            Class<?> unsafeClass = Class.forName("sun.misc.Unsafe");
            Field field = unsafeClass.getDeclaredField("theUnsafe");
            field.setAccessible(true);
            return unsafeClass.getMethod("allocateInstance", Class.class).invoke(field.get(null), rawType);
        } catch (Exception ex) {
            throw new RuntimeException("Unable to create instance of " + rawType, ex);
        }
    }
}
