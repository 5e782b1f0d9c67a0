package holder;

/** A value handed from the thread that runs a task back to the thread that waits for it. */
public final class ResultHolder {
    public Object value;

    public ResultHolder(Object value) {
        this.value = value;
    }
}
