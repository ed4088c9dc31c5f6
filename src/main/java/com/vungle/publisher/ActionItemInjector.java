/*
 * Fills the action field of an ActionItem with the Provider of Action2 passed to create. A null
 * ActionItem is rejected with a NullPointerException before any field is touched.
 */
package com.vungle.publisher;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActionItemInjector implements MembersInjector<ActionItem> {
    private final Provider<Action2> actionProvider;

    /**
     * The null check is an assert, so it only runs when the JVM has assertions enabled.
     */
    private ActionItemInjector(Provider<Action2> actionProvider) {
        assert actionProvider != null;
        this.actionProvider = actionProvider;
    }

    public static MembersInjector<ActionItem> create(Provider<Action2> actionProvider) {
        return new ActionItemInjector( actionProvider);
    }

    @Override
 public final void injectMembers(ActionItem instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
// the provider itself is injected, not an instance
instance.action = actionProvider;
    }
}
