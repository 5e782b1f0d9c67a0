/*
 * Two choices for what to do when an error occurs.
 */
package storage;

public enum ErrorStrategy {
    OnErrorDiscard,//出错时丢弃
    OnErrorRecover,//出错时恢复
}
