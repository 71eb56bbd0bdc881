// Stand-in for the webdp framework's pair of two values; only named by signatures here.
package hu.appello.webdp.util;

public class Pair<A, B> {
}
