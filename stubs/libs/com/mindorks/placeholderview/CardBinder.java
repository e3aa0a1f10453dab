/*
 * Binds a card object to a frame by runtime reflection: the first @Layout found up the class chain
 * is inflated, each class from the card's own up to Object has its annotated fields set and @Click
 * methods wired, and @Resolve methods run last, with a superclass method skipped once a same-named
 * one has run.
 */
package com.mindorks.placeholderview;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mindorks.placeholderview.annotations.Click;
import com.mindorks.placeholderview.annotations.Layout;
import com.mindorks.placeholderview.annotations.Resolve;
import com.mindorks.placeholderview.annotations.swipe.SwipeView;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashSet;
import java.util.Set;

/**
 * Part of the PlaceHolderView stand-in, written for this build: reads a card class's annotations
 * by reflection (the library generates binder classes instead) to inflate, bind and call it.
 */
final class CardBinder {
    private CardBinder() {}

    /**
     * Inflates the card's @Layout into the frame, fills its @View and @SwipeView fields, wires its
     * @Click methods and calls its @Resolve methods.
     */
    static View bind(Object resolver, ViewGroup frame) {
        Layout layout = findLayout(resolver.getClass());
        if (layout == null) {
            throw new IllegalArgumentException(resolver.getClass().getName() + " has no @Layout");
        }
        View content = LayoutInflater.from(frame.getContext()).inflate(layout.value(), frame, false);
        frame.addView(content);
        for (Class<?> c = resolver.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                com.mindorks.placeholderview.annotations.View view =
                        field.getAnnotation(com.mindorks.placeholderview.annotations.View.class);
                if (view != null) {
                    set(field, resolver, content.findViewById(view.value()));
                } else if (field.isAnnotationPresent(SwipeView.class)) {
                    set(field, resolver, frame);
                }
            }
            for (Method method : c.getDeclaredMethods()) {
                Click click = method.getAnnotation(Click.class);
                if (click != null) {
                    View target = content.findViewById(click.value());
                    if (target != null) {
                        target.setOnClickListener(v -> invoke(resolver, method));
                    }
                }
            }
        }
        call(resolver, Resolve.class);
        return content;
    }

    /**
     * Calls every no-argument method of the card that carries the annotation (an overridden one
     * once).
     */
    static void call(Object resolver, Class<? extends Annotation> annotation) {
        Set<String> called = new HashSet<>();
        for (Class<?> c = resolver.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Method method : c.getDeclaredMethods()) {
                if (method.isAnnotationPresent(annotation) && method.getParameterCount() == 0
                        && called.add(method.getName())) {
                    invoke(resolver, method);
                }
            }
        }
    }

    private static Layout findLayout(Class<?> c) {
        for (; c != null; c = c.getSuperclass()) {
            Layout layout = c.getAnnotation(Layout.class);
            if (layout != null) {
                return layout;
            }
        }
        return null;
    }

    private static void set(Field field, Object resolver, Object value) {
        try {
            field.setAccessible(true);
            field.set(resolver, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void invoke(Object resolver, Method method) {
        try {
            method.setAccessible(true);
            method.invoke(resolver);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            if (cause instanceof Error) {
                throw (Error) cause;
            }
            throw new IllegalStateException(cause);
        }
    }
}
