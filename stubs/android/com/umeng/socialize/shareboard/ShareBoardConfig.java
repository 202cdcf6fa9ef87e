package com.umeng.socialize.shareboard;

/**
 * Stand-in for the share service (not served): how the share board looks. Only its title reaches
 * the system share sheet; the sheet keeps its own colours.
 */
public class ShareBoardConfig {
    private String titleText;

    public ShareBoardConfig setTitleText(String titleText) {
        this.titleText = titleText;
        return this;
    }

    public ShareBoardConfig setShareboardBackgroundColor(int color) {
        return this;
    }

    public ShareBoardConfig setTitleTextColor(int color) {
        return this;
    }

    public String getTitleText() {
        return titleText;
    }
}
