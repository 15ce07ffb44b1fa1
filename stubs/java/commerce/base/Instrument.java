// Stand-in for the commerce host: a means of payment.
package java.commerce.base;

public interface Instrument {
}
