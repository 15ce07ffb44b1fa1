// Stand-in for the commerce host.
package java.commerce.base;

public class ActionParameter {
  private final Seller seller;
  private final Invoice invoice;
  private boolean canceled;
  private ActionResult result;

  public ActionParameter(Seller seller, Invoice invoice) {
    this.seller = seller;
    this.invoice = invoice;
  }

  public Seller getSeller() {
    return seller;
  }

  public Invoice getInvoice() {
    return invoice;
  }

  public void cancel() {
    canceled = true;
  }

  public boolean isCanceled() {
    return canceled;
  }

  public void setResult(ActionResult result) {
    this.result = result;
  }

  public ActionResult getResult() {
    return result;
  }
}
