/*
 * Serializable holder pairing a text string with a boolean flag.
 */
package app.dto;

import java.io.Serializable;

public class FlaggedText implements Serializable {
    public String text;
    public boolean flagged;
}
