package unnamed;

import io.reactivex.functions.Function;
import java.util.List;

/**
 * Builds a ProductList from the items using the account region at mapping time, and returns it as
 * a selected product.
 */
public final class CountryPhoneCodesMapper
    implements Function<List<ProductItem>, ParcelableProduct>
{
    final ActivationCodeManager manager;

    public CountryPhoneCodesMapper(ActivationCodeManager activationcodemanager)
    {
        manager = activationcodemanager;
    }

    @Override
    public final ParcelableProduct apply(List<ProductItem> input)
    {
        Object obj = new ProductList(input, manager.account.getRegion());
        ParcelableProduct parcelableproduct = new ParcelableProduct();
        ((ParcelableRecord) (parcelableproduct)).sortOrder = 1;
        ((ParcelableRecord) (parcelableproduct)).selected = true;
        parcelableproduct.content = ((ProductList) (obj));
        return parcelableproduct;
    }
}
