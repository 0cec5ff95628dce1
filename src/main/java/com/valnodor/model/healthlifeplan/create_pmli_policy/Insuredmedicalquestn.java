/*
 * Holds one set of answers as a plain mutable bean: each String field is written by its setter and
 * read back unchanged by its getter, with no validation, parsing or checks between fields. Three
 * fields (weight_insured, height_insured, weightchange_insured) start as empty strings, the int id
 * starts at 0, and every questionmmecombi field starts as null, so a reader must handle both ""
 * and null depending on the field. No method depends on another having been called first, and
 * toString prints only part of the state.
 */
package com.valnodor.model.healthlifeplan.create_pmli_policy;

/**
 * The questionmmecombi fields come as pairs for the suffixes i through xii (such as 1i beside 1iA)
 * plus single fields numbered 3 through 10; there is no field numbered 2. Declaration order is not
 * numeric, and toString follows that declaration order.
 */
public class Insuredmedicalquestn 
{
    /**
     * Like every questionmmecombi field, this one starts as null, so its getter returns null until
     * its setter is called.
     */
    private String questionmmecombi1xi;
    private String questionmmecombi1xii;
    /**
     * Initialised to "" rather than null, so getWeight_insured returns an empty string on a fresh
     * instance; passing null to the setter replaces that default with null.
     */
    private String weight_insured="";
    private String questionmmecombi1v;
    private String questionmmecombi1vi;
    private String questionmmecombi4;
    private String questionmmecombi3;
    private String questionmmecombi1i;
    private String questionmmecombi8;
    private String questionmmecombi1iv;
    private String questionmmecombi7;
    private String questionmmecombi6;
    private String questionmmecombi1ix;
    private String questionmmecombi5;
    /**
     * Same empty-string default as weight_insured; the value is plain text and is never parsed as
     * a number here, so "165" and "165 cm" are both kept as given.
     */
    private String height_insured="";
    private String questionmmecombi1ii;
    private String questionmmecombi1iii;
    private String questionmmecombi9;
    private String questionmmecombi1viii;
    /**
     * Primitive int, so it reads 0 until setId runs and can never be null; nothing here checks
     * that ids are unique or positive.
     */
    private int id;
    /**
     * Empty-string default like the height and weight fields, but stored on its own: no value is
     * computed from weight_insured or written back to it.
     */
    private String weightchange_insured="";
    private String questionmmecombi1x;
    private String questionmmecombi1vii;
    /**
     * The A-suffixed fields are set and read separately from their unsuffixed partners; nothing
     * here keeps a pair consistent, and none of the twelve appears in toString.
     */
    private String questionmmecombi1iiiA;
    private String questionmmecombi1iiA;
    private String questionmmecombi1iA;
    private String questionmmecombi1ixA;
    private String questionmmecombi1ivA;
    /**
     * Left out of toString, although questionmmecombi3 through questionmmecombi9 are printed, so
     * its getter is the only way to see this value.
     */
    private String questionmmecombi10;
    private String questionmmecombi1viA;
    private String questionmmecombi1viiA;
    private String questionmmecombi1viiiA;
    private String questionmmecombi1vA;
    private String questionmmecombi1xA;
    private String questionmmecombi1xiA;
    private String questionmmecombi1xiiA;

    /**
     * Returns the stored reference as is, which is "" until a setter overwrites it.
     */
    public String getHeight_insured ()
    {
        return height_insured;
    }

    /**
     * Returns the primitive value, 0 on a new instance.
     */
    public int getId ()
    {
        return id;
    }

    /**
     * Reads the one numbered single field that toString skips.
     */
    public String getQuestionmmecombi10 ()
    {
        return questionmmecombi10;
    }

    public String getQuestionmmecombi1i ()
    {
        return questionmmecombi1i;
    }

    /**
     * Returns null on a new instance, like every question getter, and returns exactly what
     * setQuestionmmecombi1iA last stored.
     */
    public String getQuestionmmecombi1iA ()
    {
        return questionmmecombi1iA;
    }

    public String getQuestionmmecombi1ii ()
    {
        return questionmmecombi1ii;
    }

    public String getQuestionmmecombi1iiA ()
    {
        return questionmmecombi1iiA;
    }

    public String getQuestionmmecombi1iii ()
    {
        return questionmmecombi1iii;
    }

    public String getQuestionmmecombi1iiiA ()
    {
        return questionmmecombi1iiiA;
    }

    public String getQuestionmmecombi1iv ()
    {
        return questionmmecombi1iv;
    }

    public String getQuestionmmecombi1ivA ()
    {
        return questionmmecombi1ivA;
    }

    public String getQuestionmmecombi1ix ()
    {
        return questionmmecombi1ix;
    }

    public String getQuestionmmecombi1ixA ()
    {
        return questionmmecombi1ixA;
    }

    public String getQuestionmmecombi1v ()
    {
        return questionmmecombi1v;
    }

    public String getQuestionmmecombi1vA ()
    {
        return questionmmecombi1vA;
    }

    public String getQuestionmmecombi1vi ()
    {
        return questionmmecombi1vi;
    }

    public String getQuestionmmecombi1viA ()
    {
        return questionmmecombi1viA;
    }

    public String getQuestionmmecombi1vii ()
    {
        return questionmmecombi1vii;
    }

    public String getQuestionmmecombi1viiA ()
    {
        return questionmmecombi1viiA;
    }

    public String getQuestionmmecombi1viii ()
    {
        return questionmmecombi1viii;
    }

    public String getQuestionmmecombi1viiiA ()
    {
        return questionmmecombi1viiiA;
    }

    public String getQuestionmmecombi1x ()
    {
        return questionmmecombi1x;
    }

    public String getQuestionmmecombi1xA ()
    {
        return questionmmecombi1xA;
    }

    public String getQuestionmmecombi1xi ()
    {
        return questionmmecombi1xi;
    }

    public String getQuestionmmecombi1xiA ()
    {
        return questionmmecombi1xiA;
    }

    public String getQuestionmmecombi1xii ()
    {
        return questionmmecombi1xii;
    }

    public String getQuestionmmecombi1xiiA ()
    {
        return questionmmecombi1xiiA;
    }

    public String getQuestionmmecombi3 ()
    {
        return questionmmecombi3;
    }

    public String getQuestionmmecombi4 ()
    {
        return questionmmecombi4;
    }

    public String getQuestionmmecombi5 ()
    {
        return questionmmecombi5;
    }

    public String getQuestionmmecombi6 ()
    {
        return questionmmecombi6;
    }

    public String getQuestionmmecombi7 ()
    {
        return questionmmecombi7;
    }

    public String getQuestionmmecombi8 ()
    {
        return questionmmecombi8;
    }

    public String getQuestionmmecombi9 ()
    {
        return questionmmecombi9;
    }

    /**
     * Returns "" on a fresh instance, not null.
     */
    public String getWeight_insured ()
    {
        return weight_insured;
    }

    /**
     * Reads the independently stored weight-change text; it is not derived from the current
     * weight.
     */
    public String getWeightchange_insured ()
    {
        return weightchange_insured;
    }

    /**
     * Setters accept any value, including null or "", and overwrite the previous one without
     * checks.
     */
    public void setHeight_insured (String height_insured)
    {
        this.height_insured = height_insured;
    }

    /**
     * Any int is accepted, including zero and negative values.
     */
    public void setId (int id)
    {
        this.id = id;
    }

    public void setQuestionmmecombi10 (String questionmmecombi10)
    {
        this.questionmmecombi10 = questionmmecombi10;
    }

    public void setQuestionmmecombi1i (String questionmmecombi1i)
    {
        this.questionmmecombi1i = questionmmecombi1i;
    }

    /**
     * Setting an A field does not touch its unsuffixed partner, and setting the partner does not
     * touch it.
     */
    public void setQuestionmmecombi1iA (String questionmmecombi1iA)
    {
        this.questionmmecombi1iA = questionmmecombi1iA;
    }

    public void setQuestionmmecombi1ii (String questionmmecombi1ii)
    {
        this.questionmmecombi1ii = questionmmecombi1ii;
    }

    public void setQuestionmmecombi1iiA (String questionmmecombi1iiA)
    {
        this.questionmmecombi1iiA = questionmmecombi1iiA;
    }

    public void setQuestionmmecombi1iii (String questionmmecombi1iii)
    {
        this.questionmmecombi1iii = questionmmecombi1iii;
    }

    public void setQuestionmmecombi1iiiA (String questionmmecombi1iiiA)
    {
        this.questionmmecombi1iiiA = questionmmecombi1iiiA;
    }

    public void setQuestionmmecombi1iv (String questionmmecombi1iv)
    {
        this.questionmmecombi1iv = questionmmecombi1iv;
    }

    public void setQuestionmmecombi1ivA (String questionmmecombi1ivA)
    {
        this.questionmmecombi1ivA = questionmmecombi1ivA;
    }

    public void setQuestionmmecombi1ix (String questionmmecombi1ix)
    {
        this.questionmmecombi1ix = questionmmecombi1ix;
    }

    public void setQuestionmmecombi1ixA (String questionmmecombi1ixA)
    {
        this.questionmmecombi1ixA = questionmmecombi1ixA;
    }

    public void setQuestionmmecombi1v (String questionmmecombi1v)
    {
        this.questionmmecombi1v = questionmmecombi1v;
    }

    public void setQuestionmmecombi1vA (String questionmmecombi1vA)
    {
        this.questionmmecombi1vA = questionmmecombi1vA;
    }

    public void setQuestionmmecombi1vi (String questionmmecombi1vi)
    {
        this.questionmmecombi1vi = questionmmecombi1vi;
    }

    public void setQuestionmmecombi1viA (String questionmmecombi1viA)
    {
        this.questionmmecombi1viA = questionmmecombi1viA;
    }

    public void setQuestionmmecombi1vii (String questionmmecombi1vii)
    {
        this.questionmmecombi1vii = questionmmecombi1vii;
    }

    public void setQuestionmmecombi1viiA (String questionmmecombi1viiA)
    {
        this.questionmmecombi1viiA = questionmmecombi1viiA;
    }

    public void setQuestionmmecombi1viii (String questionmmecombi1viii)
    {
        this.questionmmecombi1viii = questionmmecombi1viii;
    }

    public void setQuestionmmecombi1viiiA (String questionmmecombi1viiiA)
    {
        this.questionmmecombi1viiiA = questionmmecombi1viiiA;
    }

    public void setQuestionmmecombi1x (String questionmmecombi1x)
    {
        this.questionmmecombi1x = questionmmecombi1x;
    }

    public void setQuestionmmecombi1xA (String questionmmecombi1xA)
    {
        this.questionmmecombi1xA = questionmmecombi1xA;
    }

    public void setQuestionmmecombi1xi (String questionmmecombi1xi)
    {
        this.questionmmecombi1xi = questionmmecombi1xi;
    }

    public void setQuestionmmecombi1xiA (String questionmmecombi1xiA)
    {
        this.questionmmecombi1xiA = questionmmecombi1xiA;
    }

    public void setQuestionmmecombi1xii (String questionmmecombi1xii)
    {
        this.questionmmecombi1xii = questionmmecombi1xii;
    }

    public void setQuestionmmecombi1xiiA (String questionmmecombi1xiiA)
    {
        this.questionmmecombi1xiiA = questionmmecombi1xiiA;
    }

    public void setQuestionmmecombi3 (String questionmmecombi3)
    {
        this.questionmmecombi3 = questionmmecombi3;
    }

    public void setQuestionmmecombi4 (String questionmmecombi4)
    {
        this.questionmmecombi4 = questionmmecombi4;
    }

    public void setQuestionmmecombi5 (String questionmmecombi5)
    {
        this.questionmmecombi5 = questionmmecombi5;
    }

    public void setQuestionmmecombi6 (String questionmmecombi6)
    {
        this.questionmmecombi6 = questionmmecombi6;
    }

    public void setQuestionmmecombi7 (String questionmmecombi7)
    {
        this.questionmmecombi7 = questionmmecombi7;
    }

    public void setQuestionmmecombi8 (String questionmmecombi8)
    {
        this.questionmmecombi8 = questionmmecombi8;
    }

    public void setQuestionmmecombi9 (String questionmmecombi9)
    {
        this.questionmmecombi9 = questionmmecombi9;
    }

    /**
     * Stores the string without trimming or unit checks; setting null here makes getWeight_insured
     * return null instead of the "" default.
     */
    public void setWeight_insured (String weight_insured)
    {
        this.weight_insured = weight_insured;
    }

    /**
     * Same pass-through behaviour as setWeight_insured; weight_insured is not updated from this
     * value.
     */
    public void setWeightchange_insured (String weightchange_insured)
    {
        this.weightchange_insured = weightchange_insured;
    }

    /**
     * Builds a name = value list after a ClassPojo prefix by string concatenation, so a null field
     * prints as the text null and id prints as a number. It covers 23 of the 36 fields, in
     * declaration order: all twelve A-suffixed fields and questionmmecombi10 are omitted, so
     * logged output cannot show those answers.
     */
    @Override
    public String toString()
    {
        return "ClassPojo [questionmmecombi1xi = "+questionmmecombi1xi+", questionmmecombi1xii = "+questionmmecombi1xii+", weight_insured = "+weight_insured+", questionmmecombi1v = "+questionmmecombi1v+", questionmmecombi1vi = "+questionmmecombi1vi+", questionmmecombi4 = "+questionmmecombi4+", questionmmecombi3 = "+questionmmecombi3+", questionmmecombi1i = "+questionmmecombi1i+", questionmmecombi8 = "+questionmmecombi8+", questionmmecombi1iv = "+questionmmecombi1iv+", questionmmecombi7 = "+questionmmecombi7+", questionmmecombi6 = "+questionmmecombi6+", questionmmecombi1ix = "+questionmmecombi1ix+", questionmmecombi5 = "+questionmmecombi5+", height_insured = "+height_insured+", questionmmecombi1ii = "+questionmmecombi1ii+", questionmmecombi1iii = "+questionmmecombi1iii+", questionmmecombi9 = "+questionmmecombi9+", questionmmecombi1viii = "+questionmmecombi1viii+", id = "+id+", weightchange_insured = "+weightchange_insured+", questionmmecombi1x = "+questionmmecombi1x+", questionmmecombi1vii = "+questionmmecombi1vii+"]";
    }
}
