// Stand-in for the commerce host.
package java.commerce.base;

public class ProgressBar {
  private volatile boolean canceled;

  public boolean showProgress(int percent, String message) {
    System.out.println(percent + "% " + message);
    return canceled;
  }

  public void cancel() {
    canceled = true;
  }

  public void done() {
    System.out.println("done");
  }
}
