/*
 * Serializable holder for one mutable list of strings, null until assigned.
 */
package app.model;

import java.io.Serializable;
import java.util.List;

public class StringListHolder implements Serializable {
    public List<String> strings;
}
