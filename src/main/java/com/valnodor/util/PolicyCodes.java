package com.valnodor.util;

import com.valnodor.database.CareCoverPlan;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * The PMLI (health and life) proposal's picker labels and form lookups. The label-to-code lookups
 * of ProfileCodes are reached through this class as well. The proof and qualification labels below
 * are the texts the pickers show and the lookups compare against.
 */
public class PolicyCodes extends ProfileCodes {

    // proof documents
    public static final String uidAadharCard = "UID (Aadhar Card)";
    public static final String passport = "Passport";
    public static final String drivingLicence = "Driving License";
    public static final String votersIdentityCard = "Voter ID";
    public static final String nregaJobCard = "NREGA Job Card";
    public static final String panCard = "PAN Card";
    public static final String letterFromUaiNpr = "Letter from UAI/NPR";
    public static final String other = "Other";

    // income proofs
    public static final String carOwnershipPapers = "Car Ownership Papers (RC Book)";
    public static final String gstReturnsPapers = "GST Returns Papers";
    public static final String creditScoreReport = "Credit Score Report";
    public static final String bafForm = "BAF signed by Bank?s authorized signatory with minimum latest six months bank statement";

    // educational qualifications, in the order of their codes "01" to "07"
    public static final String postGraduate = "Post Graduate";
    public static final String graduate = "Graduate";
    public static final String diploma = "Diploma";
    public static final String twelfthPass = "12th Pass";
    public static final String tenthPass = "10th Pass";
    public static final String belowTenthPass = "Below 10th Pass";
    public static final String illiterate = "Illiterate";

    /** The identity proofs a proposer may give, in the order of their codes. */
    public static final String IDENTITY_PROOF_1 = uidAadharCard;
    public static final String IDENTITY_PROOF_2 = passport;
    public static final String IDENTITY_PROOF_3 = drivingLicence;
    public static final String IDENTITY_PROOF_4 = votersIdentityCard;
    public static final String IDENTITY_PROOF_5 = nregaJobCard;
    public static final String IDENTITY_PROOF_6 = panCard;
    public static final String IDENTITY_PROOF_7 = other;

    /** The educational qualifications, in the order of their codes. */
    public static final String QUALIFICATION_1 = postGraduate;
    public static final String QUALIFICATION_2 = graduate;
    public static final String QUALIFICATION_3 = diploma;
    public static final String QUALIFICATION_4 = twelfthPass;
    public static final String QUALIFICATION_5 = tenthPass;
    public static final String QUALIFICATION_6 = belowTenthPass;
    public static final String QUALIFICATION_7 = illiterate;

    private static PolicyCodes instance;

    public static synchronized PolicyCodes getInstance() {
        if (instance == null) {
            instance = new PolicyCodes();
        }
        return instance;
    }

    /**
     * The amount behind a health sum-insured code, read as the Care plans read theirs.
     */
    public String codeToSumInsured(String code) {
        return new CareCoverPlan(null).getDefaultSumInsured(code);
    }

    /**
     * The cover names of a comma-separated add-on code list: "25" No Claim Bonus Super, "27..."
     * Unlimited Automatic Recharge, "29..." Personal Accident Cover, "32-<sum>" OPD Care. Other
     * codes, and an empty list, add nothing.
     */
    public List<String> parseCoverNames(String addons) {
        List<String> names = new ArrayList<String>();
        if (addons == null) {
            return names;
        }
        for (String addon : addons.split(",")) {
            String code = addon.trim();
            if (code.equals("25")) {
                names.add("No Claim Bonus Super");
            } else if (code.startsWith("27")) {
                names.add("Unlimited Automatic Recharge");
            } else if (code.startsWith("29")) {
                names.add("Personal Accident Cover");
            } else if (code.startsWith("32-")) {
                names.add("OPD Care");
            }
        }
        return names;
    }

    /**
     * The cover names of parseCoverNames joined with ", "; "" when there are none.
     */
    public String mapPolicyCodes(String addons) {
        StringBuilder text = new StringBuilder();
        for (String name : parseCoverNames(addons)) {
            if (text.length() > 0) {
                text.append(", ");
            }
            text.append(name);
        }
        return text.toString();
    }

    /**
     * The partner/employee discount flag: "Yes" gives "0" (the discount applies and the
     * organization is sent), "No" gives "1"; anything else "".
     */
    public String yesNoFlag(String value) {
        if (value.equalsIgnoreCase("Yes")) {
            return "0";
        } else if (value.equalsIgnoreCase("No")) {
            return "1";
        }
        return "";
    }

    /**
     * "Yes" gives "true", "No" gives "false"; anything else "".
     */
    public String booleanFlag(String value) {
        if (value.equalsIgnoreCase("Yes")) {
            return "true";
        } else if (value.equalsIgnoreCase("No")) {
            return "false";
        }
        return "";
    }

    /**
     * "Male" gives "M", "Female" gives "F" (as getGenderCode); anything else "".
     */
    public String genderCode(String value) {
        return getGenderCode(value);
    }

    /**
     * The amount as a plain number: the grouping commas of a formatted amount are taken out, so
     * "10,546.48" gives "10546.48".
     */
    public static String deductCommission(String amount) {
        return new BigDecimal(amount.replace(",", "").trim()).toPlainString();
    }

    /**
     * The sum of the two amounts as a plain number, grouping commas taken out first: "1,000" and
     * "10546.48" give "11546.48".
     */
    public static String addAndDeductCommission(String first, String second) {
        return new BigDecimal(deductCommission(first)).add(new BigDecimal(deductCommission(second))).toPlainString();
    }
}
