package unnamed;

/**
 * The purchase feature's screen as the app module makes it: the store's product of the module's
 * purchase, the purchases sent to the API, the reload signal and the navigator that opens pages.
 */
public final class ProductScreen implements Screen {
    final ProductRepository products;
    final PurchaseSource purchases;
    final ReloadEvent reload;
    final EventLoggerBuilder navigator;

    ProductScreen(ProductRepository products, PurchaseSource purchases, ReloadEvent reload, EventLoggerBuilder navigator) {
        this.products = products;
        this.purchases = purchases;
        this.reload = reload;
        this.navigator = navigator;
    }
}
