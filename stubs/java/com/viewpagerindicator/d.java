// Stand-in for ViewPagerIndicator's icon adapter interface, kept under the obfuscated name the
// app's pager adapters implement (com.viewpagerindicator.d).
package com.viewpagerindicator;

public interface d {
	/** The icon resource shown on the page's tab; 0 means none. */
	int e(int index);
}
