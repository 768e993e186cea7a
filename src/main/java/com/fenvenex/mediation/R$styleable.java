package com.fenvenex.mediation;

/**
 * Each int[] holds attribute ids in ascending order, as obtainStyledAttributes requires. Each
 * Name_attr constant is a position in that array, used to read the matching TypedArray slot.
 * Reordering an array without renumbering its indices makes every read land on the wrong
 * attribute.
 */
public final class R$styleable {
    public static final int CircleProgressBar_circleBgColor = 0;
    public static final int CircleProgressBar_circleBlank = 1;
    public static final int CircleProgressBar_circleContSize = 2;
    public static final int CircleProgressBar_circleRoundColor = 3;
    public static final int CircleProgressBar_circleRoundProgressColor = 4;
    public static final int CircleProgressBar_circleRoundWidth = 5;
    public static final int CircleProgressBar_circleTextColor = 6;
    public static final int CircleProgressBar_circleTextSize = 7;
    public static final int CircleProgressBar_circleTypeface = 8;
    /**
     * Worked example: circleBgColor is index 0, and CircleProgressBar[0] is 2130903190, equal to
     * R$attr.circleBgColor. Indices 0 through 8 follow the nine ids in order.
     */
    public static final int[] CircleProgressBar = new int[]{2130903190, 2130903191, 2130903192, 2130903193,
            2130903194, 2130903195, 2130903196, 2130903197, 2130903198};
    /**
     * The android_ indices follow the sorted array, not the order declared here.
     * android_fontWeight is 1 because 16844083 is the second smallest id, and android_fontStyle is
     * 2.
     */
    public static final int FontFamilyFont_android_font = 0;
    public static final int FontFamilyFont_android_fontStyle = 2;
    public static final int FontFamilyFont_android_fontVariationSettings = 4;
    public static final int FontFamilyFont_android_fontWeight = 1;
    public static final int FontFamilyFont_android_ttcIndex = 3;
    public static final int[] FontFamilyFont = new int[]{16844082, 16844083, 16844095, 16844143, 16844144,
            2130903347, 2130903355, 2130903356, 2130903357, 2130903732};
    /**
     * Index 5 is the first non-platform id: FontFamilyFont[5] is 2130903347, equal to R$attr.font.
     */
    public static final int FontFamilyFont_font = 5;
    public static final int FontFamilyFont_fontStyle = 6;
    public static final int FontFamilyFont_fontVariationSettings = 7;
    public static final int FontFamilyFont_fontWeight = 8;
    public static final int FontFamilyFont_ttcIndex = 9;
    public static final int[] FontFamily = new int[]{2130903349, 2130903350, 2130903351, 2130903352, 2130903353,
            2130903354};
    public static final int FontFamily_fontProviderAuthority = 0;
    public static final int FontFamily_fontProviderCerts = 1;
    public static final int FontFamily_fontProviderFetchStrategy = 2;
    public static final int FontFamily_fontProviderFetchTimeout = 3;
    public static final int FontFamily_fontProviderPackage = 4;
    public static final int FontFamily_fontProviderQuery = 5;
    public static final int RatingView_background_empty = 0;
    public static final int RatingView_background_filled = 1;
    public static final int RatingView_background_half_filled = 2;
    /**
     * num_rating at index 3 reads 2130903541, equal to R$attr.num_rating. The three background_
     * attributes fill indices 0 through 2 because their ids are the smallest.
     */
    public static final int[] RatingView = new int[]{2130903103, 2130903104, 2130903105, 2130903541, 2130903542,
            2130903622, 2130903632};
    public static final int RatingView_num_rating = 3;
    public static final int RatingView_num_stars = 4;
    public static final int RatingView_starts_width = 5;
    public static final int RatingView_step_space = 6;
    /**
     * A single-entry array, so roundCornerRadius is always index 0 and reads 2130903576.
     */
    public static final int[] RoundCornerImageView = new int[]{2130903576};
    public static final int RoundCornerImageView_roundCornerRadius = 0;
    /**
     * corner_radius (index 5) and cornerRadius (index 2) are different attributes; only index 2
     * holds 2130903257, equal to R$attr.cornerRadius.
     */
    public static final int RoundImageView_border_color = 0;
    public static final int RoundImageView_border_width = 1;
    public static final int RoundImageView_corner_radius = 5;
    public static final int RoundImageView_corner_bottom_left_radius = 3;
    public static final int RoundImageView_corner_bottom_right_radius = 4;
    public static final int RoundImageView_corner_top_left_radius = 6;
    public static final int RoundImageView_corner_top_right_radius = 7;
    public static final int RoundImageView_inner_border_color = 8;
    public static final int RoundImageView_inner_border_width = 9;
    public static final int RoundImageView_is_circle = 10;
    public static final int RoundImageView_is_cover_src = 11;
    public static final int RoundImageView_mask_color = 12;
    /**
     * Thirteen ids, so every RoundImageView index must stay between 0 and 12.
     */
    public static final int[] RoundImageView = new int[]{2130903123, 2130903124, 2130903257, 2130903263, 2130903264,
            2130903265, 2130903266, 2130903267, 2130903389, 2130903390, 2130903394, 2130903395, 2130903506};
    public static final int RoundImageView_cornerRadius = 2;
}
