// Stand-in for the Google Mobile Ads SDK: the monitor of an ad load's events.
package unnamed;

public class AdEventMonitor {
}
