// Stand-in for the Audience Network SDK (no ad server is reachable here): what every ad is.
package com.facebook.ads;

public interface Ad {
}
