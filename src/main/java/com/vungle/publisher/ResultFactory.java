/*
 * Enum singleton factory: create returns INSTANCE, and each get builds a new Result2 without any
 * injection.
 */
package com.vungle.publisher;

import unnamed.InjectionFactory;

public enum ResultFactory implements InjectionFactory<Result2> {
    INSTANCE;

    public static InjectionFactory<Result2> create() {
        return INSTANCE;
    }

    @Override
    public final Result2 get() {
        return new Result2();
    }
}
