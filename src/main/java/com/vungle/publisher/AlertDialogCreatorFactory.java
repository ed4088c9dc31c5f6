/*
 * Singleton enum factory: create() always returns the one INSTANCE, yet get() builds a new
 * AlertDialogCreator on every call.
 */
package com.vungle.publisher;

import unnamed.InjectionFactory;

public enum AlertDialogCreatorFactory implements InjectionFactory<AlertDialogCreator> {
    INSTANCE;

    public static InjectionFactory<AlertDialogCreator> create() {
        return INSTANCE;
    }

    public final AlertDialogCreator get() {
        return new AlertDialogCreator();
    }
}
