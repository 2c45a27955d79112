/*
 * Stand-in for the outside face SDK: decides whether the flow goes on to its next step.
 */
package com.dtf.face.verify;

import android.content.Context;

import java.util.Map;

public interface IFlowCheck {
    boolean gotoNextFlow(Context context, String flowCode, String actionCode, Map<String, Object> extItems);
}
