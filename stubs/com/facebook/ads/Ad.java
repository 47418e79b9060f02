// Stand-in for the Audience Network SDK (not served): an ad as its listeners receive it.
package com.facebook.ads;

public interface Ad {
}
