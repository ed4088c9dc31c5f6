package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.List;

/**
 * A picker of the users of its adapter, shown as a single-choice list; its empty message shows
 * until the items come.
 */
public abstract class ListPicker extends BaseListPicker {
    private final UserListAdapter adapter;
    private int selected = -1;
    private TextView empty;

    protected ListPicker(UserListAdapter adapter) {
        this.adapter = adapter;
    }

    /** The items to pick from, with the one picked (-1: none). */
    public final void setItems(List<User> items, int selected) {
        this.adapter.setItems(items);
        this.selected = selected;
        if (this.empty != null) {
            this.empty.setText(getEmptyMessage());
        }
    }

    @Override
    public final Object getSelectedItem() {
        return this.selected >= 0 && this.selected < this.adapter.getCount() ? this.adapter.getItem(this.selected) : null;
    }

    @Override
    final View createView(Context context) {
        ListView list = new ListView(context);
        this.empty = new TextView(context);
        list.setEmptyView(this.empty);
        list.setChoiceMode(AbsListView.CHOICE_MODE_SINGLE);
        list.setAdapter(this.adapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selected = position;
            }
        });
        return list;
    }
}
