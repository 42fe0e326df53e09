package me.drakeet.multitype;

import androidx.annotation.NonNull;

/**
 * Looks up item classes, their binders and their linkers by index.
 */

public interface o0O0OO0o {

  @NonNull oOOo0OO0<?> o0O0oOoo(int index);

  @NonNull o0oo0<?, ?> o0oo0(int index);

  int oOOo0OO0(@NonNull Class<?> clazz);
}
