package com.dzboot.ovpn.data.models;

/**
 * A notification the app received and keeps in the notifications table.
 */
public final class Notification {
    private final long id;
    private final String title;
    private final String body;
    private final boolean read;
    private final long receiveTime;

    public Notification(long id, String title, String body, boolean read, long receiveTime) {
        this.id = id;
        this.title = title;
        this.body = body;
        this.read = read;
        this.receiveTime = receiveTime;
    }

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getBody() {
        return body;
    }

    public boolean getRead() {
        return read;
    }

    /** When it was received, in milliseconds since the epoch. */
    public long getReceiveTime() {
        return receiveTime;
    }
}
