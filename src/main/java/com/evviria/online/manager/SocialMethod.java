/*
 * Two social modes, each carrying the text sent as the sharing or auth query value.
 */
package com.evviria.online.manager;

public enum  SocialMethod {
    NATIVE("native"), WEB("web");

    private String text;

    private SocialMethod(String text){
            this.text = text;
    }

    public String getText() {
        return text;
    }
}
