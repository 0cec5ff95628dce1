/*
 * Declares an empty class: no fields, methods or state beyond Object.
 */
package com.valnodor.model.healthlifeplan.create_pmli_policy;

public class Jointlifedetails 
{
}
