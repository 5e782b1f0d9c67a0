/*
 * Four selectable environments. @Keep stops code shrinking from renaming or removing them.
 */
package com.meta.box.data.model;

import androidx.annotation.Keep;

@Keep
public enum DevEnvType {
    Dev,
    Test,
    Pre,
    Online
}
