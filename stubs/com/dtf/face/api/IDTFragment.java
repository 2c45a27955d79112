/*
 * Stand-in for the outside face SDK: a screen or listener contract that the app hands to the SDK.
 */
package com.dtf.face.api;

public interface IDTFragment {
}
