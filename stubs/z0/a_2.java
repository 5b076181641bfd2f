package z0;

/**
 * Stand-in for the Play Billing AcknowledgePurchaseParams (minified as z0.a_2), built with
 * {@code a_2.b().b(token).a()}: the token of the purchase to acknowledge.
 */
public final class a_2 {
  private final String purchaseToken;

  private a_2(String purchaseToken) {
    this.purchaseToken = purchaseToken;
  }

  public static Builder b() {
    return new Builder();
  }

  public String getPurchaseToken() {
    return purchaseToken;
  }

  /** Stand-in for AcknowledgePurchaseParams.Builder: b(token), a() builds. */
  public static final class Builder {
    private String purchaseToken;

    public Builder b(String purchaseToken) {
      this.purchaseToken = purchaseToken;
      return this;
    }

    public a_2 a() {
      return new a_2(purchaseToken);
    }
  }
}
