package unnamed;

/**
 * Told which action of a list was picked, by its position. Another interface than
 * {@link ActionListener} (accept or cancel), whose name the prototype lists gave it too.
 */
public interface ActionSelectedListener {
    void onActionSelected(int position);
}
