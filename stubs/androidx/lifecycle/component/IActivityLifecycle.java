/*
 * Stand-in for a library's activity-lifecycle proxy interface (not served): the type that
 * me.mall.proxy.ClassMapper hands out. Nothing here calls its members, so it declares none.
 */
package androidx.lifecycle.component;

public interface IActivityLifecycle {
}
