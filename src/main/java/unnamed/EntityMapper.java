package unnamed;

import android.support.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps one API object to an entity (transform), and a page of them to a list of entities.
 */
public abstract class EntityMapper<D, E, P extends PagedList<D>> implements Transformer {
    /** The entities of the page, in its order; null for no page. */
    @Nullable
    public final List<E> transformPage(@Nullable P page) {
        if (page == null) {
            return null;
        }
        List<E> entities = new ArrayList<>(page.data.size());
        for (D item : page.data) {
            entities.add((E) transform(item));
        }
        return entities;
    }

    public final Transformer<P, List<E>> pageTransformer() {
        return new Transformer<P, List<E>>() {
            @Override
            public List<E> transform(P page) {
                return transformPage(page);
            }
        };
    }

    public final Transformer<P, List<E>> toListMapper() {
        return pageTransformer();
    }

    /** Maps a page to a list of its entities that keeps the page's total, none for no page. */
    public final Transformer<P, ItemList<E>> toItemListMapper() {
        return new Transformer<P, ItemList<E>>() {
            @Override
            public ItemList<E> transform(P page) {
                return page == null ? null : ItemList.wrap(transformPage(page), page.total);
            }
        };
    }
}
