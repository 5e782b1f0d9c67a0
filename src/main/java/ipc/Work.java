/*
 * A unit of work that returns a value and may throw any exception; the dispatcher decides which
 * thread runs it.
 */
package ipc;

public interface Work<T> {
    T execute() throws Exception;
}
