// Stand-in for GeTui push's message.GTCmdMessage (push service, not available here).
package com.igexin.sdk.message;

/** The result of a command sent to the push service (never produced here). */
public class GTCmdMessage {
}
