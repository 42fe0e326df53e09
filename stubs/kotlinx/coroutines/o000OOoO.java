/*
 * Stand-in for a shrunk helper beside kotlinx.coroutines (not served): a main-thread scope,
 * handed on to the real coroutines library.
 */
package kotlinx.coroutines;

public final class o000OOoO {
    private o000OOoO() {
    }

    public static CoroutineScope oOoOOOO() {
        return CoroutineScopeKt.MainScope();
    }
}
