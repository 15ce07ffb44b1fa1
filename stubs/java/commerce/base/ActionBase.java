// Stand-in for the commerce host.
package java.commerce.base;

public abstract class ActionBase implements Runnable {
  protected ActionParameter actionParam;
  protected Seller seller;
  protected Invoice invoice;
  protected ProgressBar pbar = new ProgressBar();

  public void setActionParameter(ActionParameter param) {
    actionParam = param;
    seller = param.getSeller();
    invoice = param.getInvoice();
  }

  protected void prepare() {
    prepare_guts();
  }

  protected void commit() {
    commit_guts();
  }

  protected abstract void prepare_guts();

  protected abstract void commit_guts();

  protected void nap() throws InterruptedException {
    Thread.sleep(100);
  }

  public void run() {
  }
}
