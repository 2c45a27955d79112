/*
 * A script page shown as a dialog over the page below it.
 */
package com.valdevia.ajx3;

public class Ajx3DialogPage extends Ajx3Page {
}
