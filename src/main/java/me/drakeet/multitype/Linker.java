package me.drakeet.multitype;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;

/**
 * Maps the item at a position to the index of its binder.
 */

public interface Linker<T> {

  /**
   * Map the target to the binder and return the index.
   *
   * @param position the index of target
   * @return the binder index
   */
  @IntRange(from = 0) int index(int position, @NonNull T target);
}
