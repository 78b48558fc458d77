// Stand-in for the Mob SMS SDK (cn.smssdk): receives the SDK's events.
package cn.smssdk;

public class EventHandler {
    /** event: SMSSDK.EVENT_*; result: SMSSDK.RESULT_COMPLETE or RESULT_ERROR; data: the payload or a Throwable. */
    public void afterEvent(int event, int result, Object data) {
    }
}
