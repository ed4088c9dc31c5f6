package unnamed;

import android.view.View;
import android.widget.TextView;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.Locale;

/**
 * A page of cards read from its data source, one a row: each shows its item's title and kind,
 * and opens the item's page when tapped.
 */
public final class CardsHost extends JsonListHost {
    private final CardsDataSource dataSource;
    public final ToolbarProvider toolbarProvider;
    private final String pagePath;

    public CardsHost(CardsDataSource dataSource, ToolbarProvider toolbarProvider, String pagePath) {
        super(android.R.layout.simple_list_item_2);
        this.dataSource = dataSource;
        this.toolbarProvider = toolbarProvider;
        this.pagePath = pagePath;
    }

    @Override
    protected final void setupAdapter() {
        this.items.addAll(this.dataSource.load());
    }

    @Override
    protected final void bindRow(View row, final JsonNode card) {
        final String kind = card.path("type").asText().toLowerCase(Locale.US);
        ((TextView) row.findViewById(android.R.id.text1)).setText(card.path("title").asText());
        ((TextView) row.findViewById(android.R.id.text2)).setText(kind);
        row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ExternalLinkOpener.open(activity, "deezer://www.garlemex.com/" + kind + "/" + card.path("id").asText());
            }
        });
    }

    @Override
    public final String getPagePath() {
        return this.pagePath;
    }
}
