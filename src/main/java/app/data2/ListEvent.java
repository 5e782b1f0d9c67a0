/*
 * Events of a paged list, split into refresh and load-more, each with start, completion,
 * empty-result, reached-end and error cases.
 */
package app.data2;

public enum ListEvent {
    RefreshStart,
    RefreshComplete,
    RefreshToEnd,
    RefreshEmptyResult,
    RefreshError,
    LoadMoreStart,
    LoadMoreComplete,
    LoadMoreEmptyResult,
    LoadMoreToEnd,
    LoadMoreError
}
