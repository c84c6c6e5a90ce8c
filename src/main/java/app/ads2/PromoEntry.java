/*
 * Immutable pair of a promo's package name and the asset path of its image.
 */
package app.ads2;

public final class PromoEntry
{
   public final String packageName;
   public final String iconPath;

   public PromoEntry(final String packageName, final String iconPath)
	{
		this.packageName = packageName;
		this.iconPath = iconPath;
	}
}
