package unnamed;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import deezer.android.app.R;

/**
 * The page of the profile switch: the pictures of the profile left and of the one switched to,
 * and the name of the latter, while the switch runs.
 */
public final class SwitchProfileFragment extends FragmentHost {
    private final String currentProfileMd5;
    private final String switchingToProfileMd5;
    private final String switchingToUserId;
    private final String switchingToUserName;

    public SwitchProfileFragment(String currentProfileMd5, String switchingToProfileMd5, String switchingToUserId, String switchingToUserName) {
        this.currentProfileMd5 = currentProfileMd5;
        this.switchingToProfileMd5 = switchingToProfileMd5;
        this.switchingToUserId = switchingToUserId;
        this.switchingToUserName = switchingToUserName;
    }

    @Override
    protected final HostedFragment createFragment() {
        return new SwitchFragment();
    }

    @Override
    protected final void setupAdapter() {
    }

    @Override
    protected final void attachFragment(Fragment fragment) {
        View view = fragment.getView();
        ((TextView) view.findViewById(R.id.switch_profile_text)).setText(this.activity.getString(R.string.profile_switching, this.switchingToUserName));
        showPicture(this.currentProfileMd5, (ImageView) view.findViewById(R.id.switch_profile_from));
        showPicture(this.switchingToProfileMd5, (ImageView) view.findViewById(R.id.switch_profile_to));
    }

    /** A user's picture (image type 2) from the image host. */
    private void showPicture(String md5, ImageView view) {
        if (md5 != null) {
            Glide.with(this.activity).using(new ImageUrlLoader(this.activity)).load(new ImageUrl(md5, 2)).into(view);
        }
    }

    @Override
    protected final void onCreateFinished() {
    }

    @Override
    public final String getPagePath() {
        return "/user/" + this.switchingToUserId + "/switch";
    }

    /** The pictures, the name and a progress. */
    public static final class SwitchFragment extends HostedFragment {
        @Override
        public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            return inflater.inflate(R.layout.fragment_switch_profile, container, false);
        }
    }
}
