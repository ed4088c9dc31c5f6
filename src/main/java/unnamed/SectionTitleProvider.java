package unnamed;

/**
 * Gives the title of the section that holds an item of a list, as a fast scroller's bubble shows it.
 */
public interface SectionTitleProvider {
    String getSectionTitle(int position);
}
