package unnamed;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.garlemex.android.ui.playlist.edit.view.PlaylistEditTracksItemView;

import deezer.android.app.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The playlist track editor's list: a row a track, moved by dragging its grip, checked with its
 * box; the menu takes the checked tracks out (Delete) and saves the playlist (Save), a row's
 * context menu takes its track out. Its presenter is {@link PlaylistEditPresenter}.
 */
public final class PlaylistEditView extends ContentFragment {
    private final List<EditableTrack> rows = new ArrayList<>();
    private final RowAdapter adapter = new RowAdapter();
    private final ItemTouchHelper touchHelper = new ItemTouchHelper(new ItemTouchHelper.SimpleCallback(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0) {
        @Override
        public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder from, RecyclerView.ViewHolder to) {
            presenter().move(from.getAdapterPosition(), to.getAdapterPosition());
            rows.add(to.getAdapterPosition(), rows.remove(from.getAdapterPosition()));
            adapter.notifyItemMoved(from.getAdapterPosition(), to.getAdapterPosition());
            return true;
        }

        @Override
        public void onSwiped(RecyclerView.ViewHolder holder, int direction) {
            // Rows are not swiped (no swipe direction).
        }

        @Override
        public void onSelectedChanged(RecyclerView.ViewHolder holder, int actionState) {
            super.onSelectedChanged(holder, actionState);
            if (actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
                ((PlaylistEditTracksItemView) holder.itemView).setSelectedStyle(true);
            }
        }

        @Override
        public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder holder) {
            super.clearView(recyclerView, holder);
            ((PlaylistEditTracksItemView) holder.itemView).setSelectedStyle(false);
        }

        @Override
        public boolean isLongPressDragEnabled() {
            return false;
        }
    });
    /** The row whose context menu shows. */
    private EditableTrack contextRow;

    private PlaylistEditPresenter presenter() {
        return (PlaylistEditPresenter) this.host;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        RecyclerView list = new RecyclerView(inflater.getContext());
        list.setId(R.id.playlist_edit_tracks_list);
        list.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        list.setAdapter(this.adapter);
        this.touchHelper.attachToRecyclerView(list);
        return list;
    }

    /** Shows the tracks, none checked. */
    public final void showTracks(List<Track> tracks) {
        this.rows.clear();
        for (Track track : tracks) {
            this.rows.add(new EditableTrack(track));
        }
        this.adapter.notifyDataSetChanged();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        menu.add(Menu.NONE, R.id.menu_delete, Menu.NONE, R.string.action_delete);
        menu.add(Menu.NONE, R.id.menu_save, Menu.NONE, R.string.action_save);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_delete) {
            List<Track> checked = new ArrayList<>();
            for (EditableTrack row : this.rows) {
                if (row.isChecked()) {
                    checked.add(row.track);
                }
            }
            remove(checked);
            return true;
        }
        if (item.getItemId() == R.id.menu_save) {
            presenter().save();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View view, ContextMenu.ContextMenuInfo menuInfo) {
        menu.add(Menu.NONE, R.id.menu_remove, Menu.NONE, R.string.action_remove);
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_remove && this.contextRow != null) {
            List<Track> removed = new ArrayList<>();
            removed.add(this.contextRow.track);
            remove(removed);
            return true;
        }
        return super.onContextItemSelected(item);
    }

    private void remove(List<Track> removed) {
        presenter().remove(removed);
        for (int i = this.rows.size() - 1; i >= 0; i--) {
            if (removed.contains(this.rows.get(i).track)) {
                this.rows.remove(i);
                this.adapter.notifyItemRemoved(i);
            }
        }
    }

    private final class RowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            PlaylistEditTracksItemView row = new PlaylistEditTracksItemView(parent.getContext());
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            registerForContextMenu(row);
            return new RecyclerView.ViewHolder(row) {
            };
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
            final EditableTrack track = rows.get(position);
            PlaylistEditTracksItemView row = (PlaylistEditTracksItemView) holder.itemView;
            row.bindTrack(track);
            row.setSelectedStyle(false);
            row.findViewById(R.id.list_item_check).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    track.setChecked(!track.isChecked());
                }
            });
            row.findViewById(R.id.list_item_grip_button).setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                        touchHelper.startDrag(holder);
                    }
                    return false;
                }
            });
            row.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    contextRow = track;
                    return v.showContextMenu();
                }
            });
        }

        @Override
        public int getItemCount() {
            return rows.size();
        }
    }
}
