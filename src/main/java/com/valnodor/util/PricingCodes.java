/*
 * Translates between region labels, short region codes, eight-digit product codes and author-count
 * tiers used in pricing. productCode turns a region label plus license type into an eight-digit
 * code, and toTierCode and fromTierCode accept either the label or any code productCode can return
 * as their sub-region, so its output can be passed straight into them. The two tier methods are
 * inverses: each region group has its own table of author counts numbered from 001 upward, and
 * values missing from a table pass through unchanged in both directions. Matching is
 * case-insensitive throughout, and the public label fields are the only shared state.
 */
package com.valnodor.util;

public class PricingCodes
{
	/**
	 * Region labels every lookup compares against with equalsIgnoreCase, so "asia" or "ASIA"
	 * selects the same branch as "Asia"; each method reads these fields at call time.
	 */
	public static String asia = "Asia";
	public static String africa = "Africa";
	public static String anz = "ANZ";
	public static String worldwideSilver = "Worldwide - Silver";
	public static String wwExclUsCanSilver = "WW excl US/CAN - Silver";
	public static String europe = "Europe";
	public static String worldwideGold = "Worldwide - Gold";
	public static String wwExclUsCanGold = "WW excl US/CAN - Gold";
	public static String canada = "Canada";
	public static String worldwidePlatinum = "Worldwide - Platinum";
	public static String wwExclUsCanPlatinum = "WW excl US/CAN - Platinum";
	

	
	/**
	 * Maps a region label to its short code, e.g. "worldwide - gold" gives "WG"; an unrecognised
	 * label yields the empty string, and a null region throws NullPointerException at the first
	 * comparison.
	 */
	public static String regionCode (String region)
	{
		if (region.equalsIgnoreCase(asia))
			return "AS";
		else if (region.equalsIgnoreCase(africa))
			return "AF";
		else if (region.equalsIgnoreCase(anz))
			return "ANZ";
		else if (region.equalsIgnoreCase(worldwideSilver))
			return "WS";
		else if (region.equalsIgnoreCase(wwExclUsCanSilver))
			return "WEUCS";
		else if (region.equalsIgnoreCase(europe))
			return "EU";
		else if (region.equalsIgnoreCase(worldwideGold))
			return "WG";
		else if (region.equalsIgnoreCase(wwExclUsCanGold))
			return "WEUCG";
		else if (region.equalsIgnoreCase(canada))
			return "CA";
		else if (region.equalsIgnoreCase(worldwidePlatinum))
			return "WP";
		else if (region.equalsIgnoreCase(wwExclUsCanPlatinum))
			return "WEUCP";
		else
			return "";
	}

	/**
	 * Uses integer division, so the remainder is dropped: "25000" gives "25", "2500" gives "2",
	 * "999" gives "0" and "-1500" gives "-1".
	 */
	public static String toThousands(String s)
	{
		// Text with commas, spaces or a decimal point, or outside the int range, makes
		// Integer.parseInt throw NumberFormatException.
		int thousands = Integer.parseInt(s)/1000;
		return ""+thousands;
	}

	/**
	 * Only "Multi", in any case, yields "M"; "Single" and every other value, including the empty
	 * string, fall back to "S".
	 */
	public static String licenseTypeCode (String licenseType)
	{
		if (licenseType.equalsIgnoreCase("Single"))
			return "S";
		else if (licenseType.equalsIgnoreCase("Multi"))
			return "M";
		else
			return "S";
	}
	
	/**
	 * Converts an author count to a zero-padded three-digit tier within the table chosen by
	 * sub-region; the same count maps to different tiers per region, e.g. "100000" is "004" for
	 * Asia but "002" for Europe or Canada.
	 */
	public static String toTierCode (String subRegionCode, String authorNum)
	{
		String result = "";

		// Asia is recognised by its label or by either code productCode returns for it, so callers
		// may pass either form.
		if (subRegionCode.equalsIgnoreCase(asia) || subRegionCode.equalsIgnoreCase("40001130") || subRegionCode.equalsIgnoreCase("40001141"))
		{
			// Counts must match the listed strings exactly; "10,000" or "10000.0" fall through to
			// the pass-through branch and come back unchanged.
			if (authorNum.equalsIgnoreCase("10000"))
				result = "001";
			else if (authorNum.equalsIgnoreCase("25000"))
				result = "002";
			else if (authorNum.equalsIgnoreCase("50000"))
				result = "003";
			else if (authorNum.equalsIgnoreCase("100000"))
				result = "004";
			else
				result = authorNum;
		}
		else if (subRegionCode.equalsIgnoreCase(anz) ||"40001131".equalsIgnoreCase(subRegionCode) || africa.equalsIgnoreCase(subRegionCode) || "40001132".equalsIgnoreCase(subRegionCode))
		{
			// ANZ and Africa share one table, so "25000" is tier "001" for both.
			if (authorNum.equalsIgnoreCase("25000"))
				result = "001";
			else if (authorNum.equalsIgnoreCase("50000"))
				result = "002";
			else if (authorNum.equalsIgnoreCase("100000"))
				result = "003";
			else
				result = authorNum;
		}
		else if (subRegionCode.equalsIgnoreCase(europe)  || subRegionCode.equalsIgnoreCase("40001133"))
		{
			// Europe has only two tiers, starting at 30000 rather than the 25000 or 50000 used
			// elsewhere.
			if (authorNum.equalsIgnoreCase("30000"))
				result = "001";
			else if (authorNum.equalsIgnoreCase("100000"))
				result = "002";
			else
				result = authorNum;
		}
		else if (subRegionCode.equalsIgnoreCase(canada)  || subRegionCode.equalsIgnoreCase("40001134"))
		{
			if (authorNum.equalsIgnoreCase("50000"))
				result = "001";
			else if (authorNum.equalsIgnoreCase("100000"))
				result = "002";
			else
				result = authorNum;
		}
		else if (subRegionCode.equalsIgnoreCase(worldwideSilver) || subRegionCode.equalsIgnoreCase("40001138") || subRegionCode.equalsIgnoreCase("40001142") 
				|| subRegionCode.equalsIgnoreCase(wwExclUsCanSilver) || subRegionCode.equalsIgnoreCase("40001135") || subRegionCode.equalsIgnoreCase("40001145"))
		{
			// The worldwide and the excl US/CAN silver variants, each in label and both code
			// forms, share one four-tier table.
			if (authorNum.equalsIgnoreCase("25000"))
				result = "001";
			else if (authorNum.equalsIgnoreCase("50000"))
				result = "002";
			else if (authorNum.equalsIgnoreCase("100000"))
				result = "003";
			else if (authorNum.equalsIgnoreCase("200000"))
				result = "004";
			else
				result = authorNum;
		}
		else if (subRegionCode.equalsIgnoreCase(wwExclUsCanGold)  || subRegionCode.equalsIgnoreCase("40001139") || subRegionCode.equalsIgnoreCase("40001146")
				 || subRegionCode.equalsIgnoreCase(worldwideGold)  || subRegionCode.equalsIgnoreCase("40001136")  || subRegionCode.equalsIgnoreCase("40001143"))
		{
			// Both gold variants share one five-tier table starting at 50000.
			if (authorNum.equalsIgnoreCase("50000"))
				result = "001";
			else if (authorNum.equalsIgnoreCase("100000"))
				result = "002";
			else if (authorNum.equalsIgnoreCase("200000"))
				result = "003";
			else if (authorNum.equalsIgnoreCase("300000"))
				result = "004";
			else if (authorNum.equalsIgnoreCase("500000"))
				result = "005";
			else
				result = authorNum;
		}
		else if (subRegionCode.equalsIgnoreCase(worldwidePlatinum)  || subRegionCode.equalsIgnoreCase("40001137")   || subRegionCode.equalsIgnoreCase("40001144") ||
				 subRegionCode.equalsIgnoreCase(wwExclUsCanPlatinum) || subRegionCode.equalsIgnoreCase("40001140")  || subRegionCode.equalsIgnoreCase("40001147"))
		{
			// Both platinum variants share the largest table, six tiers up to "1000000" as "006".
			if (authorNum.equalsIgnoreCase("50000"))
				result = "001";
			else if (authorNum.equalsIgnoreCase("100000"))
				result = "002";
			else if (authorNum.equalsIgnoreCase("300000"))
				result = "003";
			else if (authorNum.equalsIgnoreCase("500000"))
				result = "004";
			else if (authorNum.equalsIgnoreCase("750000"))
				result = "005";
			else if (authorNum.equalsIgnoreCase("1000000"))
				result = "006";
			else
				result = authorNum;
		}
		else
			result = authorNum;

		// An unknown sub-region returns authorNum untouched rather than an error.
		return result;
	}

	/**
	 * Reverses toTierCode using the same region groups and tables, so fromTierCode(r,
	 * toTierCode(r, n)) returns n for every listed count; e.g. for Europe "002" gives "100000".
	 */
	public static String fromTierCode (String subRegionCode, String tierCode)
	{
		String result = "";

		if (subRegionCode.equalsIgnoreCase(asia) || subRegionCode.equalsIgnoreCase("40001130") ||  subRegionCode.equalsIgnoreCase("40001141"))
		{
			// Tier codes are matched as three-digit strings, so "1" or "01" are not recognised and
			// are returned as given.
			if (tierCode.equalsIgnoreCase("001"))
				result = "10000";
			else if (tierCode.equalsIgnoreCase("002"))
				result = "25000";
			else if (tierCode.equalsIgnoreCase("003"))
				result = "50000";
			else if (tierCode.equalsIgnoreCase("004"))
				result = "100000";
			else
				result = tierCode;				
		}
		else if (subRegionCode.equalsIgnoreCase(anz) || "40001131".equalsIgnoreCase(subRegionCode) ||  africa.equalsIgnoreCase(subRegionCode)  ||   "40001132".equalsIgnoreCase(subRegionCode))
		{
			if (tierCode.equalsIgnoreCase("001"))
				result = "25000";
			else if (tierCode.equalsIgnoreCase("002"))
				result = "50000";
			else if (tierCode.equalsIgnoreCase("003"))
				result = "100000";
			else
				result = tierCode;				
		}
		else if (subRegionCode.equalsIgnoreCase(europe) || subRegionCode.equalsIgnoreCase("40001133"))
		{
			if (tierCode.equalsIgnoreCase("001"))
				result = "30000";
			else if (tierCode.equalsIgnoreCase("002"))
				result = "100000";
			else
				result = tierCode;				
		}
		else if (subRegionCode.equalsIgnoreCase(canada) || subRegionCode.equalsIgnoreCase("40001134"))
		{
			if (tierCode.equalsIgnoreCase("001"))
				result = "50000";
			else if (tierCode.equalsIgnoreCase("002"))
				result = "100000";
			else
				result = tierCode;				
		}
		else if (subRegionCode.equalsIgnoreCase(worldwideSilver) || subRegionCode.equalsIgnoreCase("40001138")  || subRegionCode.equalsIgnoreCase("40001142") || subRegionCode.equalsIgnoreCase(wwExclUsCanSilver)
				 || subRegionCode.equalsIgnoreCase("40001135") || subRegionCode.equalsIgnoreCase("40001145"))
		{
			if (tierCode.equalsIgnoreCase("001"))
				result = "25000";
			else if (tierCode.equalsIgnoreCase("002"))
				result = "50000";
			else if (tierCode.equalsIgnoreCase("003"))
				result = "100000";
			else if (tierCode.equalsIgnoreCase("004"))
				result = "200000";
			else
				result = tierCode;				
		}
		else if (subRegionCode.equalsIgnoreCase(wwExclUsCanGold) || subRegionCode.equalsIgnoreCase("40001139")  || subRegionCode.equalsIgnoreCase("40001146") 
				|| subRegionCode.equalsIgnoreCase(worldwideGold) || subRegionCode.equalsIgnoreCase("40001136") || subRegionCode.equalsIgnoreCase("40001143"))
		{
			if (tierCode.equalsIgnoreCase("001"))
				result = "50000";
			else if (tierCode.equalsIgnoreCase("002"))
				result = "100000";
			else if (tierCode.equalsIgnoreCase("003"))
				result = "200000";
			else if (tierCode.equalsIgnoreCase("004"))
				result = "300000";
			else if (tierCode.equalsIgnoreCase("005"))
				result = "500000";
			else
				result = tierCode;				
		}
		else if (subRegionCode.equalsIgnoreCase(worldwidePlatinum) || subRegionCode.equalsIgnoreCase("40001137") || subRegionCode.equalsIgnoreCase("40001144") 
				|| subRegionCode.equalsIgnoreCase(wwExclUsCanPlatinum) || subRegionCode.equalsIgnoreCase("40001140") || subRegionCode.equalsIgnoreCase("40001147"))
		{
			// Platinum tier "005" gives "750000", a count that appears in no other table.
			if (tierCode.equalsIgnoreCase("001"))
				result = "50000";
			else if (tierCode.equalsIgnoreCase("002"))
				result = "100000";
			else if (tierCode.equalsIgnoreCase("003"))
				result = "300000";
			else if (tierCode.equalsIgnoreCase("004"))
				result = "500000";
			else if (tierCode.equalsIgnoreCase("005"))
				result = "750000";
			else if (tierCode.equalsIgnoreCase("006"))
				result = "1000000";
			else
				result = tierCode;				
		}
		else
			result = tierCode;				
		
		// Unknown sub-regions and unmatched tier codes return tierCode unchanged, mirroring the
		// pass-through in toTierCode.
		return result;
	}

	
	/**
	 * Asia and all six worldwide variants have two codes, chosen by license type; Africa, ANZ,
	 * Europe and Canada have one code each and ignore licenseType.
	 */
	public static String productCode(String region, String licenseType)
	{
		String result = ""; 
		// Any license type other than "SINGLE" in some case, including "Multi" or an unknown
		// value, selects the second code; by contrast licenseTypeCode sends unknown values to "S".
		// A null licenseType throws only in the two-code branches, since the others never read it.
		if (region.equalsIgnoreCase(asia))
			result = (licenseType.equalsIgnoreCase("SINGLE")) ? "40001130" : "40001141";
		else if (region.equalsIgnoreCase(africa))
			result = "40001132";
		else if (region.equalsIgnoreCase(anz))
			result = "40001131";
		else if (region.equalsIgnoreCase(europe))
			result = "40001133";
		else if (region.equalsIgnoreCase(canada))
			result = "40001134";
		else if (region.equalsIgnoreCase(worldwideSilver))
			result = (licenseType.equalsIgnoreCase("SINGLE")) ? "40001135" : "40001142";
		else if (region.equalsIgnoreCase(worldwideGold))
			result = (licenseType.equalsIgnoreCase("SINGLE")) ? "40001136" : "40001143";
		else if (region.equalsIgnoreCase(worldwidePlatinum))
			result = (licenseType.equalsIgnoreCase("SINGLE")) ? "40001137" : "40001144";
		else if (region.equalsIgnoreCase(wwExclUsCanSilver))
			result = (licenseType.equalsIgnoreCase("SINGLE")) ? "40001138" : "40001145";
		else if (region.equalsIgnoreCase(wwExclUsCanGold))
			result = (licenseType.equalsIgnoreCase("SINGLE")) ? "40001139" : "40001146";
		else if (region.equalsIgnoreCase(wwExclUsCanPlatinum))
			result = (licenseType.equalsIgnoreCase("SINGLE")) ? "40001140" : "40001147";
		else
			result = region;
		// An unrecognised region is returned as given, unlike regionCode, which returns the empty
		// string for the same input.
		return result;
	}
}
