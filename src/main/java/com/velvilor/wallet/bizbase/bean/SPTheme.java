/*
 * Holds eleven #RRGGBB colour strings with fixed starting values, and each getter returns its
 * field unchanged. The text suits android.graphics.Color.parseColor.
 */
package com.velvilor.wallet.bizbase.bean;

/**
 * Colours of the wallet's theme (#RRGGBB text); the defaults are the blue theme.
 */
public class SPTheme {
    private String themeColor = "#0285F0";
    private String iconColor = "#0285F0";
    /**
     * Button fill, stroke and text each come in three states: clickable, pressed (clickDown) and
     * disabled (cantClick).
     */
    private String button_clickable = "#0285F0";
    /**
     * Pressed is the darker blue #0270C8 and disabled the lighter #9ACFFA, for both fill and
     * stroke. Pressed text is the pale #E6F2FE, while the other two text states are white.
     */
    private String button_clickDown = "#0270C8";
    private String button_cantClick = "#9ACFFA";
    private String buttonStroke_clickable = "#0285F0";
    private String buttonStroke_clickDown = "#0270C8";
    private String buttonStroke_cantClick = "#9ACFFA";
    private String buttonText_clickable = "#FFFFFF";
    private String buttonText_clickDown = "#E6F2FE";
    private String buttonText_cantClick = "#FFFFFF";

    public String getThemeColor() {
        return themeColor;
    }

    public String getIconColor() {
        return iconColor;
    }

    public String getButton_clickable() {
        return button_clickable;
    }

    public String getButton_clickDown() {
        return button_clickDown;
    }

    public String getButton_cantClick() {
        return button_cantClick;
    }

    public String getButtonStroke_clickable() {
        return buttonStroke_clickable;
    }

    public String getButtonStroke_clickDown() {
        return buttonStroke_clickDown;
    }

    public String getButtonStroke_cantClick() {
        return buttonStroke_cantClick;
    }

    public String getButtonText_clickable() {
        return buttonText_clickable;
    }

    public String getButtonText_clickDown() {
        return buttonText_clickDown;
    }

    public String getButtonText_cantClick() {
        return buttonText_cantClick;
    }
}
