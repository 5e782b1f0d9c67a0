package resolver;

import net.selberex.HostSelector;

/** Told whether a domain's hosts were fetched: onFailure gets the HTTP status (-1: a bad body). */
public interface ResultCallback extends HostSelector.HostCallback {
    void onSuccess();

    void onFailure(int code);
}
