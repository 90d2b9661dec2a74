// Stand-in for the AdWhirl ad SDK's ad network entry (see AdWhirlLayout): no ad is served.
package com.adwhirl.obj;

public class Ration
{
}
