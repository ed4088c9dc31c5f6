/*
 * Parses a JSON response body into ListEntries with the shared Jackson mapper. Each entry is then
 * enriched in place from the cache store given to the constructor.
 */
package unnamed;

import android.support.annotation.NonNull;

import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;

public final class ItemListParser implements Transformer<JsonResponse, ListEntries>
{
    @NonNull
    private ItemEnricher enricher;

    public ItemListParser(@NonNull final CacheStore cacheStore)
    {
        this.enricher = new ItemEnricher(cacheStore);
    }

    @Override
    public ListEntries transform(JsonResponse value)
    {
        // Null is returned for a null response or empty content. It is also returned when parsing
        // fails, in which case the IOException is logged and swallowed.
        ListEntries items = null;
        if (value != null)
        {
            if (!DeviceUtils2.isEmptyText(value.getContent()))
            {
                items = null;

                ObjectMapper mapper = JsonSupport.JsonMappers.getObjectMapper();
                try
                {
                    items = mapper.readValue(value.getContent(), ListEntries.class);
                    // Only a non-empty list is enriched. An empty parsed list is returned without
                    // being touched.
                    if (!DeviceUtils2.isEmptyList(items))
                    {
                        for (ListEntry listEntry : items)
                        {
                            enricher.enrichItem(listEntry);
                        }
                    }
                }
                catch (IOException ex)
                {
                    new StringBuilder("Cannot deserialize ").append(value.getContent());
                    Logger2.logDeserializeError();
                    items = null;
                }
            }
        }

        return items;
    }
}
