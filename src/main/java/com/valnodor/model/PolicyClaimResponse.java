/*
 * Declares a response type that carries no fields or methods.
 */
package com.valnodor.model;

public class PolicyClaimResponse {
}
