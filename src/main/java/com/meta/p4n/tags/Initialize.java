package com.meta.p4n.tags;

import com.meta.p4n.tags.enums.initialize.ProcessType;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a static method that the plugin loader runs once loaded, in the processes of process,
 * on a background thread when async.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Initialize {
    ProcessType process() default ProcessType.A;

    boolean async() default false;
}
