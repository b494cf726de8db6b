package com.teldelix.app.event;

/**
 * The app's EventBus event: a message string naming what happened ("update_user_info",
 * "comment_send", "resume_video", ...) and an optional payload. Subscribers receive it in
 * onMyEvent(MessageEvent), as listed in MyEventBusIndex.
 * getTag(), getAction() and getKey() are the names some subscribers use for the message.
 */
public class MessageEvent {

    /**
     * Both fields are final, so an event cannot change after it is posted. The payload object
     * itself may still be mutable.
     */
    private final String message;
    private final Object data;

    public MessageEvent(String message) {
        this(message, null);
    }

    public MessageEvent(String message, Object data) {
        this.message = message;
        this.data = data;
    }

    public String getMessage() {
        return message;
    }

    /**
     * getTag, getAction and getKey all return the same string as getMessage.
     */
    public String getTag() {
        return message;
    }

    public String getAction() {
        return message;
    }

    public String getKey() {
        return message;
    }

    public Object getData() {
        return data;
    }

    @Override
    public String toString() {
        return "MessageEvent{message='" + message + "', data=" + data + "}";
    }
}
