package unnamed;

import android.content.Intent;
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
import com.garlemex.android.ui.activity.ProfileCreationActivity;
import com.garlemex.android.ui.activity.SwitchProfileTransitionActivity;

import java.util.ArrayList;
import java.util.List;

import deezer.android.app.DZMidlet;
import deezer.android.app.R;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * The page of the profiles of the logged-in user's account (GET user/{id}/profiles), read again
 * each time it shows; its add button opens the profile creation screen, a profile tapped is
 * switched to.
 */
public final class ProfilesManagementHost extends FragmentHost {
    private final List<JsonNode> profiles = new ArrayList<>();
    private final RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        @Override
        public int getItemCount() {
            return profiles.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ((TextView) holder.itemView).setText(profiles.get(position).path("name").asText());
            final JsonNode profile = profiles.get(position);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    switchTo(profile);
                }
            });
        }
    };
    private Disposable loading;

    public final ToolbarController getToolbarController() {
        return new ToolbarConfig(this.activity == null ? null : this.activity.getString(R.string.profiles_title));
    }

    @Override
    protected final HostedFragment createFragment() {
        return new ProfilesFragment();
    }

    @Override
    protected final void setupAdapter() {
    }

    @Override
    protected final void attachFragment(Fragment fragment) {
        RecyclerView list = fragment.getView().findViewById(R.id.list);
        list.setLayoutManager(new LinearLayoutManager(this.activity));
        list.setAdapter(this.adapter);
        fragment.getView().findViewById(R.id.profile_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                activity.startActivity(new Intent(activity, ProfileCreationActivity.class));
            }
        });
    }

    @Override
    protected final void onCreateFinished() {
    }

    /** Switches the app to the profile tapped (SwitchProfileTransitionActivity). */
    final void switchTo(JsonNode profile) {
        this.activity.startActivity(new Intent(this.activity, SwitchProfileTransitionActivity.class)
                .putExtra("EXTRA_CURRENT_PROFILE_MD5", LicenceManager.getPreferences().profileMd5)
                .putExtra("EXTRA_SWITCHING_TO_PROFILE_MD5", profile.path("md5_image").asText(null))
                .putExtra("EXTRA_SWITCHING_TO_PROFILE_USER_ID", profile.path("id").asText())
                .putExtra("EXTRA_SWITCHING_TO_PROFILE_USER_NAME", profile.path("name").asText()));
    }

    /** Reads the profiles again, so that one created meanwhile shows. */
    @Override
    protected final void onResume() {
        RxUtils.dispose(this.loading);
        RequestBuilder builder = RequestBuilder.create(new RequestSpec(HttpMethod.GET, "/user/" + LicenceManager.getUserId() + "/profiles"),
                new ResponseLoader<Response, JsonNode>(new ClassJsonParser<>(JsonNode.class)));
        builder.policy = NetworkPolicy.networkOnly();
        this.loading = DZMidlet.from(this.activity).components.requestManager.execute(builder.<JsonNode>build())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<JsonNode>() {
                    @Override
                    public void accept(JsonNode page) {
                        profiles.clear();
                        for (JsonNode profile : page.path("data")) {
                            profiles.add(profile);
                        }
                        adapter.notifyDataSetChanged();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable error) {
                        android.util.Log.e("ProfilesManagementHost", "profiles not loaded", error);
                    }
                });
    }

    @Override
    protected final void onStop() {
        RxUtils.dispose(this.loading);
    }

    @Override
    public final String getPagePath() {
        return "/profiles";
    }

    /** The list of the profiles and the add button. */
    public static final class ProfilesFragment extends HostedFragment {
        @Override
        public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            return inflater.inflate(R.layout.fragment_profiles_management, container, false);
        }
    }
}
