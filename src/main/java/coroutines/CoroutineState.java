/*
 * Three states a suspending call can be in; their declaration order fixes ordinals 0 to 2.
 */
package coroutines;

public enum CoroutineState {

    COROUTINE_SUSPENDED,
    UNDECIDED,
    RESUMED;

    CoroutineState() {
    }
}
