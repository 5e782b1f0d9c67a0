package meta.intermodal;

/** Receives the order a game placed on its own server (null when the game's order failed). */
public interface QuameTiaListener<T> {
    void onTakeOrderResult(T result);
}
