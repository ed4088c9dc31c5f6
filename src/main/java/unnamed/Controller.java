package unnamed;

/**
 * The controller of a content page's toolbar: it fills the toolbar for the page.
 */
public interface Controller extends ToolbarController {
}
