package com.meta.box.function.pandora;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a PandoraToggle key so the developer screen can list it: its display name, description,
 * default value and, for choice toggles, the values to pick from.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface DevPandoraToggle {
    String name();

    String desc();

    String defValue();

    String[] selectArray() default {};
}
