/*
 * Serializable holder for two strings, first and second, with public fields.
 */
package app.dto;

import java.io.Serializable;

public class NamePair implements Serializable {
    public String first;
    public String second;
}
