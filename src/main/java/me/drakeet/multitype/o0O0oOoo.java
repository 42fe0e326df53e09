package me.drakeet.multitype;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

public class o0O0oOoo implements o0O0OO0o {

  @NonNull private final List<Class<?>> o0oo0 = new ArrayList<>();
  @NonNull private final List<o0oo0<?, ?>> oOOo0OO0 = new ArrayList<>();
  @NonNull private final List<oOOo0OO0<?>> o0O0oOoo = new ArrayList<>();

  @Override @NonNull public oOOo0OO0<?> o0O0oOoo(int index) {
    return o0O0oOoo.get(index);
  }

  @Override @NonNull public o0oo0<?, ?> o0oo0(int index) {
    return oOOo0OO0.get(index);
  }

  /**
   * Returns the index of the class itself, else of the first class it is assignable to, else -1.
   */
  @Override public int oOOo0OO0(@NonNull Class<?> clazz) {
    int index = o0oo0.indexOf(clazz);
    if (index != -1) return index;

    for (int i = 0; i < o0oo0.size(); i++) {
      if (o0oo0.get(i).isAssignableFrom(clazz)) {
        return i;
      }
    }
    return -1;
  }
}
