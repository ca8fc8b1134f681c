package com.renleria.tntclub.ui.custom_dialog;

/** One part of a custom dialog's message: a text (type 0) or an image address (type 1). */
public class MessageItem {
    private final String content;
    private final int type;

    public MessageItem(String content, int type) {
        this.content = content;
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public int getType() {
        return type;
    }
}
