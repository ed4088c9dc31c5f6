package unnamed;

import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.ArrayList;
import java.util.List;

import deezer.android.app.R;

/**
 * A page of channels (each a title and the link that it opens) read from its data source: a
 * channel tapped is counted by the tracker and opened by the navigator.
 */
public final class ChannelsHost extends FragmentHost {
    private final RawJsonDataSource dataSource;
    private final String title;
    private final Navigator navigator;
    private final Tracker tracker;
    private final List<JsonNode> channels = new ArrayList<>();

    public ChannelsHost(RawJsonDataSource dataSource, String title, @Nullable Bundle savedState, Navigator navigator, Tracker tracker) {
        this.dataSource = dataSource;
        this.title = title;
        this.navigator = navigator;
        this.tracker = tracker;
    }

    public final ToolbarConfig getToolbarConfig() {
        return new ToolbarConfig(this.title);
    }

    @Override
    protected final HostedFragment createFragment() {
        return new ChannelsFragment();
    }

    @Override
    protected final void setupAdapter() {
        for (JsonNode channel : this.dataSource.load().path("channels")) {
            this.channels.add(channel);
        }
    }

    @Override
    protected final void attachFragment(Fragment fragment) {
        RecyclerView list = (RecyclerView) fragment.getView();
        list.setLayoutManager(new LinearLayoutManager(this.activity));
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public int getItemCount() {
                return channels.size();
            }

            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false)) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                final JsonNode channel = channels.get(position);
                ((TextView) holder.itemView).setText(channel.path("title").asText());
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        tracker.trackEvent("channel_click");
                        navigator.open(activity, new DeepLink(Uri.parse(channel.path("link").asText())));
                    }
                });
            }
        });
    }

    @Override
    protected final void onCreateFinished() {
    }

    @Override
    public final String getPagePath() {
        return "/channels";
    }

    /** The list of the channels. */
    public static final class ChannelsFragment extends HostedFragment {
        @Override
        public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            return inflater.inflate(R.layout.fragment_recycler_view, container, false);
        }
    }
}
