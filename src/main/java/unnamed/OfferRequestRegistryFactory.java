/*
 * Injection factory whose get returns a new SimpleRequestRegistry over a fresh
 * UserOffersRequestFactory on every call.
 */
package unnamed;

public final class OfferRequestRegistryFactory implements InjectionFactory<RequestRegistry<RequestFactory2>>
{
    private final OfferAccessModule module;

    /**
     * Private, so instances come only from create. The assert fires only when Java assertions are
     * enabled.
     */
    private OfferRequestRegistryFactory(OfferAccessModule module)
    {
        assert module != null;
        this.module = module;
    }

    public static InjectionFactory<RequestRegistry<RequestFactory2>> create(OfferAccessModule module)
    {
        return new OfferRequestRegistryFactory(module);
    }

    public RequestRegistry<RequestFactory2> get()
    {
        return (RequestRegistry<RequestFactory2>) Preconditions.checkNotNull(new SimpleRequestRegistry<RequestFactory2>(new UserOffersRequestFactory()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
