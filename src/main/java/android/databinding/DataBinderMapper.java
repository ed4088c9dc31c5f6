package android.databinding;

import android.view.View;

import deezer.android.app.R;

import unnamed.DialogFragmentEndOfTrialBinding;
import unnamed.LegoBrickBinding;
import unnamed.OnboardingPickArtistsCoverBinding;
import unnamed.PrototypeLegoBinding;

/**
 * The app's map of its binding layouts to their bindings, which the data binding library asks
 * for (the data binding build generates it): each layout of the app that has a binding.
 */
class DataBinderMapper {
    static final int TARGET_MIN_SDK = 16;

    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (layoutId == R.layout.dialog_fragment_end_of_trial) {
            return new DialogFragmentEndOfTrialBinding(component, view);
        }
        if (layoutId == R.layout.onboarding_pick_artists_cover) {
            return new OnboardingPickArtistsCoverBinding(component, view);
        }
        if (layoutId == R.layout.prototype__lego) {
            return new PrototypeLegoBinding(component, view);
        }
        if (layoutId == R.layout.lego_brick) {
            return new LegoBrickBinding(component, view);
        }
        return null;
    }

    /** The app has no binding layout whose root is a merge of several views. */
    ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    int getLayoutId(String tag) {
        if ("layout/onboarding_pick_artists_cover_0".equals(tag)) {
            return R.layout.onboarding_pick_artists_cover;
        }
        return "layout/dialog_fragment_end_of_trial_0".equals(tag) ? R.layout.dialog_fragment_end_of_trial : 0;
    }

    /** The app's layouts bind no variable by its BR id. */
    String convertBrIdToString(int id) {
        return null;
    }
}
