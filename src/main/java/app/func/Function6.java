/*
 * Generic type over six parameters and a result, with no methods.
 */
package app.func;

public interface Function6 <P1, P2,P3,P4,P5,P6, R> {

  }
