/*
 * Applies one item transformer to each element of a list and returns a new list in the same order.
 * A null input gives an empty list, never null, and the input list is not modified.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class ListTransformer<T, TransformedResult> implements Transformer<List<T>, List<TransformedResult>> {
    private final Transformer<T, TransformedResult> itemTransformer;

    /**
     * Private; instances come from of().
     */
    private ListTransformer(Transformer<T, TransformedResult> transformer) {
        this.itemTransformer = transformer;
    }

    public static <T, TransformedResult> ListTransformer<T, TransformedResult> of(Transformer<T, TransformedResult> transformer) {
        return new ListTransformer<>(transformer);
    }

    @Override
    public final List<TransformedResult> transform(List<T> list) {
        List<TransformedResult> arrayList;
        if (list != null) {
            arrayList = new ArrayList(list.size());
            for (int i = 0; i < list.size(); i++) {
                // Null elements are passed to the item transformer as they are; how they are
                // handled depends on that transformer.
                arrayList.add(this.itemTransformer.transform(list.get(i)));
            }
        } else {
            arrayList = new ArrayList();
        }
        return arrayList;
    }
}
