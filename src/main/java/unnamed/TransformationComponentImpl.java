/*
 * Builds and caches an array of Glide bitmap transformations from a TransformationModule. The
 * Builder must receive a module before build(); the component then derives a Context provider from
 * it and feeds that into the transformation factory.
 */
package unnamed;

import android.content.Context;

import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

public final class TransformationComponentImpl
implements TransformationComponent {
    private static final boolean assertionsDisabled;
    private Provider<Context> contextProvider;
    private Provider<BitmapTransformation[]> transformationsProvider;

    private TransformationComponentImpl(Builder builder) {
        if (!assertionsDisabled && builder == null) {
            throw new AssertionError();
        }
        // The Context provider is not cached and is passed on to the transformations factory
        // below.
        this.contextProvider = ContextFactory.create(builder.transformationModule);
        // DoubleCheck.provider lets the transformation array be built once per component and
        // reused by every transformations() call.
        this.transformationsProvider = DoubleCheck.provider(BitmapTransformationsFactory.create(builder.transformationModule, this.contextProvider));
    }

    /**
     * Used by Builder.build(); the byte is ignored.
     */
    TransformationComponentImpl(Builder builder, byte by) {
        this(builder);
    }

    /**
     * Start here: set a module, then call build().
     */
    public static Builder builder() {
        return new Builder((byte) 0);
    }

    public final BitmapTransformation[] transformations() {
        return this.transformationsProvider.get();
    }

    static {
        assertionsDisabled = !TransformationComponentImpl.class.desiredAssertionStatus();
    }

    public static final class Builder {
        TransformationModule transformationModule;

        private Builder() {
        }

        Builder(byte by) {
            this();
        }

        public final Builder module(TransformationModule transformationModule) {
            // A null module fails at once with NullPointerException instead of at build().
            this.transformationModule = Preconditions.checkNotNull(transformationModule);
            return this;
        }

        public final TransformationComponent build() {
            // Calling build() without module() throws IllegalStateException naming the module
            // class; each build() makes a new component with its own cached array.
            if (this.transformationModule == null) {
                throw new IllegalStateException(TransformationModule.class.getCanonicalName() + " must be set");
            }
            return new TransformationComponentImpl(this, (byte) 0);
        }
    }

}
