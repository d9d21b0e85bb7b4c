/*
 * Client type that adds apply, taking a p5.f, and release.
 */
package client;

public interface ClientHandle extends w4.a_2.e_2 {
    void apply(p5.f family);
    void release();
}
