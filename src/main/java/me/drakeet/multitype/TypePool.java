package me.drakeet.multitype;

import androidx.annotation.NonNull;

/**
 * Looks up item classes, their binders and their linkers by index.
 */

public interface TypePool {

  @NonNull Linker<?> getLinker(int index);

  @NonNull ItemViewBinder<?, ?> getItemViewBinder(int index);

  int firstIndexOf(@NonNull Class<?> clazz);
}
