package com.meta.p4n.tags;

import com.meta.p4n.tags.enums.initialize.EnvType;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a static field that the plugin loader fills in: with the context, resources, process type
 * or APK file of env (apk selects the APK file), or with the value named by tag.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Environment {
    EnvType env() default EnvType.HOST;

    boolean apk() default false;

    String tag() default "";

    /** With a tag: when the value is missing, the field keeps what it holds. */
    boolean nonNull() default false;
}
