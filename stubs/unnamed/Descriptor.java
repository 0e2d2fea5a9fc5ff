// Stand-in for the Google Mobile Ads SDK: the descriptor of a typed ad value.
package unnamed;

public interface Descriptor {
}
