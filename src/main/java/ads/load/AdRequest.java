/*
 * Immutable ad request holding a position id, provider name and bidding flag, copied from a
 * builder whose fields are public and can be changed before construction.
 */
package ads.load;

public class AdRequest {
    public final String posId;
    public final String providerName;
    public final boolean bidding;

    public AdRequest(AdRequestBuilder builder) {
        this.posId = builder.posId;
        this.providerName = builder.providerName;
        this.bidding = builder.bidding;
    }

    public static class AdRequestBuilder {
        public String posId;
        public String providerName;
        public boolean bidding;

        public AdRequestBuilder(String posId, String providerName, boolean bidding) {
            this.posId = posId;
            this.providerName = providerName;
            this.bidding = bidding;
        }
    }
}
