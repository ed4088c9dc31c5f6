/*
 * Shows one RecyclerView with grid dividers drawn by GridDividerDecoration. The activity's
 * GridItemDecorationFragment controller creates a RecyclerViewFragment and, in loadContent, a
 * SpanGridAdapter with one span. bindContentFragment passes that adapter to the fragment. The
 * fragment builds its GridSpanManager in onCreateView and links it to the adapter in setAdapter,
 * so setAdapter needs onCreateView to have run; before that the span manager field is null.
 */
package com.garlemex.android.ui.prototypes.doublelinetrackitem;

import android.content.res.Resources;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import deezer.android.app.R;

import unnamed.AdapterWrapper;
import unnamed.BaseContentFragment;
import unnamed.BaseGridAdapter;
import unnamed.ContentScreenController;
import unnamed.ControllerActivity;
import unnamed.GridDividerDecoration;
import unnamed.NoChangeItemAnimator;
import unnamed.GridSpanManager;
import unnamed.RecyclerViewContentFragment;
import unnamed.ScreenController;
import unnamed.DefaultStateHolder;
import unnamed.SpanGridAdapter;
import unnamed.StateHolder;

/**
 * Prototypes a grid {@link android.support.v7.widget.RecyclerView.ItemDecoration}
 * on a single RecyclerView.
 */
public class PrototypeGridItemDecorationActivity extends ControllerActivity {

    /**
     * Fragment showing the prototype RecyclerView.
     */
    public static final class RecyclerViewFragment extends RecyclerViewContentFragment {
        /**
         * Set in onCreateView and null before it.
         */
        private RecyclerView recyclerView;
        /**
         * The GridSpanManager that the divider decoration is built on. It is created in
         * onCreateView and gets the adapter as its callback in setAdapter.
         */
        private GridSpanManager decoration;

        /**
         * Public no-argument constructor, which the framework needs to recreate the fragment.
         */
        public RecyclerViewFragment() {
        }

        //[ACCESSOR] -------------------------------------------------------------------------------
        public RecyclerView getRecyclerView() {
            return recyclerView;
        }
        //[PUBLIC API] -----------------------------------------------------------------------------
        @Override
        public void setAdapter(AdapterWrapper recyclerViewAdapter) {
            // The wrapped adapter must be a BaseGridAdapter or the casts fail. Its header flag is
            // cleared before it becomes the span manager's callback.
            super.setAdapter(recyclerViewAdapter);
            ((BaseGridAdapter) recyclerViewAdapter.adapter).hasHeader = false;
            decoration.setCallback((BaseGridAdapter) recyclerViewAdapter.adapter);
        }

        @Nullable
        @Override
        public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            // attachToRoot is false because the returned root is attached by the framework, not
            // here.
            final View root = inflater.inflate(R.layout.fragment_recycler_view_prototype, container, false);
            recyclerView = root.findViewById(R.id.list);
            final Resources resources = recyclerView.getResources();
            // Tells RecyclerView that content changes never change its own size, so it can skip a
            // full relayout.
            recyclerView.setHasFixedSize(true);
            // After this, the span manager is built on this RecyclerView. Its minSpanWidth and one
            // divider argument both come from the horizontal padding dimension. The decoration
            // also receives the divider thickness, a colour, the corner radius, and the vertical
            // divider dimension twice.
            recyclerView.setItemAnimator(new NoChangeItemAnimator());

            // Create a span manager
            decoration = new GridSpanManager(recyclerView);
            // Set grid total padding (left, right side padding)
            decoration.minSpanWidth = resources.getDimensionPixelSize(R.dimen.grid_recycler_view_total_padding_horizontal);

            // customize item divider
            recyclerView.addItemDecoration(new GridDividerDecoration(decoration,
                                                                     0,
                                                                     resources.getDimensionPixelSize(R.dimen.grid_recycler_view_total_padding_horizontal),
                                                                     resources.getDimensionPixelSize(R.dimen.grid_recycler_view_item_divider_thickness),
                                                                     ContextCompat.getColor(getContext(), com.garlemex.core_ui.R.color.blue),
                                                                     resources.getDimensionPixelSize(R.dimen.item_corner_radius),
                                                                     resources.getDimensionPixelSize(R.dimen.grid_recycler_view_item_divider_vertical),
                                                                     resources.getDimensionPixelSize(R.dimen.grid_recycler_view_item_divider_vertical)));

            return root;
        }
    }

    /**
     * Screen controller hosting the {@link RecyclerViewFragment}.
     */
    static final class GridItemDecorationFragment extends ContentScreenController {
        /**
         * Created in createContentFragment and returned by getContentFragment.
         */
        private RecyclerViewFragment gridFragment;
        /**
         * Created in loadContent; bindContentFragment wraps whatever it holds.
         */
        private SpanGridAdapter contentAdapter;

        @Override
        protected BaseContentFragment createContentFragment() {
            gridFragment = new RecyclerViewFragment();
            return gridFragment;
        }

        @Override
        protected void bindContentFragment(Fragment contentFragment) {
            // Uses an equality check so that only the fragment this controller created receives
            // the adapter.
            if (contentFragment.equals(gridFragment)) {
                gridFragment.setAdapter(new AdapterWrapper(contentAdapter));
            }
        }

        @Override
        public Fragment getContentFragment() {
            return gridFragment;
        }

        @SuppressWarnings("rawtypes")
        @Override
        protected void loadContent() {
            // One span, so the grid has a single column.
            contentAdapter = new SpanGridAdapter();
            contentAdapter.setSpanCount(1);
        }
    }

    private StateHolder stateHolder
            = new DefaultStateHolder();

    @NonNull
    @Override
    public StateHolder getStateHolder() {
        return stateHolder;
    }

    @Nullable
    @Override
    protected ScreenController createScreenController(boolean isRestored) {
        // Returns a new controller on every call, whether or not isRestored is set.
        return new GridItemDecorationFragment();
    }
}
