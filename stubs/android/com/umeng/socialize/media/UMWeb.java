package com.umeng.socialize.media;

/**
 * Stand-in for the share service (not served): a web link to share, with its title and
 * description.
 */
public class UMWeb {
    private final String url;
    private String title = "";
    private String description = "";

    public UMWeb(String url) {
        this.url = url;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setThumb(UMImage thumb) {
    }

    /**
     * What the system share sheet is handed: title, description and link, one a line.
     */
    public String toText() {
        return title + "\n" + description + "\n" + url;
    }
}
