/*
 * Supplies ViewHolder objects. Each get() constructs a new ViewHolder and returns it after the
 * stored injector has run over it, so every caller gets its own instance.
 */
package com.vungle.publisher;

import dagger.MembersInjector;

import unnamed.InjectionFactory;
import dagger.internal.MembersInjectors;

public final class ViewHolderFactory implements InjectionFactory<ViewHolder> {
    
    private final MembersInjector<ViewHolder> injector;

    private ViewHolderFactory(MembersInjector<ViewHolder> injector) {
        assert injector != null;
        this.injector = injector;
    }

    public static InjectionFactory<ViewHolder> create(MembersInjector<ViewHolder> injector) {
        return new ViewHolderFactory(injector);
    }

    @Override
    public final ViewHolder get() {
        return MembersInjectors.injectMembers(injector, new ViewHolder());
    }
}
