/*
 * Names the states a list load can report, such as refresh, more, failure or end.
 */
package com.meta.box.data.base;

public enum LoadType
{
  LoadMore,
  Fail,
  End,
  Refresh,
  Update,
  Loading,
  RefreshEnd;
  
  private LoadType() {}
}
