package app.core.constants;

/**
 * The partner organizations whose employees get the PMLI partner/employee discount, in the order
 * the organization pickers list them.
 */
public class OrganizationNames {

    public static class Organizations {
        public static final String first = "PNB Metlife India Insurance";
        public static final String second = "Punjab National Bank";
        public static final String third = "J&K Bank";
        public static final String fourth = "Metlife International";
        public static final String fifth = "Care Health Insurance";
    }
}
