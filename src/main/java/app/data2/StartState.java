/*
 * Initial login state, carrying no data; its type is Start.
 */
package app.data2;

public final class StartState extends LoginState {
    public StartState() {
        super(StateType.Start, null);
    }
}
