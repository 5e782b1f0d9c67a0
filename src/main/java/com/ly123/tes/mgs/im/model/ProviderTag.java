package com.ly123.tes.mgs.im.model;

import com.ly123.tes.mgs.quavonia.model.MessageContent;

import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a message renderer with the content class it draws and how the chat list lays out its
 * row (portraits, centring, progress and warning icons). MessageProviderRegistry reads it at
 * runtime.
 */
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
@Inherited
public @interface ProviderTag {
    Class<? extends MessageContent> messageContent();

    boolean centerInHorizontal() default false;

    boolean hide() default false;

    boolean showPortrait() default true;

    boolean showSenderPortrait() default true;

    boolean showReceiverPortrait() default true;

    boolean showProgress() default true;

    boolean showWarning() default true;

    boolean showReadState() default false;

    boolean showSummaryWithName() default true;
}
