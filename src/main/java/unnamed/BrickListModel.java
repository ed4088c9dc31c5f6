package unnamed;

import android.support.v4.util.Pair;

import java.util.List;

import io.reactivex.Observable;

/** Bricks of text and the labels that they are given: each a brick's id and its label. */
public final class BrickListModel {
    public final List<TextBrick> bricks;
    public final Observable<Pair<String, String>> labels;

    public BrickListModel(List<TextBrick> bricks, Observable<Pair<String, String>> labels) {
        this.bricks = bricks;
        this.labels = labels;
    }
}
