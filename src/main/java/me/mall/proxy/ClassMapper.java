/*
 * Keeps a static map from one class-name string to another, filled once when the class loads.
 * getClassName looks up the name mapped to a key. getProxy loads a class by name through
 * reflection and creates an instance cast to IActivityLifecycle. isOA checks whether an activity's
 * runtime class name appears among the map's values. Nothing here changes the map after the static
 * block, so all three methods only read it.
 */
package me.mall.proxy;

import android.app.Activity;

import androidx.lifecycle.component.IActivityLifecycle;

import com.xmiles.step_xmiles.Strings;

import java.io.Serializable;
import java.util.HashMap;

public class ClassMapper implements Serializable {
    /**
     * Both keys and values come from Strings.text, and a later put with an equal key replaces the
     * earlier value.
     */
    private static HashMap<String, String> classNameMap;

    static {
        classNameMap = new HashMap<>();
        // Because put overwrites on an equal key, the final number of entries depends on what each
        // Strings.text call returns.
        classNameMap.put(Strings.text(""),
                Strings.text(""));
        classNameMap.put(Strings.text(""),
                Strings.text(""));
        classNameMap.put(Strings.text(""),
                Strings.text(""));
        classNameMap.put(Strings.text(""),
                Strings.text(""));
        classNameMap.put(Strings.text(""),
                Strings.text(""));
        classNameMap.put(Strings.text(""),
                Strings.text(""));
        classNameMap.put(Strings.text(""),
                Strings.text(""));
        classNameMap.put(Strings.text(""),
                Strings.text(""));
        classNameMap.put(Strings.text(""),
                Strings.text(""));
        classNameMap.put(Strings.text(""),
                Strings.text(""));
        classNameMap.put(Strings.text(""),
                Strings.text(""));
        classNameMap.put(Strings.text(""),
                Strings.text(""));
        classNameMap.put(Strings.text(""),
                Strings.text(""));
        classNameMap.put(Strings.text(""),
                Strings.text(""));
        classNameMap.put(Strings.text(""),
                Strings.text(""));
        classNameMap.put(Strings.text(""),
                Strings.text(""));
        classNameMap.put(Strings.text(""),
                Strings.text(""));
        classNameMap.put(Strings.text(""),
                Strings.text(""));
        classNameMap.put(Strings.text(""),
                Strings.text(""));
        classNameMap.put(Strings.text(""),
                Strings.text(""));
        classNameMap.put(Strings.text(""),
                Strings.text(""));
        classNameMap.put(Strings.text(""),
                Strings.text(""));
        classNameMap.put(Strings.text(""),
                Strings.text(""));
        classNameMap.put(Strings.text(""),
                Strings.text(""));
        classNameMap.put(Strings.text(""),
                Strings.text(""));
        classNameMap.put(Strings.text(""),
                Strings.text(""));
        classNameMap.put(Strings.text(""),
                Strings.text(""));
        classNameMap.put(Strings.text(""),
                Strings.text(""));
        classNameMap.put(Strings.text(""),
                Strings.text(""));
    }

    public static String getClassName(String className) {
        // HashMap.get returns null for a name with no entry, so callers must handle null.
        return classNameMap.get(className);
    }

    public static IActivityLifecycle getProxy(String className) {
        try {
            // The class needs an accessible no-argument constructor; a class that does not
            // implement IActivityLifecycle fails the cast with a ClassCastException, which is not
            // caught here.
            Class<?> aClass = Class.forName(className);
            return (IActivityLifecycle) aClass.newInstance();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InstantiationException e) {
            e.printStackTrace();
        }
        // Reached only after one of the three caught exceptions has been printed, so null here
        // means loading or instantiation failed.
        return null;
    }

    public static boolean isOA(Activity activity) {
        // This matches map values, not keys, against the fully qualified runtime class name, so a
        // subclass of a mapped class returns false; activity must be non-null.
        return classNameMap.containsValue(activity.getClass().getName());
    }
}
