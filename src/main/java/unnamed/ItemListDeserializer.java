/*
 * The JSON is read as an ItemCollection with the shared Jackson mapper. Each wrapper's item then
 * passes through an ItemEnricher built over the given CacheStore before the list is returned.
 */
package unnamed;

import android.support.annotation.NonNull;

import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.util.List;

/**
 * Parses a cached JSON response into item wrappers and enriches each item.
 */
public final class ItemListDeserializer implements Transformer<JsonResponse, List<ItemWrapper<ListEntry>>>
{
    @NonNull
    private final ItemEnricher enricher;

    public ItemListDeserializer(@NonNull final CacheStore cacheStore)
    {
        this.enricher = new ItemEnricher(cacheStore);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public List<ItemWrapper<ListEntry>> transform(JsonResponse databaseCacheEntry)
    {
        // Null is returned when the entry is null, its content is empty text, or parsing fails. An
        // empty parsed list is returned as it is, without enrichment.
        List<ItemWrapper<ListEntry>> itemWrappers = null;
        // null safe
        if (databaseCacheEntry != null && !DeviceUtils2.isEmptyText(databaseCacheEntry.getContent()))
        {

            ObjectMapper objectMapper = JsonSupport.JsonMappers.getObjectMapper();

            try
            {
                itemWrappers = objectMapper.readValue(databaseCacheEntry.getContent(), ItemCollection.class);
                if (!CollectionUtils.isEmpty(itemWrappers))
                {
                    for (ItemWrapper<ListEntry> record : itemWrappers)
                    {
                        ListEntry entry = record.item();
                        // Enrichment mutates each item in place, so the returned wrappers hold the
                        // merged cached data.
                        enricher.enrichItem(entry);
                    }
                }
            }
            catch (final IOException e)
            {
                new StringBuilder("Cannot deserialize ").append(databaseCacheEntry.getContent());
                Logger2.logDeserializeError();
                // Parse errors are logged and swallowed, so callers see null instead of an
                // IOException.
                itemWrappers = null;
            }
        }

        return itemWrappers;
    }
}
