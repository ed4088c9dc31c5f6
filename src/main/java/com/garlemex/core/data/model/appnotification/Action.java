package com.garlemex.core.data.model.appnotification;

/** A button of a pinned notification: "link" opens its deep link, "dismiss" drops the card. */
public final class Action {
    private final String type;
    private final String deeplinkValue;

    public Action(String type, String deeplinkValue) {
        this.type = type;
        this.deeplinkValue = deeplinkValue;
    }

    public String getType() {
        return this.type;
    }

    public String getDeeplinkValue() {
        return this.deeplinkValue;
    }
}
