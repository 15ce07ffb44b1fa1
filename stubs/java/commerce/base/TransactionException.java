// Stand-in for the commerce host.
package java.commerce.base;

public class TransactionException extends Exception {
  public TransactionException(String message) {
    super(message);
  }
}
