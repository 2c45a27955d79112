/*
 * Stand-in for the outside face SDK: the solution section of the protocol.
 */
package com.dtf.face.config;

public class SolutionConfig {
    public NavigatePage navi;
}
