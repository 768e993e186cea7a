package com.fenvenex.mediation;

/**
 * Attribute ids. Every value here also appears in an R$styleable array. For example, circleBgColor
 * 2130903190 is CircleProgressBar[0]. Changing one side without the other makes TypedArray reads
 * return the wrong attribute.
 */
public final class R$attr {
    public static final int background_empty = 2130903103;
    public static final int background_filled = 2130903104;
    public static final int background_half_filled = 2130903105;
    public static final int circleBgColor = 2130903190;
    public static final int circleBlank = 2130903191;
    public static final int circleContSize = 2130903192;
    public static final int circleRoundColor = 2130903193;
    public static final int circleRoundProgressColor = 2130903194;
    public static final int circleRoundWidth = 2130903195;
    public static final int circleTextColor = 2130903196;
    public static final int circleTextSize = 2130903197;
    public static final int circleTypeface = 2130903198;
    /**
     * This id is also entry 2 of R$styleable.RoundImageView, so both views read the same
     * cornerRadius attribute.
     */
    public static final int cornerRadius = 2130903257;
    public static final int font = 2130903347;
    public static final int fontProviderAuthority = 2130903349;
    public static final int fontProviderCerts = 2130903350;
    public static final int fontProviderFetchStrategy = 2130903351;
    public static final int fontProviderFetchTimeout = 2130903352;
    public static final int fontProviderPackage = 2130903353;
    public static final int fontProviderQuery = 2130903354;
    public static final int fontStyle = 2130903355;
    public static final int fontWeight = 2130903357;
    public static final int num_rating = 2130903541;
    public static final int num_stars = 2130903542;
    public static final int roundCornerRadius = 2130903576;
    public static final int starts_width = 2130903622;
    public static final int step_space = 2130903632;
}
