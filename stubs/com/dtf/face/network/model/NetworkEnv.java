/*
 * Stand-in for the outside face SDK: the network environment of a run.
 */
package com.dtf.face.network.model;

public class NetworkEnv {
}
