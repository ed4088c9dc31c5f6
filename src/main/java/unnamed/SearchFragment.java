/*
 * Shows a search box above a grid-styled result list and keeps the box's text in step with a
 * shared SearchStore held by the host callbacks. Each edit becomes a SearchQuery that is written
 * to the store, and the store is notified only when the query changes. bind installs the state's
 * suggestion adapter and restores text with the watcher detached, so restored text is not written
 * back. setCallbacks must run before onCreateView, and onCreate must run before scrolling, because
 * the scroll listener reads the elevation and duration set there.
 */
package unnamed;

import android.content.res.Resources;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.garlemex.android.ui.widget.imageview.SearchRightIconImageView;

import deezer.android.app.R;

public final class SearchFragment extends BaseFragment<SearchViewState> implements TextWatcher {
  EditText searchEditText;
  ViewGroup searchEditTextContainer;
  private RecyclerView recyclerView;
  private SearchRightIconImageView rightIcon;
  private GridSpanManager adapter;
  private SearchFragment2 callbacks;

  /**
   * Pixel elevation and short animation time in milliseconds, read in onCreate and used by
   * ElevationScrollListener to raise or lower the search container.
   */
  int elevation;
  int animDuration;

  private final View.OnClickListener rightIconClickListener = new View.OnClickListener() {
    @Override
    public void onClick(View view) {
      // When the icon is empty, a tap starts voice search through the host. Otherwise it clears
      // the box, which runs afterTextChanged and updates the store, then refocuses the box.
      if (rightIcon.empty) {
        callbacks.startVoiceSearch();
      } else {
        searchEditText.setText(null);
        searchEditText.requestFocus();
      }
    }
  };

  private final TextView.OnEditorActionListener editorActionListener = new TextView.OnEditorActionListener() {
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
      boolean handled = false;
      // Consumes only the search action after hiding the keyboard; any other action returns false
      // so default handling continues.
      if (actionId == EditorInfo.IME_ACTION_SEARCH) {
        handled = true;
        DeviceUtils2.hideKeyboard(getActivity(), searchEditText);
      }
      return handled;
    }
  };

  public RecyclerView getRecyclerView() {
    return this.recyclerView;
  }

  public void setText(@Nullable CharSequence text) {
    // Detaching the watcher around setText keeps restored text from running afterTextChanged and
    // writing back into the store.
    searchEditText.removeTextChangedListener(this);
    searchEditText.setText(text);
    searchEditText.addTextChangedListener(this);
  }

  @Override public void bind(SearchViewState state) {
    super.bind(state);

    // The adapter is forced out of offline mode and set as the span manager's callback before the
    // list gets it.
    SearchSuggestAdapter myAdapter = state.suggestions;
    myAdapter.offlineMode = false;
    adapter.setCallback(myAdapter);
    recyclerView.setAdapter(myAdapter);

    setText(state.state.text);
  }

  @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

  @Override public void onTextChanged(CharSequence s, int start, int before, int count) { }

  @Override public void afterTextChanged(Editable s) {
    // The text is normalized first, so edits that format to the same string produce an equal query
    // and cause no notification.
    String text = StringFormatter.format(s);
    SearchStore searchStore = callbacks.searchState;
    SearchQuery searchQuery = SearchQuery.create(text);
    if (!searchQuery.equals(searchStore.query)) {
      searchStore.query = searchQuery;
      searchStore.notifyChanged();
    }
    // Clearing the box hides the keyboard only while the fragment is visible to the user.
    if (TextUtils.isEmpty(s) && getUserVisibleHint()) {
      DeviceUtils2.hideKeyboard(this.getActivity(), searchEditText);
    }
  }

  public void setCallbacks(FragmentHost callbacks) {
    // The host must be a SearchFragment2, or this cast throws ClassCastException.
    this.callbacks = ((SearchFragment2)callbacks);
  }

  public void setQueryText(CharSequence query) {
    // Unlike setText, this keeps the watcher attached, so the store is updated. The cursor moves
    // to the end: offset 5 for a five-character query, or 0 for null.
    searchEditText.setText(query);
    searchEditText.setSelection((query!=null) ? query.length() : 0);
    searchEditText.clearFocus();
    this.hideKeyboard();
  }

  public void hideKeyboard() {
    // Does nothing while getUserVisibleHint is false.
    if (!getUserVisibleHint()) {
      return;
    }
    DeviceUtils2.hideKeyboard(this.getActivity(), searchEditText);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    this.elevation = this.getResources().getDimensionPixelSize(R.dimen.toolbar_elevation);
    this.animDuration = this.getResources().getInteger(android.R.integer.config_shortAnimTime);
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_search, container, false);
    searchEditText = (EditText) view.findViewById(R.id.search_edittext);
    searchEditTextContainer = (ViewGroup)view.findViewById(R.id.search_edittext_container);
    rightIcon = (SearchRightIconImageView)view.findViewById(R.id.right_imageview);
    recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);


    searchEditText.setHint(StringResources.get("search.hint.music"));

    Resources resources = this.recyclerView.getResources();
    adapter = new GridSpanManager(this.recyclerView);
    adapter.minSpanWidth = resources.getDimensionPixelSize(R.dimen.grid_recycler_view_total_padding_horizontal);

    this.recyclerView.setItemAnimator(new DefaultItemAnimator());
    this.recyclerView.addItemDecoration(new GridDividerDecoration(adapter, 0,
        resources.getDimensionPixelSize(R.dimen.grid_recycler_view_total_padding_horizontal),
        resources.getDimensionPixelSize(R.dimen.grid_recycler_view_item_divider_thickness),
        resources.getColor(R.color.item_divider),
        resources.getDimensionPixelSize(R.dimen.item_corner_radius),
        resources.getDimensionPixelSize(R.dimen.grid_recycler_view_item_divider_vertical),
        resources.getDimensionPixelSize(R.dimen.grid_recycler_view_item_divider_vertical)));
    // Built after the GridSpanManager, because the listener takes that manager's layout manager.
    this.recyclerView.addOnScrollListener(new ElevationScrollListener(this, adapter.layoutManager));

    rightIcon.setOnClickListener(rightIconClickListener);

    // Stored text is restored before the watcher is added, so it is not written back; empty stored
    // text leaves the hint showing.
    SearchQuery searchQuery = callbacks.searchState.query;
    if (!TextUtils.isEmpty(searchQuery.text)) {
      searchEditText.setText(searchQuery.text);
    }

    rightIcon.attachTo(searchEditText);

    // When PackageUtils reports false, the icon is set to be invisible while the box is empty.
    if (!PackageUtils.isAvailable(getActivity().getPackageManager())) {
      rightIcon.setInvisibleWhenEmpty(true);
    }

    searchEditText.addTextChangedListener(this);
    searchEditText.setOnEditorActionListener(editorActionListener);

    return view;
  }

  private ResultsProvider provider;

  /** The results that the page hands on once this fragment is attached. */
  public void setProvider(ResultsProvider provider) {
    this.provider = provider;
  }
}
