/*
 * Log output levels, ordered from the most detailed down to none.
 */
package storage;

public enum LogLevel {
    LevelDebug,//输出程序运行信息
    LevelInfo,//输出程序运行信息
    LevelWarning,//输出警告
    LevelError,//输出错误
    LevelNone,//不输出任何log
}
