package unnamed;

import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.fasterxml.jackson.databind.JsonNode;

/**
 * A page of channels (each a title and the link that it opens) read from its data source: a
 * channel tapped is counted by the tracker and opened by the navigator.
 */
public final class ChannelsHost extends JsonListHost {
    private final RawJsonDataSource dataSource;
    private final String title;
    private final Navigator navigator;
    private final Tracker tracker;

    public ChannelsHost(RawJsonDataSource dataSource, String title, @Nullable Bundle savedState, Navigator navigator, Tracker tracker) {
        super(android.R.layout.simple_list_item_1);
        this.dataSource = dataSource;
        this.title = title;
        this.navigator = navigator;
        this.tracker = tracker;
    }

    public final ToolbarConfig getToolbarConfig() {
        return new ToolbarConfig(this.title);
    }

    @Override
    protected final void setupAdapter() {
        for (JsonNode channel : this.dataSource.load().path("channels")) {
            this.items.add(channel);
        }
    }

    @Override
    protected final void bindRow(View row, final JsonNode channel) {
        ((TextView) row).setText(channel.path("title").asText());
        row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tracker.trackEvent("channel_click");
                navigator.open(activity, new DeepLink(Uri.parse(channel.path("link").asText())));
            }
        });
    }

    @Override
    public final String getPagePath() {
        return "/channels";
    }
}
