package com.renleria.tntclub.screens.authorization.authorization_repository.model;

import com.google.gson.annotations.SerializedName;

/**
 * One step of an instruction: a text, or an image ("image") whose content is its url.
 */
public class Instruction {

    private static final String TYPE_TEXT = "text";

    @SerializedName("type")
    private String type;

    @SerializedName("content")
    private String content;

    public String getType() {
        return type;
    }

    /**
     * A step that came without a type is a text.
     */
    public void setType() {
        this.type = TYPE_TEXT;
    }

    public String getContent() {
        return content;
    }
}
