/*
 * Stand-in for Facebook Audience Network's ad controller listener (the ad SDK can't be had here):
 * what an ad's controller tells its ad: started (a()), loaded with the network's ad, failed, clicked
 * (b()) and an impression (c()).
 */
package unnamed;

public abstract class AdControllerListener {
    public abstract void a();

    public abstract void a(NativeAdAdapter ad);

    public abstract void a(AdapterError error);

    public abstract void b();

    public abstract void c();
}
