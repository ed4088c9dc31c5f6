package unnamed;

import dagger.internal.Preconditions;

/**
 * Implementation of {@link TransformationComponent}.
 *
 */
public final class DaggerTransformationComponent implements TransformationComponent {
    private final TransformationModule transformationModule;

    private DaggerTransformationComponent(Builder builder) {
        this.transformationModule = builder.transformationModule;
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public com.bumptech.glide.load.resource.bitmap.BitmapTransformation[] transformations() {
        return this.transformationModule.provideBitmapTransformations(this.transformationModule.provideContext());
    }

    public static final class Builder {
        private TransformationModule transformationModule;

        private Builder() {
        }

        public TransformationComponent build() {
            if (transformationModule == null) {
                throw new IllegalStateException(TransformationModule.class.getCanonicalName() + " must be set");
            }
            return new DaggerTransformationComponent(this);
        }

        public Builder transformationModule(TransformationModule transformationModule) {
            this.transformationModule = Preconditions.checkNotNull(transformationModule);
            return this;
        }
    }
}
