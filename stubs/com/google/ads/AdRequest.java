/*
 * Stand-in for the ad SDK (com.google.ads): a request for an ad, and why none came. See AdView.
 */
package com.google.ads;

public class AdRequest {

	/**
	 * Only NO_FILL exists here. The SDK's ErrorCode also has other codes.
	 */
	public enum ErrorCode {
		/** The network had no ad to give. */
		NO_FILL
	}
}
