package unnamed;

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
import java.util.Locale;

import deezer.android.app.R;

/**
 * A page of cards read from its data source, one a row: each shows its item's title and kind,
 * and opens the item's page when tapped.
 */
public final class CardsHost extends FragmentHost {
    private final CardsDataSource dataSource;
    public final ToolbarProvider toolbarProvider;
    private final String pagePath;
    private final List<JsonNode> cards = new ArrayList<>();

    public CardsHost(CardsDataSource dataSource, ToolbarProvider toolbarProvider, String pagePath) {
        this.dataSource = dataSource;
        this.toolbarProvider = toolbarProvider;
        this.pagePath = pagePath;
    }

    @Override
    protected final HostedFragment createFragment() {
        return new CardsFragment();
    }

    @Override
    protected final void setupAdapter() {
        this.cards.addAll(this.dataSource.load());
    }

    @Override
    protected final void attachFragment(Fragment fragment) {
        RecyclerView list = (RecyclerView) fragment.getView();
        list.setLayoutManager(new LinearLayoutManager(this.activity));
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public int getItemCount() {
                return cards.size();
            }

            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_2, parent, false)) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                final JsonNode card = cards.get(position);
                final String kind = card.path("type").asText().toLowerCase(Locale.US);
                ((TextView) holder.itemView.findViewById(android.R.id.text1)).setText(card.path("title").asText());
                ((TextView) holder.itemView.findViewById(android.R.id.text2)).setText(kind);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ExternalLinkOpener.open(activity, "deezer://www.garlemex.com/" + kind + "/" + card.path("id").asText());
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
        return this.pagePath;
    }

    /** The list of the cards. */
    public static final class CardsFragment extends HostedFragment {
        @Override
        public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            return inflater.inflate(R.layout.fragment_recycler_view, container, false);
        }
    }
}
