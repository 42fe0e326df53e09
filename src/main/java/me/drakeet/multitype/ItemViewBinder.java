package me.drakeet.multitype;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Responsible for binding data to views in list item.
 *
 * @param <T>  Type of data source
 * @param <VH> Type of ViewHolder
 */
public abstract class ItemViewBinder<T, VH extends RecyclerView.ViewHolder> {

  /**
   * Creates a new VH.
   *
   * @param inflater The LayoutInflater object that can be used to inflate any views
   * @param parent   The ViewGroup into which the new View will be added
   * @return A new VH
   */
  @NonNull protected abstract VH onCreateViewHolder(@NonNull LayoutInflater inflater,
                                                    @NonNull ViewGroup parent);

  /**
   * Called when this VH failed to be recycled.
   *
   * @param holder The ViewHolder that failed to be recycled
   * @return The default one is <code>false</code>.
   */
  protected boolean onFailedToRecycleView(@NonNull VH holder) {
    return false;
  }

  protected void o00(@NonNull VH holder) {
  }

  protected void oO0oo00O(@NonNull VH holder) {
  }

  protected void oO0ooO00(@NonNull VH holder) {
  }

  protected abstract void onBindViewHolder(@NonNull VH holder, @NonNull T item);

  protected void onBindViewHolder(@NonNull VH holder, @NonNull T item,
                                  @NonNull List<Object> payloads) {
    onBindViewHolder(holder, item);
  }

  protected long getItemId(@NonNull T item) {
    return RecyclerView.NO_ID;
  }
}
