/*
 * Mutable holder for two strings that, unlike NamePair, is not Serializable.
 */
package app.dto;

public class LabelPair {
    public String first;
    public String second;
}
