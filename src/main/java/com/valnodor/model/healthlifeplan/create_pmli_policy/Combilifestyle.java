/*
 * Stores one record of substance-use answers as plain fields with getters and setters and no other
 * logic. Eleven substances each have a field of their own name plus four detail strings under the
 * same stem, ending in quantity, duration, stopped and stoppedyr: beer, wine, hardliquor, cigar,
 * pipe, beedi, gutkha, marijuana, cocaine, drugs and cigarettes. Alcohol, tobacco, consumedtobacco
 * and narcotics have only the single field. Values go in through the setters unchanged and come
 * back out through the getters, and toString renders every field as one line. Combilifestyleinfo
 * carries an array of these records.
 */
package com.valnodor.model.healthlifeplan.create_pmli_policy;

/**
 * No constructor is declared, so the implicit no-arg constructor runs the field initializers. On a
 * fresh object the sixteen fields declared first stay at their Java defaults: null for the fifteen
 * strings and 0 for id. The 44 detail fields below them start as the empty string.
 */
public class Combilifestyle {
    /**
     * None of the substance fields from alcohol through wine has an initializer, so each getter
     * returns null until its setter runs. Code reading these must handle null, unlike the detail
     * fields, which start as "".
     */
    private String alcohol;

    private String beedi;

    private String beer;

    private String cigar;

    private String cigarettes;

    /**
     * The field is cigarettes, plural, but its detail fields use the stem cigarette for quantity
     * and duration and cigarettee for stopped and stoppedyr. Code that builds accessor names from
     * a single stem will not reach all five.
     */
    private String cocaine;

    private String consumedtobacco;

    private String drugs;

    private String gutkha;

    private String hardliquor;

    /**
     * id is a primitive int, so an id that was never set reads as 0 and cannot be told apart from
     * an explicit 0. In toString it always prints as a number, never as null.
     */
    private int id;

    private String marijuana;

    private String narcotics;

    private String pipe;

    private String tobacco;

    private String wine;

    /**
     * Detail fields start as "" rather than null, so getCigarettequantity() on a fresh object
     * returns "" and calling String methods on it does not throw. A setter called with null
     * replaces that default with null, and the null check is then back on the caller.
     */
    private String cigarettequantity = "";

    private String marijuanaquantity = "";

    private String gutkhaduration = "";

    /**
     * Each substance has both a stopped and a stoppedyr string, and nothing here links them.
     * Setting beedistopped leaves beedistoppedyr at "" until its own setter is called.
     */
    private String beedistopped = "";

    private String cocainequantity = "";

    private String winestoppedyr = "";

    private String pipeduration = "";

    private String cigarstopped = "";

    /**
     * Quantities, durations and years are kept as strings, not numbers. "2" and "02" are therefore
     * different values, and any comparison or arithmetic needs parsing by the caller.
     */
    private String beerquantity = "";

    private String wineduration = "";

    private String beediquantity = "";

    private String cocainestoppedyr = "";

    private String pipequantity = "";

    private String beerstoppedyr = "";

    private String drugsstopped = "";

    private String beerduration = "";

    private String marijuanastoppedyr = "";

    private String drugsduration = "";

    /**
     * A mapper that binds by name must use this exact spelling, cigaretteestoppedyr, and likewise
     * cigaretteestopped further down. The accessors carry the same double-e stem.
     */
    private String cigaretteestoppedyr = "";

    private String winequantity = "";

    private String gutkhaquantity = "";

    private String beedistoppedyr = "";

    private String hardliquorstoppedyr = "";

    private String cocainestopped = "";

    private String marijuanaduration = "";

    private String hardliquorstopped = "";

    private String cigaretteduration = "";

    private String gutkhastoppedyr = "";

    private String cigarduration = "";

    private String hardliquorduration = "";

    private String drugsquantity = "";

    private String cigarstoppedyr = "";

    private String marijuanastopped = "";

    private String beediduration = "";

    private String gutkhastopped = "";

    private String beerstopped = "";

    private String cigaretteestopped = "";

    private String pipestoppedyr = "";

    private String drugsstoppedyr = "";

    private String cocaineduration = "";

    private String winestopped = "";

    private String hardliquorquantity = "";

    private String pipestopped = "";

    private String cigarquantity = "";

    /**
     * Returns the stored reference itself. String is immutable, so a caller cannot change this
     * record through the returned value, only through setAlcohol.
     */
    public String getAlcohol ()
    {
        return alcohol;
    }

    /**
     * Stores the argument exactly as given, with no trimming, validation or null check, and every
     * setter in this class behaves the same way. For example, setAlcohol(" yes ") keeps both
     * spaces.
     */
    public void setAlcohol (String alcohol)
    {
        this.alcohol = alcohol;
    }

    public String getBeedi ()
    {
        return beedi;
    }

    public void setBeedi (String beedi)
    {
        this.beedi = beedi;
    }

    public String getBeer ()
    {
        return beer;
    }

    public void setBeer (String beer)
    {
        this.beer = beer;
    }

    public String getCigar ()
    {
        return cigar;
    }

    public void setCigar (String cigar)
    {
        this.cigar = cigar;
    }

    public String getCigarettes ()
    {
        return cigarettes;
    }

    public void setCigarettes (String cigarettes)
    {
        this.cigarettes = cigarettes;
    }

    public String getCocaine ()
    {
        return cocaine;
    }

    public void setCocaine (String cocaine)
    {
        this.cocaine = cocaine;
    }

    public String getConsumedtobacco ()
    {
        return consumedtobacco;
    }

    public void setConsumedtobacco (String consumedtobacco)
    {
        this.consumedtobacco = consumedtobacco;
    }

    public String getDrugs ()
    {
        return drugs;
    }

    public void setDrugs (String drugs)
    {
        this.drugs = drugs;
    }

    public String getGutkha ()
    {
        return gutkha;
    }

    public void setGutkha (String gutkha)
    {
        this.gutkha = gutkha;
    }

    public String getHardliquor ()
    {
        return hardliquor;
    }

    public void setHardliquor (String hardliquor)
    {
        this.hardliquor = hardliquor;
    }

    /**
     * Returns 0 for a record whose id was never assigned, because the field is a primitive with no
     * initializer.
     */
    public int getId ()
    {
        return id;
    }

    /**
     * Accepts any int, including 0 and negatives. Nothing here keeps ids unique across the records
     * held in one Combilifestyleinfo array.
     */
    public void setId (int id)
    {
        this.id = id;
    }

    public String getMarijuana ()
    {
        return marijuana;
    }

    public void setMarijuana (String marijuana)
    {
        this.marijuana = marijuana;
    }

    public String getNarcotics ()
    {
        return narcotics;
    }

    public void setNarcotics (String narcotics)
    {
        this.narcotics = narcotics;
    }

    public String getPipe ()
    {
        return pipe;
    }

    public void setPipe (String pipe)
    {
        this.pipe = pipe;
    }

    public String getTobacco ()
    {
        return tobacco;
    }

    public void setTobacco (String tobacco)
    {
        this.tobacco = tobacco;
    }

    public String getWine ()
    {
        return wine;
    }

    public void setWine (String wine)
    {
        this.wine = wine;
    }

    /**
     * Returns "" rather than null when setCigarettequantity was never called. Callers can
     * therefore test isEmpty() without a null guard, unless null was set explicitly.
     */
    public String getCigarettequantity ()
    {
        return cigarettequantity;
    }

    public void setCigarettequantity (String cigarettequantity)
    {
        this.cigarettequantity = cigarettequantity;
    }

    public String getMarijuanaquantity ()
    {
        return marijuanaquantity;
    }

    public void setMarijuanaquantity (String marijuanaquantity)
    {
        this.marijuanaquantity = marijuanaquantity;
    }

    public String getGutkhaduration ()
    {
        return gutkhaduration;
    }

    /**
     * Setting a duration does not touch the matching stopped, stoppedyr or quantity fields, or the
     * gutkha field itself. A record can hold gutkhaduration = "5" while gutkha is still null.
     */
    public void setGutkhaduration (String gutkhaduration)
    {
        this.gutkhaduration = gutkhaduration;
    }

    public String getBeedistopped ()
    {
        return beedistopped;
    }

    public void setBeedistopped (String beedistopped)
    {
        this.beedistopped = beedistopped;
    }

    public String getCocainequantity ()
    {
        return cocainequantity;
    }

    public void setCocainequantity (String cocainequantity)
    {
        this.cocainequantity = cocainequantity;
    }

    public String getWinestoppedyr ()
    {
        return winestoppedyr;
    }

    public void setWinestoppedyr (String winestoppedyr)
    {
        this.winestoppedyr = winestoppedyr;
    }

    public String getPipeduration ()
    {
        return pipeduration;
    }

    public void setPipeduration (String pipeduration)
    {
        this.pipeduration = pipeduration;
    }

    public String getCigarstopped ()
    {
        return cigarstopped;
    }

    public void setCigarstopped (String cigarstopped)
    {
        this.cigarstopped = cigarstopped;
    }

    public String getBeerquantity ()
    {
        return beerquantity;
    }

    public void setBeerquantity (String beerquantity)
    {
        this.beerquantity = beerquantity;
    }

    public String getWineduration ()
    {
        return wineduration;
    }

    public void setWineduration (String wineduration)
    {
        this.wineduration = wineduration;
    }

    public String getBeediquantity ()
    {
        return beediquantity;
    }

    public void setBeediquantity (String beediquantity)
    {
        this.beediquantity = beediquantity;
    }

    public String getCocainestoppedyr ()
    {
        return cocainestoppedyr;
    }

    public void setCocainestoppedyr (String cocainestoppedyr)
    {
        this.cocainestoppedyr = cocainestoppedyr;
    }

    public String getPipequantity ()
    {
        return pipequantity;
    }

    public void setPipequantity (String pipequantity)
    {
        this.pipequantity = pipequantity;
    }

    public String getBeerstoppedyr ()
    {
        return beerstoppedyr;
    }

    public void setBeerstoppedyr (String beerstoppedyr)
    {
        this.beerstoppedyr = beerstoppedyr;
    }

    public String getDrugsstopped ()
    {
        return drugsstopped;
    }

    public void setDrugsstopped (String drugsstopped)
    {
        this.drugsstopped = drugsstopped;
    }

    public String getBeerduration ()
    {
        return beerduration;
    }

    public void setBeerduration (String beerduration)
    {
        this.beerduration = beerduration;
    }

    public String getMarijuanastoppedyr ()
    {
        return marijuanastoppedyr;
    }

    public void setMarijuanastoppedyr (String marijuanastoppedyr)
    {
        this.marijuanastoppedyr = marijuanastoppedyr;
    }

    public String getDrugsduration ()
    {
        return drugsduration;
    }

    public void setDrugsduration (String drugsduration)
    {
        this.drugsduration = drugsduration;
    }

    public String getCigaretteestoppedyr ()
    {
        return cigaretteestoppedyr;
    }

    public void setCigaretteestoppedyr (String cigaretteestoppedyr)
    {
        this.cigaretteestoppedyr = cigaretteestoppedyr;
    }

    public String getWinequantity ()
    {
        return winequantity;
    }

    public void setWinequantity (String winequantity)
    {
        this.winequantity = winequantity;
    }

    public String getGutkhaquantity ()
    {
        return gutkhaquantity;
    }

    public void setGutkhaquantity (String gutkhaquantity)
    {
        this.gutkhaquantity = gutkhaquantity;
    }

    public String getBeedistoppedyr ()
    {
        return beedistoppedyr;
    }

    public void setBeedistoppedyr (String beedistoppedyr)
    {
        this.beedistoppedyr = beedistoppedyr;
    }

    public String getHardliquorstoppedyr ()
    {
        return hardliquorstoppedyr;
    }

    public void setHardliquorstoppedyr (String hardliquorstoppedyr)
    {
        this.hardliquorstoppedyr = hardliquorstoppedyr;
    }

    public String getCocainestopped ()
    {
        return cocainestopped;
    }

    public void setCocainestopped (String cocainestopped)
    {
        this.cocainestopped = cocainestopped;
    }

    public String getMarijuanaduration ()
    {
        return marijuanaduration;
    }

    public void setMarijuanaduration (String marijuanaduration)
    {
        this.marijuanaduration = marijuanaduration;
    }

    public String getHardliquorstopped ()
    {
        return hardliquorstopped;
    }

    public void setHardliquorstopped (String hardliquorstopped)
    {
        this.hardliquorstopped = hardliquorstopped;
    }

    public String getCigaretteduration ()
    {
        return cigaretteduration;
    }

    public void setCigaretteduration (String cigaretteduration)
    {
        this.cigaretteduration = cigaretteduration;
    }

    public String getGutkhastoppedyr ()
    {
        return gutkhastoppedyr;
    }

    public void setGutkhastoppedyr (String gutkhastoppedyr)
    {
        this.gutkhastoppedyr = gutkhastoppedyr;
    }

    public String getCigarduration ()
    {
        return cigarduration;
    }

    public void setCigarduration (String cigarduration)
    {
        this.cigarduration = cigarduration;
    }

    public String getHardliquorduration ()
    {
        return hardliquorduration;
    }

    public void setHardliquorduration (String hardliquorduration)
    {
        this.hardliquorduration = hardliquorduration;
    }

    public String getDrugsquantity ()
    {
        return drugsquantity;
    }

    public void setDrugsquantity (String drugsquantity)
    {
        this.drugsquantity = drugsquantity;
    }

    public String getCigarstoppedyr ()
    {
        return cigarstoppedyr;
    }

    public void setCigarstoppedyr (String cigarstoppedyr)
    {
        this.cigarstoppedyr = cigarstoppedyr;
    }

    public String getMarijuanastopped ()
    {
        return marijuanastopped;
    }

    public void setMarijuanastopped (String marijuanastopped)
    {
        this.marijuanastopped = marijuanastopped;
    }

    public String getBeediduration ()
    {
        return beediduration;
    }

    public void setBeediduration (String beediduration)
    {
        this.beediduration = beediduration;
    }

    public String getGutkhastopped ()
    {
        return gutkhastopped;
    }

    public void setGutkhastopped (String gutkhastopped)
    {
        this.gutkhastopped = gutkhastopped;
    }

    public String getBeerstopped ()
    {
        return beerstopped;
    }

    public void setBeerstopped (String beerstopped)
    {
        this.beerstopped = beerstopped;
    }

    public String getCigaretteestopped ()
    {
        return cigaretteestopped;
    }

    /**
     * The bean property derived from this method name is cigaretteestopped, matching the field.
     * Input keyed as cigarettestopped would not reach it.
     */
    public void setCigaretteestopped (String cigaretteestopped)
    {
        this.cigaretteestopped = cigaretteestopped;
    }

    public String getPipestoppedyr ()
    {
        return pipestoppedyr;
    }

    public void setPipestoppedyr (String pipestoppedyr)
    {
        this.pipestoppedyr = pipestoppedyr;
    }

    public String getDrugsstoppedyr ()
    {
        return drugsstoppedyr;
    }

    public void setDrugsstoppedyr (String drugsstoppedyr)
    {
        this.drugsstoppedyr = drugsstoppedyr;
    }

    public String getCocaineduration ()
    {
        return cocaineduration;
    }

    public void setCocaineduration (String cocaineduration)
    {
        this.cocaineduration = cocaineduration;
    }

    public String getWinestopped ()
    {
        return winestopped;
    }

    public void setWinestopped (String winestopped)
    {
        this.winestopped = winestopped;
    }

    public String getHardliquorquantity ()
    {
        return hardliquorquantity;
    }

    public void setHardliquorquantity (String hardliquorquantity)
    {
        this.hardliquorquantity = hardliquorquantity;
    }

    public String getPipestopped ()
    {
        return pipestopped;
    }

    public void setPipestopped (String pipestopped)
    {
        this.pipestopped = pipestopped;
    }

    public String getCigarquantity ()
    {
        return cigarquantity;
    }

    public void setCigarquantity (String cigarquantity)
    {
        this.cigarquantity = cigarquantity;
    }

    @Override
    public String toString()
    {
        // Builds a "ClassPojo [...]" line in which every field appears once as name = value, in an
        // order that differs from declaration order. A fresh object begins "ClassPojo
        // [cigarettequantity = , marijuana = null, marijuanaquantity = , ...", because empty
        // detail fields print as nothing and unset substance fields print as null.
        return "ClassPojo [cigarettequantity = "+cigarettequantity+", marijuana = "+marijuana+", marijuanaquantity = "+marijuanaquantity+", gutkhaduration = "+gutkhaduration+", beedi = "+beedi+", cigar = "+cigar+", tobacco = "+tobacco+", pipe = "+pipe+", id = "+id+", beedistopped = "+beedistopped+", beer = "+beer+", alcohol = "+alcohol+", cocainequantity = "+cocainequantity+", winestoppedyr = "+winestoppedyr+", pipeduration = "+pipeduration+", cigarstopped = "+cigarstopped+", beerquantity = "+beerquantity+", wineduration = "+wineduration+", beediquantity = "+beediquantity+", cocainestoppedyr = "+cocainestoppedyr+", pipequantity = "+pipequantity+", beerstoppedyr = "+beerstoppedyr+", drugsstopped = "+drugsstopped+", beerduration = "+beerduration+", marijuanastoppedyr = "+marijuanastoppedyr+", drugsduration = "+drugsduration+", cigarettes = "+cigarettes+", wine = "+wine+", cigaretteestoppedyr = "+cigaretteestoppedyr+", consumedtobacco = "+consumedtobacco+", winequantity = "+winequantity+", cocaine = "+cocaine+", gutkhaquantity = "+gutkhaquantity+", beedistoppedyr = "+beedistoppedyr+", hardliquorstoppedyr = "+hardliquorstoppedyr+", cocainestopped = "+cocainestopped+", marijuanaduration = "+marijuanaduration+", hardliquorstopped = "+hardliquorstopped+", cigaretteduration = "+cigaretteduration+", gutkhastoppedyr = "+gutkhastoppedyr+", cigarduration = "+cigarduration+", hardliquorduration = "+hardliquorduration+", drugsquantity = "+drugsquantity+", cigarstoppedyr = "+cigarstoppedyr+", marijuanastopped = "+marijuanastopped+", beediduration = "+beediduration+", gutkhastopped = "+gutkhastopped+", drugs = "+drugs+", beerstopped = "+beerstopped+", cigaretteestopped = "+cigaretteestopped+", hardliquor = "+hardliquor+", pipestoppedyr = "+pipestoppedyr+", narcotics = "+narcotics+", drugsstoppedyr = "+drugsstoppedyr+", gutkha = "+gutkha+", cocaineduration = "+cocaineduration+", winestopped = "+winestopped+", hardliquorquantity = "+hardliquorquantity+", pipestopped = "+pipestopped+", cigarquantity = "+cigarquantity+"]";
    }
}
