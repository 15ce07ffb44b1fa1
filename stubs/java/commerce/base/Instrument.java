// Stand-in for the commerce host.
package java.commerce.base;

public interface Instrument {
}
