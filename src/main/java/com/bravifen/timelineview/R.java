package com.bravifen.timelineview;

public final class R {
    private R() {
    }
}
