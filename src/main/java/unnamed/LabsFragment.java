package unnamed;

import android.app.TimePickerDialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import deezer.android.app.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The labs screen: a switch for each feature on trial that the user may turn on.
 */
public final class LabsFragment extends Fragment implements LabsContract.View2 {
    LabsContract.Presenter presenter;
    private final ItemAdapter adapter = new ItemAdapter();
    private TimePickerDialog dialog;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SearchComponent.builder()
                .setModule(new LabsDataModule(getContext()))
                .setAppComponent(AppContainers.component(getContext()))
                .build()
                .subComponentBuilder()
                .module(new LabsViewModule(this, savedInstanceState))
                .build()
                .inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_labs, container, false);
        ((Toolbar) view.findViewById(R.id.toolbar)).setNavigationOnClickListener(new FinishOnClickListener(this));
        RecyclerView list = (RecyclerView) view.findViewById(R.id.list);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        list.setAdapter(this.adapter);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        this.presenter.onStart();
    }

    @Override
    public void showItems(List<ListItem> items) {
        this.adapter.items = items;
        this.adapter.notifyDataSetChanged();
    }

    @Override
    public void showMessage(int messageRes) {
        Toast.makeText(getContext(), messageRes, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showText(CharSequence value) {
        Toast.makeText(getContext(), value, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showTimePicker(TimePickerDialog.OnTimeSetListener timeSetListener, int hour, int minute) {
        this.dialog = new TimePickerDialog(getContext(), timeSetListener, hour, minute, true);
        this.dialog.show();
    }

    @Override
    public void dismissDialog() {
        if (this.dialog != null) {
            this.dialog.dismiss();
            this.dialog = null;
        }
    }

    /** The rows of the screen: each binds its item's title and switch. */
    static final class ItemAdapter extends RecyclerView.Adapter<ItemList.Holder> {
        List<ListItem> items = new ArrayList<>();

        @Override
        public ItemList.Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType != R.layout.labs_item) {
                return new ItemList.Holder(LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false)) {
                };
            }
            return ItemViewHolder.create(LayoutInflater.from(parent.getContext()), parent);
        }

        @Override
        public void onBindViewHolder(ItemList.Holder holder, int position) {
            if (this.items.get(position) instanceof ActionItem) {
                final ActionItem action = (ActionItem) this.items.get(position);
                ((TextView) holder.itemView.findViewById(R.id.labs_item_title)).setText(action.title);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        action.action.perform(view.getContext());
                    }
                });
                return;
            }
            if (this.items.get(position) instanceof SliderItem) {
                final SliderItem slider = (SliderItem) this.items.get(position);
                ((TextView) holder.itemView.findViewById(R.id.labs_item_title)).setText(slider.title);
                SeekBar bar = (SeekBar) holder.itemView.findViewById(R.id.labs_item_slider);
                bar.setOnSeekBarChangeListener(null);
                bar.setMax(slider.max);
                bar.setProgress(slider.value);
                bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                    @Override
                    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                        if (fromUser) {
                            slider.value = slider.listener.onValueChanged(progress);
                        }
                    }

                    @Override
                    public void onStartTrackingTouch(SeekBar seekBar) {
                    }

                    @Override
                    public void onStopTrackingTouch(SeekBar seekBar) {
                    }
                });
                return;
            }
            final ToggleItem item = (ToggleItem) this.items.get(position);
            final CompoundButton toggle = (CompoundButton) holder.itemView.findViewById(R.id.labs_item_toggle);
            toggle.setOnCheckedChangeListener(null);
            toggle.setText(item.title);
            toggle.setChecked(item.checked);
            toggle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton button, boolean isChecked) {
                    item.checked = item.listener.onToggle(isChecked);
                    button.setChecked(item.checked);
                }
            });
        }

        @Override
        public int getItemViewType(int position) {
            return this.items.get(position).getViewType();
        }

        @Override
        public int getItemCount() {
            return this.items.size();
        }
    }
}
