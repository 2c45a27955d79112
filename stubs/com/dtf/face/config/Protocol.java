/*
 * Stand-in for the outside face SDK: the server protocol of a run.
 */
package com.dtf.face.config;

public class Protocol {
    public ProtocolContent protocolContent;
}
