package unnamed;

/**
 * What a page gives the toolbar of the screen that shows it.
 */
public interface FragmentConfig extends ToolbarController {
}
