/*
 * Plain holder for one purchase's data, owner, signature, offer name, user id and origin, all set
 * by the constructor. Its parameter order differs from the field order, so origin is passed last.
 */
package unnamed;

public final class PurchaseDetails {
    public  String origin;
    public  String purchaseData;
    public  String owner;
    private String offerName;
    public  String signature;
    private String userId;

    public PurchaseDetails(String purchaseData, String owner, String signature, String offerName, String userId, String origin) {
        this.purchaseData = purchaseData;
        this.owner = owner;
        this.signature = signature;
        this.offerName = offerName;
        this.userId = userId;
        this.origin = origin;
    }
}
