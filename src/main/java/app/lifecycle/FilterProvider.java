package app.lifecycle;

/**
 * Source of a broadcast filter string. AdsFilterProvider never returns null.
 */
public interface FilterProvider {
    String getFilter();
}
