package com.valmedex.wiwj.newversion.bean;

/**
 * EventBus event carrying a message such as "刷新" (refresh).
 */
public class MyEventBus {
    private String message;

    public MyEventBus(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
