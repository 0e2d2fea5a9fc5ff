// Stand-in for the Google Mobile Ads SDK: an object passed across the SDK's remote boundary as an opaque wrapper.
package unnamed;

public interface WrappedObject {
}
