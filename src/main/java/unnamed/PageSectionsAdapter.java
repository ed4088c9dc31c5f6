package unnamed;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garlemex.android.ui.recyclerview.widget.CardCoverView;
import com.garlemex.android.ui.recyclerview.widget.dynamicpage.DynamicCardFlowCoverView;
import com.garlemex.android.ui.recyclerview.widget.dynamicpage.DynamicCardRadioCoverView;
import com.garlemex.android.ui.recyclerview.widget.items.GenericCardView;

import java.util.ArrayList;
import java.util.List;

import deezer.android.app.R;

/**
 * Lists a dynamic page: each section's title, then its items: a grid's as cards, a radio as a
 * radio card, the others' titles. A "flow" section shows the user's flow card in place of its title.
 */
public final class PageSectionsAdapter extends RecyclerView.Adapter<PageSectionsAdapter.RowHolder> {
    private static final int TEXT = 0;
    private static final int CARD = 1;
    private static final int RADIO = 2;
    private static final int FLOW = 3;

    static final class RowHolder extends RecyclerView.ViewHolder {
        final TextView text;

        RowHolder(View view) {
            super(view);
            this.text = (TextView) view.findViewById(android.R.id.text1);
        }
    }

    private final List<Object> rows = new ArrayList<>();
    private final List<Integer> types = new ArrayList<>();

    public final void setPage(DynamicPage page) {
        this.rows.clear();
        this.types.clear();
        if (page.sections != null) {
            for (DynamicPageSection section : page.sections) {
                if ("flow".equals(section.sectionType)) {
                    add(section.title, FLOW);
                } else if (section.title != null) {
                    add(section.title, TEXT);
                }
                if (section.items != null) {
                    for (DynamicPageItem item : section.items) {
                        add(item, item.type == DynamicPageItem.Type.RADIO ? RADIO : "grid".equals(section.sectionType) ? CARD : TEXT);
                    }
                }
            }
        }
        notifyDataSetChanged();
    }

    private void add(Object row, int type) {
        this.rows.add(row);
        this.types.add(type);
    }

    @Override
    public int getItemCount() {
        return this.rows.size();
    }

    @Override
    public int getItemViewType(int position) {
        return this.types.get(position);
    }

    @Override
    public RowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        if (viewType == CARD) {
            return new RowHolder(LayoutInflater.from(context).inflate(R.layout.item_generic_card, parent, false));
        }
        if (viewType == RADIO) {
            CardCoverView card = new DynamicCardRadioCoverView(context);
            card.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            card.setLayoutType(1);
            return new RowHolder(card);
        }
        if (viewType == FLOW) {
            return new RowHolder(flowCard(context, null));
        }
        return new RowHolder(LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false));
    }

    @Override
    public void onBindViewHolder(RowHolder holder, int position) {
        Object row = this.rows.get(position);
        switch (getItemViewType(position)) {
            case CARD:
                ((GenericCardView) holder.itemView).setContent(card((DynamicPageItem) row));
                break;
            case RADIO:
                final DynamicPageItem radio = (DynamicPageItem) row;
                ((CardCoverView) holder.itemView).setTitles(radio.title, null);
                ((CardCoverView) holder.itemView).setOnPlayButtonListener(new CardCoverView.OnPlayButtonListener() {
                    @Override
                    public void onPlayClicked() {
                        PlayerController.getInstance().play(new ContextPlayRequest(radio.id, PlayableItem.ContextType.NONE, PlayableItem.ContainerType.ChannelTheme, radio.title, true, false));
                    }
                });
                break;
            case FLOW:
                ((CardCoverView) holder.itemView).setTitles((String) row, null);
                break;
            default:
                // A section's title shows in bold above its items.
                holder.text.setText(row instanceof String ? (String) row : ((DynamicPageItem) row).title);
                holder.text.setTypeface(null, row instanceof String ? android.graphics.Typeface.BOLD : android.graphics.Typeface.NORMAL);
        }
    }

    /** The user's flow as a card with the title: its play button plays the flow. */
    static DynamicCardFlowCoverView flowCard(Context context, String title) {
        DynamicCardFlowCoverView card = new DynamicCardFlowCoverView(context);
        card.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        card.setLayoutType(2);
        card.setTitles(title, null);
        card.setOnPlayButtonListener(new CardCoverView.OnPlayButtonListener() {
            @Override
            public void onPlayClicked() {
                PlaybackStarter.start(true);
            }
        });
        return card;
    }

    /** What a grid item's card shows: its title, an album's artist and whether it is kept offline, the item's label. */
    private static CardContent card(DynamicPageItem item) {
        Album album = item.data instanceof Album ? (Album) item.data : null;
        return new CardContent(item.title, album != null ? album.getArtistName() : null, null, item.label, 0,
                album != null && album.getSyncStatus() == SyncableContainerInfo.SyncStatus.SYNCHRONIZED, 0);
    }
}
