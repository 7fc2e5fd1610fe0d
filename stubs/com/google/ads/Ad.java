/*
 * Stand-in for the ad SDK (com.google.ads), which no registry here serves: an ad slot that can
 * stop loading. See AdView.
 */
package com.google.ads;

public interface Ad {

	void stopLoading();
}
