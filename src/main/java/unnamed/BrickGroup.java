package unnamed;

import android.support.annotation.NonNull;
import android.support.v4.util.Pair;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/** The bricks of a model, laid out as the options say; while attached, each label goes to the brick of its id. */
public final class BrickGroup implements ItemGroup2 {
    private final BrickListModel model;
    private final BrickLayout.Options options;
    private Disposable labels;

    public BrickGroup(BrickListModel model, BrickLayout.Options options) {
        this.model = model;
        this.options = options;
    }

    @Override
    public final int getItemCount() {
        return this.model.bricks.size();
    }

    @NonNull
    @Override
    public final Item getItem(int childPosition) {
        return this.model.bricks.get(childPosition);
    }

    @NonNull
    @Override
    public final ItemStyle getStyle() {
        return this.options.style;
    }

    @Override
    public final void onAttach() {
        this.labels = this.model.labels.observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Pair<String, String>>() {
            @Override
            public void accept(Pair<String, String> label) {
                for (TextBrick brick : model.bricks) {
                    if (brick.getIdentifier().equals(label.first)) {
                        brick.setLabel(label.second);
                    }
                }
            }
        });
    }

    @Override
    public final void onDetach() {
        RxUtils.dispose(this.labels);
    }
}
