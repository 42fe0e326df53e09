/*
 * Keeps item classes, binders and linkers in three lists that are read by the same index. The
 * getters return the entry at that index and throw IndexOutOfBoundsException for an index outside
 * a list.
 */
package me.drakeet.multitype;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

public class MultiTypePool implements TypePool {

  @NonNull private final List<Class<?>> classes = new ArrayList<>();
  @NonNull private final List<ItemViewBinder<?, ?>> binders = new ArrayList<>();
  @NonNull private final List<Linker<?>> linkers = new ArrayList<>();

  @Override @NonNull public Linker<?> getLinker(int index) {
    return linkers.get(index);
  }

  @Override @NonNull public ItemViewBinder<?, ?> getItemViewBinder(int index) {
    return binders.get(index);
  }

  /**
   * Returns the index of the class itself, else of the first class it is assignable to, else -1.
   */
  @Override public int firstIndexOf(@NonNull Class<?> clazz) {
    int index = classes.indexOf(clazz);
    if (index != -1) return index;

    // An exact class match wins over any supertype. Otherwise the earliest supertype in the list
    // is taken: with Object at 0 and String at 1, a String gets 1 from the exact match, but an
    // Integer gets 0.
    for (int i = 0; i < classes.size(); i++) {
      if (classes.get(i).isAssignableFrom(clazz)) {
        return i;
      }
    }
    return -1;
  }
}
