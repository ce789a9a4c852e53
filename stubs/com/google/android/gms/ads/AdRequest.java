/*
 * Stand-in for Google's ads library: a request that carries nothing and is never sent.
 */
package com.google.android.gms.ads;

public class AdRequest
{
	public static class Builder
	{
		public Builder addTestDevice(String id){ return this; }
		public AdRequest build(){ return new AdRequest(); }
	}
}
