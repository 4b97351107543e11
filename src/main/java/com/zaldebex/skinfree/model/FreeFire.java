package com.zaldebex.skinfree.model;

/**
 * One entry of the skins list: its picture, the weapon, the skin's name and its points label.
 */
public class FreeFire {

    private final int drawableResource;
    private final String weapon;
    private final String skin;
    private final String points;

    public FreeFire(int drawableResource, String weapon, String skin, String points) {
        this.drawableResource = drawableResource;
        this.weapon = weapon;
        this.skin = skin;
        this.points = points;
    }

    public int getDrawableResource() {
        return drawableResource;
    }

    public String getWeapon() {
        return weapon;
    }

    public String getSkin() {
        return skin;
    }

    public String getPoints() {
        return points;
    }
}
