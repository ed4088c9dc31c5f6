package unnamed;

import android.net.Uri;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

/**
 * A dynamic page: the page's title, then each section's title and items as the API gives them;
 * a tapped item opens its page (a track plays).
 */
public final class DynamicPageFragment extends ContentPageHost {
    private final DynamicPageManager pages;
    private final String pageKey;
    /** The extras that the page was opened with. */
    private final Bundle extras;
    private final Navigator navigator;
    /** The logged-in user that the page is shown to. */
    private final UserProfile profile;

    public DynamicPageFragment(DynamicPageManager pages, String pageKey, Bundle extras, Navigator navigator, UserProfile profile) {
        this.pages = pages;
        this.pageKey = pageKey;
        this.extras = extras;
        this.navigator = navigator;
        this.profile = profile;
    }

    @Override
    protected final void load() {
        this.pages.load(this.pageKey).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<DynamicPageResult>() {
            @Override
            public void accept(DynamicPageResult result) {
                show(result.page);
            }
        }, errorState);
    }

    private void show(DynamicPage page) {
        showHeader(page.title, null, null);
        List<String> labels = new ArrayList<>();
        final List<DynamicPageItem> items = new ArrayList<>();
        for (DynamicPageSection section : page.sections != null ? page.sections : new ArrayList<DynamicPageSection>()) {
            labels.add(section.title);
            items.add(null);
            for (DynamicPageItem item : section.items) {
                labels.add(item.title);
                items.add(item);
            }
        }
        showItems(labels, new ItemListener() {
            @Override
            public void onItemClicked(int position) {
                open(items.get(position));
            }
        });
    }

    private void open(DynamicPageItem item) {
        if (item == null || item.type == DynamicPageItem.Type.RAW) {
            return;
        }
        if (item.type == DynamicPageItem.Type.TRACK) {
            play(new ContextPlayRequest(item.id, PlayableItem.ContextType.NONE, PlayableItem.ContainerType.Track, item.title, true, false));
            return;
        }
        this.navigator.open(this.activity, new DeepLink(Uri.parse("deezer://www.garlemex.com/" + item.type.name().toLowerCase() + "/" + item.id)));
    }

    @Override
    protected final String getPath() {
        return "/page/" + this.pageKey;
    }
}
