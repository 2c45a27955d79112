/*
 * Stand-in for the outside face SDK: a protocol config section.
 */
package com.dtf.face.config;

public class WishConfig {
}
