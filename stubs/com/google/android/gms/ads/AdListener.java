// Stand-in for Google's ads SDK, which no reachable registry serves: a listener with no events.
package com.google.android.gms.ads;

public class AdListener {
}
