/*
 * Lists four age classes; declaration order fixes their ordinal values, EIGHT being 0 and EIGHTEEN
 * 3.
 */
package com.meta.box.data.model.game;

public enum AgeClass {
    EIGHT,
    TWELVE,
    SIXTEEN,
    EIGHTEEN
}
