/*
 * Static lookup helpers that turn labels chosen on forms (residence type, marital status,
 * relationship, ID and income proofs, occupation, state and more) into short codes, plus a few
 * reverse lookups back to display names. No method keeps or shares state, so they can be called in
 * any order. Methods built on if-chains compare case-insensitively, while those built on switch
 * need the exact spelling and case of the label. Most return an empty string for an unknown label,
 * but getProofTypeName returns its input, getProofTypeCode and getIncomeSlabCode fall back to a
 * code, and getIdProofIndex returns null. A null argument throws NullPointerException in every
 * method, since each starts by calling a method on it or switching on it.
 */
package com.valnodor.util;

public class ProfileCodes {
    /**
     * Maps the two address kinds to single letters, ignoring case, so "OFFICE" and "office" both
     * give "O"; any other value, including an empty string, leaves data at "" and returns that.
     */
    public static String getResidenceTypeCode(String value) {
        String data = "";
        if (value.equalsIgnoreCase("Residence")) {
            data = "R";
        } else if (value.equalsIgnoreCase("Office")) {
            data = "O";
        }
        return data;
    }

    /**
     * Letter codes for four statuses; this is separate from getMaritalCode below, which returns
     * digits and expects "Unmarried" where this expects "Single", so the two cannot stand in for
     * one another.
     */
    public static String getMaritalStatusCode(String value) {
        String data = "";
        if (value.equalsIgnoreCase("Married")) {
            data = "M";
        } else if (value.equalsIgnoreCase("Divorced")) {
            data = "D";
        } else if (value.equalsIgnoreCase("Single")) {
            data = "S";
        } else if (value.equalsIgnoreCase("Widowed")) {
            data = "W";
        }
        return data;
    }

    /**
     * Returns two-digit codes "01" to "04" as strings, keeping the leading zero that an integer
     * conversion would drop; an unlisted status gives "".
     */
    public static String getResidentStatusCode(String value) {
        String data = "";
        if (value.equalsIgnoreCase("Resident Individual")) {
            data = "01";
        } else if (value.equalsIgnoreCase("Non Resident Indian")) {
            data = "02";
        } else if (value.equalsIgnoreCase("Foreign National")) {
            data = "03";
        } else if (value.equalsIgnoreCase("Person of Indian Origin")) {
            data = "04";
        }
        return data;
    }

    /**
     * Walks the chain top to bottom and stops at the first case-insensitive match, so
     * "Brother-in-law" reaches its own branch rather than the "Brother" one, because
     * equalsIgnoreCase compares the full text, not a prefix. An unlisted relation gives "".
     */
    public static String getRelationshipCode(String value) {
        String data = "";
        if (value.equalsIgnoreCase("Aunt")) {
            data = "AU";
        } else if (value.equalsIgnoreCase("Brother")) {
            data = "BR";
        } else if (value.equalsIgnoreCase("Brother-in-law")) {
            data = "BL";
        } else if (value.equalsIgnoreCase("Charitable Institute")) {
            data = "CI";
        } else if (value.equalsIgnoreCase("Company")) {
            data = "CO";
        } else if (value.equalsIgnoreCase("Cousin")) {
            data = "CS";
        } else if (value.equalsIgnoreCase("Daughter")) {
            data = "DA";
        } else if (value.equalsIgnoreCase("Daughter-in-law")) {
            data = "DL";
        } else if (value.equalsIgnoreCase("Employer")) {
            data = "EM";
        } else if (value.equalsIgnoreCase("Father")) {
            data = "FA";
        } else if (value.equalsIgnoreCase("Father-in-law")) {
            data = "FL";
        } else if (value.equalsIgnoreCase("Financier")) {
            data = "FI";
        } else if (value.equalsIgnoreCase("Firm")) {
            data = "FR";
        } else if (value.equalsIgnoreCase("Granddaughter")) {
            data = "GD";
        } else if (value.equalsIgnoreCase("Grandfather")) {
            data = "GF";
        } else if (value.equalsIgnoreCase("Grandmother")) {
            data = "GM";
        } else if (value.equalsIgnoreCase("Grandson")) {
            data = "GS";
        } else if (value.equalsIgnoreCase("Husband")) {
            data = "HU";
        } else if (value.equalsIgnoreCase("Karta")) {
            data = "KA";
        } else if (value.equalsIgnoreCase("Leagal Guardian")) {
            data = "LG";
        } else if (value.equalsIgnoreCase("Mother")) {
            data = "MO";
        } else if (value.equalsIgnoreCase("Mother-in-law")) {
            data = "ML";
        } else if (value.equalsIgnoreCase("Nephew")) {
            data = "NE";
        } else if (value.equalsIgnoreCase("Niece")) {
            data = "NI";
        } else if (value.equalsIgnoreCase("Others")) {
            data = "O";
        } else if (value.equalsIgnoreCase("Sister")) {
            data = "SI";
        } else if (value.equalsIgnoreCase("Sister-in-Law")) {
            data = "RL";
        } else if (value.equalsIgnoreCase("Son")) {
            data = "SO";
        } else if (value.equalsIgnoreCase("Son-in-Law")) {
            data = "SL";
        } else if (value.equalsIgnoreCase("Spouse")) {
            data = "SP";
        } else if (value.equalsIgnoreCase("Step-daughter")) {
            data = "SD";
        } else if (value.equalsIgnoreCase("Step-father")) {
            data = "SF";
        } else if (value.equalsIgnoreCase("Step-mother")) {
            data = "SM";
        } else if (value.equalsIgnoreCase("Step-son")) {
            data = "SS";
        } else if (value.equalsIgnoreCase("Trust")) {
            data = "TR";
        } else if (value.equalsIgnoreCase("Uncle")) {
            data = "UM";
        }
        return data;
    }


    /**
     * Unlike the if-chains above, this switch matches the label exactly, including case and
     * spacing, so "pan" or "Voter ID" fall through to the empty result. It has the same 26 labels
     * as getIdProofName, so a label known to one is known to the other.
     */
    public static String getIdProofCode(String value) {
        String data = "";
        switch (value) {

            case "PAN":
                data = "SAPPAN";
                break;


            case "Passport":
                data = "NSAPPT";
                break;


            case "Voters ID":
                data = "NSAVID";
                break;


            case "Driving Licence":
                data = "SAPDRV";
                break;


            // The two Aadhar labels map to distinct codes, "NSAADH" and "NSAAAD", which differ by
            // one letter.
            case "Aadhar Card - Non-Standard":
                data = "NSAADH";
                break;


            case "Aadhar Card - Standard":
                data = "NSAAAD";
                break;


            case "PNB KYC Certificate":
                data = "SAPPNB";
                break;


            case "Not Applicable":
                data = "NOTAPP";
                break;


            case "Affidavit":
                data = "NSAAFF";
                break;


            case "Cpy Insur polcy Pvt Insur comp":
                data = "NSACIP";
                break;


            case "Tehsildar Certificate":
                data = "NSATCE";
                break;


            case "LIC Policy - Pre 1996":
                data = "NSALPR";
                break;


            case "Payslip - Govt/PSU/MNC":
                data = "SAPPAY";
                break;


            case "Employer ID Card":
                data = "SAPEMC";
                break;


            case "Railway & PSU salary slip":
                data = "SAPRPP";
                break;


            case "Service Extracts":
                data = "SAPSER";
                break;


            case "LIC Policy - Post 1996":
                data = "SAPLPO";
                break;


            case "Previous Life Insurance Policy":
                data = "SAPPLP";
                break;


            case "Certc Birth NursgHom/Hosp/Gyne":
                data = "SAPBCN";
                break;


            case "Birth Cert by Municipal/Hosp":
                data = "SAPBCM";
                break;


            case "Baptism certificate":
                data = "SAPBAP";
                break;


            case "Domicile certificate":
                data = "SAPDOC";
                break;


            case "School Certificate":
                data = "SAPSCC";
                break;


            case "College ID":
                data = "SAPCID";
                break;


            case "Marriage certificate issued by Church":
                data = "SAPMCC";
                break;


            case "ID Cards of defense forces":
                data = "SAPIDC";
                break;
        }
        return data;
    }

    /**
     * Turns each proof label into a shorter display name. Several are reworded rather than copied,
     * e.g. "Payslip - Govt/PSU/MNC" becomes "Govt Emp ID" and "Voters ID" becomes "Voter ID", so a
     * result passed back into getIdProofCode would give "".
     */
    public static String getIdProofName(String value) {
        String data = "";
        switch (value) {
            case "Passport":
                data = "Passport";
                break;


            case "Voters ID":
                data = "Voter ID";
                break;


            case "Driving Licence":
                data = "Driving License";
                break;


            case "Aadhar Card - Non-Standard":
                data = "Aadhaar Card-Non-Std";
                break;


            case "Aadhar Card - Standard":
                data = "Aadhaar Card-Std";
                break;


            case "PNB KYC Certificate":
                data = "PNB KYC Certificate";
                break;


            case "Not Applicable":
                data = "Not Applicable";
                break;


            case "Affidavit":
                data = "Affid Age Declr";
                break;


            case "Cpy Insur polcy Pvt Insur comp":
                data = "Pvt Insurance Policy";
                break;


            case "Tehsildar Certificate":
                data = "Tehsildar Cert";
                break;


            case "LIC Policy - Pre 1996":
                data = "LIC Policy Pre 1996";
                break;


            case "Payslip - Govt/PSU/MNC":
                data = "Govt Emp ID";
                break;


            case "Employer ID Card":
                data = "Employer Cert";
                break;


            case "Railway & PSU salary slip":
                data = "Railway Pay Slip";
                break;


            case "Service Extracts":
                data = "LIC Service Extract";
                break;


            case "LIC Policy - Post 1996":
                data = "LIC Policy Post 1996";
                break;


            case "Previous Life Insurance Policy":
                data = "Prev Metlife Policy";
                break;


            case "Certc Birth NursgHom/Hosp/Gyne":
                data = "Birth Certificate";
                break;


            case "Birth Cert by Municipal/Hosp":
                data = "Municipal Birth Cert";
                break;


            case "Baptism certificate":
                data = "Baptism Cert";
                break;


            case "Domicile certificate":
                data = "Domicile Cert";
                break;


            case "School Certificate":
                data = "School Cert";
                break;


            case "College ID":
                data = "College Cert";
                break;


            case "Marriage certificate issued by Church":
                data = "Marrige Cert";
                break;


            case "ID Cards of defense forces":
                data = "Defence ID Card";
                break;

            // PAN comes last here but first in getIdProofCode; case order in a switch does not
            // change which label matches.
            case "PAN":
                data = "PAN Card";
                break;
        }
        return data;
    }

    /**
     * Matches against constants held in PolicyCodes, ignoring case, and returns a display name for
     * the first one that matches. A value that matches none is returned unchanged, so the caller
     * cannot tell a miss from a value that was already a display name.
     */
    public static String getProofTypeName(String value){
        if(value.equalsIgnoreCase(PolicyCodes.drivingLicence)){
            return "Driving License";
        } else if(value.equalsIgnoreCase(PolicyCodes.nregaJobCard)){
            return "NREGA Job Card";
        }else  if(value.equalsIgnoreCase(PolicyCodes.panCard)){
            return "PAN Card";
        }else  if(value.equalsIgnoreCase(PolicyCodes.passport)){
            return "Passport";
        }else  if(value.equalsIgnoreCase(PolicyCodes.uidAadharCard)){
            return "Aadhaar Card-Std";
        }else if(value.equalsIgnoreCase(PolicyCodes.votersIdentityCard)){
            return "Voter ID";
        }else if(value.equalsIgnoreCase(PolicyCodes.other)){
            return "Other";
        } else if(value.equalsIgnoreCase(PolicyCodes.letterFromUaiNpr)) {
            return "Letter from UAI/NPR";
        } else if(value.equalsIgnoreCase(PolicyCodes.carOwnershipPapers)){
            return "Car Ownership Papers (RC Book)";
        } else if(value.equalsIgnoreCase(PolicyCodes.gstReturnsPapers)){
            return "GST Returns Papers";
        } else if(value.equalsIgnoreCase(PolicyCodes.creditScoreReport)){
            return "Credit Score Report";
        } else if(value.equalsIgnoreCase(PolicyCodes.bafForm)){
            return "BAF signed by Bank?s authorized signatory with minimum latest six months bank statement";
        }
        else{
            return value;
        }
    }

    /**
     * Gender label to single letter, ignoring case; getGenderName below reverses it, so the pair
     * round-trips "Male" and "Female" in their capitalised form, and anything else becomes "" in
     * both directions.
     */
    public static String getGenderCode(String value) {
        String data = "";
        if (value.equalsIgnoreCase("Male")) {
            data = "M";
        } else if (value.equalsIgnoreCase("Female")) {
            data = "F";
        }
        return data;
    }

    /**
     * Accepts "m" or "f" in either case and returns the capitalised name; any other code,
     * including "", gives "".
     */
    public static String getGenderName(String value) {
        String data = "";
        if (value.equalsIgnoreCase("M")) {
            data = "Male";
        } else if (value.equalsIgnoreCase("F")) {
            data = "Female";
        }
        return data;
    }


    /**
     * Uses the same PolicyCodes constants as getProofTypeName, ignoring case, but only seven of
     * them; most results are two-digit strings.
     */
    public static String getProofTypeCode(String value){
        if(value.equalsIgnoreCase(PolicyCodes.drivingLicence)){
            return "03";
        } else if(value.equalsIgnoreCase(PolicyCodes.nregaJobCard)){
            return "05";
        }else  if(value.equalsIgnoreCase(PolicyCodes.panCard)){
            // Returns a six-letter code rather than the two-digit form of its neighbours.
            return "PANCAD";
        }else  if(value.equalsIgnoreCase(PolicyCodes.passport)){
            return "02";
        }else  if(value.equalsIgnoreCase(PolicyCodes.uidAadharCard)){
            return "01";
        }else if(value.equalsIgnoreCase(PolicyCodes.votersIdentityCard)){
            return "04";
        }else if(value.equalsIgnoreCase(PolicyCodes.other)){
            return "99";
        }
        else{
            // Values such as letterFromUaiNpr, which getProofTypeName does name, land here and get
            // "99", the same code as PolicyCodes.other, so the two cannot be told apart from the
            // code.
            return "99";
        }
    }

    /**
     * Income-proof labels must match whole, ignoring only case, so spaces and punctuation must
     * agree exactly, e.g. "Form -16 A , Form -16,Recent Payslips".
     */
    public static String getIncomeProofCode(String value){
        if(value.equalsIgnoreCase("Income tax assessment orders/Income Tax Returns")){
            return "INTAOITR";
        } else if(value.equalsIgnoreCase("Employers Certificate")){
            return "EMPLRCER";
        }else if(value.equalsIgnoreCase("Form -16 A , Form -16,Recent Payslips")){
            return "FORM16A";
        }else if(value.equalsIgnoreCase("Agricultural Income Certificate issued by Government Authorities")){
            // Shares "AUDICAF" with the audited-accounts label below, so this code alone does not
            // show which of the two proofs was chosen.
            return "AUDICAF";
        }
        else if(value.equalsIgnoreCase("Form J ., 7/12 issued by Government Authorities")){
            return "FORMJ712";
        }
        else if(value.equalsIgnoreCase("Audited Company accounts / Firms")){
            return "AUDICAF";
        }
        else if(value.equalsIgnoreCase("Bank Cash-flows statements, Pass-book")){
            return "PASSBOOK";
        }
        else if(value.equalsIgnoreCase("Chartered Accountant's Certificate in Metlife format")){
            return "CACINMF";
        }
        else if(value.equalsIgnoreCase("BAF signed by Bank's authorized signatory with supporting doc")){
            return "BAFSIGN";
        }
        else if(value.equalsIgnoreCase("Not Applicable")){
            return "NOTAPPL";
        }
        else if(value.equalsIgnoreCase("Car Ownership Papers (RC Book)")){
            return "RCBOOK";
        }
        else if(value.equalsIgnoreCase("GST Returns Papers")){
            return "GSTRETRN";
        }
        else if(value.equalsIgnoreCase("Credit Score Report")){
            return "CREDRPT";
        }
        else if(value.equalsIgnoreCase("BAF signed by Bank's' authorized signatory with minimum latest six months bank statement")){
            return "BAFCNFM";
        }
        else if(value.equalsIgnoreCase("Partners Confirmation")){
            return "PARCON";
        }
        else if(value.equalsIgnoreCase("Form 26 AS")){
            return "F26AS";
        }
        else if(value.equalsIgnoreCase("Form 3CA and 3CD")){
            // Gives "INTAOITR", the same code as the first label in this chain.
            return "INTAOITR";
        }
        else if(value.equalsIgnoreCase("Form J with credits and Land revenue documents")){
            return "FJCLRD";
        }
        else{
            // Unknown labels give "" here, whereas getProofTypeCode falls back to "99".
            return "";
        }
    }

    /**
     * Numeric marital codes as strings for three labels; anything else, e.g. "Single", gives ""
     * instead of a default.
     */
    public static String getMaritalCode(String value){
        if(value.equalsIgnoreCase("Married")){
            return "1";
        } else if(value.equalsIgnoreCase("Unmarried")){
            return "2";
        }else  if(value.equalsIgnoreCase("Others")){
            return "3";
        }
        else{
            return "";
        }
    }

    public static String getAddressTypeCode(String value){
        // Exact, case-sensitive switch that returns from each case, so no break is needed:
        // "Residential" gives "2" but "residential" falls to the default and gives "".
        switch (value){
            case "Resident/Business":
                return "1";
            case "Residential":
                return "2";
            case "Business":
                return "3";
            case "Registered Office":
                return "4";
            case "Unspecified":
                return "5";
            default:
                return "";
        }
    }

    /**
     * Keys are the full option texts and are matched exactly and case-sensitively, down to spaces,
     * commas and parentheses; a caller passing even slightly different wording receives "", not an
     * error.
     */
    public static String getBusinessTypeCode(String value){
        String data = "";
        switch (value){
            case "Antique Business":
                data = "ATQB";
                break;


            case "Share/Stock Broker and Commodity Broker":
                data = "SBCB";
                break;


            case "Real Estate Agent / Persons engaged in Real Estate business/Construction Industry":
                data = "REAP";
                break;

            case "Entertainment and Advertisment Industry (Film, TV, Advertisment, Radio etc.)":
                data = "EAAI";
                break;

            case "Hotel, Club,Resturant, Gaming and Pub":
                data = "HCRG";
                break;

            case "Liquor or Wine Business":
                data = "LOWB";
                break;

            case "Gamming /Casino/Lottery business or owners":
                data = "GCLO";
                break;

            case "Money Lender":
                data = "MNLN";
                break;

            case "Scrap Dealer":
                data = "SRDL";
                break;

            case "Dealer in precious metals, precious stones and other high value goods (gold, silver, platinum, palladium or rhodium, diamond, emerald, ruby, sapphire etc.)":
                data = "DPMS";
                break;

            case "Explosive or weapons business":
                data = "EOWB";
                break;

            case "Event Management business":
                data = "EVMB";
                break;

            case "Model, Commercial Artist":
                data = "MOCA";
                break;

            case "Mining Business":
                data = "MIBU";
                break;

            case "Individual engaged in safekeeping and administration of cash and Liquid Securities on behalf of other individuals.":
                data = "IESK";
                break;

            case "Others ( Not mentioned in the List)":
                data = "OTHR";
                break;
        }
        return data;
    }

    /**
     * Returns "1" to "5" for five ID labels, ignoring case.
     */
    public static String getIdProofIndex(String value){
        if(value.equalsIgnoreCase("Driving License")) {
           return "1";
        } else if(value.equalsIgnoreCase("Letter from UAI/NPR")) {
            return "2";
        }else if(value.equalsIgnoreCase("NREGA Job Card")) {
            return "3";
        }else if(value.equalsIgnoreCase("Passport")) {
            return "4";
        }else if(value.equalsIgnoreCase("Voter ID")) {
            return "5";
        }else{
            // Unlike the other lookups here, an unknown label returns null rather than "", so
            // calling a method on the result without a null check throws NullPointerException.
            return null;
        }
    }

    /**
     * Both inputs are matched ignoring case, so "pan" also gives "PAN"; anything else, including
     * "Form 60" without the "+ OVD" part, gives "".
     */
    public static String getPanOrForm60Code(String value){
        if(value.equalsIgnoreCase("PAN")) {
            return "PAN";
        } else if(value.equalsIgnoreCase("Form 60 + OVD")) {
            return "F60OVD";
        }else{
            return "";
        }
    }

    /**
     * Whole-word, case-insensitive match: "YES" gives "Y", but "y" or "yes " with a trailing space
     * gives "".
     */
    public static String getYesNoCode(String value){
        if(value.equalsIgnoreCase("Yes")) {
            return "Y";
        } else if(value.equalsIgnoreCase("No")) {
            return "N";
        }else{
            return "";
        }
    }
    /**
     * Occupation label to code, ignoring case, e.g. "private sector" gives "S-02"; most codes are
     * a letter, a dash and two digits, the last named label returns "SERVOTRS", and unknown labels
     * give "".
     */
    public static String getOccupationCode(String value){
        if(value.equalsIgnoreCase("Business")) {
            return "B-01";
        } else if(value.equalsIgnoreCase("Professional")) {
            return "O-01";
        }else if(value.equalsIgnoreCase("Self Employed")) {
            return "O-02";
        }else if(value.equalsIgnoreCase("Retired")) {
            return "O-03";
        }else if(value.equalsIgnoreCase("Housewife")) {
            return "O-04";
        }else if(value.equalsIgnoreCase("Student")) {
            return "O-05";
        }else if(value.equalsIgnoreCase("Public Sector")) {
            return "S-01";
        }else if(value.equalsIgnoreCase("Private Sector")) {
            return "S-02";
        }else if(value.equalsIgnoreCase("Government Sector")) {
            return "S-03";
        }else if(value.equalsIgnoreCase("Not Categorised")) {
            return "X-01";
        }else if(value.equalsIgnoreCase("S- Service ? Other")) {
            return "SERVOTRS";
        }else{
            return "";
        }
    }

    /**
     * Compares with PolicyCodes constants using equals, so unlike most methods here the match is
     * case-sensitive.
     */
    public static String getIncomeSlabCode(String value){
        if(value.equals(PolicyCodes.postGraduate)){
            return "01";
        }else if(value.equals(PolicyCodes.graduate)){
            return "02";
        }else if(value.equals(PolicyCodes.diploma)){
            return "03";
        }else if(value.equals(PolicyCodes.twelfthPass)){
            return "04";
        }else if(value.equals(PolicyCodes.tenthPass)){
            return "05";
        }else if(value.equals(PolicyCodes.belowTenthPass)){
            return "06";
        }else if(value.equals(PolicyCodes.illiterate)){
            return "07";
        }else{
            // Reached for any value that equals none of the constants, including "" and
            // differently cased text, and gives "07", the same as the illiterate branch.
            return "07";
        }
    }


    /**
     * State or territory name to its short code, ignoring case, e.g. "tamil nadu" gives "TN". Each
     * name must match whole, so a spelling other than the one listed yields ""; results are two
     * letters except "J&K" for Jammu and Kashmir.
     */
    public static String getStateCode(String value){
        String data = "";
        if (value.equalsIgnoreCase("Telangana")) {
            data = "TS";
        } else if (value.equalsIgnoreCase("Kerala")) {
            data = "KL";
        } else if (value.equalsIgnoreCase("Andhra Pradesh")) {
            data = "AP";
        } else if (value.equalsIgnoreCase("Delhi")) {
            data = "DL";
        } else if (value.equalsIgnoreCase("Himachal Pradesh")) {
            data = "HP";
        } else if (value.equalsIgnoreCase("West Bengal")) {
            data = "WB";
        } else if (value.equalsIgnoreCase("Karnataka")) {
            data = "KA";
        } else if (value.equalsIgnoreCase("Gujarat")) {
            data = "GJ";
        } else if (value.equalsIgnoreCase("Tamil Nadu")) {
            data = "TN";
        } else if (value.equalsIgnoreCase("Rajasthan")) {
            data = "RJ";
        } else if (value.equalsIgnoreCase("Chandigarh")) {
            data = "CH";
        } else if (value.equalsIgnoreCase("Orissa")) {
            data = "OR";
        } else if (value.equalsIgnoreCase("Chhattisgarh")) {
            data = "CT";
        } else if (value.equalsIgnoreCase("Andaman and Nicobar Islands")) {
            data = "AN";
        } else if (value.equalsIgnoreCase("Daman and Diu")) {
            data = "DD";
        } else if (value.equalsIgnoreCase("Arunachal Pradesh")) {
            data = "AR";
        } else if (value.equalsIgnoreCase("Pondichery")) {
            data = "PY";
        } else if (value.equalsIgnoreCase("Dadra and Nagar Haveli")) {
            data = "DN";
        } else if (value.equalsIgnoreCase("Punjab")) {
            data = "PB";
        } else if (value.equalsIgnoreCase("Lakshadweep")) {
            data = "LD";
        } else if (value.equalsIgnoreCase("Uttar Pradesh")) {
            data = "UP";
        } else if (value.equalsIgnoreCase("Haryana")) {
            data = "HR";
        } else if (value.equalsIgnoreCase("Madhya Pradesh")) {
            data = "MP";
        } else if (value.equalsIgnoreCase("Nagaland")) {
            data = "NL";
        } else if (value.equalsIgnoreCase("Uttarakhand")) {
            data = "UT";
        } else if (value.equalsIgnoreCase("Mizoram")) {
            data = "MZ";
        } else if (value.equalsIgnoreCase("Meghalaya")) {
            data = "ML";
        } else if (value.equalsIgnoreCase("Jharkhand")) {
            data = "JH";
        } else if (value.equalsIgnoreCase("Bihar")) {
            data = "BR";
        } else if (value.equalsIgnoreCase("Goa")) {
            data = "GA";
        } else if (value.equalsIgnoreCase("Assam")) {
            data = "AS";
        } else if (value.equalsIgnoreCase("Maharashtra")) {
            data = "MH";
        } else if (value.equalsIgnoreCase("Manipur")) {
            data = "MN";
        } else if (value.equalsIgnoreCase("Tripura")) {
            data = "TR";
        } else if (value.equalsIgnoreCase("Jammu and Kashmir")) {
            data = "J&K";
        } else if (value.equalsIgnoreCase("Ladakh")) {
            data = "LH";
        }
        return data;
    }
}
