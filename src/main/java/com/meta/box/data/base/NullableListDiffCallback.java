/*
 * Adapts a DiffUtil.ItemCallback to DiffUtil.Callback for an old and a new list, either of which
 * may be null. A null list counts as size 0. Each per-position method fetches both items and hands
 * them to the item callback only when both are non-null.
 */
package com.meta.box.data.base;

import androidx.recyclerview.widget.DiffUtil;

import java.util.List;

public final class NullableListDiffCallback
  extends DiffUtil.Callback
{
  public final List<Object> $oldList;
  public final List<Object> $newList;
  public final DiffUtil.ItemCallback<Object> $diffCallback;
  
  public NullableListDiffCallback(List<Object> oldList, List<Object> newList, DiffUtil.ItemCallback<Object> diffCallback)
  {
    this.$oldList = oldList;
    this.$newList = newList;
    this.$diffCallback = diffCallback;
  }
  
  public boolean areContentsTheSame(int oldItemPosition, int newItemPosition)
  {
    List oldList = this.$oldList;
    Object oldItem = null;
    if (oldList != null) {
      oldItem = oldList.get(oldItemPosition);
    } else {
      oldItem = null;
    }
    List newList = this.$newList;
    Object newItem = null;
    if (newList != null) {
      newItem = newList.get(newItemPosition);
    }
    // Only a pair of non-null items reaches the item callback.
    if ((oldItem != null) && (newItem != null)) {
      return this.$diffCallback.areContentsTheSame(oldItem, newItem);
    }
    // One null and one non-null item has no defined content comparison, so this throws
    // AssertionError; two nulls count as equal contents.
    if ((oldItem != null) || (newItem != null)) {
      throw new AssertionError();
    }
    return true;
  }
  
  public boolean areItemsTheSame(int oldItemPosition, int newItemPosition)
  {
    List oldList = this.$oldList;
    Object oldItem = null;
    if (oldList != null) {
      oldItem = oldList.get(oldItemPosition);
    }
    List newList = this.$newList;
    Object newItem = null;
    if (newList != null) {
      newItem = newList.get(newItemPosition);
    }
    if ((oldItem != null) && (newItem != null)) {
      return this.$diffCallback.areItemsTheSame(oldItem, newItem);
    }
    // A mixed null pair is simply a different item (false), while two nulls are the same item.
    return (oldItem == null) && (newItem == null);
  }
  
  public Object getChangePayload(int oldItemPosition, int newItemPosition)
  {
    List oldList = this.$oldList;
    Object oldItem = null;
    if (oldList != null) {
      oldItem = oldList.get(oldItemPosition);
    }
    List newList = this.$newList;
    Object newItem = null;
    if (newList != null) {
      newItem = newList.get(newItemPosition);
    }
    if ((oldItem != null) && (newItem != null)) {
      return this.$diffCallback.getChangePayload(oldItem, newItem);
    }
    // DiffUtil asks for a payload only for items that are the same but have changed contents,
    // which the two methods above never report when a null is involved.
    throw new AssertionError();
  }
  
  /**
   * A null new list reports size 0, so DiffUtil never calls the position methods with an index
   * into it.
   */
  public int getNewListSize()
  {
    List newList = this.$newList;
    if (newList != null) {
      return newList.size();
    }
    return 0;
  }
  
  public int getOldListSize()
  {
    List oldList = this.$oldList;
    if (oldList != null) {
      return oldList.size();
    }
    return 0;
  }
}
