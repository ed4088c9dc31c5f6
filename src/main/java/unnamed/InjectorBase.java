package unnamed;

import android.support.annotation.NonNull;

/**
 * A part of the player's media context (its widget or notification) that its builder made for that
 * context; inject hands it the context that it serves from then on.
 */
public abstract class InjectorBase<AContext> implements Injector<AContext> {
    @NonNull
    protected AContext context;

    protected InjectorBase(@NonNull InjectorBuilder<AContext, ?, ?> builder) {
        this.context = builder.context;
    }

    @Override
    public void inject(@NonNull AContext target) {
        this.context = target;
    }

    /**
     * Collects a part's settings for one context; build() makes the part.
     */
    public abstract static class InjectorBuilder<AContext, V, B extends InjectorBuilder<AContext, V, B>> {
        @NonNull
        protected final AContext context;

        protected InjectorBuilder(@NonNull AContext context) {
            this.context = context;
        }

        public abstract V build();
    }
}
