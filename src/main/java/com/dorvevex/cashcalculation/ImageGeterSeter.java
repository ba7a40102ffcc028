/*
 * A plain holder for four strings, each with one getter and setter and no checks.
 * TopMutualFundAppGeterSeter extends it, so a fund entry reuses these four slots and adds its own
 * three.
 */
package com.dorvevex.cashcalculation;

/**
 * One entry of a JSON list: an app of ExitPage's grid, and the base of a fund's entry.
 */
public class ImageGeterSeter {
    /**
     * All four stay null until their setter runs, and nothing here trims or validates what is
     * stored.
     */
    private String id, image, name, path;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
