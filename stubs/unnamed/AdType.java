// Stand-in for the Google Mobile Ads SDK: a type of ad value.
package unnamed;

public interface AdType {
}
