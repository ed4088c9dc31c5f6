/*
 * Single-method conversion from one result type to another, used by TransformTask and
 * TransformerFunction.
 */
package unnamed;

public interface Transformer<T, TransformedResult> {
    TransformedResult transform(final T result);
}
