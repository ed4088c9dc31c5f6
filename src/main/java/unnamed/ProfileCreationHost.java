package unnamed;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.fasterxml.jackson.databind.JsonNode;

import deezer.android.app.DZMidlet;
import deezer.android.app.R;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * The page that creates a profile in the logged-in user's account (POST user/{id}/profiles with
 * its name): the screen closes once the API server made it, or the field shows the refusal.
 */
public final class ProfileCreationHost extends FragmentHost {
    private Disposable creation;

    public final ToolbarController getToolbarController() {
        return new ToolbarConfig(this.activity == null ? null : this.activity.getString(R.string.profile_creation_title));
    }

    @Override
    protected final HostedFragment createFragment() {
        return new ProfileCreationFragment();
    }

    @Override
    protected final void setupAdapter() {
    }

    @Override
    protected final void attachFragment(Fragment fragment) {
        final EditText name = fragment.getView().findViewById(R.id.profile_name);
        fragment.getView().findViewById(R.id.profile_create).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                create(name);
            }
        });
    }

    final void create(final EditText name) {
        RxUtils.dispose(this.creation);
        RequestSpec spec = new RequestSpec(HttpMethod.POST, "/user/" + LicenceManager.getUserId() + "/profiles").param("name", name.getText().toString());
        RequestBuilder builder = RequestBuilder.create(spec, new ResponseLoader<Response, JsonNode>(new ClassJsonParser<>(JsonNode.class)));
        builder.policy = NetworkPolicy.networkOnly();
        this.creation = DZMidlet.from(this.activity).components.requestManager.execute(builder.<JsonNode>build())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<JsonNode>() {
                    @Override
                    public void accept(JsonNode profile) {
                        activity.finish();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable error) {
                        name.setError(ErrorConverter.convert(error.getCause() instanceof Exception ? error.getCause() : error).getMessage());
                    }
                });
    }

    @Override
    protected final void onCreateFinished() {
    }

    @Override
    protected final void onStop() {
        RxUtils.dispose(this.creation);
    }

    @Override
    public final String getPagePath() {
        return "/profile/new";
    }

    /** The name field and the create button. */
    public static final class ProfileCreationFragment extends HostedFragment {
        @Override
        public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            return inflater.inflate(R.layout.fragment_profile_creation, container, false);
        }
    }
}
