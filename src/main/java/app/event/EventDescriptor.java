/*
 * Names an event by kind and description; isCrash is true only when kind equals crash exactly.
 */
package app.event;

public final class EventDescriptor {

    public final String kind;

    public final String desc;


    public EventDescriptor(String kind, String desc) {
        this.kind = kind;
        this.desc = desc;
    }

    public final boolean isCrash() {
        return "crash".equals(this.kind);
    }
}
