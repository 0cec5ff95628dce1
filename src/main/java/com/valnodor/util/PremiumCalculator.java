/*
 * Maps an OPD amount, a cover type and a family makeup, all passed as strings, to a fixed premium
 * from a hard-coded table, and returns it as a double. Ten OPD levels, from 5000 to 50000 in steps
 * of 5000, each have one individual price and nine family floater prices keyed by member, adult
 * and child counts. Every level and every row inside it is a separate if, but their keys never
 * overlap, so at most one assignment fires. An input that matches no row leaves the default and
 * returns 0.0.
 */
package com.valnodor.util;

import android.util.Log;

/**
 * Stateless holder for the lookup; callers use the static method directly, with no instance or
 * setup.
 */
public class PremiumCalculator {

	// Looks up the premium for the given OPD amount and family composition;
	// memberType is the number of insured members, and a single member is
	// always priced as an individual cover.
	public static double calculatePremium(String opdType, String coverType,
			String memberType, String noOfAdult, String noOfChild) {
		// Premium stays text until the end so that each branch assigns a literal; the "0.0"
		// default is what callers get for an unknown OPD level, an unknown cover type or an
		// unlisted member combination.
		String premium = "0.0";

		// Runs before any lookup so that a one-member request never reaches the family rows, even
		// when the caller passed "Family Floater"; only the local parameter changes. memberType
		// must be non-null because it is dereferenced here first.
		if (memberType.equalsIgnoreCase("1")) {
			coverType = "Individual";
		}
		// Logs at error level with an empty tag; coverType is printed after the override, so a
		// one-member family request appears as Individual.
		Log.e("", "opdType:" + opdType + "coverType:" + coverType
				+ "noOfMembers:" + "noOfAdult:" + noOfAdult + "noOfChild:"
				+ noOfChild);
		// OPD keys must match as exact strings, so "5000.0" or "5,000" match no level and produce
		// 0.0.
		if (opdType.equalsIgnoreCase("5000")) {

			// The individual price depends only on the OPD level, and the counts are not checked:
			// opdType "5000" with coverType "Individual" and memberType "3" still returns 2756.0.
			if (coverType.equalsIgnoreCase("Individual")) {
				premium = "2756";
			}
			// Family rows need all three counts to match. Only the nine compositions below exist,
			// and in each one memberType equals adults plus children, so memberType "3" with 3
			// adults and 0 children falls through to 0.0.
			if (coverType.equalsIgnoreCase("Family Floater")) {
				if (memberType.equalsIgnoreCase("2")
						&& noOfAdult.equalsIgnoreCase("2")
						&& noOfChild.equalsIgnoreCase("0")) {

					premium = "4056";

				}
				if (memberType.equalsIgnoreCase("2")
						&& noOfAdult.equalsIgnoreCase("1")
						&& noOfChild.equalsIgnoreCase("1")) {

					premium = "3153";

				}
				if (memberType.equalsIgnoreCase("3")
						&& noOfAdult.equalsIgnoreCase("2")
						&& noOfChild.equalsIgnoreCase("1")) {

					premium = "4297";

				}

				if (memberType.equalsIgnoreCase("3")
						&& noOfAdult.equalsIgnoreCase("1")
						&& noOfChild.equalsIgnoreCase("2")) {

					premium = "3536";

				}
				if (memberType.equalsIgnoreCase("4")
						&& noOfAdult.equalsIgnoreCase("1")
						&& noOfChild.equalsIgnoreCase("3")) {

					premium = "3905";

				}
				if (memberType.equalsIgnoreCase("4")
						&& noOfAdult.equalsIgnoreCase("2")
						&& noOfChild.equalsIgnoreCase("2")) {

					// The leading space does no harm, because Double.parseDouble trims surrounding
					// whitespace and this yields 4411.0.
					premium = " 4411";

				}
				if (memberType.equalsIgnoreCase("5")
						&& noOfAdult.equalsIgnoreCase("2")
						&& noOfChild.equalsIgnoreCase("3")) {

					premium = "4521";

				}
				if (memberType.equalsIgnoreCase("5")
						&& noOfAdult.equalsIgnoreCase("1")
						&& noOfChild.equalsIgnoreCase("4")) {

					premium = "4261";

				}
				if (memberType.equalsIgnoreCase("6")
						&& noOfAdult.equalsIgnoreCase("2")
						&& noOfChild.equalsIgnoreCase("4")) {

					premium = "4556";

				}

			}

		}

		// Trace: opdType "10000", "Family Floater", memberType "3", noOfAdult "2", noOfChild "1"
		// skips the 5000 block and enters here. Only the 2-adult, 1-child row matches, so premium
		// becomes "8358" and the method returns 8358.0.
		if (opdType.equalsIgnoreCase("10000")) {

			if (coverType.equalsIgnoreCase("Individual")) {
				premium = "5235";
			}
			// The cover type is matched ignoring case, so "family floater" also reaches these
			// rows; any other cover string matches neither branch and leaves the default.
			if (coverType.equalsIgnoreCase("Family Floater")) {

				if (memberType.equalsIgnoreCase("2")
						&& noOfAdult.equalsIgnoreCase("2")
						&& noOfChild.equalsIgnoreCase("0")) {

					premium = "7764";

				}

				if (memberType.equalsIgnoreCase("2")
						&& noOfAdult.equalsIgnoreCase("1")
						&& noOfChild.equalsIgnoreCase("1")) {

					premium = "6004";

				}
				if (memberType.equalsIgnoreCase("3")
						&& noOfAdult.equalsIgnoreCase("2")
						&& noOfChild.equalsIgnoreCase("1")) {

					premium = "8358";

				}

				if (memberType.equalsIgnoreCase("3")
						&& noOfAdult.equalsIgnoreCase("1")
						&& noOfChild.equalsIgnoreCase("2")) {

					premium = "6746";

				}
				if (memberType.equalsIgnoreCase("4")
						&& noOfAdult.equalsIgnoreCase("1")
						&& noOfChild.equalsIgnoreCase("3")) {

					premium = "7461";

				}
				if (memberType.equalsIgnoreCase("4")
						&& noOfAdult.equalsIgnoreCase("2")
						&& noOfChild.equalsIgnoreCase("2")) {

					premium = "8634";

				}
				if (memberType.equalsIgnoreCase("5")
						&& noOfAdult.equalsIgnoreCase("2")
						&& noOfChild.equalsIgnoreCase("3")) {

					premium = "8858";

				}
				if (memberType.equalsIgnoreCase("5")
						&& noOfAdult.equalsIgnoreCase("1")
						&& noOfChild.equalsIgnoreCase("4")) {

					premium = "8150";

				}
				if (memberType.equalsIgnoreCase("6")
						&& noOfAdult.equalsIgnoreCase("2")
						&& noOfChild.equalsIgnoreCase("4")) {

					premium = "8984";

				}

			}

		}
		// Each later block repeats the same layout of one individual price and nine family rows. A
		// new composition has to be added to every level, or it prices at 0.0 wherever it is
		// missing.
		if (opdType.equalsIgnoreCase("15000")) {

			if (coverType.equalsIgnoreCase("Individual")) {
				premium = "7534";
			}
			if (coverType.equalsIgnoreCase("Family Floater")) {

				if (memberType.equalsIgnoreCase("2")
						&& noOfAdult.equalsIgnoreCase("2")
						&& noOfChild.equalsIgnoreCase("0")) {

					premium = "11217";

				}
				if (memberType.equalsIgnoreCase("2")
						&& noOfAdult.equalsIgnoreCase("1")
						&& noOfChild.equalsIgnoreCase("1")) {

					premium = "8651";

				}
				if (memberType.equalsIgnoreCase("3")
						&& noOfAdult.equalsIgnoreCase("2")
						&& noOfChild.equalsIgnoreCase("1")) {

					premium = "12141";

				}

				if (memberType.equalsIgnoreCase("3")
						&& noOfAdult.equalsIgnoreCase("1")
						&& noOfChild.equalsIgnoreCase("2")) {

					premium = "9730";

				}
				if (memberType.equalsIgnoreCase("4")
						&& noOfAdult.equalsIgnoreCase("1")
						&& noOfChild.equalsIgnoreCase("3")) {

					premium = "10770";

				}
				if (memberType.equalsIgnoreCase("4")
						&& noOfAdult.equalsIgnoreCase("2")
						&& noOfChild.equalsIgnoreCase("2")) {

					premium = "12871";

				}
				if (memberType.equalsIgnoreCase("5")
						&& noOfAdult.equalsIgnoreCase("2")
						&& noOfChild.equalsIgnoreCase("3")) {

					premium = "13151";

				}
				if (memberType.equalsIgnoreCase("5")
						&& noOfAdult.equalsIgnoreCase("1")
						&& noOfChild.equalsIgnoreCase("4")) {

					premium = "11771";

				}
				if (memberType.equalsIgnoreCase("6")
						&& noOfAdult.equalsIgnoreCase("2")
						&& noOfChild.equalsIgnoreCase("4")) {

					premium = "13489";

				}

			}

		}
		// Prices rise with the level but not by a fixed factor: the individual premium runs 2756,
		// 5235, 7534, 9689 over the first four levels. Values cannot be derived from the 5000 row
		// and must be read from each block.
		if (opdType.equalsIgnoreCase("20000")) {

			if (coverType.equalsIgnoreCase("Individual")) {
				premium = "9689";
			}
			if (coverType.equalsIgnoreCase("Family Floater")) {

				if (memberType.equalsIgnoreCase("2")
						&& noOfAdult.equalsIgnoreCase("2")
						&& noOfChild.equalsIgnoreCase("0")) {

					premium = "14481";

				}
				if (memberType.equalsIgnoreCase("2")
						&& noOfAdult.equalsIgnoreCase("1")
						&& noOfChild.equalsIgnoreCase("1")) {

					premium = "11139";

				}
				if (memberType.equalsIgnoreCase("3")
						&& noOfAdult.equalsIgnoreCase("2")
						&& noOfChild.equalsIgnoreCase("1")) {

					premium = "15682";

				}

				if (memberType.equalsIgnoreCase("3")
						&& noOfAdult.equalsIgnoreCase("1")
						&& noOfChild.equalsIgnoreCase("2")) {

					premium = "12540";

				}
				if (memberType.equalsIgnoreCase("4")
						&& noOfAdult.equalsIgnoreCase("1")
						&& noOfChild.equalsIgnoreCase("3")) {

					premium = "13891";

				}
				if (memberType.equalsIgnoreCase("4")
						&& noOfAdult.equalsIgnoreCase("2")
						&& noOfChild.equalsIgnoreCase("2")) {

					premium = "16629";

				}
				if (memberType.equalsIgnoreCase("5")
						&& noOfAdult.equalsIgnoreCase("2")
						&& noOfChild.equalsIgnoreCase("3")) {

					premium = "17522";

				}
				if (memberType.equalsIgnoreCase("5")
						&& noOfAdult.equalsIgnoreCase("1")
						&& noOfChild.equalsIgnoreCase("4")) {

					premium = "15192";

				}
				if (memberType.equalsIgnoreCase("6")
						&& noOfAdult.equalsIgnoreCase("2")
						&& noOfChild.equalsIgnoreCase("4")) {

					premium = "17981";

				}

			}

		}
		// At 25000 the couple price of 17541 is about 1.5 times the individual 11693, which
		// matches the pattern of the other levels.
		if (opdType.equalsIgnoreCase("25000")) {

			if (coverType.equalsIgnoreCase("Individual")) {
				premium = "11693";
			}
			if (coverType.equalsIgnoreCase("Family Floater")) {

				if (memberType.equalsIgnoreCase("2")
						&& noOfAdult.equalsIgnoreCase("2")
						&& noOfChild.equalsIgnoreCase("0")) {

					premium = "17541";

				}
				if (memberType.equalsIgnoreCase("2")
						&& noOfAdult.equalsIgnoreCase("1")
						&& noOfChild.equalsIgnoreCase("1")) {

					premium = "13460";

				}
				if (memberType.equalsIgnoreCase("3")
						&& noOfAdult.equalsIgnoreCase("2")
						&& noOfChild.equalsIgnoreCase("1")) {

					premium = "19004";

				}

				if (memberType.equalsIgnoreCase("3")
						&& noOfAdult.equalsIgnoreCase("1")
						&& noOfChild.equalsIgnoreCase("2")) {

					// This figure, 13460, is the same as the 1 adult + 1 child price at this
					// level, so both compositions return 13460.0 here.
					premium = "13460";

				}
				if (memberType.equalsIgnoreCase("4")
						&& noOfAdult.equalsIgnoreCase("1")
						&& noOfChild.equalsIgnoreCase("3")) {

					premium = "16812";

				}
				if (memberType.equalsIgnoreCase("4")
						&& noOfAdult.equalsIgnoreCase("2")
						&& noOfChild.equalsIgnoreCase("2")) {

					premium = "20158";

				}
				if (memberType.equalsIgnoreCase("5")
						&& noOfAdult.equalsIgnoreCase("2")
						&& noOfChild.equalsIgnoreCase("3")) {

					premium = "21246";

				}
				if (memberType.equalsIgnoreCase("5")
						&& noOfAdult.equalsIgnoreCase("1")
						&& noOfChild.equalsIgnoreCase("4")) {

					premium = "18397";

				}
				if (memberType.equalsIgnoreCase("6")
						&& noOfAdult.equalsIgnoreCase("2")
						&& noOfChild.equalsIgnoreCase("4")) {

					premium = "22029";

				}

			}

		}

		// Price depends on the adult/child split as well as the member total: at this level, 4
		// members priced as 2 adults and 2 children cost 23477, against 19550 for 1 adult and 3
		// children.
		if (opdType.equalsIgnoreCase("30000")) {

			if (coverType.equalsIgnoreCase("Individual")) {
				premium = "13561";
			}
			if (coverType.equalsIgnoreCase("Family Floater")) {

				if (memberType.equalsIgnoreCase("2")
						&& noOfAdult.equalsIgnoreCase("2")
						&& noOfChild.equalsIgnoreCase("0")) {

					premium = "20414";

				}
				if (memberType.equalsIgnoreCase("2")
						&& noOfAdult.equalsIgnoreCase("1")
						&& noOfChild.equalsIgnoreCase("1")) {

					premium = "15629";

				}
				if (memberType.equalsIgnoreCase("3")
						&& noOfAdult.equalsIgnoreCase("2")
						&& noOfChild.equalsIgnoreCase("1")) {

					premium = "22126";

				}

				if (memberType.equalsIgnoreCase("3")
						&& noOfAdult.equalsIgnoreCase("1")
						&& noOfChild.equalsIgnoreCase("2")) {

					premium = "17625";

				}
				if (memberType.equalsIgnoreCase("4")
						&& noOfAdult.equalsIgnoreCase("1")
						&& noOfChild.equalsIgnoreCase("3")) {

					premium = "19550";

				}
				if (memberType.equalsIgnoreCase("4")
						&& noOfAdult.equalsIgnoreCase("2")
						&& noOfChild.equalsIgnoreCase("2")) {

					premium = "23477";

				}
				if (memberType.equalsIgnoreCase("5")
						&& noOfAdult.equalsIgnoreCase("2")
						&& noOfChild.equalsIgnoreCase("3")) {

					premium = "24751";

				}
				if (memberType.equalsIgnoreCase("5")
						&& noOfAdult.equalsIgnoreCase("1")
						&& noOfChild.equalsIgnoreCase("4")) {

					premium = "21404";

				}
				if (memberType.equalsIgnoreCase("6")
						&& noOfAdult.equalsIgnoreCase("2")
						&& noOfChild.equalsIgnoreCase("4")) {

					premium = "25667";

				}

			}

		}

		// At 35000 a couple with no children costs 23256 and a parent with one child costs 17790,
		// although both count as two members.
		if (opdType.equalsIgnoreCase("35000")) {

			if (coverType.equalsIgnoreCase("Individual")) {
				premium = "15429";
			}

			if (coverType.equalsIgnoreCase("Family Floater")) {

				if (memberType.equalsIgnoreCase("2")
						&& noOfAdult.equalsIgnoreCase("2")
						&& noOfChild.equalsIgnoreCase("0")) {

					premium = "23256";

				}
				if (memberType.equalsIgnoreCase("2")
						&& noOfAdult.equalsIgnoreCase("1")
						&& noOfChild.equalsIgnoreCase("1")) {

					premium = "17790";

				}
				if (memberType.equalsIgnoreCase("3")
						&& noOfAdult.equalsIgnoreCase("2")
						&& noOfChild.equalsIgnoreCase("1")) {

					premium = "25210";

				}

				if (memberType.equalsIgnoreCase("3")
						&& noOfAdult.equalsIgnoreCase("1")
						&& noOfChild.equalsIgnoreCase("2")) {

					premium = "20068";

				}
				if (memberType.equalsIgnoreCase("4")
						&& noOfAdult.equalsIgnoreCase("1")
						&& noOfChild.equalsIgnoreCase("3")) {

					premium = "22266";

				}
				if (memberType.equalsIgnoreCase("4")
						&& noOfAdult.equalsIgnoreCase("2")
						&& noOfChild.equalsIgnoreCase("2")) {

					premium = "26752";

				}
				if (memberType.equalsIgnoreCase("5")
						&& noOfAdult.equalsIgnoreCase("2")
						&& noOfChild.equalsIgnoreCase("3")) {

					premium = "28206";

				}
				if (memberType.equalsIgnoreCase("5")
						&& noOfAdult.equalsIgnoreCase("1")
						&& noOfChild.equalsIgnoreCase("4")) {

					premium = "24382";

				}
				if (memberType.equalsIgnoreCase("6")
						&& noOfAdult.equalsIgnoreCase("2")
						&& noOfChild.equalsIgnoreCase("4")) {

					premium = "29252";

				}

			}

		}

		// Six members are accepted only as 2 adults and 4 children; at this level that costs
		// 32796, the highest family figure in the 40000 block.
		if (opdType.equalsIgnoreCase("40000")) {

			if (coverType.equalsIgnoreCase("Individual")) {
				premium = "17308";
			}

			if (coverType.equalsIgnoreCase("Family Floater")) {

				if (memberType.equalsIgnoreCase("2")
						&& noOfAdult.equalsIgnoreCase("2")
						&& noOfChild.equalsIgnoreCase("0")) {

					premium = "26078";

				}
				if (memberType.equalsIgnoreCase("2")
						&& noOfAdult.equalsIgnoreCase("1")
						&& noOfChild.equalsIgnoreCase("1")) {

					premium = "19953";

				}
				if (memberType.equalsIgnoreCase("3")
						&& noOfAdult.equalsIgnoreCase("2")
						&& noOfChild.equalsIgnoreCase("1")) {

					premium = "28266";

				}

				if (memberType.equalsIgnoreCase("3")
						&& noOfAdult.equalsIgnoreCase("1")
						&& noOfChild.equalsIgnoreCase("2")) {

					premium = "22507";

				}
				if (memberType.equalsIgnoreCase("4")
						&& noOfAdult.equalsIgnoreCase("1")
						&& noOfChild.equalsIgnoreCase("3")) {

					premium = "24969";

				}
				if (memberType.equalsIgnoreCase("4")
						&& noOfAdult.equalsIgnoreCase("2")
						&& noOfChild.equalsIgnoreCase("2")) {

					premium = "29995";

				}
				if (memberType.equalsIgnoreCase("5")
						&& noOfAdult.equalsIgnoreCase("2")
						&& noOfChild.equalsIgnoreCase("3")) {

					premium = "31624";

				}
				if (memberType.equalsIgnoreCase("5")
						&& noOfAdult.equalsIgnoreCase("1")
						&& noOfChild.equalsIgnoreCase("4")) {

					premium = "27340";

				}
				if (memberType.equalsIgnoreCase("6")
						&& noOfAdult.equalsIgnoreCase("2")
						&& noOfChild.equalsIgnoreCase("4")) {

					premium = "32796";

				}

			}

		}
		// A five-member family can be 2+3 or 1+4 but never 3+2, so asking for 3 adults returns 0.0
		// even though the member total is valid.
		if (opdType.equalsIgnoreCase("45000")) {

			if (coverType.equalsIgnoreCase("Individual")) {
				premium = "19277";
			}

			if (coverType.equalsIgnoreCase("Family Floater")) {

				if (memberType.equalsIgnoreCase("2")
						&& noOfAdult.equalsIgnoreCase("2")
						&& noOfChild.equalsIgnoreCase("0")) {

					premium = "29044";

				}
				if (memberType.equalsIgnoreCase("2")
						&& noOfAdult.equalsIgnoreCase("1")
						&& noOfChild.equalsIgnoreCase("1")) {

					premium = "22223";

				}
				if (memberType.equalsIgnoreCase("3")
						&& noOfAdult.equalsIgnoreCase("2")
						&& noOfChild.equalsIgnoreCase("1")) {

					premium = "31482";

				}

				if (memberType.equalsIgnoreCase("3")
						&& noOfAdult.equalsIgnoreCase("1")
						&& noOfChild.equalsIgnoreCase("2")) {

					premium = "25067";

				}
				if (memberType.equalsIgnoreCase("4")
						&& noOfAdult.equalsIgnoreCase("1")
						&& noOfChild.equalsIgnoreCase("3")) {

					premium = "27809";

				}
				if (memberType.equalsIgnoreCase("4")
						&& noOfAdult.equalsIgnoreCase("2")
						&& noOfChild.equalsIgnoreCase("2")) {

					premium = "33406";

				}
				if (memberType.equalsIgnoreCase("5")
						&& noOfAdult.equalsIgnoreCase("2")
						&& noOfChild.equalsIgnoreCase("3")) {

					premium = "35221";

				}
				if (memberType.equalsIgnoreCase("5")
						&& noOfAdult.equalsIgnoreCase("1")
						&& noOfChild.equalsIgnoreCase("4")) {

					premium = "30450";

				}
				if (memberType.equalsIgnoreCase("6")
						&& noOfAdult.equalsIgnoreCase("2")
						&& noOfChild.equalsIgnoreCase("4")) {

					premium = "36527";

				}

			}

		}

		// This is the top level in the table. An opdType above 50000 is not capped to this block;
		// it fails every check and returns 0.0.
		if (opdType.equalsIgnoreCase("50000")) {

			if (coverType.equalsIgnoreCase("Individual")) {
				premium = "21205";
			}

			if (coverType.equalsIgnoreCase("Family Floater")) {

				if (memberType.equalsIgnoreCase("2")
						&& noOfAdult.equalsIgnoreCase("2")
						&& noOfChild.equalsIgnoreCase("0")) {

					premium = "31948";

				}
				if (memberType.equalsIgnoreCase("2")
						&& noOfAdult.equalsIgnoreCase("1")
						&& noOfChild.equalsIgnoreCase("1")) {

					premium = "24445";

				}
				if (memberType.equalsIgnoreCase("3")
						&& noOfAdult.equalsIgnoreCase("2")
						&& noOfChild.equalsIgnoreCase("1")) {

					premium = "34630";

				}

				if (memberType.equalsIgnoreCase("3")
						&& noOfAdult.equalsIgnoreCase("1")
						&& noOfChild.equalsIgnoreCase("2")) {

					premium = "27573";

				}
				if (memberType.equalsIgnoreCase("4")
						&& noOfAdult.equalsIgnoreCase("1")
						&& noOfChild.equalsIgnoreCase("3")) {

					premium = "30590";

				}
				if (memberType.equalsIgnoreCase("4")
						&& noOfAdult.equalsIgnoreCase("2")
						&& noOfChild.equalsIgnoreCase("2")) {

					premium = "36747";

				}
				if (memberType.equalsIgnoreCase("5")
						&& noOfAdult.equalsIgnoreCase("2")
						&& noOfChild.equalsIgnoreCase("3")) {

					premium = "38744";

				}
				if (memberType.equalsIgnoreCase("5")
						&& noOfAdult.equalsIgnoreCase("1")
						&& noOfChild.equalsIgnoreCase("4")) {

					// Like the next literal, this one has a leading space that Double.parseDouble
					// trims, giving 33495.0 here and 40180.0 below.
					premium = " 33495";

				}
				if (memberType.equalsIgnoreCase("6")
						&& noOfAdult.equalsIgnoreCase("2")
						&& noOfChild.equalsIgnoreCase("4")) {

					premium = " 40180";

				}

			}

		}
		// Each branch stores a plain numeric literal, optionally with leading spaces, so this
		// parse cannot throw. The result is the table value with no fraction, or 0.0 from the
		// default.
		double real_value = Double.parseDouble(premium);
		return real_value;

	}
}
