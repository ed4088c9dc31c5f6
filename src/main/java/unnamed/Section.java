package unnamed;

/** A part of a sectioned list: its rows, each with a view type and a stable key. */
public abstract class Section {
    public abstract int getItemCount();

    public abstract Object getItem(int i);

    public abstract int getViewType(int i);

    public abstract String getKey(int i);
}
