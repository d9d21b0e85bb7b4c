/*
 * Declares a two-argument function from P1 and P2 to R.
 */
package app.func;

public interface BiFunction<P1, P2, R> {
    R apply(P1 first, P2 second);
}
