package com.valnodor.model.healthlifeplan.create_pmli_policy;

import java.util.Arrays;

/**
 * The "member_list" block of a product detail: the insured members other than the proposer.
 */
public class Member_list
{
    private Members[] members;

    public Members[] getMembers ()
    {
        return members;
    }

    public void setMembers (Members[] members)
    {
        this.members = members;
    }

    @Override
    public String toString()
    {
        return "ClassPojo [members = "+Arrays.toString(members)+"]";
    }
}
