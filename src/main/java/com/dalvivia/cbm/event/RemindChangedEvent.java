package com.dalvivia.cbm.event;

/**
 * Payload of "tag_wish_remind_changed": the wish-list row that opened the detail screen and the
 * remind flag (1 on, 0 off) the server accepted.
 */
public class RemindChangedEvent {
    private final int position;
    private final int remind;

    public RemindChangedEvent(int position, int remind) {
        this.position = position;
        this.remind = remind;
    }

    public int getPosition() {
        return position;
    }

    public int getRemind() {
        return remind;
    }
}
