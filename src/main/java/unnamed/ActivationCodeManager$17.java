package unnamed;

import java.util.List;

/**
 * Builds a ProductList from the items using the account region at mapping time, and returns it as
 * a selected product.
 */
public final class ActivationCodeManager$17
    implements fnu<List<ProductItem>, ParcelableProduct>
{
    final ActivationCodeManager manager;

    public ActivationCodeManager$17(ActivationCodeManager activationcodemanager)
    {
        manager = activationcodemanager;
    }

    public final Object a(Object obj)
    {
        obj = new ProductList((List)obj, manager.account.getRegion());
        ParcelableProduct parcelableproduct = new ParcelableProduct();
        ((ParcelableRecord) (parcelableproduct)).sortOrder = 1;
        ((ParcelableRecord) (parcelableproduct)).selected = true;
        parcelableproduct.content = ((ProductList) (obj));
        return parcelableproduct;
    }
}
