package resources;

/**
 * Theme attributes that Common.getColorAccordingToTheme resolves against the current theme.
 */
public class ThemeColors {
    public static final int textPrimary = android.R.attr.textColorPrimary;
}
