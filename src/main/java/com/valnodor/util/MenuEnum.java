package com.valnodor.util;

/**
 * The side menu entries. DrawerMenuAdapter lists them in declaration order and pairs each position
 * with its icon, so the order here must match its icon array. getValue() is the label shown in the
 * menu, which the screens also use as their toolbar title.
 */
public enum MenuEnum {

    Business_SUMMARY("Business Summary"),
    COMMISION_STATUS("Commission Status"),
    QUOTATION("Quotation"),
    DRAFTS("Drafts"),
    RENEWAL("Renewals"),
    PROPOSAL("Proposals"),
    PRODUCTS("Products"),
    CROSS_SELL("Cross Sell"),
    CLAIM("Claims"),
    LEAD_GENERATION("Lead Generation"),
    COMMISSION_REPORT("Commission Report"),
    NOTIFICATION("Notifications"),
    MESSAGES("Messages"),
    PROFILE("Profile"),
    HOSPITALS("Network Hospitals"),
    FEEDBACK("Feedback"),
    CLAIM_GENIE("Claim Genie"),
    AGENT_TOOLS("Agent Tools"),
    CONTACTUS("Contact Us"),
    LOGOUT("Logout");

    private final String value;

    MenuEnum(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
