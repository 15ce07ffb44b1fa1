// Stand-in for the commerce host: the outcome of an action.
package java.commerce.base;

public class ActionResult {
  private final int status;
  private final String message;

  public ActionResult(int status, String message) {
    this.status = status;
    this.message = message;
  }

  public String getMessage() {
    return message;
  }
}
