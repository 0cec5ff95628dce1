/*
 * Wraps an array of Insuredmedicalquestn objects, with a getter, a setter and a toString.
 */
package com.valnodor.model.healthlifeplan.create_pmli_policy;

public class Insuredmedicalquestions{
	/**
	 * The array is null until set, so callers must check it before reading its length.
	 */
	private Insuredmedicalquestn[] insuredmedicalquestn;
	public Insuredmedicalquestn[] getInsuredmedicalquestn(){
		return insuredmedicalquestn;
	}
	/**
	 * The setter keeps the caller's array reference, not a copy. Changes the caller later makes to
	 * the elements show through the getter.
	 */
	public void setInsuredmedicalquestn(Insuredmedicalquestn[] insuredmedicalquestn){
		this.insuredmedicalquestn=insuredmedicalquestn;
	}
	@Override
	public String toString(){
		// Concatenating an array uses Object.toString, so this prints a type tag and hash code,
		// not the questions inside.
		return "ClassPojo [insuredmedicalquestn = "+insuredmedicalquestn+"]";
	}
}
